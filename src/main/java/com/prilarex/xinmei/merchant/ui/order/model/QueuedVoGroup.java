/*
 * Groups queued orders under one display key, with null guards on both the key and the list.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体类
 */
public class QueuedVoGroup{
    private String key;     // 要展示的文本
    private List<QueuedOrder> queuedVoList;   //排队单列表

    public String getKey() {
        return key == null ? "" : key;
    }

    public List<QueuedOrder> getQueuedVoList() {
        // Returns a new empty list when unset and does not store it, so additions to that list are
        // lost.
        return queuedVoList == null ? new ArrayList<>() : queuedVoList;
    }

    public void setKey(String key) {
        this.key = key == null ? "" : key;
    }

    public void setQueuedVoList(List<QueuedOrder> queuedVoList) {
        this.queuedVoList = queuedVoList;
    }
}
