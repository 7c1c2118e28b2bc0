/*
 * One screen that serves three modes, chosen by the "setting_type" extra: 1 shows a password
 * change form, 2 shows a phone change form with an image captcha and an SMS code, and any other
 * value shows an about page with an upgrade check. onCreate inflates only the binding for that
 * mode, and initData wires only that binding's views, so the fields for the other modes stay null.
 * Clicks check the input locally, then hand off to SettingPresenter, whose results come back
 * through the AccountUpdateView callbacks. A successful change stores the new credential,
 * broadcasts an account-change action, clears the push alias, posts an account-changed event and
 * closes the page after a delay.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.beta.Beta;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.EditFormBinding3;
import com.prilarex.xinmei.merchant.binding.ImageItemBinding2;
import com.prilarex.xinmei.merchant.binding.ShopEditBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CodeCountDownTimer;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;
import com.prilarex.xinmei.merchant.profile.AccountChangedEvent;
import com.prilarex.xinmei.merchant.presenter.mine.SettingPresenter;

import de.greenrobot.event.EventBus;

/**
 * @description: 2 修改手机号 1 修改密码
 */
public class MySettingDetailActivity extends BaseMvpActivity implements AccountUpdateView {

    /**
     * Mode read from the intent. It also decides which preference key updataPasswordOrPhoneSucc
     * writes: 1 writes the password, and any other value writes the username.
     */
    private int settingType;
    private EditFormBinding3 phoneBinding;
    private EditText phoneInput;
    private EditText captchaInput;
    private ImageView captchaImage;
    private EditText smsCodeInput;
    private SettingPresenter settingPresenter;
    private TextView getCodeButton;
    private ShopEditBinding passwordBinding;
    private ImageItemBinding2 aboutBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // A missing extra yields 0, which falls to the default about-page branch.
        int type = getIntent().getIntExtra("setting_type", 0);
        settingType = type;
        switch (type) {
            case 1:
                passwordBinding = ShopEditBinding.inflate(getLayoutInflater());
                setBinding(passwordBinding);
                break;
            case 2:
                phoneBinding = EditFormBinding3.inflate(getLayoutInflater());
                setBinding(phoneBinding);
                break;
            default:
                aboutBinding = ImageItemBinding2.inflate(getLayoutInflater());
                setBinding(aboutBinding);
                break;
        }
        // setBinding runs before super.onCreate, so the base class already holds this mode's
        // binding while it is being created.
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initData() {
        super.initData();
        switch (settingType) {
            case 2:
                // The null check keeps this branch from touching views whose binding was not
                // inflated.
                if (phoneBinding != null) {
                    initToolbar(this, "更换手机号");
                    EditFormBinding3 binding = phoneBinding;
                    TextView tvEditPhone = binding.labelText;
                    phoneInput = binding.inputOne;
                    captchaInput = binding.inputThree;
                    captchaImage = binding.actionIcon;
                    smsCodeInput = binding.inputTwo;
                    getCodeButton = binding.rightText;

                    TextView tvCancel = binding.leftText;

                    tvCancel.setOnClickListener(this);
                    // After a phone change, updataPasswordOrPhoneSucc writes the new phone under
                    // "username", so this label shows whatever number is stored there.
                    tvEditPhone.setText(getString(R.string.edit_phone_text_007d, PreferenceUtils.getString("username")));
                    // The prefix must be set before refreshCaptcha, which concatenates it with the
                    // key; a null prefix would turn into the text "null" at the start of the image
                    // URL.
                    captchaUrlPrefix = ApiUrls.apiHost + "/msg/captcha/render?key=";
                    refreshCaptcha();
                    captchaImage.setOnClickListener(this);
                    getCodeButton.setOnClickListener(this);
                }
                break;
            case 1:
                if (passwordBinding != null) {
                    initToolbar(this, "修改密码");
                    ShopEditBinding binding = passwordBinding;
                    oldPasswordInput = binding.addressInput;
                    newPasswordInput = binding.phoneInput;
                    confirmPasswordInput = binding.nameInput;
                    binding.statusText.setOnClickListener(this);
                }
                break;
            default:
                if (aboutBinding != null) {
                    initToolbar(this, "关于我们");
                    aboutBinding.updateRecordRow.setOnClickListener(this);
                    aboutBinding.checkUpdateIcon.setOnClickListener(this);
                    RecyclableImageView ivLogo = aboutBinding.logoImage;
                    GlideApp.with(this).load(R.mipmap.logo_0008).into(ivLogo);
                    // Shows the new-version mark only when CommonUtils reports an upgrade.
                    updateUpgradeVisibility();
                }
        }
    }

    private void updateUpgradeVisibility() {
        if (aboutBinding != null) {
            aboutBinding.newVersionMark.setVisibility(CommonUtils.isAppUpgrade() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick still runs for every click; only this screen's own handling is skipped for
        // fast repeat taps.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            //修改手机号
            case R.id.tv_update_phone:
                updatePhone();
                break;
            case R.id.tv_confirm_update: // 修改密码
                updatePassword();
                break;
            case R.id.pic_captcha:
                refreshCaptcha();
                break;
            case R.id.tv_get_code:
                sendMsgCode();
                break;
            case R.id.badge:
                // Triggers Bugly's upgrade check, then re-evaluates the new-version mark.
                Beta.checkUpgrade(true, false);
                updateUpgradeVisibility();
                break;
            case R.id.actions:
                startActivity(new Intent(this, UpgradeRecordActivity.class));
                break;
        }
    }

    private String phone;
    private String smsCode;
    private String captchaCode;

    /**
     * The three inputs are bound only in phone mode (type 2), so this and its callers assume that
     * mode.
     */
    private void readInputs() {
        phone = phoneInput.getText().toString().trim();
        smsCode = smsCodeInput.getText().toString().trim();
        captchaCode = captchaInput.getText().toString().trim();
    }

    private void sendMsgCode() {
        readInputs();
        // The phone must be exactly 11 characters; for example, "1380013" (7 characters) is
        // rejected with the phone toast. The captcha here must be exactly 4 characters.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToast(this, getString(R.string.toast_013d), 3);
        } else if (TextUtils.isEmpty(captchaCode) || captchaCode.length() != 4) {
            ToastUtils.showToast(this, getString(R.string.toast_00c1), 3);
        } else {
            // The dialog is dismissed by getMsgCodeSucc or getMsgCodeFail when the presenter
            // answers.
            progressDialog.show();
            // captchaKey is sent with the typed code so that the code is checked against the image
            // rendered for that same key.
            settingPresenter.getMsgCode(phone, captchaKey, captchaCode);
        }
    }

    private String captchaUrlPrefix;
    private String captchaKey;

    /**
     * Each call replaces captchaKey and reloads the image for the new key, so the key and the
     * picture stay paired; an answer typed for the previous image no longer matches.
     */
    private void refreshCaptcha() {
        captchaKey = CommonUtils.getRandomNum(12);
        ImageUtils.setIcons(this, captchaUrlPrefix + captchaKey, captchaImage);
    }

    /**
     * Checks run in order (phone exactly 11 characters, captcha at least 4, SMS code at least 4),
     * and only the first failure is shown. The request sends the stored username, the new phone
     * and the SMS code, but not the captcha.
     */
    private void updatePhone() {
        readInputs();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToast(this, getString(R.string.toast_013d), 3);
        } else if (TextUtils.isEmpty(captchaCode) || captchaCode.length() < 4) {
            ToastUtils.showToast(this, getString(R.string.toast_013c), 3);
        } else if (TextUtils.isEmpty(smsCode) || smsCode.length() < 4) {
            ToastUtils.showToast(this, getString(R.string.toast_013b), 3);
        } else {
            String username = PreferenceUtils.getString("username");
            settingPresenter.getUpdatePhone(username, phone, smsCode);
        }
    }

    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    /**
     * Kept as a field so that the success callback can store the new password.
     */
    private String newPassword;

    /**
     * Checks run in order: each field non-empty, all three at least 6 characters, then new equals
     * confirmation. For example, old "abc123", new "abcdef" and confirm "abcdeg" pass the length
     * check but stop at the mismatch toast.
     */
    private void updatePassword() {
        String oldPassword = oldPasswordInput.getText().toString().trim();
        newPassword = newPasswordInput.getText().toString().trim();
        String newPasswordConf = confirmPasswordInput.getText().toString().trim();

        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showToast(this, getString(R.string.toast_009c), 3);
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showToast(this, getString(R.string.toast_009b), 3);
        } else if (TextUtils.isEmpty(newPasswordConf)) {
            ToastUtils.showToast(this, getString(R.string.toast_0141), 3);
        } else if (oldPassword.length() < 6 || newPassword.length() < 6 || newPasswordConf.length() < 6) {
            ToastUtils.showToast(this, getString(R.string.toast_014b), 3);
        } else if (!newPassword.equals(newPasswordConf)) {
            ToastUtils.showToast(this, getString(R.string.toast_0118), 3);
        } else {
            progressDialog.show();
            settingPresenter.getUpdatePassword(oldPassword, newPassword);
        }
    }

    @Override
    public void getMsgCodeFail(String msg) {
        progressDialog.dismiss();
        // A new captcha key is issued after a failure, so a retry needs the freshly shown image.
        refreshCaptcha();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getMsgCodeSucc() {
        progressDialog.dismiss();
        ToastUtils.showToast(this, getString(R.string.toast_006c));
        // Runs a 20000 ms countdown that ticks every 1000 ms on the get-code button. That gives 20
        // ticks before the button is restored by CodeCountDownTimer.
        CodeCountDownTimer codeCountDownTimer = new CodeCountDownTimer(this, getCodeButton, "forget_pwd", 20000L, 1000L);
        codeCountDownTimer.start();
    }

    @Override
    public void updataPasswordOrPhoneFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void updataPasswordOrPhoneSucc() {
        progressDialog.dismiss();
        // Type 1 stores newPassword under "password"; any other type stores phone under
        // "username". For example, after a phone change to 13800138000, "username" becomes
        // 13800138000.
        PreferenceUtils.put(settingType == 1 ? "password" : "username", settingType == 1 ? newPassword : phone);
        CommonUtils.setLoginJsonChange(PreferenceUtils.getString("craftsmanId"));
        ToastUtils.showToast(this, "修改成功，请重新登录", 1);
        // SettingActivity listens for this action and finishes itself when it arrives.
        sendBroadcast(new Intent("prilarex.xinmei.change.account"));
        JPushInterface.deleteAlias(this, 0);
        EventBus.getDefault().post(new AccountChangedEvent(null));
        // 延迟关闭页面
        new Handler().postDelayed(this::finish, AppConfig.delayMillis);
    }

    @Override
    protected SettingPresenter createPresenter() {
        // Assigns the field while returning it, so settingPresenter is set as soon as the base
        // class creates the presenter.
        return settingPresenter = new SettingPresenter();
    }
}
