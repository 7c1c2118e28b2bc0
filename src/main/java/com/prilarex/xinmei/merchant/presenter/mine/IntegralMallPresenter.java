/*
 * Fetches one page of integral-mall goods for an IntegralGoodsListView and passes back either the
 * list or the error text, skipping the callback when no view is set.
 */
package com.prilarex.xinmei.merchant.presenter.mine;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.mine.model.IntegralMallModel;
import com.prilarex.xinmei.merchant.ui.mine.view.IntegralGoodsListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralMallPresenter extends PresenterHolder<IntegralGoodsListView> {

    private final MerchantApi api = new MerchantApi(ApiUrls.API_HOST);

    /**
     * 获取店铺积分商城商品信息
     */
    public void queryIntegralGoodsList(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        // The caller's page index is sent as pageNum unchanged and pageSize is fixed at 8, so
        // pageIndex 3 sends {pageNum=3, pageSize=8}; the presenter keeps no paging state, so the
        // caller tracks which page comes next.
        map.put("pageNum", pageIndex);
        map.put("pageSize", 8);
        api.queryIntegralGoodsList(map,
                new HttpResultObserver<BaseModel<List<IntegralMallModel>>>() {
                    @Override
                    protected void onSuccess(
                            BaseModel<List<IntegralMallModel>> model) {
                        if (view != null)
                            view.queryIntegralGoodsListSucc(model.getResult());
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        if (view != null)
                            view.queryIntegralGoodsListFail(errorMsg);
                    }
                });
    }

}
