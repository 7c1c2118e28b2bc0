/*
 * Holds the evaluation summary numbers: today's and this month's bad-review counts and
 * satisfaction values, plus their change figures. The Integer getters return 0 for null and the
 * rate getter returns "0", so readers never get null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean;

public class EvaluationStatistics {

    private Integer changeBadReview;//差评数变化差值
    private Integer changeSatisfactionValue;//满意度值变化差值
    private Integer currentMonthBadReview;//当月差评数
    /**
     * A String, unlike the Integer fields, so it is returned as given without number parsing.
     */
    private String currentMonthSatisfactionRate;//当月满意度
    private Integer todayBadReview;//今日差评数
    private Integer todaySatisfactionValue;//今日满意度值

    public Integer getChangeBadReview() {
        return changeBadReview == null?0:changeBadReview;
    }

    public Integer getChangeSatisfactionValue() {
        return changeSatisfactionValue == null?0:changeSatisfactionValue;
    }

    public Integer getCurrentMonthBadReview() {
        return currentMonthBadReview == null?0:currentMonthBadReview;
    }

    public String getCurrentMonthSatisfactionRate() {
        return currentMonthSatisfactionRate == null?"0":currentMonthSatisfactionRate;
    }

    public Integer getTodayBadReview() {
        return todayBadReview == null?0:todayBadReview;
    }

    public Integer getTodaySatisfactionValue() {
        return todaySatisfactionValue == null?0:todaySatisfactionValue;
    }

    public void setChangeBadReview(Integer changeBadReview) {
        // The Integer setters store null unchanged; the getters turn it into 0 on read.
        this.changeBadReview = changeBadReview;
    }

    public void setChangeSatisfactionValue(Integer changeSatisfactionValue) {
        this.changeSatisfactionValue = changeSatisfactionValue;
    }

    public void setCurrentMonthBadReview(Integer currentMonthBadReview) {
        this.currentMonthBadReview = currentMonthBadReview;
    }

    public void setCurrentMonthSatisfactionRate(String currentMonthSatisfactionRate) {
        // A null argument is stored as "", so the getter then returns "" rather than its "0"
        // fallback, which applies only while the field was never set.
        this.currentMonthSatisfactionRate = currentMonthSatisfactionRate==null?"":currentMonthSatisfactionRate;
    }

    public void setTodayBadReview(Integer todayBadReview) {
        this.todayBadReview = todayBadReview;
    }

    public void setTodaySatisfactionValue(Integer todaySatisfactionValue) {
        this.todaySatisfactionValue = todaySatisfactionValue;
    }
}
