/*
 * Holds one notification message: its text, creation time, id and numeric type. The string getters
 * and setters turn null into an empty string, so callers can use them without null checks, while
 * type stays a nullable Integer.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.notifymsg.message;

public class NotifyMessage {

    private String content;
    private String createTime;
    private String id;
    private Integer type;

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public Integer getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
