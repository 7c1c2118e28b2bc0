/*
 * Bridges the dye-recipe screen to the merchant API. Each public method sends one asynchronous
 * request through the shared MerchantApi and passes the result or error message to the attached
 * ColorRecipeView. Every callback that reaches the view first checks that one is attached, so
 * responses that arrive after detach are dropped. Values the caller supplies, such as a list
 * position, an executed flag or a submit type, are captured by the callback and handed back
 * unchanged with the response.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.presenter;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.ColorMixTask;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.DeviceInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.OperatorDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.RecipeChoice;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.view.ColorRecipeView;

import java.util.List;

/**
 * Description:染色配方Presenter层
 *
 */
public class ColorRecipePresenter extends PresenterHolder<ColorRecipeView> {

    /**
     * Client bound to ApiUrls.apiHost at construction and shared by every request this presenter
     * makes.
     */
    private final MerchantApi api;

    public ColorRecipePresenter(){
        api = new MerchantApi(ApiUrls.apiHost);
    }

    /**
     * 色彩仪选择设备接口
     *
     */
    public void getDeviceInfo(String deviceCode){
        // The device list in the result goes to the view as it is. Failures go to view.fail with
        // the message supplied by the observer.
        api.getDyeDeviceSelectInfo(deviceCode, new HttpResultObserver<BaseModel<List<DeviceInfo>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (null != view) {
                    view.fail(errorMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<DeviceInfo>> data) {
                if (null != view) {
                    view.getDeviceInfo(data.getResult());
                }
            }
        });
    }

    /**
     * 根据染色任务查所有染色颜色配方
     */
    public void getRecipeList(String recordId, final int position, final boolean isExecuted){
        // position and isExecuted are not sent to the server. They are captured and returned with
        // the recipe list so the view can update the row that asked; for example, a request made
        // with position 2 gets its recipes back tagged with 2.
        api.getRecipeListByColorId(recordId, new HttpResultObserver<BaseModel<List<RecipeChoice>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (null != view) {
                    view.fail(errorMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<RecipeChoice>> data) {
                if (null != view) {
                    view.getRecipeList(data.getResult(), position, isExecuted);
                }
            }
        });
    }

    /**
     * 根据染色任务查所有染色颜色配方
     */
    public void getRecord(String recordId){
        api.getDyeColorRecordsAndRecipeList(recordId, new HttpResultObserver<BaseModel<List<ColorMixTask>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (null != view) {
                    view.fail(errorMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<ColorMixTask>> data) {
                if (null != view) {
                    view.getRecord(data.getResult());
                }
            }
        });
    }

    /**
     * 查询用户单种操作颜色
     *
     */
    public void getUserOrderColor(String mixId) {
        // The second argument is passed as an empty string, and neither callback touches the view.
        api.getUserOrderColor(mixId, "", new HttpResultObserver<BaseModel<OperatorDetail>>() {
            @Override
            protected void onSuccess(BaseModel<OperatorDetail> operatorDetailBaseModel) {
                // 结果暂不处理
            }

            @Override
            protected void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * 判断后台是否有了这个服务项目配色外勾选框的勾，没有就添加，有了就替换
     */
    public void savaOrUpdateColorRecords(final int submitType, List<ColorMixTask> datas){
        // The task list is serialized to JSON text and parsed back into a generic fastjson array,
        // so the API receives plain JSON objects rather than ColorMixTask instances.
        api.savaOrUpdateColorRecords(JSON.parseArray(JSON.toJSONString(datas)), new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (null != view) {
                    view.fail(errorMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> data) {
                if (null != view) {
                    // submitType is echoed back so the view knows whether to open the execute page.
                    view.save(submitType, data.getResult());
                }
            }
        });
    }
}
