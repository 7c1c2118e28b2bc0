/*
 * Hosts one card recharge or card-opening fragment for a customer, chosen by a type from the
 * launching Intent. The go overloads pack the extras, with "" as the default cardId and 0 as the
 * default minAmount. initData reads the extras back, takes the store id and name from preferences,
 * and adds a single CustomerCardRechargeFragment to the container with a matching title.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer;

import android.content.Context;
import android.content.Intent;

import com.prilarex.xinmei.merchant.binding.FrameContainerBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;

/**
 * 会员卡充值
 */
public class RechargeCardActivity extends BaseActivity<FrameContainerBinding> {

    /**
     * The extra keys here must match those read in initData; the avatar travels under "avatar" and
     * the nickname under "nickName".
     */
    public static void go(Context context, int type, String uid, String cardId, String mobile, String headImgUrl, String nickname, float minAmount) {
        context.startActivity(new Intent(context, RechargeCardActivity.class)
                .putExtra("type", type)
                .putExtra("uid", uid)
                .putExtra("cardId", cardId)
                .putExtra("mobile", mobile)
                .putExtra("avatar", headImgUrl)
                .putExtra("nickName", nickname)
                .putExtra("minAmount", minAmount));
    }

    public static void go(Context context, int type, String uid, String cardId, String mobile, String headImgUrl, String nickname) {
        go(context, type, uid, cardId, mobile, headImgUrl, nickname, 0);
    }


    public static void go(Context context, int type, String uid, String mobile, String headImgUrl, String nickname) {
        go(context, type, uid, "", mobile, headImgUrl, nickname, 0);
    }

    @Override
    public void initData() {
        int type = getIntent().getIntExtra("type", 0);
        String uid = getIntent().getStringExtra("uid");
        String cardId = getIntent().getStringExtra("cardId");
        String mobile = getIntent().getStringExtra("mobile");
        String headImgUrl = getIntent().getStringExtra("avatar");
        String nickname = getIntent().getStringExtra("nickName");
        float minAmount = getIntent().getFloatExtra("minAmount", 0);

        String storeId = PreferenceUtils.getString("storeId");
        String storeName = PreferenceUtils.getString("storeName");
        CustomerCardRechargeFragment fragment;

        // The launch type maps to the fragment's first argument as 0 to 0, 1 to 2 and 2 to 1. For
        // example, type 1 (privilege card) creates the fragment with 2. Any other type falls back
        // to 0 without setting a title.
        switch (type) {
            case 0:
                super.initToolbar(this, "会员卡充值");
                fragment = CustomerCardRechargeFragment.newInstance(0, 0, storeId, storeName, uid, cardId, mobile, headImgUrl, nickname, minAmount);
                break;
            case 1:
                super.initToolbar(this, "开通特权卡");
                fragment = CustomerCardRechargeFragment.newInstance(2, 0, storeId, storeName, uid, cardId, mobile, headImgUrl, nickname, minAmount);
                break;
            case 2:
                super.initToolbar(this, "开通次卡");
                fragment = CustomerCardRechargeFragment.newInstance(1, 0, storeId, storeName, uid, cardId, mobile, headImgUrl, nickname, minAmount);
                break;
            default:
                fragment = CustomerCardRechargeFragment.newInstance(0, 0, storeId, storeName, uid, cardId, mobile, headImgUrl, nickname, minAmount);
                break;
        }
        // The fragment is added, not replaced, into the binding's container.
        getSupportFragmentManager().beginTransaction().add(binding.container.getId(), fragment).commit();
    }
}
