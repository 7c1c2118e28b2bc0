/*
 * An activity shown as a dialog. It displays a title and message taken from the launching intent
 * and lets the user toggle an agreement check box, whose state is saved per user in preferences.
 * It can also open the points mall. When it starts, it broadcasts two refresh actions. Every click
 * goes through onClick, which drops rapid repeats and, by view id, toggles the box, closes the
 * dialog or opens the mall.
 */
package com.prilarex.xinmei.merchant.ui.mine.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.LinearTextBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.IntegralMallActivity;

public class IntegralDialogActivity extends BaseActivity<LinearTextBinding> {

    TextView agreeCheckBox, messageText, titleText;


    /**
     * Must run before initData fills in the title and message, because it assigns the fields those
     * steps check for null. Every listener registered here is this activity.
     */
    private void bindViews(){
        titleText = binding.titleText;
        messageText = binding.messageText;
        agreeCheckBox = binding.agreeCheckBox;
        agreeCheckBox.setOnClickListener(this);
        binding.closeText.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.mallButton.setOnClickListener(this);
        binding.agreeText.setOnClickListener(this);
    }

    // 切换同意按钮状态
    private void toggleAgree() {
        if (agreeCheckBox != null) {
            agreeCheckBox.setSelected(!agreeCheckBox.isSelected());
            // The state is saved under the stored user id. With no id, the toggle still updates
            // the view but is not saved.
            String uid = PreferenceUtils.getString("craftsmanId");
            if (!TextUtils.isEmpty(uid)) {
                // 以用户id为键保存选中状态
                PreferenceUtils.put(uid, Boolean.valueOf(agreeCheckBox.isSelected()));
            }
            // The background is chosen from the new selected state, so it matches the value just
            // saved.
            agreeCheckBox.setBackgroundResource(agreeCheckBox.isSelected() ? R.mipmap.agree_check_box_bg_008f : R.drawable.agree_check_box_bg_0239);
        }
    }

    // 打开积分商城
    private void openMallIfAllowed() {
        // Only role types 0 and 2 open the mall; for any other value the dialog just closes.
        int type = PreferenceUtils.getInt("roleType");
        if (type == 0 || type == 2) {
            startActivity(new Intent(this, IntegralMallActivity.class));
        }
        // Runs in both branches, so the dialog closes whether or not the mall opens.
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();

        applyStatusBar(true, false, R.color.status_bar_0180);
        // 通知刷新消息数和积分
        sendBroadcast(new Intent("prilarex.xinmei.update.mine.news.count"));
        sendBroadcast(new Intent("prilarex.xinmei.update.integral"));

        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            String message = intent.getStringExtra("message");

            if (titleText != null) {
                // Null or empty extras are shown as empty text, which replaces whatever the layout
                // held.
                titleText.setText(TextUtils.isEmpty(title) ? "" : title);
            }
            if (messageText != null) {
                messageText.setText(TextUtils.isEmpty(message) ? "" : message);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Checked after super.onClick, so the base handling still runs for a repeated tap; only
        // this class's actions are skipped.
        if (CommonUtils.isButtonFastDoubleClick()) return;

        int id = view.getId();
        if (id == R.id.tv_status_0a01 || id == R.id.view_0a08) {
            // 切换勾选
            toggleAgree();
        } else if (id == R.id.hint_text_0099 || id == R.id.view_00bc) {
            // 关闭
            finish();
        } else if (id == R.id.view_0997) {
            // 跳转积分商城
            openMallIfAllowed();
        }
    }
}
