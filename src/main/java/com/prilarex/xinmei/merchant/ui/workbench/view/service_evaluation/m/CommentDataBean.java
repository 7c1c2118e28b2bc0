/*
 * Holds the comment statistics for the service evaluation screen: a total, counts per star from
 * one to five, a bad count, two rates and two counts kept as text.
 * ServiceEvaluationPresenter.queryCommentNum receives it as the result of the comment count query
 * and passes it to the view's queryBadRestRateSucc.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.m;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.base.BaseModel;

/**
 * Count fields are boxed Integer but their getters return int. A count that was never set, for
 * example one absent from the response, is read as 0.
 */
public class CommentDataBean extends BaseModel {

    private Integer allNum;
    private Integer badNum;
    private Float bestRate;
    private Integer fiveNum;
    private Integer fourNum;
    private Float goodRate;
    private Integer oneNum;
    private Integer threeNum;
    private Integer twoNum;
    /**
     * Counts kept as text. Both the getter and the setter turn null or empty into "", so
     * getGoodCount and getBadCount never return null.
     */
    private String goodCount;
    private String badCount;


    public int getAllNum() {
        return allNum == null ? 0 : allNum;
    }

    public String getBadCount() {
        return TextUtils.isEmpty(badCount) ? "" : badCount;
    }

    public int getBadNum() {
        return badNum == null ? 0 : badNum;
    }

    /**
     * The two rates have no default, so getBestRate and getGoodRate return null when the value was
     * never set, and callers that unbox them must check for null first.
     */
    public Float getBestRate() {
        return bestRate;
    }

    public int getFiveNum() {
        return fiveNum == null ? 0 : fiveNum;
    }

    public int getFourNum() {
        return fourNum == null ? 0 : fourNum;
    }

    public String getGoodCount() {
        return TextUtils.isEmpty(goodCount) ? "" : goodCount;
    }

    public Float getGoodRate() {
        return goodRate;
    }

    public int getOneNum() {
        return oneNum == null ? 0 : oneNum;
    }

    public int getThreeNum() {
        return threeNum == null ? 0 : threeNum;
    }

    public int getTwoNum() {
        return twoNum == null ? 0 : twoNum;
    }

    /**
     * Setters take a primitive int, so once a count has been set through them it can no longer be
     * null.
     */
    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setBadCount(String badCount) {
        this.badCount = TextUtils.isEmpty(badCount) ? "" : badCount;
    }

    public void setBadNum(int badNum) {
        this.badNum = badNum;
    }

    public void setBestRate(Float bestRate) {
        this.bestRate = bestRate;
    }

    public void setFiveNum(int fiveNum) {
        this.fiveNum = fiveNum;
    }

    public void setFourNum(int fourNum) {
        this.fourNum = fourNum;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = TextUtils.isEmpty(goodCount) ? "" : goodCount;
    }

    public void setGoodRate(Float goodRate) {
        this.goodRate = goodRate;
    }

    public void setOneNum(int oneNum) {
        this.oneNum = oneNum;
    }

    public void setThreeNum(int threeNum) {
        this.threeNum = threeNum;
    }

    public void setTwoNum(int twoNum) {
        this.twoNum = twoNum;
    }

}
