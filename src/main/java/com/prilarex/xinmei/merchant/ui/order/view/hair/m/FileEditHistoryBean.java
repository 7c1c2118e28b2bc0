/*
 * Wraps a response whose result is an untyped List<Object>, narrowed from BaseModel's getResult.
 * The result stays null until setResult is called.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.m;

import com.prilarex.xinmei.merchant.common.base.BaseModel;

import java.util.List;

public class FileEditHistoryBean extends BaseModel {

    private List<Object> result;

    public void setResult(List<Object> result) {
        this.result = result;
    }

    @Override
    public List<Object> getResult() {
        return result;
    }
}
