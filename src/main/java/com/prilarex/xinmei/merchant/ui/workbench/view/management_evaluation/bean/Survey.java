/*
 * Holds one survey answer for AllSurveyAdapter, including a list of QuestionTag groups, each a tag
 * type with its tag names. String getters and setters turn null into "", and both list getters
 * return a fresh empty list for null, so the adapters can iterate without null checks.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean;

import java.util.ArrayList;
import java.util.List;

public class Survey {

    private String commentTime;
    private String employeeName;
    private String id;
    private Integer isPrivate;
    private String questionContent;
    private String questionContentInfo;
    private Integer result;
    private String storeName;
    private String userHead;
    private String userName;
    /**
     * Each entry becomes one row of the nested tag list in AllSurveyAdapter.
     */
    private List<QuestionTag> questionTags;

    public String getCommentTime() {
        return commentTime==null?"":commentTime;
    }

    public String getEmployeeName() {
        return employeeName==null?"":employeeName;
    }

    public String getId() {
        return id==null?"":id;
    }

    public Integer getIsPrivate() {
        // May return null; no default is substituted.
        return isPrivate;
    }

    public String getQuestionContent() {
        return questionContent==null?"":questionContent;
    }

    public String getQuestionContentInfo() {
        return questionContentInfo==null?"":questionContentInfo;
    }

    public List<QuestionTag> getQuestionTags() {
        // A fresh empty list returned on null is not stored, so changes to it are lost;
        // AllSurveyAdapter passes the result straight to setNewData.
        return questionTags == null?new ArrayList<QuestionTag>():questionTags;
    }

    public Integer getResult() {
        // May be null; AllSurveyAdapter maps null to -1 before its switch.
        return result;
    }

    public String getStoreName() {
        return storeName==null?"":storeName;
    }

    public String getUserHead() {
        return userHead==null?"":userHead;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime==null?"":commentTime;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName==null?"":employeeName;
    }

    public void setId(String id) {
        this.id = id==null?"":id;
    }

    public void setIsPrivate(Integer isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent==null?"":questionContent;
    }

    public void setQuestionContentInfo(String questionContentInfo) {
        this.questionContentInfo = questionContentInfo==null?"":questionContentInfo;
    }

    public void setQuestionTags(List<QuestionTag> questionTags) {
        // Null is stored as is; the getter substitutes an empty list on read.
        this.questionTags = questionTags;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName==null?"":storeName;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead==null?"":userHead;
    }

    public void setUserName(String userName) {
        this.userName = userName==null?"":userName;
    }


    /**
     * One tag group: QuestionTagAdapter prints tagType followed by a full-width colon and adds one
     * chip per entry of tagNames.
     */
    public static class QuestionTag {
        private String tagType;
        private List<String> tagNames;

        public List<String> getTagNames() {
            // Returns a new empty list for null, so the chip loop runs zero times.
            return tagNames == null?new ArrayList<String>():tagNames;
        }

        public String getTagType() {
            return tagType==null?"":tagType;
        }

        public void setTagNames(List<String> tagNames) {
            this.tagNames = tagNames;
        }

        public void setTagType(String tagType) {
            this.tagType = tagType==null?"":tagType;
        }

    }
}
