/*
 * Drives the staff edit screen: adding an employee, loading one employee's details, sending an SMS
 * verification code, deleting, and editing an existing employee. Every method builds a request and
 * calls the matching MerchantApi method with a result observer. The observer forwards the outcome
 * to the attached StaffEditView and does nothing when no view is attached. getAddStaff sends a
 * verification code alongside the mobile number, and getStaffSmsCode is the method here that
 * requests a code for a mobile number.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.presenter2;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.PriceItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffEditView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffManagePresenter extends PresenterHolder<StaffEditView> {
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * 添加员工
     * */
    public void getAddStaff(int gender, int isDisplay, String jobLevelTitle, List<String> jobTypes, String mobile,
                            String nickname, String password, String realname, List<PriceItem> selectItems,
                            String storeId, String verifyCode, String pmId) {
        // jobTypes and selectItems go into the map as list objects, not as joined strings.
        Map<String, Object> param = new HashMap<>();
        param.put("gender", gender);
        param.put("isDisplay", isDisplay);
        param.put("jobLevelTitle", jobLevelTitle);
        param.put("jobTypes", jobTypes);
        param.put("mobile", mobile);
        param.put("nickname", nickname);
        // The password, mobile number and verification code are sent only when adding; the edit
        // request further down has none of them.
        param.put("password", password);
        param.put("realname", realname);
        param.put("selectItems", selectItems);
        param.put("storeId", storeId);
        param.put("verifyCode", verifyCode);
        // pmId is optional: a null or empty value leaves the key out instead of sending an empty
        // string.
        if (!TextUtils.isEmpty(pmId)){
            param.put("pmId", pmId);
        }
        api.getAddStaff(param, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> result) {
                if (view != null){
                    view.getAddStaffSucc();
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null){
                    view.getAddStaffFail(msg);
                }
            }
        });
    }

    /**
     * 获取员工资料详情
     * */
    public void getStaffDetailsInfo(String storeId, String employeeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("storeId", storeId);
        param.put("employeeId", employeeId);
        // Details are looked up by store id and employee id together; the StaffDetail payload
        // reaches the view unchanged, possibly null.
        api.getStaffDetailsInfo(param, new HttpResultObserver<BaseModel<StaffDetail>>() {
            @Override
            protected void onSuccess(BaseModel<StaffDetail> result) {
                if (view != null){
                    view.getStaffDetailsInfoSucc(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null){
                    view.getStaffDetailsInfoFail(msg);
                }
            }
        });
    }

    /**
     * 发送短信验证码-快速添加员工
     * */
    public void getStaffSmsCode(String mobiles){
        // The argument goes out as the bare string given, not wrapped in a map, and the success
        // callback carries nothing back.
        api.getStaffSmsCode(mobiles, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> result) {
                if (view != null){
                    view.getStaffSmsCodeSucc();
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null){
                    view.getStaffSmsCodeFail(msg);
                }
            }
        });
    }

    /**
     * 删除员工
     * */
    public void getDeleteStaff(String storeId, String employeeId){
        // Deleting takes the same store and employee id pair as the detail lookup.
        Map<String, Object> param = new HashMap<>();
        param.put("storeId" , storeId);
        param.put("employeeId", employeeId);
        api.getDeleteStaff(param, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> result) {
                if (view != null){
                    view.getDeleteStaffSucc();
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null){
                    view.getDeleteStaffFail(msg);
                }
            }
        });
    }

    /**
     * 编辑修改员工信息
     * */
    public void getEditStaff(int gender, int isDisplay, String jobLevelTitle, List<String> jobTypes, String employeeId,
                             String nickname, String realname, List<PriceItem> selectItems,
                             String storeId, String pmId){
        // Editing identifies the employee by employeeId instead of by mobile number. It sends the
        // same profile fields as adding and handles pmId the same optional way.
        Map<String, Object> param = new HashMap<>();
        param.put("gender", gender);
        param.put("isDisplay", isDisplay);
        param.put("jobLevelTitle", jobLevelTitle);
        param.put("jobTypes", jobTypes);
        param.put("nickname", nickname);
        param.put("realname", realname);
        param.put("selectItems", selectItems);
        param.put("storeId", storeId);
        param.put("employeeId", employeeId);
        if (!TextUtils.isEmpty(pmId)){
            param.put("pmId", pmId);
        }
        api.getEditStaff(param, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> result) {
                if (view != null){
                    view.getAddStaffSucc();
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null){
                    view.getAddStaffFail(msg);
                }
            }
        });
    }
}
