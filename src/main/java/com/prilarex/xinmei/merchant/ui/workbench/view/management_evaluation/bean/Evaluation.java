/*
 * Holds one evaluation record, of which ManagementEvaluationAdapter reads the question, store,
 * craftsman, comment time, result and remark text. Most String getters and setters turn null into
 * "", so callers can use those values without null checks. The exceptions are itemNames, the
 * Object fields and the Integer fields, which pass values through unchanged, and
 * getQuestionTagList, which returns a fresh empty list for null. Fields never set start as null,
 * so the getters repeat the null check the setters already apply.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean;

import java.util.ArrayList;
import java.util.List;

public class Evaluation {

    /**
     * Primitive, so it defaults to 0 and can never be null, unlike goodTotal.
     */
    private int badTotal;
    private String cityId;
    private String cityName;
    private String commentTime;
    private String content;
    /**
     * Declared as Object, so whatever value it holds is stored and returned as is, with no null
     * handling.
     */
    private Object craftsmanHead;
    private String createTime;
    private String employeeId;
    private String employeeMobile;
    private String employeeName;
    private String employeeNo;
    /**
     * Integer and unguarded: getGoodTotal can return null, and unboxing that into an int throws
     * NullPointerException.
     */
    private Integer goodTotal;
    private String id;
    private String img;
    private Integer isPrivate;
    private Integer isValid;
    /**
     * One of the few String fields with no null guard in either accessor.
     */
    private String itemNames;
    private Object memberCardName;
    private String operateId;
    private String operateName;
    private String orderId;
    private String orderNo;
    private String questionCityId;
    private String questionContent;
    /**
     * Shown by ManagementEvaluationAdapter as the remark, and only when it is non-empty and result
     * is 0, 1 or 2.
     */
    private String questionContentInfo;
    private String questionTag;
    private List<String> questionTagList;
    /**
     * Read by ManagementEvaluationAdapter, which maps null to -1 and picks the remark color only
     * for 0, 1 or 2.
     */
    private Integer result;
    private Integer source;
    private String storeId;
    private String storeName;
    private String uid;
    private String updateTime;
    private String userHead;
    private String userMobile;
    private String userName;

    public int getBadTotal() {
        return badTotal;
    }

    public String getCityId() {
        // Returns "" for a null field; every String getter below follows the same pattern except
        // getItemNames.
        return cityId==null?"":cityId;
    }

    public String getCityName() {
        return cityName==null?"":cityName;
    }

    public String getCommentTime() {
        // ManagementEvaluationAdapter passes this to DateTimeUtils.formatDate, so that call gets
        // "" rather than null when no time is set.
        return commentTime==null?"":commentTime;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public Object getCraftsmanHead() {
        return craftsmanHead;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public String getEmployeeId() {
        return employeeId==null?"":employeeId;
    }

    public String getEmployeeMobile() {
        return employeeMobile==null?"":employeeMobile;
    }

    public String getEmployeeName() {
        // The adapter prefixes this with the craftsman label, so "" yields the label alone.
        return employeeName==null?"":employeeName;
    }

    public String getEmployeeNo() {
        return employeeNo==null?"":employeeNo;
    }

    public Integer getGoodTotal() {
        return goodTotal;
    }

    public String getId() {
        return id==null?"":id;
    }

    public String getImg() {
        return img==null?"":img;
    }

    public Integer getIsPrivate() {
        return isPrivate;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public String getItemNames() {
        // May return null, unlike the other String getters.
        return itemNames;
    }

    public Object getMemberCardName() {
        return memberCardName;
    }

    public String getOperateId() {
        return operateId==null?"":operateId;
    }

    public String getOperateName() {
        return operateName==null?"":operateName;
    }

    public String getOrderId() {
        return orderId==null?"":orderId;
    }

    public String getOrderNo() {
        return orderNo==null?"":orderNo;
    }

    public String getQuestionCityId() {
        return questionCityId==null?"":questionCityId;
    }

    public String getQuestionContent() {
        return questionContent==null?"":questionContent;
    }

    public String getQuestionContentInfo() {
        return questionContentInfo==null?"":questionContentInfo;
    }

    public String getQuestionTag() {
        return questionTag==null?"":questionTag;
    }

    public List<String> getQuestionTagList() {
        // On null, returns a new empty list that is not stored, so items added to it are lost; set
        // a list through setQuestionTagList instead.
        return questionTagList == null?new ArrayList<String>():questionTagList;
    }

    public Integer getResult() {
        // May return null, so callers must not unbox it directly.
        return result;
    }

    public Integer getSource() {
        return source;
    }

    public String getStoreId() {
        return storeId==null?"":storeId;
    }

    public String getStoreName() {
        return storeName==null?"":storeName;
    }

    public String getUid() {
        return uid==null?"":uid;
    }

    public String getUpdateTime() {
        return updateTime==null?"":updateTime;
    }

    public String getUserHead() {
        return userHead==null?"":userHead;
    }

    public String getUserMobile() {
        return userMobile==null?"":userMobile;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setBadTotal(int badTotal) {
        // Takes a primitive, so badTotal has no null state to normalize.
        this.badTotal = badTotal;
    }

    public void setCityId(String cityId) {
        // Stores "" for null, so a field set here is never null afterwards; every String setter
        // below does the same except setItemNames.
        this.cityId = cityId==null?"":cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName==null?"":cityName;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime==null?"":commentTime;
    }

    public void setContent(String content) {
        this.content = content==null?"":content;
    }

    public void setCraftsmanHead(Object craftsmanHead) {
        this.craftsmanHead = craftsmanHead;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime==null?"":createTime;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId==null?"":employeeId;
    }

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile==null?"":employeeMobile;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName==null?"":employeeName;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo==null?"":employeeNo;
    }

    public void setGoodTotal(Integer goodTotal) {
        // No null guard: null is stored and then returned by getGoodTotal.
        this.goodTotal = goodTotal;
    }

    public void setId(String id) {
        this.id = id==null?"":id;
    }

    public void setImg(String img) {
        this.img = img==null?"":img;
    }

    public void setIsPrivate(Integer isPrivate) {
        // isPrivate and isValid are stored unchecked, and their getters may return null.
        this.isPrivate = isPrivate;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public void setItemNames(String itemNames) {
        this.itemNames = itemNames;
    }

    public void setMemberCardName(Object memberCardName) {
        this.memberCardName = memberCardName;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId==null?"":operateId;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName==null?"":operateName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId==null?"":orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo==null?"":orderNo;
    }

    public void setQuestionCityId(String questionCityId) {
        this.questionCityId = questionCityId==null?"":questionCityId;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent==null?"":questionContent;
    }

    public void setQuestionContentInfo(String questionContentInfo) {
        this.questionContentInfo = questionContentInfo==null?"":questionContentInfo;
    }

    public void setQuestionTag(String questionTag) {
        this.questionTag = questionTag==null?"":questionTag;
    }

    public void setQuestionTagList(List<String> questionTagList) {
        // Stores null as is; getQuestionTagList covers that case on read.
        this.questionTagList = questionTagList;
    }

    public void setResult(Integer result) {
        // Any Integer is accepted; values other than 0, 1 and 2 leave the adapter's remark empty.
        this.result = result;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId==null?"":storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName==null?"":storeName;
    }

    public void setUid(String uid) {
        this.uid = uid==null?"":uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime==null?"":updateTime;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead==null?"":userHead;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile==null?"":userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName==null?"":userName;
    }
}
