/*
 * Sends SMS-code, password-change and phone-change requests for an AccountUpdateView, choosing an
 * admin or an employee endpoint for each from the stored isAdiminLogin flag. The flag is read
 * again on every call, so a change to it takes effect on the next request. Password and phone
 * changes share one pair of view callbacks, and every reply is dropped when no view is set.
 */
package com.prilarex.xinmei.merchant.presenter.mine;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.mine.view.setting.AccountUpdateView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码、手机号
 */
public class SettingPresenter extends PresenterHolder<AccountUpdateView> {
    /**
     * One MerchantApi instance serves every request from this presenter.
     */
    private MerchantApi api = new MerchantApi(ApiUrls.API_HOST);

    public void getMsgCode(String phone, String captcha, String randStr) {
        // Keys differ from the parameter names: captcha is sent as cpKey and randStr as cpCode.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("cpKey", captcha);
        map.put("cpCode", randStr);
        //是否是管理员登陆
        if (PreferenceUtils.getBoolean("isAdiminLogin")) {
            api.sendPhotoCode(map, new HttpResultObserver<BaseModel<Boolean>>() {
                @Override
                protected void onSuccess(BaseModel<Boolean> model) {
                    if (view != null)
                        view.getMsgCodeSucc();
                }

                @Override
                protected void onFailure(String errorMsg) {
                    if (view != null)
                        view.getMsgCodeFail(errorMsg);
                }
            });
        } else {
            api.getPhotoCode(map, new HttpResultObserver<BaseModel<Boolean>>() {
                @Override
                protected void onSuccess(BaseModel<Boolean> model) {
                    if (view != null)
                        view.getMsgCodeSucc();
                }

                @Override
                protected void onFailure(String errorMsg) {
                    if (view != null)
                        view.getMsgCodeFail(errorMsg);
                }
            });
        }

    }

    public void getUpdatePassword(String originPassword, String newPassword) {
        // Whatever string is stored under craftsmanId at call time is sent as employeeId, for both
        // the admin and the employee request.
        Map<String, Object> map = new HashMap<>();
        map.put("password", originPassword);
        map.put("newPassword", newPassword);
        map.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        //是否是管理员登陆
        if (PreferenceUtils.getBoolean("isAdiminLogin")) {
            api.updateAdminPassword(map, new HttpResultObserver<BaseModel<Object>>() {
                @Override
                protected void onSuccess(BaseModel<Object> model) {
                    if (view != null)
                        view.updataPasswordOrPhoneSucc();
                }

                @Override
                protected void onFailure(String errorMsg) {
                    if (view != null)
                        view.updataPasswordOrPhoneFail(errorMsg);
                }
            });
        } else {
            api.updateEmployeePassword(map, new HttpResultObserver<BaseModel<Object>>() {
                @Override
                protected void onSuccess(BaseModel<Object> model) {
                    if (view != null)
                        view.updataPasswordOrPhoneSucc();
                }

                @Override
                protected void onFailure(String errorMsg) {
                    if (view != null)
                        view.updataPasswordOrPhoneFail(errorMsg);
                }
            });
        }

    }

    public void getUpdatePhone(String originPhone, String phone, String msgCode) {
        // The old number is sent as mobile, the new one as newMobile and the SMS code as code,
        // with the same stored employeeId as the password change.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", originPhone);
        map.put("newMobile", phone);
        map.put("code", msgCode);
        map.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        //是否是管理员登陆
        if (PreferenceUtils.getBoolean("isAdiminLogin")) {
            api.updateAdminMobile(map, new HttpResultObserver<BaseModel<Object>>() {
                @Override
                protected void onSuccess(BaseModel<Object> model) {
                    if (view != null)
                        view.updataPasswordOrPhoneSucc();
                }

                @Override
                protected void onFailure(String errorMsg) {
                    if (view != null)
                        view.updataPasswordOrPhoneFail(errorMsg);
                }
            });
        } else {
            api.updateEmployeeMobile(map, new HttpResultObserver<BaseModel<Object>>() {
                @Override
                protected void onSuccess(BaseModel<Object> model) {
                    if (view != null)
                        view.updataPasswordOrPhoneSucc();
                }

                @Override
                protected void onFailure(String errorMsg) {
                    if (view != null)
                        view.updataPasswordOrPhoneFail(errorMsg);
                }
            });
        }
    }

}
