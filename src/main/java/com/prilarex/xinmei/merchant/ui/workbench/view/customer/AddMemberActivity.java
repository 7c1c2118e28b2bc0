/*
 * Collects a customer's mobile number for a given store and hands it, with the store id and name,
 * to CreateCardActivity in add-member mode (typeFlag 2). initData binds the views, reads the store
 * extras, shows the store name and registers a receiver. When the club-card reload broadcast
 * arrives, that receiver closes this screen; CustomerCardListActivity sends this broadcast after a
 * successful deduction. onDestroy unregisters the receiver, pairing it with the registration in
 * initData.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MerchantSearchBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.ViewUtils;

import java.text.MessageFormat;

/**
 * @description 添加会员界面
 */
public class AddMemberActivity extends BaseActivity<MerchantSearchBinding> {
    EditText mobileInput;
    TextView nextButton;
    TextView storeNameView;
    RelativeLayout keyboardRootLayout;
    RelativeLayout keyboardBottomLayout;
    private String storeId;
    private String storeName;
    /**
     * Listens for the same action string that registerClubcardReceiver filters on, so only that
     * broadcast finishes the activity.
     */
    private final BroadcastReceiver clubcardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("prilarex.xinmei.reload.update.clubcard".equals(intent.getAction())) {
                finish();
            }
        }
    };

    /**
     * Must run before anything else touches these fields. The click listener sends the next button
     * to onClick, which is where the number is validated.
     */
    private void bindViews() {
        mobileInput = binding.searchInput;
        nextButton = binding.statusBar.nextButton;
        storeNameView = binding.hintText;
        keyboardRootLayout = binding.container;
        keyboardBottomLayout = binding.statusBar.keyboardBottomLayout;

        nextButton.setOnClickListener(this);
    }

    private void registerClubcardReceiver() {
        IntentFilter clubcardFilter = new IntentFilter();
        clubcardFilter.addAction("prilarex.xinmei.reload.update.clubcard");
        registerReceiver(clubcardReceiver, clubcardFilter);
    }

    private void showStoreName() {
        storeNameView.setText(MessageFormat.format("当前门店：{0}", storeName));
    }

    @Override
    public void initData() {
        super.initData();

        bindViews();

        super.initToolbar(this, "添加会员");
        nextButton.setText("下一步");

        // A missing extra becomes an empty string, so neither the store label nor the extras
        // forwarded in onClick ever carry null.
        storeId = getIntent().getStringExtra("storeId") != null ? getIntent().getStringExtra("storeId") : "";
        storeName = getIntent().getStringExtra("storeName") != null ? getIntent().getStringExtra("storeName") : "";

        showStoreName();
        // Registered after the views are ready and released in onDestroy; each registration must
        // be matched by exactly one unregister.
        registerClubcardReceiver();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Drops the second tap of a fast double tap, so CreateCardActivity is not launched twice.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        if (v.getId() == R.id.next_button) {
            String mobile = mobileInput.getText().toString();
            if (mobile.length() == 0) {
                ToastUtils.showToast(this, "请输入手机号码", 3);
                return;
            }
            // Only the length is checked here: an entry of 10 characters shows the second toast,
            // and any 11 characters pass.
            if (mobile.length() != 11) {
                ToastUtils.showToast(this, "请输入正确的手机号码", 3);
                return;
            }
            Intent intent = new Intent(this, CreateCardActivity.class);
            // A typeFlag of 2 makes CreateCardActivity inflate its own mobile field, use its
            // add-customer title and keep its tab bar hidden at first.
            intent.putExtra("typeFlag", 2);
            intent.putExtra("storeId", storeId);
            intent.putExtra("storeName", storeName);
            intent.putExtra("mobile", mobile);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        if (clubcardReceiver != null) {
            unregisterReceiver(clubcardReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the keyboard-aware layout of the root and bottom bars each time window focus
        // changes, not just once.
        ViewUtils.controlKeyboardLayout(keyboardRootLayout, keyboardBottomLayout);
    }
}
