/*
 * Wraps a response with an untyped List<Object> result, overriding BaseModel's getResult. The list
 * is returned as stored and stays null until set.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.m;

import com.prilarex.xinmei.merchant.common.base.BaseModel;

import java.util.List;

public class HairHistoryBean extends BaseModel {

    private List< Object> result;

    public void setResult(List< Object> result) {
        this.result = result;
    }

    @Override
    public List< Object> getResult() {
        return result;
    }
}
