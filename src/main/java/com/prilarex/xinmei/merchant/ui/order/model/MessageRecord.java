/*
 * Holds one message record: business identifiers and descriptions, a message id and title,
 * template content, type codes, a remaining count, and creation and update times kept as strings.
 * Both its setter and its getter turn every String field from null into an empty string. The two
 * Integer fields, surplus and type, are stored and returned as given, so either may be null.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

/**
 * 客户消息记录
 */

public class MessageRecord {
    private String bizDesc;
    private String bizId;
    private String bizName; // 消息名称
    private String createTime;  // 创建时间
    private String id;
    private String msgId;   // 消息资源Id
    private String msgTitle; // 消息标题
    private Integer surplus;    // 剩余次数
    private String tmplContent;
    private Integer type;
    private String uid;
    private String updateTime;  // 更新时间
    private String wxType;

    public String getBizDesc() {
        return bizDesc == null ? "" : bizDesc;
    }

    public String getBizId() {
        return bizId == null ? "" : bizId;
    }

    public String getBizName() {
        return bizName == null ? "" : bizName;
    }

    /**
     * Times are plain strings that are never parsed here; an unset time reads as an empty string,
     * so code that parses it must handle the empty case.
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getMsgId() {
        return msgId == null ? "" : msgId;
    }

    public String getMsgTitle() {
        return msgTitle == null ? "" : msgTitle;
    }

    /**
     * Returns null when no count was supplied, so check it before comparing it with zero or
     * unboxing it.
     */
    public Integer getSurplus() {
        return surplus;
    }

    /**
     * Template content is returned exactly as stored; no substitution or formatting takes place in
     * this class.
     */
    public String getTmplContent() {
        return tmplContent == null ? "" : tmplContent;
    }

    /**
     * type is a nullable Integer code kept apart from the String wxType; neither is checked here.
     */
    public Integer getType() {
        return type;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public String getWxType() {
        return wxType == null ? "" : wxType;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc == null ? "" : bizDesc;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId == null ? "" : bizId;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName == null ? "" : bizName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId == null ? "" : msgId;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle == null ? "" : msgTitle;
    }

    public void setSurplus(Integer surplus) {
        this.surplus = surplus;
    }

    public void setTmplContent(String tmplContent) {
        this.tmplContent = tmplContent == null ? "" : tmplContent;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }

    public void setWxType(String wxType) {
        this.wxType = wxType == null ? "" : wxType;
    }
}
