/*
 * Models process commission data. ProcessItem holds a process id, name, integer flags, sale type,
 * description, selected and recommended UI flags, and a list of PercentProcess lines. Each
 * PercentProcess holds one commission line: amount as text, employee id and name, the employee id
 * list and EmployeeInfo list, main and earmark flags, and RatioItem ratios. It also has an
 * itemType that lets it serve as a row in a multi-type list. String getters return "" and list
 * getters return a new empty list when unset; those fallbacks are not stored, so callers must use
 * the setters to attach lists. Setters store values unchanged, including null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>类描述：工艺提成信息</b>
 */
public class ProcessItem {

    /***
     *   id
     */
    private String id;

    /**
     * isCost and isHelp are stored and returned as raw ints, defaulting to 0 when never set.
     */
    private int isCost;

    private int isHelp;

    /***
     * moneyType : 员工提成规则
     */
    private int moneyType;

    /***
     * 工艺名称
     */
    private String name;

    /***
     * 销售类型
     */
    private int saleType;

    /***
     * 提成描述
     */
    private String percentDesc;

    /***
     *   是否勾选
     */
    private boolean selected;

    /***
     *   是否推荐
     */
    private boolean recommend;

    /**
     * 员工提成信息
     */
    private List<PercentProcess> percentProcessList;

    public String getId() {
        // Null reads as "" here, but setId stores null unchanged.
        return id == null ? "" : id;
    }

    public int getIsCost() {
        return isCost;
    }

    public int getIsHelp() {
        return isHelp;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPercentDesc() {
        return percentDesc == null ? "" : percentDesc;
    }

    public List<PercentProcess> getPercentProcessList() {
        // A null list reads as an empty list, which is the basis for the count in isOnlyOne.
        return percentProcessList == null ? new ArrayList<>() : percentProcessList;
    }

    public int getSaleType() {
        return saleType;
    }

    /**
     * True exactly when there is one commission line. A null list counts as zero lines and gives
     * false.
     */
    public boolean isOnlyOne() {
        if (getPercentProcessList().size() == 1) {
            return true;
        }
        return false;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCost(int isCost) {
        this.isCost = isCost;
    }

    public void setIsHelp(int isHelp) {
        this.isHelp = isHelp;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentDesc(String percentDesc) {
        this.percentDesc = percentDesc;
    }

    public void setPercentProcessList(List<PercentProcess> percentProcessList) {
        this.percentProcessList = percentProcessList;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Implementing MultiItemEntity lets a multi-type adapter choose this row's layout from
     * getItemType. itemType stays 0 unless setItemType is called.
     */
    public static class PercentProcess implements MultiItemEntity {

        /**
         * 提成金额
         */
        private String amount;

        /***
         * 文案
         */
        private String copyWriting;

        /***
         * 员工工号集合
         */
        private List<String> empIdList;

        /***
         * 员工信息集合
         */
        private List<EmployeeInfo> empInfoList;

        /***
         * 员工工号
         */
        private String employeeId;

        /***
         * 员工姓名
         */
        private String employeeName;

        /**
         * isEarmark and isMain are stored as Integer so they can be absent, but their getters
         * return int with null mapped to 0.
         */
        private Integer isEarmark;

        private Integer isMain;

        /***
         * 工艺提成ID
         */
        private String processId;

        /***
         * 提成名称
         */
        private String processName;

        /***
         * 比例集合
         */
        private List<RatioItem> ratioList;

        /**
         * The row type read by getItemType. It has no default beyond 0.
         */
        private int itemType;

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public String getCopyWriting() {
            return copyWriting == null ? "" : copyWriting;
        }

        public List<String> getEmpIdList() {
            // Both list getters return a new empty list when unset, so adding to that result does
            // not change this object.
            return empIdList == null ? new ArrayList<>() : empIdList;
        }

        public List<EmployeeInfo> getEmpInfoList() {
            return empInfoList == null ? new ArrayList<>() : empInfoList;
        }

        public String getEmployeeId() {
            return employeeId == null ? "" : employeeId;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public int getIsEarmark() {
            // Unboxes with null read as 0, so callers get a plain int flag.
            return isEarmark == null ? 0 : isEarmark;
        }

        public int getIsMain() {
            return isMain == null ? 0 : isMain;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getProcessId() {
            return processId == null ? "" : processId;
        }

        public String getProcessName() {
            return processName == null ? "" : processName;
        }

        public List<RatioItem> getRatioList() {
            // A null ratio list reads as empty. The RatioItem values inside can still hold null
            // ratio or type.
            return ratioList == null ? new ArrayList<>() : ratioList;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCopyWriting(String copyWriting) {
            this.copyWriting = copyWriting;
        }

        public void setEmpIdList(List<String> empIdList) {
            // The list is stored by reference without a copy.
            this.empIdList = empIdList;
        }

        public void setEmpInfoList(List<EmployeeInfo> empInfoList) {
            this.empInfoList = empInfoList;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public void setIsEarmark(Integer isEarmark) {
            this.isEarmark = isEarmark;
        }

        public void setIsMain(Integer isMain) {
            this.isMain = isMain;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public void setRatioList(List<RatioItem> ratioList) {
            this.ratioList = ratioList;
        }
    }

    /**
     * Describes one employee who can be chosen for a commission line. selected and orderCraftsMan
     * are plain booleans defaulting to false, so selection state is kept on this object itself.
     */
    public static class EmployeeInfo {

        /***
         * 员工工号
         */
        private String empId;

        /***
         * 头像
         */
        private String headImgUrl;

        /***
         * 职级名称
         */
        private String jobLevelTitle;

        /***
         * 姓名
         */
        private String name;

        /***
         * 是否选中
         */
        private boolean selected;

        /***
         * 是否接单技师
         */
        private boolean orderCraftsMan;

        public String getEmpId() {
            // All four strings read "" when null, while their setters store null unchanged.
            return empId == null ? "" : empId;
        }

        public String getHeadImgUrl() {
            return headImgUrl == null ? "" : headImgUrl;
        }

        public String getJobLevelTitle() {
            return jobLevelTitle == null ? "" : jobLevelTitle;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public boolean isOrderCraftsMan() {
            return orderCraftsMan;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setJobLevelTitle(String jobLevelTitle) {
            this.jobLevelTitle = jobLevelTitle;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderCraftsMan(boolean orderCraftsMan) {
            this.orderCraftsMan = orderCraftsMan;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * A named ratio entry. getRatio and getType return null when unset, so any caller that unboxes
     * them must check first.
     */
    public static class RatioItem {

        /***
         * 名称
         */
        private String name;

        /***
         * 比例值
         */
        private Float ratio;

        /***
         * 类型
         */
        private Integer type;

        public String getName() {
            return name == null ? "" : name;
        }

        public Float getRatio() {
            // No default is applied here, so this may return null.
            return ratio;
        }

        public Integer getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRatio(Float ratio) {
            this.ratio = ratio;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
