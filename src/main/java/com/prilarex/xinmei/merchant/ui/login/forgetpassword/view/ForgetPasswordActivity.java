/*
 * Runs the forgotten-password screen: the user enters a phone number, solves an image captcha,
 * requests an SMS code, then submits the phone, the code and a new password. Requests go through
 * ForgetPasswordPresenter, which reports back through the four ForgetPasswordView callbacks. A
 * failed callback loads a fresh captcha. A successful reset sends a broadcast and reopens
 * LoginActivity after one second. One InputWatcher and one FocusListener serve all four inputs and
 * use focus to tell which field changed, updating the validity flags, the clear buttons and the
 * button backgrounds.
 */
package com.prilarex.xinmei.merchant.ui.login.forgetpassword.view;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MerchantEditBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CodeCountDownTimer;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.ViewUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.password.presenter.ForgetPasswordPresenter;
import com.prilarex.xinmei.merchant.ui.login.view.LoginActivity;

/**
 * @Description: 忘记密码 控制层
 */
public class ForgetPasswordActivity extends BaseMvpActivity<MerchantEditBinding, ForgetPasswordPresenter> implements ForgetPasswordView {
    RelativeLayout rootLayout;

    /**
     * Assigned in bindViews from binding fields whose names differ from their roles here; for
     * example, phoneInput is binding.nameInput.
     */
    EditText phoneInput, msgCodeInput, passwordInput, captchaInput;// 电话、短信验证码、密码、图形验证码输入框
    ImageButton phoneClear, passwordClear, passwordToggle, msgCodeClear, captchaClear; // 清空按钮、显示密码按钮
    TextView sendCodeButton, submitButton;//获取验证码、提交按钮
    ImageView captchaImage;
    /**
     * Regenerated on every refreshCaptcha. It is appended to captchaUrl to load the image and is
     * sent with the typed captcha in requestMsgCode, so it must match the image on screen.
     */
    private String captchaKey; //图片验证key
    private String captchaUrl; //图形验证码生成地址
    /**
     * Each validity flag is recomputed only while its own field has focus. passwordHidden starts
     * true, matching a masked password field.
     */
    private boolean phoneValid, passwordValid, msgCodeValid, captchaValid, passwordHidden = true;

    @Override
    public void initData() {
        // bindViews must run first because every later line uses the bound fields.
        bindViews();
        setTopBar(true,false,R.color.status_bar_0180);
        PreferenceUtils.getBoolean("isAdiminLogin");
        // captchaUrl has to be set before refreshCaptcha, which appends the key to it to build the
        // image address.
        captchaUrl = ApiUrls.apiHost + "/msg/captcha/render?key=";
        refreshCaptcha();
        InputWatcher watcher = new InputWatcher();
        phoneInput.addTextChangedListener(watcher);
        msgCodeInput.addTextChangedListener(watcher);
        passwordInput.addTextChangedListener(watcher);
        captchaInput.addTextChangedListener(watcher);
        FocusListener focusPhoneListener = new FocusListener();
        msgCodeInput.setOnFocusChangeListener(focusPhoneListener);
        phoneInput.setOnFocusChangeListener(focusPhoneListener);
        passwordInput.setOnFocusChangeListener(focusPhoneListener);
        captchaInput.setOnFocusChangeListener(focusPhoneListener);
    }

    // 显示密码小眼睛的点击事件
    private void togglePasswordVisible() {
        // The branch is chosen from the current passwordHidden value and the flag is flipped only
        // at the end. If it is hidden now, the text is revealed and the other toggle icon is
        // shown.
        passwordInput.setTransformationMethod(passwordHidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        passwordToggle.setBackgroundResource(passwordHidden ? R.mipmap.password_toggle_bg_0036 : R.mipmap.password_toggle_bg_004d);
        // Puts the cursor back at the end of the text after the transformation method changes.
        passwordInput.setSelection(passwordInput.getText().toString().length());
        passwordHidden = !passwordHidden;
    }

    private void updateClearButton(EditText input, ImageButton btn,
                                   ImageButton btn2, ImageButton btn3, ImageButton btn4) {
        // Hides the other three clear buttons, then shows btn only when its input holds at least
        // one character.
        hideClearButtons(btn2, btn3, btn4);
        btn.setVisibility(input.length() > 0 ? View.VISIBLE : View.GONE);
    }

    // 清空按钮的点击事件
    private static void clearInput(EditText input, ImageButton btn) {
        // Empties the field and hides its clear button at once, without waiting for focus or text
        // events.
        input.setText(null);
        btn.setVisibility(View.GONE);
    }

    private void hideClearButtons(ImageButton btn2, ImageButton btn3, ImageButton btn4) {
        btn2.setVisibility(View.GONE);
        btn3.setVisibility(View.GONE);
        btn4.setVisibility(View.GONE);
    }

    //处理验证逻辑
    private void submitForgetPassword() {
        // The first failing check shows its toast and stops. The order is: phone exactly 11
        // characters, captcha at least 4, SMS code at least 4, password 6 to 18 inclusive. For
        // example, "abc12" (5 characters) fails the password check. Only phone, code and password
        // are passed to the presenter.
        if (TextUtils.isEmpty(phoneInput.getText()) || phoneInput.getText().length() != 11) {
            ToastUtils.showToast(this, getString(R.string.toast_013d), 3);
        } else if (TextUtils.isEmpty(captchaInput.getText()) || captchaInput.getText().length() < 4) {
            ToastUtils.showToast(this, getString(R.string.toast_013c), 3);
        } else if (TextUtils.isEmpty(msgCodeInput.getText()) || msgCodeInput.getText().length() < 4) {
            ToastUtils.showToast(this, getString(R.string.toast_013b), 3);
        } else if (TextUtils.isEmpty(passwordInput.getText()) || passwordInput.getText().length() < 6 || passwordInput.getText().length() > 18) {
            ToastUtils.showToast(this, getString(R.string.toast_014a), 3);
        } else {
            // The dialog stays up until getForgetPasswordSucc or getForgetPasswordFail dismisses
            // it.
            progressDialog.show();
            presenter.getManagerForgetPassword(phoneInput.getText().toString(), msgCodeInput.getText().toString(), passwordInput.getText().toString());
        }
    }

    //请求验证码
    private void requestMsgCode() {
        if (TextUtils.isEmpty(phoneInput.getText()) || phoneInput.getText().length() != 11) {
            ToastUtils.showToast(this, getString(R.string.toast_013d), 3);
        } else if (TextUtils.isEmpty(captchaInput.getText()) || captchaInput.getText().length() != 4) {//校验是否人机验证操作数据
            ToastUtils.showToast(this, getString(R.string.toast_00c1), 3);
        } else {
            progressDialog.show();
            presenter.getManagerPhotoCode(phoneInput.getText().toString(), captchaKey, captchaInput.getText().toString());
        }
    }

    //刷新验证码
    private void refreshCaptcha() {
        // Runs at start-up, when the captcha image is tapped and after either failure callback, so
        // each request pairs with a freshly loaded image.
        captchaKey = CommonUtils.getRandomNum(12);
        ImageUtils.setIcons(this, captchaUrl + captchaKey, captchaImage);
        Logger.e("code_url===" + CommonUtils.getRandomNum(12));
    }

    //绑定控件
    private void bindViews() {
        rootLayout = binding.formLayout;
        phoneInput = binding.nameInput;
        phoneClear = binding.footer.clearButton;
        msgCodeInput = binding.phoneInput;
        sendCodeButton = binding.valueText;
        msgCodeClear = binding.backButton;
        passwordInput = binding.addressInput;
        passwordClear = binding.saveButton;
        passwordToggle = binding.moreButton;
        submitButton = binding.labelText;
        captchaInput = binding.noteInput;
        captchaClear = binding.deleteButton;
        captchaImage = binding.avatarImage;

        // iconImage works as the back button. Every listener here is the activity itself, so all
        // taps go through onClick.
        binding.iconImage.setOnClickListener(this);
        phoneClear.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        passwordClear.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        msgCodeClear.setOnClickListener(this);
        captchaImage.setOnClickListener(this);
        captchaClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The fast-double-click guard runs after super.onClick and drops the rest of the tap, for
        // example a second request from a double tap on send.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.icon_image://返回
                finish();
                break;
            case R.id.phone_clear:
                clearInput(phoneInput, phoneClear);
                break;
            case R.id.send_code_button:
                requestMsgCode();
                break;
            case R.id.msg_code_clear:
                clearInput(msgCodeInput, msgCodeClear);
                break;
            case R.id.password_toggle:
                togglePasswordVisible();
                break;
            case R.id.password_clear:
                clearInput(passwordInput, passwordClear);
                break;
            case R.id.submit_button:
                submitForgetPassword();
                break;
            case R.id.avatar_image:
                refreshCaptcha();
                break;
            case R.id.captcha_clear:
                clearInput(captchaInput, captchaClear);
                break;
        }
    }

    /**
     * On any focus change, the clear buttons of the other fields are hidden, and
     * ViewUtils.setBtnDisplay decides the focused field's own button from hasFocus and that input.
     */
    private class FocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            switch (view.getId()) {
                case R.id.phone_input:
                    hideClearButtons(msgCodeClear, passwordClear, captchaClear);
                    ViewUtils.setBtnDisplay(hasFocus, phoneInput, phoneClear);
                    break;
                case R.id.msg_code_input:
                    hideClearButtons(phoneClear, passwordClear, captchaClear);
                    ViewUtils.setBtnDisplay(hasFocus, msgCodeInput, msgCodeClear);
                    break;
                case R.id.password_input:
                    hideClearButtons(phoneClear, msgCodeClear, captchaClear);
                    ViewUtils.setBtnDisplay(hasFocus, passwordInput, passwordClear);
                    break;
                case R.id.captcha_input:
                    hideClearButtons(captchaClear, msgCodeClear, passwordClear);
                    ViewUtils.setBtnDisplay(hasFocus, captchaInput, captchaClear);
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the transition animation when this screen is
        // paused.
        overridePendingTransition(0, 0);
    }

    //监听软键盘的开关
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every window focus change and passes the root layout and submit button to
        // ViewUtils.controlKeyboardLayout.
        ViewUtils.controlKeyboardLayout(rootLayout, submitButton);
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    /**
     * Shared by all four inputs, so afterTextChanged finds the edited field by checking which one
     * is focused. Text set while a field has no focus leaves its flag unchanged.
     */
    private class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (phoneInput.isFocused()) {
                // The send-code button turns active only when phoneValid and captchaValid are both
                // true. An 11-digit phone with an empty captcha keeps the inactive color and
                // background.
                phoneValid = phoneInput.getText().length() == 11;
                updateClearButton(phoneInput, phoneClear, passwordClear, msgCodeClear, captchaClear);
                sendCodeButton.setTextColor(ContextCompat.getColor(ForgetPasswordActivity.this,
                        phoneValid && captchaValid ? R.color.send_code_button_text_0055 : R.color.send_code_button_text_0101));
                sendCodeButton.setBackgroundResource(phoneValid && captchaValid ?
                        R.drawable.send_code_button_bg_01a1 : R.drawable.send_code_button_bg_020d);
            }
            if (captchaInput.isFocused()) {
                // "> 3" means at least 4 characters, matching the submit check.
                captchaValid = s.length() > 3;
                updateClearButton(captchaInput, captchaClear, msgCodeClear, passwordClear, phoneClear);
                sendCodeButton.setTextColor(ContextCompat.getColor(ForgetPasswordActivity.this,
                        phoneValid && captchaValid ? R.color.send_code_button_text_0055 : R.color.send_code_button_text_0101));
                sendCodeButton.setBackgroundResource(phoneValid && captchaValid ?
                        R.drawable.send_code_button_bg_01a1 : R.drawable.send_code_button_bg_020d);
            }
            if (msgCodeInput.isFocused()) {
                msgCodeValid = s.length() > 3;
                updateClearButton(msgCodeInput, msgCodeClear, passwordClear, captchaClear, phoneClear);
            }
            if (passwordInput.isFocused()) {
                // "> 5" means at least 6 characters. The upper limit of 18 is checked only on
                // submit.
                passwordValid = s.length() > 5;
                updateClearButton(passwordInput, passwordClear, phoneClear, msgCodeClear, captchaClear);
            }
            // The submit background depends only on the phone, SMS-code and password flags, not on
            // the captcha flag.
            submitButton.setBackgroundResource(phoneValid && msgCodeValid && passwordValid
                    ? R.drawable.submit_button_bg_018c : R.drawable.submit_button_bg_01f5);
        }
    }

    @Override
    public void getForgetPasswordFail(String msg) {
        progressDialog.dismiss();
        // Loads a new captcha and key so the next attempt is made against a fresh image.
        refreshCaptcha();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getForgetPasswordSucc() {
        progressDialog.dismiss();
        ToastUtils.showToast(this, getString(R.string.toast_00e7), 1);
        // Broadcasts the "prilarex.xinmei.forget.pwd" action to any registered receivers before
        // the screen leaves.
        sendBroadcast(new Intent("prilarex.xinmei.forget.pwd"));
        // The one-second delay leaves the success toast visible before returnToLogin runs.
        new Handler().postDelayed(this::returnToLogin, 1000);
    }

    /**
     * 忘记密码，重置密码后，返回登录页面。
     */
    private void returnToLogin() {
        // Removes the stored "password" preference so the old value is not used after the reset,
        // then opens login and closes this screen.
        PreferenceUtils.remove("password");
        startActivity(new Intent(ForgetPasswordActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void getMsgCodeFail(String msg) {
        progressDialog.dismiss();
        refreshCaptcha();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getMsgCodeSucc() {
        progressDialog.dismiss();
        ToastUtils.showToast(this, getString(R.string.toast_006c));
        // Starts a 60-second countdown on the send button that ticks every second, tagged
        // "forget_pwd".
        new CodeCountDownTimer(this, sendCodeButton, "forget_pwd", 60 * 1000, 1000).start();
    }
}
