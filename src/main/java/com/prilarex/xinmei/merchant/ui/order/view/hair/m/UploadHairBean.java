/*
 * Wraps a response carrying one CustomerHairstylesBean as its result.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.m;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;

public class UploadHairBean extends BaseModel {

    private CustomerHairstylesBean result;

    public void setResult(CustomerHairstylesBean result) {
        this.result = result;
    }

    /**
     * Narrows BaseModel's getResult to CustomerHairstylesBean. The result is null until setResult
     * runs.
     */
    @Override
    public CustomerHairstylesBean getResult() {
        return result;
    }
}
