/*
 * Sends password-reset and verification-code requests for ordinary and manager accounts through
 * MerchantApi and reports the outcome to the ForgetPasswordView. Each public method builds a map
 * of string fields, wraps two view callbacks in an HttpResultObserver and hands both to the
 * matching MerchantApi method. The response arrives later through that observer. Every callback
 * checks view for null, because view can be null by the time the response comes back.
 */
package com.prilarex.xinmei.merchant.password.presenter;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.ui.login.forgetpassword.view.ForgetPasswordView;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordPresenter extends PresenterHolder<ForgetPasswordView> {
    /**
     * Built once per presenter against ApiUrls.apiHost; all four requests go through it.
     */
    private MerchantApi accountApi = new MerchantApi(ApiUrls.apiHost);

    /**
     * Sends the mobile number, verification code and new password under the keys mobile, code and
     * pwd. The Boolean in the response is never read: any success reaches getForgetPasswordSucc,
     * and a failure passes its message to getForgetPasswordFail.
     */
    public void getForgetPassword(String mobile, String mobileCode, String pwd) {
        Map<String, String> reqBodys = new HashMap<>();
        reqBodys.put("mobile", mobile);
        reqBodys.put("code", mobileCode);
        reqBodys.put("pwd", pwd);

        HttpResultObserver<BaseModel<Boolean>> observer = new HttpResultObserver<BaseModel<Boolean>>() {
            @Override
            protected void onSuccess(BaseModel<Boolean> rst) {
                if (view != null) {
                    view.getForgetPasswordSucc();
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.getForgetPasswordFail(errorMsg);
                }
            }
        };
        accountApi.getForgetPassword(reqBodys, observer);
    }

    /**
     * Same body and same view callbacks as getForgetPassword but sent to the manager endpoint, so
     * the view cannot tell the two apart by which callback fires.
     */
    public void getManagerForgetPassword(String mobile, String mobileCode, String pwd) {
        Map<String, String> reqBodys = new HashMap<>();
        reqBodys.put("mobile", mobile);
        reqBodys.put("code", mobileCode);
        reqBodys.put("pwd", pwd);

        HttpResultObserver<BaseModel<Boolean>> observer = new HttpResultObserver<BaseModel<Boolean>>() {
            @Override
            protected void onSuccess(BaseModel<Boolean> rst) {
                if (view != null) {
                    view.getForgetPasswordSucc();
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.getForgetPasswordFail(errorMsg);
                }
            }
        };
        accountApi.getManagerForgetPassword(reqBodys, observer);
    }

    /**
     * Sends the mobile number with the image code and its key as cpCode and cpKey. Success and
     * failure go to the view's message-code callbacks, getMsgCodeSucc and getMsgCodeFail, and the
     * returned Boolean is again ignored.
     */
    public void getPhotoCode(String mobile, String photoCodeKey, String photoCode) {
        Map<String, String> reqBodys = new HashMap<>();
        reqBodys.put("mobile", mobile);
        reqBodys.put("cpKey", photoCodeKey);
        reqBodys.put("cpCode", photoCode);

        HttpResultObserver<BaseModel<Boolean>> observer = new HttpResultObserver<BaseModel<Boolean>>() {
            @Override
            protected void onSuccess(BaseModel<Boolean> rst) {
                if (view != null) {
                    view.getMsgCodeSucc();
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.getMsgCodeFail(errorMsg);
                }
            }
        };
        accountApi.getPhotoCode(reqBodys, observer);
    }

    /**
     * Manager counterpart of getPhotoCode, with the same body and callbacks but a different
     * MerchantApi method.
     */
    public void getManagerPhotoCode(String mobile, String photoCodeKey, String photoCode) {
        Map<String, String> reqBodys = new HashMap<>();
        reqBodys.put("mobile", mobile);
        reqBodys.put("cpKey", photoCodeKey);
        reqBodys.put("cpCode", photoCode);

        HttpResultObserver<BaseModel<Boolean>> observer = new HttpResultObserver<BaseModel<Boolean>>() {
            @Override
            protected void onSuccess(BaseModel<Boolean> rst) {
                if (view != null) {
                    view.getMsgCodeSucc();
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.getMsgCodeFail(errorMsg);
                }
            }
        };
        accountApi.getManagerPhotoCode(reqBodys, observer);
    }
}
