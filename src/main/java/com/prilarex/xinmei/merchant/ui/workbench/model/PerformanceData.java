/*
 * Holds performance figures for one craftsman: name, head image, order and employee achievement
 * amounts with growth rates, an order rank, an income sum and two nested breakdowns.
 * OrderAchievement carries a count, two amount totals, pie-chart entries and a three-series chart.
 * EmployeeAchievement carries a count, a total amount, pie-chart entries and a LineChartMap that
 * declares no fields. The String getters return "" for null and the list getters return a new
 * empty list. Every Float, Integer and nested-object getter returns null when its value is unset.
 */
package com.prilarex.xinmei.merchant.ui.workbench.model;

import java.util.ArrayList;
import java.util.List;

public class PerformanceData {

    private String craftsmanName;
    /**
     * Each of these stays null when absent, and unboxing a null into float throws
     * NullPointerException, so check before arithmetic or formatting.
     */
    private Float employeeAchievementAmount, employeeAchievementGrowthRate, incomeSum, orderAchievementAmount, orderAchievementGrowthRate, totalOrderIncomeSumGrowth;
    private EmployeeAchievement employeeAchievement;
    /**
     * Null when absent, like the amounts above.
     */
    private Integer orderAchievementRank;
    private OrderAchievement orderAchievement;
    private String headImgUrl;

    public String getCraftsmanName() {
        return craftsmanName == null ? "" : craftsmanName;
    }

    public EmployeeAchievement getEmployeeAchievement() {
        return employeeAchievement;
    }

    public Float getEmployeeAchievementAmount() {
        return employeeAchievementAmount;
    }

    public Float getEmployeeAchievementGrowthRate() {
        return employeeAchievementGrowthRate;
    }

    public String getHeadImgUrl() {
        return headImgUrl == null ? "" : headImgUrl;
    }

    public Float getIncomeSum() {
        return incomeSum;
    }

    public OrderAchievement getOrderAchievement() {
        return orderAchievement;
    }

    public Float getOrderAchievementAmount() {
        return orderAchievementAmount;
    }

    public Float getOrderAchievementGrowthRate() {
        return orderAchievementGrowthRate;
    }

    public Integer getOrderAchievementRank() {
        return orderAchievementRank;
    }

    public Float getTotalOrderIncomeSumGrowth() {
        return totalOrderIncomeSumGrowth;
    }

    public void setCraftsmanName(String craftsmanName) {
        // Null is stored as "", although the field starts out null until a setter runs.
        this.craftsmanName = craftsmanName == null ? "" : craftsmanName;
    }

    public void setEmployeeAchievement(EmployeeAchievement employeeAchievement) {
        this.employeeAchievement = employeeAchievement;
    }

    public void setEmployeeAchievementAmount(Float employeeAchievementAmount) {
        this.employeeAchievementAmount = employeeAchievementAmount;
    }

    public void setEmployeeAchievementGrowthRate(Float employeeAchievementGrowthRate) {
        this.employeeAchievementGrowthRate = employeeAchievementGrowthRate;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl == null ? "" : headImgUrl;
    }

    public void setIncomeSum(Float incomeSum) {
        this.incomeSum = incomeSum;
    }

    public void setOrderAchievement(OrderAchievement orderAchievement) {
        this.orderAchievement = orderAchievement;
    }

    public void setOrderAchievementAmount(Float orderAchievementAmount) {
        this.orderAchievementAmount = orderAchievementAmount;
    }

    public void setOrderAchievementGrowthRate(Float orderAchievementGrowthRate) {
        this.orderAchievementGrowthRate = orderAchievementGrowthRate;
    }

    public void setOrderAchievementRank(Integer orderAchievementRank) {
        this.orderAchievementRank = orderAchievementRank;
    }

    public void setTotalOrderIncomeSumGrowth(Float totalOrderIncomeSumGrowth) {
        this.totalOrderIncomeSumGrowth = totalOrderIncomeSumGrowth;
    }

    /**
     * Order-side breakdown; its nested chart and totals can each be null.
     */
    public static class OrderAchievement {

        private AchievementChart lineChartMap;
        private Integer number;
        /**
         * The elements are untyped Objects, so callers must inspect or cast each one according to
         * how the payload was parsed.
         */
        private List<Object> achievementSubPieCharts;
        private Float achAmountTotal, originAmountTotal;

        public Float getAchAmountTotal() {
            return achAmountTotal;
        }

        public List<Object> getAchievementSubPieCharts() {
            // Returns a new empty list that is not stored, so changes to it are lost.
            return achievementSubPieCharts == null ? new ArrayList<>() : achievementSubPieCharts;
        }

        /**
         * Can return null; only the series inside AchievementChart get empty-list defaults.
         */
        public AchievementChart getLineChartMap() {
            return lineChartMap;
        }

        public Integer getNumber() {
            return number;
        }

        public Float getOriginAmountTotal() {
            return originAmountTotal;
        }

        public void setAchAmountTotal(Float achAmountTotal) {
            this.achAmountTotal = achAmountTotal;
        }

        public void setAchievementSubPieCharts(List<Object> achievementSubPieCharts) {
            this.achievementSubPieCharts = achievementSubPieCharts;
        }

        public void setLineChartMap(AchievementChart lineChartMap) {
            this.lineChartMap = lineChartMap;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public void setOriginAmountTotal(Float originAmountTotal) {
            this.originAmountTotal = originAmountTotal;
        }

        /**
         * Three untyped series. Each getter returns a new empty list for null, so chart code can
         * iterate them without checks.
         */
        public static class AchievementChart {
            private List<Object> firstSeries, thirdSeries, secondSeries;

            public List<Object> getFirstSeries() {
                return firstSeries == null ? new ArrayList<>() : firstSeries;
            }

            public List<Object> getThirdSeries() {
                return thirdSeries == null ? new ArrayList<>() : thirdSeries;
            }

            public List<Object> getSecondSeries() {
                return secondSeries == null ? new ArrayList<>() : secondSeries;
            }

            public void setFirstSeries(List<Object> firstSeries) {
                this.firstSeries = firstSeries;
            }

            public void setThirdSeries(List<Object> thirdSeries) {
                this.thirdSeries = thirdSeries;
            }

            public void setSecondSeries(List<Object> secondSeries) {
                this.secondSeries = secondSeries;
            }
        }
    }

    /**
     * Employee-side breakdown. Unlike OrderAchievement, it has a single total amount and uses a
     * separate chart type.
     */
    public static class EmployeeAchievement {

        private LineChartMap lineChartMap;
        private Integer number;
        private List<Object> achievementSubPieCharts;
        private Float totalAmount;

        public List<Object> getAchievementSubPieCharts() {
            // Returns a new empty list for null, which is not stored back.
            return achievementSubPieCharts == null ? new ArrayList<>() : achievementSubPieCharts;
        }

        public LineChartMap getLineChartMap() {
            return lineChartMap;
        }

        public Integer getNumber() {
            return number;
        }

        public Float getTotalAmount() {
            return totalAmount;
        }

        public void setAchievementSubPieCharts(List<Object> achievementSubPieCharts) {
            this.achievementSubPieCharts = achievementSubPieCharts;
        }

        public void setLineChartMap(LineChartMap lineChartMap) {
            this.lineChartMap = lineChartMap;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public void setTotalAmount(Float totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Declares no members, so an instance carries no chart values.
         */
        public static class LineChartMap {
        }
    }
}
