/*
 * Lets the user pick a member card for one order item, or no card, and returns the choice to the
 * calling screen. initData reads the order, member, item and position extras, plus the current
 * card as a JSON string whose id marks it. It then builds MemberCardAdapter2 around that id and
 * calls loadCardList, which fills the adapter or shows the empty layout. A pick arrives through
 * selectDiscounts and returns result code 3 with the card string. Tapping the no-choice text on
 * returns code -2 with the item position. Both paths finish 400 ms later.
 */
package com.prilarex.xinmei.merchant.ui.order.view.checkout;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.adapter.MemberCardAdapter2;
import com.prilarex.xinmei.merchant.ui.order.model.CardInfoBean;

import java.util.List;

/**
 * @description: 选择会员卡
 */
public class SelectCardActivity extends BaseActivity<MerchantOrderBinding>
        implements DiscountSelectListener {
    ImageView iconView;
    TextView noChoiceView;
    RecyclerView recyclerView;
    LinearLayout emptyLayout;

    private String orderId;
    /**
     * Item position from the intent (default 0). It goes to the adapter and comes back as
     * selectPosition when no card is chosen.
     */
    private int position;
    private String uid;
    private String itemId;
    private MemberCardAdapter2 cardAdapter;

    /** 获取可使用的会员卡 */
    private void loadCardList() {
        // Shown for the request; each reply dismisses it unless the activity is already finishing
        // or destroyed.
        progressDialog.show();
        JSONObject params = new JSONObject();
        params.put("uid", uid);//会员id
        params.put("orderId", orderId);//订单id
        params.put("itemId", itemId);//订单项id
        params.put("storeId", PreferenceUtils.getString("storeId"));
        new MerchantApi(ApiUrls.apiHost).queryCardList(params, new HttpResultObserver<BaseModel<List<CardInfoBean>>>() {
            @Override
            protected void onFailure(String msg) {
                // Replies that arrive after the screen closes are dropped, so neither the dialog
                // nor the views of a finished activity are touched.
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(SelectCardActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<CardInfoBean>> baseResp) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                final List<CardInfoBean> datas = baseResp.getResult();
                // A null or empty list shows the empty layout and leaves the adapter as it was.
                if (TextFormatUtils.listIsNotEmpty(datas)) {
                    emptyLayout.setVisibility(View.GONE);
                    cardAdapter.setItemList(datas);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void bindViews() {
        noChoiceView = binding.textTwo;
        recyclerView = binding.recyclerView;
        TextView tv = binding.footer.emptyText;
        emptyLayout = binding.footer.emptyLayout;
        iconView = binding.footer.emptyIcon;
        // Routes taps on the no-choice text to onClick.
        noChoiceView.setOnClickListener(this);
    }

    /** 不使用会员卡，返回所在位置 */
    private void returnSelection() {
        Intent intent = new Intent();
        intent.putExtra("selectPosition", position);
        // -2 is neither RESULT_OK (-1) nor RESULT_CANCELED (0); the caller receives it together
        // with selectPosition.
        setResult(-2, intent);
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        super.initToolbar(this, getString(R.string.select_card));
        ImageUtils.setIcon(this, "http://static.example/images/no_data.png", R.mipmap.icon_err_network, iconView);
        noChoiceView.setVisibility(View.VISIBLE);
        noChoiceView.setText(getString(R.string.not_use_card));
        orderId = getIntent().getStringExtra("orderId");
        uid = getIntent().getStringExtra("uid");
        itemId = getIntent().getStringExtra("itemId");
        position = getIntent().getIntExtra("position", 0);
        // 显示选中状态
        String card = getIntent().getStringExtra("card");
        String cardId = "";
        // Only the id field of the card JSON is read; when the extra is missing or empty, no id is
        // read at all.
        if (!TextUtils.isEmpty(card)) {
            cardId = JSON.parseObject(card).getString("id");
        }
        // An id of no_choice starts the no-choice text selected instead of any card.
        if ("no_choice".equals(cardId)) noChoiceView.setSelected(true);

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the current card id and the item position.
        cardAdapter = new MemberCardAdapter2(this, cardId, position);
        recyclerView.setAdapter(cardAdapter);
        loadCardList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The no-choice text is a bound field with another id, so it is matched on the view.
        switch (view == noChoiceView ? R.id.textTwo : view.getId()) {
            // 不使用会员卡
            case R.id.textTwo:
                // Each tap toggles the no-choice text and calls cardAdapter.reSetCheck.
                noChoiceView.setSelected(!noChoiceView.isSelected());
                cardAdapter.reSetCheck();
                if (noChoiceView.isSelected()) {
                    // Only selecting the text returns: the selection stays shown for 400 ms, then
                    // returnSelection finishes the screen. Unselecting keeps the screen open.
                    new Handler().postDelayed(() -> returnSelection(), 400);
                }
                break;
        }
    }

    @Override
    public void selectDiscounts(String card) {
        // Picking a card clears the no-choice selection first.
        if (noChoiceView.isSelected()) noChoiceView.setSelected(false);
        Intent intent = new Intent();
        intent.putExtra("selectCard", card);
        // Result code 3 carries the card string under selectCard, and the screen finishes after
        // 400 ms.
        setResult(3, intent);
        new Handler().postDelayed(this::finish, 400);
    }
}
