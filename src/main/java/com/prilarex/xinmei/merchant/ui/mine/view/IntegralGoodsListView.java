/*
 * A pair of callbacks for an integral goods list query: the list on success, an error message on
 * failure.
 */
package com.prilarex.xinmei.merchant.ui.mine.view;

import com.prilarex.xinmei.merchant.ui.mine.model.IntegralMallModel;

import java.util.List;

public interface IntegralGoodsListView {
    void queryIntegralGoodsListSucc(List<IntegralMallModel> integralMallModels);
    void queryIntegralGoodsListFail(String errorMsg);
}
