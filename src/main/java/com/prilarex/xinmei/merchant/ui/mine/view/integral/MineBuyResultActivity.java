/*
 * Confirms a points exchange and offers two exits: close the screen, or open the details of the
 * order whose id was passed to createMineBuyResult and then close.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.integral;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.PairTextBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;

/**
 * Description:积分兑换成功界面
 */
public class MineBuyResultActivity extends BaseActivity<PairTextBinding> {
    private String orderId;

    public static void createMineBuyResult(Context context, String orderId) {
        Intent intent = new Intent(context, MineBuyResultActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    private void bindClickListeners() {
        // Both views send clicks to onClick, which switches on first_text and second_text.
        binding.doneText.setOnClickListener(this);
        binding.viewOrderText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        bindClickListeners();
        initToolbar(this, "兑换成功");

        // May be null if no id was passed; the details screen then turns it into "".
        orderId = getIntent().getStringExtra("orderId");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.first_text:
                finish();
                break;
            case R.id.second_text:
                MineOrderDetailsActivity.createMineOrderDetails(this, orderId);
                // Finishing here means Back on the details screen skips this confirmation.
                finish();
                break;
            default:
                break;
        }
    }

}
