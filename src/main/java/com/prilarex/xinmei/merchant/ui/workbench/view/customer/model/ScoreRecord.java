/*
 * Holds one points entry with its time, remark, score and source, plus the ids of the entry, score
 * user, source, store and user. Every string getter and setter maps null to "", source reads 0
 * when unset, and score is returned as stored.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.model;

public class ScoreRecord {
    private String createTime;
    private String id;
    private String remark;
    private Float score;
    private String scoreUserId;
    private Integer source;
    /**
     * sourceId is kept apart from source, and nothing here links their values.
     */
    private String sourceId;
    private String storeId;
    private String uid;

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public String getId() {
        return id==null?"":id;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    /**
     * May be null, so unbox it only after checking.
     */
    public Float getScore() {
        return score;
    }

    public String getScoreUserId() {
        return scoreUserId==null?"":scoreUserId;
    }

    /**
     * Null reads as 0, so an unset source and an explicit 0 can't be told apart, while setSource
     * still stores null as given.
     */
    public Integer getSource() {
        return source==null?0:source;
    }

    public String getSourceId() {
        return sourceId==null?"":sourceId;
    }

    public String getStoreId() {
        return storeId==null?"":storeId;
    }

    public String getUid() {
        return uid==null?"":uid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime==null?"":createTime;
    }

    public void setId(String id) {
        this.id = id==null?"":id;
    }

    public void setRemark(String remark) {
        this.remark = remark==null?"":remark;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setScoreUserId(String scoreUserId) {
        this.scoreUserId = scoreUserId==null?"":scoreUserId;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId==null?"":sourceId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId==null?"":storeId;
    }

    public void setUid(String uid) {
        this.uid = uid==null?"":uid;
    }
}
