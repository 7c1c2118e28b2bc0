/*
 * Sends login-related requests for a LoginView: two SMS-code requests and an account login, each
 * built on a new MerchantApi against ApiUrls.API_HOST. Each request passes the server result or
 * error text to the view only when a view is set, so a reply that arrives with no view is dropped.
 * The two code requests report through the same pair of view callbacks.
 */
package com.prilarex.xinmei.merchant.presenter.login;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.login.model.LoginUser;
import com.prilarex.xinmei.merchant.ui.login.view.LoginView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter extends PresenterHolder<LoginView> {

    /**
     * 获取验证码
     */
    public void getMsgCode(String mobile) {
        // The Boolean result goes to the view as is; getManagerMsgCode reports through these same
        // two callbacks, so the callbacks alone do not tell the view which request answered.
        new MerchantApi(ApiUrls.API_HOST).getMsgCode(
                mobile, new HttpResultObserver<BaseModel<Boolean>>() {
            @Override
            protected void onSuccess(BaseModel<Boolean> model) {
                if (view != null)
                    view.getCodeMsgSucc(model.getResult());
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null)
                    view.getCodeMsgFail(errorMsg);
            }
        });
    }

    /**
     * 获取管理员验证码
     */
    public void getManagerMsgCode(String mobile) {
        new MerchantApi(ApiUrls.API_HOST).getManagerMsgCode(
                mobile, new HttpResultObserver<BaseModel<Boolean>>() {
            @Override
            protected void onSuccess(BaseModel<Boolean> model) {
                if (view != null)
                    view.getCodeMsgSucc(model.getResult());
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null)
                    view.getCodeMsgFail(errorMsg);
            }
        });
    }

    public void getLogin(String username, String password, int type) {
    }

    public void getManagerLogin(String mobile, String code, int sourceModel) {
    }

    /**
     * 账号登陆
     *
     * @param account    账号
     * @param dataVerify 验证值
     * @param userType   登录类型
     */
    public void getUnifiedLogin(String account, String dataVerify, int userType) {
        // Request keys differ from the parameter names: account is sent as mobile, dataVerify as
        // pwd and userType as loginType, so a call with ("user1", "abc", 1) sends {mobile=user1,
        // pwd=abc, loginType=1}.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", account);
        map.put("pwd", dataVerify);
        map.put("loginType", userType);
        new MerchantApi(ApiUrls.API_HOST).getUnifiedLogin(
                map, new HttpResultObserver<BaseModel<List<LoginUser>>>() {
            @Override
            protected void onSuccess(BaseModel<List<LoginUser>> model) {
                // The whole LoginUser list from the response reaches the view unfiltered,
                // including an empty or null result.
                if (view != null)
                    view.getLoginSucc(model.getResult());
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null)
                    view.getLoginFail(errorMsg);
            }
        });
    }

}
