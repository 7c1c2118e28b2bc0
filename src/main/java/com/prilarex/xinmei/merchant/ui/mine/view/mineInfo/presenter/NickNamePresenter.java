/*
 * Builds and sends the profile update request for UpdateNickNameActivity. It reports back through
 * PhotoOrNicknameCallback and skips the callback when the view is null. It fills the map in the
 * same way as MineInfoPresenter.updatePhotoOrNickname.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.presenter;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.callback.PhotoOrNicknameCallback;

import java.util.HashMap;
import java.util.Map;

public class NickNamePresenter extends PresenterHolder<PhotoOrNicknameCallback> {
    private MerchantApi userApi;

    public NickNamePresenter() {
        userApi = new MerchantApi(ApiUrls.apiHost);
    }

    /**
     * 更新头像或昵称
     */
    public void updatePhotoOrNickname(String smallPic, String nickname) {
        Map<String, Object> paramMap = new HashMap<>();
        // employeeId is always sent. An empty picture argument, as UpdateNickNameActivity passes,
        // leaves album, bigPic and smallPic out of the request.
        paramMap.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        //修改头像
        if (!TextUtils.isEmpty(smallPic)) {
            paramMap.put("album", smallPic);
            paramMap.put("bigPic", smallPic);
            paramMap.put("smallPic", smallPic);
        }
        //修改昵称
        if (!TextUtils.isEmpty(nickname)) {
            // An empty nickname leaves the key out, so the server is not given a blank name.
            paramMap.put("nickname", nickname);
        }
        //更新个人信息，上传到服务器
        userApi.updatePhotoOrNickname(paramMap, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errMsg) {
                // Both callbacks check the view, since the screen may be gone by the time the
                // request completes.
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

}
