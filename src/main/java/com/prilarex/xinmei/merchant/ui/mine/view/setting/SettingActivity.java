/*
 * Settings menu screen. Its rows open MySettingDetailActivity in mode 1, 2 or 3, the exit row
 * deletes local H5 files and signs out of push and account state, and a help row opens a web form.
 * initData registers a receiver for the account-change broadcast and onDestroy unregisters it, so
 * a successful password or phone change on the detail page closes this screen too. onResume
 * refreshes the username label and the upgrade divider each time the screen returns to the front,
 * while onStart and onStop forward to the JPush plugin interface.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.setting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.AppManager;
import com.prilarex.xinmei.merchant.binding.ImageRowBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.FileUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.profile.AccountChangedEvent;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.test.TestActivity;

import de.greenrobot.event.EventBus;

import java.io.File;

public class SettingActivity extends BaseActivity<ImageRowBinding> {
    TextView upgradeBadge;
    TextView usernameText;

    /**
     * Static launcher for callers that only have a Context.
     */
    public static void createSetting(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        context.startActivity(intent);
    }

    private void bindViews() {
        upgradeBadge = binding.subtitleText;
        usernameText = binding.titleText;
        binding.updatePasswordRow.setOnClickListener(this);
        binding.updatePhoneRow.setOnClickListener(this);
        binding.aboutUsRow.setOnClickListener(this);
        binding.exitRow.setOnClickListener(this);
        binding.helpTestRow.setOnClickListener(this);
        upgradeBadge.setOnClickListener(this);
        binding.helpQuestionRow.setOnClickListener(this);
    }

    private void openSettingDetail(int type) {
        Intent intent = new Intent();
        intent.setClass(this, MySettingDetailActivity.class);
        intent.putExtra("setting_type", type);
        Activity activity = this;
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "设置");
        // The subtitle badge starts hidden; nothing in this class shows it again.
        upgradeBadge.setVisibility(View.GONE);

        pluginInterface = new JPluginPlatformInterface(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.change.account");
        // Pairs with unregisterReceiver in onDestroy; both use the same receiver instance.
        registerReceiver(accountChangeReceiver, intentFilter);
    }

    private JPluginPlatformInterface pluginInterface;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.update_password) {
            openSettingDetail(1);
        } else if (id == R.id.update_phone) {
            openSettingDetail(2);
        } else if (id == R.id.about_us) {
            // MySettingDetailActivity has no case for 3, so this opens its default about-page
            // branch.
            openSettingDetail(3);
        } else if (id == R.id.help_test) {

        } else if (id == R.id.exit) {//清除文件,并退出登录
            // Exit deletes the h5_file folder, clears the push alias and posts an account-changed
            // event with null, then closes this screen.
            FileUtils.deleteFile(new File(getFilesDir().getAbsolutePath() + "/h5_file/"));
            JPushInterface.deleteAlias(this, 0);
            EventBus.getDefault().post(new AccountChangedEvent(null));
            finish();
        } else if (id == R.id.tv_help_question) {

            Intent intent = new Intent();
            intent.setClass(this, CommonWebViewActivity.class);
            intent.putExtra("type", "question_help");
            intent.putExtra("url", "https://ding.fanqier.cn/f/gatfvx8w");
            Activity activity = this;
            activity.startActivity(intent);
        } else if (id == R.id.tv_test) {
            startActivity(new Intent(this, TestActivity.class));
        }

    }

    private final BroadcastReceiver accountChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Guards the equals check below against intents without an action.
            if (intent.getAction() == null) {
                return;
            }
            if ("prilarex.xinmei.change.account".equals(intent.getAction())) {
                // Closes through AppManager so that its activity tracking stays in step.
                AppManager.getInstance().finishActivity(SettingActivity.this);
            }
        }
    };

    @Override
    public void onDestroy() {
        if (accountChangeReceiver != null) {
            unregisterReceiver(accountChangeReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String username = PreferenceUtils.getString("username");
        if (!TextUtils.isEmpty(username)) {
            usernameText.setText(username);
        }
        // The divider is re-evaluated on every resume, so it reflects an upgrade check made on the
        // about page.
        binding.dividerView.setVisibility(CommonUtils.isAppUpgrade() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // pluginInterface is created in initData, which must have run before this point.
        pluginInterface.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        pluginInterface.onStop(this);
    }
}
