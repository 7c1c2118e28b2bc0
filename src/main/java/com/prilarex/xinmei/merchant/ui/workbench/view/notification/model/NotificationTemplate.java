/*
 * Holds one notification template as mutable fields. String setters store an empty string for
 * null, and String getters map null to an empty string as well. status reads as 0 when unset,
 * while type is passed through and can be null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification.model;

public class NotificationTemplate {
	private String id;
	private String name;
	private String storeId;

	private Integer type;

	// 消息文案
	private String templateContent;
	private String title;
	private String noticeExplain;
	private Integer status;


	public String getId() {
		return id == null ? "" : id;
	}

	public String getName() {
		return name == null ? "" : name;
	}

	public String getNoticeExplain() {
		return noticeExplain == null ? "" : noticeExplain;
	}

	public Integer getStatus() {
		return status == null ? 0 : status;
	}

	public String getStoreId() {
		return storeId == null ? "" : storeId;
	}

	public String getTemplateContent() {
		return templateContent == null ? "" : templateContent;
	}

	public String getTitle() {
		return title == null ? "" : title;
	}

	public Integer getType() {
		// Can return null, since neither setType nor this getter replaces it; unboxing the result
		// unchecked can throw.
		return type;
	}

	public void setId(String id) {
		this.id = id == null ? "" : id;
	}

	public void setName(String name) {
		this.name = name == null ? "" : name;
	}

	public void setNoticeExplain(String noticeExplain) {
		this.noticeExplain = noticeExplain == null ? "" : noticeExplain;
	}

	public void setStatus(Integer status) {
		// Stores null as given; getStatus turns it into 0.
		this.status = status;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId == null ? "" : storeId;
	}

	public void setTemplateContent(String templateContent) {
		this.templateContent = templateContent == null ? "" : templateContent;
	}

	public void setTitle(String title) {
		this.title = title == null ? "" : title;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
