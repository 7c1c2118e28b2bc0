/*
 * Holds a customer-file record whose accessors hide missing values. Most getters turn null into a
 * default: an empty string for text, 0 for counts and state, false for the two flags, and a new
 * empty list for questions. Setters normalise null only for strings, so Boolean, Integer and list
 * fields can still hold null internally until read. The nested QuestionsBean holds a title, an int
 * type and a list of LabelsBean, with the same empty-list rule for labels.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.m;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Parameterised with its own type, unlike the raw BaseModel subclasses beside it, and it does not
 * override getResult.
 */
public class CustomerFileNewBean extends BaseModel<CustomerFileNewBean> implements Serializable {

    /**
     * The field is named isAffirm while its accessors are getAffirm and setAffirm. Code keyed on
     * field names sees isAffirm, and code keyed on bean properties sees affirm. isRegistered
     * follows the same pattern.
     */
    private Boolean isAffirm;
    private String affirmTime;

    private String commonName;
    private String commonTime;
    private String createTime;
    private Integer dealState;

    private String images;
    private String markedWords;

    private String mobile;
    private String nickname;

    private String operateTime;
    private List<QuestionsBean> questions;
    private Integer registerNum;
    private Boolean isRegistered;
    private String settlementMemo;
    private String settlementPic;
    private String settlementTime;

    private String submitMemo;
    private String submitTime;

    /**
     * Autoboxes false when unset, so callers can unbox the result without a null check.
     */
    public Boolean getAffirm() {
        return isAffirm == null ? false : isAffirm;
    }

    public String getAffirmTime() {
        return affirmTime == null ? "" : affirmTime;
    }

    public String getCommonName() {
        return commonName == null ? "" : commonName;
    }

    public String getCommonTime() {
        return commonTime == null ? "" : commonTime;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    /**
     * A missing value and an explicit zero both read as 0. A record never given a dealState and
     * one set to 0 look the same here, and registerNum behaves the same way.
     */
    public Integer getDealState() {
        return dealState == null ? 0 : dealState;
    }

    public String getImages() {
        return images == null ? "" : images;
    }

    public String getMarkedWords() {
        return markedWords == null ? "" : markedWords;
    }

    /**
     * Unlike the other strings, mobile and nickname get no empty-string default in the getter or
     * the setter, so these two can return null.
     */
    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOperateTime() {
        return operateTime == null ? "" : operateTime;
    }

    /**
     * When the field is null, each call returns a fresh ArrayList that is never stored, so items
     * added to it are lost. Call setQuestions to attach a list.
     */
    public List<QuestionsBean> getQuestions() {
        return questions == null ? new ArrayList<>() : questions;
    }

    public Integer getRegisterNum() {
        return registerNum == null ? 0 : registerNum;
    }

    public Boolean getRegistered() {
        return isRegistered == null ? false : isRegistered;
    }

    public String getSettlementMemo() {
        return settlementMemo == null ? "" : settlementMemo;
    }

    public String getSettlementPic() {
        return settlementPic == null ? "" : settlementPic;
    }

    public String getSettlementTime() {
        return settlementTime == null ? "" : settlementTime;
    }

    public String getSubmitMemo() {
        return submitMemo == null ? "" : submitMemo;
    }

    public String getSubmitTime() {
        return submitTime == null ? "" : submitTime;
    }

    /**
     * Stores null as given, and getAffirm still reports false for it.
     */
    public void setAffirm(Boolean affirm) {
        isAffirm = affirm;
    }

    /**
     * Null becomes an empty string here as well as in the getter, so after this setter the field
     * itself never holds null.
     */
    public void setAffirmTime(String affirmTime) {
        this.affirmTime = affirmTime == null ? "" : affirmTime;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName == null ? "" : commonName;
    }

    public void setCommonTime(String commonTime) {
        this.commonTime = commonTime == null ? "" : commonTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setDealState(Integer dealState) {
        this.dealState = dealState;
    }

    public void setImages(String images) {
        this.images = images == null ? "" : images;
    }

    public void setMarkedWords(String markedWords) {
        this.markedWords = markedWords == null ? "" : markedWords;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime == null ? "" : operateTime;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public void setRegisterNum(Integer registerNum) {
        this.registerNum = registerNum;
    }

    public void setRegistered(Boolean registered) {
        isRegistered = registered;
    }

    public void setSettlementMemo(String settlementMemo) {
        this.settlementMemo = settlementMemo == null ? "" : settlementMemo;
    }

    public void setSettlementPic(String settlementPic) {
        this.settlementPic = settlementPic == null ? "" : settlementPic;
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime == null ? "" : settlementTime;
    }

    public void setSubmitMemo(String submitMemo) {
        this.submitMemo = submitMemo == null ? "" : submitMemo;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime == null ? "" : submitTime;
    }

    public static class QuestionsBean implements Serializable {
        private List<LabelsBean> labels;
        private String title;
        /**
         * Primitive, so an unset question reads type 0.
         */
        private int type;

        /**
         * Same rule as getQuestions: each call returns a new empty list when the field is unset,
         * and additions to it are not kept.
         */
        public List<LabelsBean> getLabels() {
            return labels == null ? new ArrayList<>() : labels;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
