/*
 * Sends avatar and profile changes to the server for MineInfoActivity. uploadPhotoFile uploads the
 * picture file, and updatePhotoOrNickname then saves the returned URL to the employee record. Each
 * request reports back through PhotoUploadCallback. A result that arrives while the view is null
 * is dropped.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.presenter;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.request.FileUploadRequest;
import com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.callback.PhotoUploadCallback;

import java.util.HashMap;
import java.util.Map;

public class MineInfoPresenter extends PresenterHolder<PhotoUploadCallback> {
    private MerchantApi userApi;

    public MineInfoPresenter() {
        userApi = new MerchantApi(ApiUrls.apiHost);
    }

    /**
     * 更新头像或昵称
     */
    public void updatePhotoOrNickname(String smallPic, String nickname) {
        // The map always has employeeId from the stored "craftsmanId". For example, ("url", "")
        // adds album, bigPic and smallPic all set to "url". ("", "Ann") adds only nickname.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        //修改头像
        if (!TextUtils.isEmpty(smallPic)) {
            paramMap.put("album", smallPic);
            paramMap.put("bigPic", smallPic);
            paramMap.put("smallPic", smallPic);
        }
        //修改昵称
        if (!TextUtils.isEmpty(nickname)) {
            paramMap.put("nickname", nickname);
        }
        //更新个人信息，上传到服务器
        userApi.updatePhotoOrNickname(paramMap, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errMsg) {
                // The view can be null here, so a late network reply is ignored instead of calling
                // a missing screen.
                if (view != null) {
                    view.updatePhotoOrNicknameFail(errMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> result) {
                if (view != null) {
                    view.updatePhotoOrNicknameSucc();
                }
            }
        });
    }
    /**
     * 上传图片
     *
     * @param request 表单
     */
    public void uploadPhotoFile(FileUploadRequest request) {
        // The bucket is 0 when the current host equals the release host and 2 otherwise.
        final int bucket = ApiUrls.apiHost.equals(ApiUrls.releaseApiHost) ? 0 : 2;
        userApi.uploadPhotoFile(request.getPart(), bucket, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String errMsg) {
                if (view != null) {
                    view.uploadPhotoFileFail(errMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> result) {
                if (view != null) {
                    // The uploaded file's URL is taken from the result body and handed to the
                    // view.
                    view.uploadPhotoFileSucc(result.getResult());
                }
            }
        });
    }
}
