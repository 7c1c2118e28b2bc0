/*
 * Drives the merchant login screen, which signs in by mobile number plus either a password (type
 * 0) or an SMS code (type 1), and routes the result. Input checks in submitLogin and
 * requestMsgCode pass to LoginPresenter, which answers through the LoginView callbacks
 * getLoginSucc, getLoginFail, getCodeMsgSucc and getCodeMsgFail. A single returned account is
 * written to PreferenceUtils and a most-recent-first account list before MainActivity opens;
 * several accounts go to CheckoutAccountActivity instead. initData must run first: it binds views,
 * restores saved credentials, may auto-login, and attaches the text and focus listeners. A debug
 * footer rewrites the static ApiUrls hosts and the matching preference keys.
 */
package com.prilarex.xinmei.merchant.ui.login.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.MerchantInfoEditBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpNoSwipeActivity;
import com.prilarex.xinmei.merchant.common.utils.CodeCountDownTimer;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.ViewUtils;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;
import com.prilarex.xinmei.merchant.presenter.login.LoginPresenter;
import com.prilarex.xinmei.merchant.ui.common.MainActivity;
import com.prilarex.xinmei.merchant.ui.common.WebViewHtmlActivity;
import com.prilarex.xinmei.merchant.ui.login.forgetpassword.view.ForgetPasswordActivity;
import com.prilarex.xinmei.merchant.ui.login.model.LoginUser;
import com.prilarex.xinmei.merchant.ui.mine.view.setting.CheckoutAccountActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseMvpNoSwipeActivity<MerchantInfoEditBinding, LoginPresenter> implements LoginView, TextWatcher {

    /**
     * True while the password field masks its text; togglePasswordVisible flips it after each
     * switch.
     */
    private boolean passwordHidden = true;
    /**
     * phoneValid and passwordValid only pick the login button background in afterTextChanged and
     * restoreSavedLogin; submitLogin re-checks the fields itself and never reads these flags.
     */
    private boolean phoneValid = false;
    private boolean passwordValid = false;
    /**
     * 0 selects password login and 1 selects SMS-code login; submitLogin treats any value other
     * than 1 as password login.
     */
    private int loginType = 0;
    /**
     * Set from the job types of the account being processed and then copied into preferences and
     * into the saved account list.
     */
    private boolean adminLogin = false;
    /**
     * Captured by submitLogin or requestMsgCode and then reused by the success callbacks, so they
     * hold the values of the last submitted request.
     */
    private String mobile, credential;

    /**
     * The view fields are null until bindViews runs in initData, so the listener code checks some
     * of them for null.
     */
    RecyclableImageView avatarImage;
    View dividerFour;
    LinearLayout extraLayout;
    View dividerTwo;
    LinearLayout infoLayout;
    EditText mobileInput;
    ImageButton mobileClear;
    EditText passwordInput;
    RelativeLayout passwordLayout;
    EditText captchaInput;
    TextView sendCodeButton;
    ImageButton captchaClear;
    RelativeLayout captchaLayout;
    View passwordDivider;
    View captchaDivider;
    TextView forgotPasswordText;
    ImageButton passwordClear;
    TextView loginButton;
    TextView agreementText;
    TextView privacyPolicyText;
    TextView devHostText;
    TextView testHostText;
    TextView prodHostText;
    TextView releaseHostText;
    LinearLayout debugLayout;
    RelativeLayout keyboardLayout;
    TextView passwordLoginTab;
    TextView codeLoginTab;
    ImageButton passwordToggle;

    private void handleEmptyClick() {
    }

    /**
     * 登录
     */
    private void submitLogin() {
        // Both login types need exactly 11 characters here; an empty or 10-character entry shows a
        // toast and sends nothing.
        mobile = mobileInput.getText().toString();
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            ToastUtils.showToast(LoginActivity.this, getString(R.string.toast_013d), 3);
            return;
        }
        // Password mode accepts 6 to 18 characters. Code mode only needs at least 4 characters,
        // with no upper limit, so "12345" passes.
        if (1 != loginType) {
            credential = passwordInput.getText().toString();
            if (TextUtils.isEmpty(credential) || credential.length() < 6 || credential.length() > 18) {
                ToastUtils.showToast(LoginActivity.this, getString(R.string.toast_014a), 3);
                return;
            }
        } else {
            credential = captchaInput.getText().toString();
            if (TextUtils.isEmpty(credential) || credential.length() < 4) {
                ToastUtils.showToast(LoginActivity.this, getString(R.string.toast_00ea), 3);
                return;
            }
        }

        // The dialog stays up until one of the login callbacks dismisses it.
        progressDialog.show();
        presenter.getUnifiedLogin(mobile, credential, loginType);
    }

    /**
     * 获取手机验证码
     */
    private void requestMsgCode() {
        // Stores the number in mobile before checking it, so mobile holds the raw text even when
        // the check fails.
        mobile = mobileInput.getText().toString();
        if (TextUtils.isEmpty(mobileInput.getText()) ||
                mobileInput.getText().length() != 11) {
            ToastUtils.showToast(LoginActivity.this, getString(R.string.toast_013d), 3);
            return;
        }

        progressDialog.show();
        presenter.getManagerMsgCode(mobile);
    }

    @Override
    public void getCodeMsgSucc(Boolean isSuccess) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, this.getString(R.string.toast_006c));
        // Runs a 60-second countdown with 1-second ticks on the send-code button only after the
        // presenter reports success, so a failed request leaves the button untouched.
        CodeCountDownTimer countDownTimer = new CodeCountDownTimer(this, sendCodeButton, "forget_pwd",
                60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void getCodeMsgFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getLoginSucc(List<LoginUser> userList) {
        progressDialog.dismiss();
        // A null list shows an error, but an empty list passes this check and then fails
        // listIsNotEmpty, so nothing visible happens after the dialog closes.
        if (userList == null) {
            ToastUtils.showToast(this, "登录信息返回失败，请重新登录", 3);
            return;
        }
        if (TextFormatUtils.listIsNotEmpty(userList)) {
            //登录成功，跳转至主页
            if (userList.size() == 1) {
                LoginUser user = userList.get(0);
                JSONArray jobTyeArray = user.getJobTypes();
                // adminLogin is true when the job types contain 9999, and it decides whether the
                // push alias and the store fields are set below.
                adminLogin = jobTyeArray.contains(9999);
                PreferenceUtils.put("isAdiminLogin", adminLogin);
                MobclickAgent.onProfileSignIn(mobile);
                // The alias is the user id, prefixed with "t" unless the active apiHost equals
                // releaseApiHost. For example, id 123 gives "123" on the release host and "t123"
                // on any other host. This ties the alias to whichever host the debug buttons last
                // selected.
                if (!adminLogin) {
                    //设置极光别名
                    JPushInterface.setAlias(LoginActivity.this, 0,
                            MessageFormat.format("{0}{1}", (ApiUrls.releaseApiHost.equals(ApiUrls.apiHost) ? "" : "t"), user.getId()));
                }

                //保存登录信息-1
                PreferenceUtils.put("loginType", loginType);
                // isLogin is the flag initData checks on the next launch to skip straight to
                // MainActivity.
                PreferenceUtils.put("isLogin", true);
                PreferenceUtils.put("username", mobile);
                PreferenceUtils.put("password", credential);

                //保存登录信息-2
                PreferenceUtils.put("craftsmanId", user.getId());
                PreferenceUtils.put("craftsmanLevel", user.getLevelTitle());
                PreferenceUtils.put("nickname", user.getNickname());
                PreferenceUtils.put("smallPic", user.getSmallPic());
                PreferenceUtils.put("realname", user.getRealname());
                // A null cashier flag is stored as 0, so readers always find a number under
                // isFixCashier.
                PreferenceUtils.put("isFixCashier", (user.getIsFixCashier() == null ? 0 : user.getIsFixCashier()));

                //保存登录信息-3
                if (!adminLogin) {
                    PreferenceUtils.put("employeeNo", user.getEmployeeNo());
                    PreferenceUtils.put("storeName", user.getStoreName());
                    PreferenceUtils.put("storeId", user.getStoreId());
                    PreferenceUtils.put("lastLoginTime", user.getLastLoginTime());
                    PreferenceUtils.put("versionType", user.getVersionType());
                } else {
                    PreferenceUtils.put("storeName", "");
                    PreferenceUtils.put("storeId", "");
                }

                //保存登录信息-4
                int roleType = -1;
                if (!adminLogin) {
                    if (jobTyeArray.size() > 0 && jobTyeArray.contains(4)) {
                        roleType = jobTyeArray.size() == 1 ? 1 : 2;
                    } else {
                        roleType = 0;
                    }
                }
                PreferenceUtils.put("roleType", roleType);

                //保存登录信息列表
                saveLoginInfo(user, roleType);
                // Flag 1 marks a fresh login, while a session restored in initData passes 0.
                startMainActivity(1);
            } else {
                // With several accounts nothing is written to preferences here. Each user only
                // gets its roleType, and the whole list, serialized as JSON, goes to
                // CheckoutAccountActivity together with the credentials. This activity is not
                // finished, so it stays on the back stack.
                JSONArray jobTyeArray;
                for (int i = 0; i < userList.size(); i++) {
                    jobTyeArray = userList.get(i).getJobTypes();
                    // adminLogin is overwritten on every pass, so after the loop it reflects only
                    // the last account.
                    adminLogin = jobTyeArray.contains(9999);
                    int roleType = -1;
                    if (!adminLogin) {
                        if (jobTyeArray.size() > 0 && jobTyeArray.contains(4)) {
                            roleType = jobTyeArray.size() == 1 ? 1 : 2;
                        } else {
                            roleType = 0;
                        }
                    }

                    userList.get(i).setRoleType(roleType);
                }
                Intent intent = new Intent(LoginActivity.this, CheckoutAccountActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("loginType", loginType);
                intent.putExtra("mobile", mobile);
                intent.putExtra("password", credential);
                intent.putExtra("loginDatas", JSON.toJSONString(userList));
                startActivity(intent);
            }
        }
    }

    /**
     * Keeps the "loginJson" preference as a most-recent-first list of accounts together with their
     * login type, mobile and credential. It first stamps the current session state onto loginUser,
     * which must have a non-null id because that id is compared with equals.
     */
    private void saveLoginInfo(LoginUser loginUser, int roleType) {
        loginUser.setAdminLogin(adminLogin);
        loginUser.setRoleType(roleType);
        loginUser.setLoginType(loginType);
        loginUser.setMobile(mobile);
        loginUser.setPassWord(credential);
        String lastLoginDatas = PreferenceUtils.getString("loginJson");
        List<LoginUser> loginDatas;
        if (!TextUtils.isEmpty(lastLoginDatas)) {
            loginDatas = JSON.parseArray(lastLoginDatas, LoginUser.class);
            boolean add = true;
            // A stored entry with the same id is updated in place and moved to the front. For
            // example, [A, B, C] with C logging in again becomes [C, A, B] with C's fields
            // refreshed. An unknown id is inserted at index 0.
            for (int i = 0; i < loginDatas.size(); i++) {
                LoginUser loginData = loginDatas.get(i);
                if (loginUser.getId().equals(loginData.getId())) {
                    loginData.setAdminLogin(loginUser.isAdminLogin());
                    loginData.setRoleType(loginUser.getRoleType());
                    loginData.setLoginType(loginUser.getLoginType());
                    loginData.setMobile(loginUser.getMobile());
                    loginData.setPassWord(loginUser.getPassWord());
                    // remove(i) returns the element and add(0, …) puts it first. Because the loop
                    // breaks right after, the shifted indices never matter.
                    loginDatas.add(0, loginDatas.remove(i));
                    add = false;
                    break;
                }
            }
            if (add) {
                loginDatas.add(0, loginUser);
            }
        } else {
            // With nothing stored, the list starts with this single account.
            loginDatas = new ArrayList<>();
            loginDatas.add(loginUser);
        }

        PreferenceUtils.put("loginJson", JSON.toJSONString(loginDatas));
    }

    @Override
    public void getLoginFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void initData() {
        bindViews();
        // A stored -1 falls back to password login.
        loginType = PreferenceUtils.getInt("loginType") == -1 ? 0 : PreferenceUtils.getInt("loginType");
        adminLogin = PreferenceUtils.getBoolean("isAdiminLogin");
        // Runs before the text watchers are attached, so filling the fields here does not fire
        // afterTextChanged.
        restoreSavedLogin();

        // 修改密码完成重置状态
        registerReceiver(forgetPwdReceiver, new IntentFilter("prilarex.xinmei.forget.pwd"));

        // Auto-login needs both a saved username and password and no "logout" extra on the intent.
        // A still-valid isLogin opens MainActivity directly. Otherwise only password mode
        // resubmits silently, which also skips the agreement check done in onClick. Code mode just
        // shows the form.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("username"))
                && !TextUtils.isEmpty(PreferenceUtils.getString("password"))
                && !getIntent().getBooleanExtra("logout", false)) {
            if (PreferenceUtils.getBoolean("isLogin")) {
                startMainActivity(0);
            } else if (0 == loginType) {
                submitLogin();
            }
        }

        // Applied after any auto-login attempt, so the visible tab always matches the restored
        // loginType.
        switchLoginType(loginType);
        FocusListener focusListener = new FocusListener();
        mobileInput.addTextChangedListener(this);
        mobileInput.setOnFocusChangeListener(focusListener);
        passwordInput.addTextChangedListener(this);
        passwordInput.setOnFocusChangeListener(focusListener);
        captchaInput.addTextChangedListener(this);
        captchaInput.setOnFocusChangeListener(focusListener);

        // The host-switch footer is shown only when the isDebug preference is true.
        debugLayout.setVisibility(PreferenceUtils.getBoolean("isDebug") ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the binding views into fields and routes their clicks to onClick. The ids tested
     * there must match these views for any action to run.
     */
    private void bindViews() {
        avatarImage = binding.avatarImage;
        dividerFour = binding.dividerFour;
        extraLayout = binding.extraLayout;
        dividerTwo = binding.dividerTwo;
        infoLayout = binding.infoLayout;
        mobileInput = binding.phoneInput;
        mobileClear = binding.titleBar.clearButton;
        passwordInput = binding.passwordInput;
        passwordLayout = binding.passwordLayout;
        captchaInput = binding.captchaInput;
        sendCodeButton = binding.sendCodeButton;
        captchaClear = binding.captchaClear;
        captchaLayout = binding.captchaLayout;
        passwordDivider = binding.passwordDivider;
        captchaDivider = binding.captchaDivider;
        forgotPasswordText = binding.forgotPasswordText;
        passwordClear = binding.passwordClear;
        LinearLayout contentLayout = binding.contentLayout;
        loginButton = binding.loginButton;
        agreementText = binding.agreementText;
        privacyPolicyText = binding.privacyPolicyText;
        devHostText = binding.devHostText;
        testHostText = binding.testHostText;
        passwordToggle = binding.passwordToggle;
        prodHostText = binding.prodHostText;
        releaseHostText = binding.releaseHostText;
        debugLayout = binding.footerLayout;
        keyboardLayout = binding.keyboardLayout;
        passwordLoginTab = binding.passwordLoginTab;
        codeLoginTab = binding.codeLoginTab;

        // Clicks on the password field's own layout (passwordLayout) are never registered, so only
        // the listed views reach onClick.
        avatarImage.setOnClickListener(this);
        extraLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        captchaClear.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);
        devHostText.setOnClickListener(this);
        testHostText.setOnClickListener(this);
        prodHostText.setOnClickListener(this);
        releaseHostText.setOnClickListener(this);
        mobileClear.setOnClickListener(this);
        passwordClear.setOnClickListener(this);
        binding.labelTwo.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
    }

    /**
     * Shows the clear button of whichever field gains focus, via ViewUtils.setBtnDisplay, and
     * hides the clear button of another field.
     */
    private class FocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            switch (view.getId()) {
                // Each case is picked by view id; the name_input case handles captchaInput and its
                // clear button.
                case R.id.phone_input:
                    if (passwordClear != null) {
                        passwordClear.setVisibility(View.GONE);
                    }
                    ViewUtils.setBtnDisplay(hasFocus, mobileInput, mobileClear);
                    break;
                case R.id.password_input:
                    if (mobileClear != null) {
                        mobileClear.setVisibility(View.GONE);
                    }
                    ViewUtils.setBtnDisplay(hasFocus, passwordInput, passwordClear);
                    break;
                case R.id.name_input:
                    if (mobileClear != null) {
                        mobileClear.setVisibility(View.GONE);
                    }
                    ViewUtils.setBtnDisplay(hasFocus, captchaInput, captchaClear);
                    break;
                default:
            }
        }
    }

    /**
     * Clears the password field when the forgot-password broadcast arrives, so a password changed
     * elsewhere is not left in the form. It is registered in initData and unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver forgetPwdReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // switch on a null String would throw, so a broadcast without an action returns early.
            if (intent.getAction() == null) return;
            switch (intent.getAction()) {
                case "prilarex.xinmei.forget.pwd":
                    passwordInput.setText(null);
                    break;
            }
        }
    };

    /**
     * Finishes this activity after starting MainActivity, so back navigation does not return to
     * the login form.
     */
    private void startMainActivity(int flag) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("flag", flag);
        startActivity(intent);
        this.finish();
    }

    // TextWatcher
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * All three fields share this watcher, so input focus decides which field's length is checked.
     * The password field needs at least 6 characters and the code field at least 4, and both write
     * the same passwordValid flag. For example, typing "12345" in the code field sets it true, but
     * the same text in the password field sets it false. Text changed without focus leaves the
     * flags unchanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        final boolean isUsernameFocused = mobileInput.isFocused();
        final boolean isPasswordFocused = passwordInput.isFocused();
        final boolean isCaptchaFocused = captchaInput.isFocused();
        if (isUsernameFocused) {
            phoneValid = (editable.length() == 11);
            updateClearButton(mobileInput, mobileClear, passwordClear, captchaClear);
        } else if (isPasswordFocused || isCaptchaFocused) {
            if (isPasswordFocused) {
                passwordValid = (editable.length() > 5);
                updateClearButton(passwordInput, passwordClear, mobileClear, captchaClear);
            } else if (isCaptchaFocused) {
                passwordValid = (editable.length() > 3);
                updateClearButton(captchaInput, captchaClear, mobileClear, passwordClear);
            }
        }
        // Only the background changes; the button stays clickable and submitLogin enforces the
        // real limits.
        loginButton.setBackgroundResource(phoneValid && passwordValid ? R.drawable.submit_button_bg_018c : R.drawable.submit_button_bg_01f5);
    }

    @Override
    public void onClick(View view) {
        // The base handler runs before the double-click guard, so it sees every click, including
        // those ignored here.
        super.onClick(view);
        // Rapid repeat clicks are dropped, so a second tap cannot send a duplicate login or code
        // request.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.clear_button:
                mobileInput.setText(null);
                mobileClear.setVisibility(View.GONE);
                break;
            case R.id.info_layout:
                switchLoginType(1);
                break;
            case R.id.avatar_image:
                handleEmptyClick();
                break;
            case R.id.extra_layout:
                switchLoginType(0);
                break;
            case R.id.back_button:
                captchaInput.setText(null);
                captchaClear.setVisibility(View.GONE);
                break;
            case R.id.label_seven:
                requestMsgCode();
                break;
            case R.id.label_five:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                overridePendingTransition(0, 0);

                break;
            case R.id.save_button:
                passwordInput.setText(null);
                passwordClear.setVisibility(View.GONE);
                break;
            case R.id.delete_button:
                // togglePasswordVisible is the only action that ends with return instead of break;
                // nothing follows the switch, so both behave the same.
                togglePasswordVisible();
                return;
            case R.id.label_six:
                // Login goes ahead only after agreementText has been selected, which the label_one
                // case toggles.
                if (!agreementText.isSelected()) {
                    ToastUtils.showToast(LoginActivity.this, "请先阅读并同意隐私协议", 3);
                    break;
                }
                submitLogin();
                break;
            case R.id.label_one:
                agreementText.setSelected(!agreementText.isSelected());
                break;
            case R.id.label_nine: {
                //《新美快约隐私协议》
                Intent intent = new Intent(LoginActivity.this, WebViewHtmlActivity.class);
                // Shows the privacy policy as inline HTML in WebViewHtmlActivity. The leading
                // style rule caps element width and hides horizontal overflow.
                intent.putExtra("contentHtml", "<style>*{max-width:100%!important}body{overflow-x: hidden;}</style><p><strong>新美快约</strong>应用是由<strong>示例软件集团</strong>（以下简称<strong>示例集团</strong>）提供的一款手艺人在线办公产品。</p><p>&nbsp;示例集团非常重视您的隐私。为了给您提供更准确、更有个性化的服务，您在使用我们的服务时，我们可能会收集和使用您的信息。</p><p>&nbsp;我们希望通过本《隐私政策》向您说明在您使用我们的服务时，我们如何收集、使用、储存和分享这些信息，以及我们为您提供的访问、更新、控制和保护这些信息的方式。</p><p>&nbsp;本《隐私政策》与您所使用的示例集团服务息息相关，我们也希望您能够仔细阅读，并在需要时，按照本《隐私政策》的指引，作出您认为适当的选择。</p><p>&nbsp;本《隐私政策》之中涉及的相关技术词汇，我们尽量以简明扼要的表述向您解释，以便您的理解。</p><p>&nbsp;您使用或继续使用我们的服务，都表示您同意我们按照本《隐私政策》收集、使用、储存和分享您的信息。</p><p>&nbsp;如您对本《隐私政策》或与本《隐私政策》相关的事宜有任何问题，请通过发送电子邮件至privacy@mail.example与我们联系。</p><p>&nbsp;<strong>一、我们收集的信息</strong></p><p>&nbsp;我们提供服务时，可能会收集、储存和使用下列与您有关的信息。如果您不提供相关信息，可能无法注册成为我们的用户、享受我们提供的某些服务，或者即便我们可以继续向您提供一些服务，也无法达到该服务拟达到的效果。</p><p>&nbsp;1.您提供的信息</p><p>&nbsp;1）.您在注册激活我们的软件时，向我们提供的相关个人信息，例如电话号码等；</p><p>&nbsp;2）.您通过我们的服务进行相关业务操作时，以及您使用我们的服务时所储存的信息。</p><p>&nbsp;2.我们获取的您的信息</p><p>&nbsp;您使用我们服务时，系统可能会通过一定方式自动采集技术信息，包括：</p><p>&nbsp;1）.设备或软件信息，例如您的移动设备、网页浏览器或您用于接入我们的服务的其他程序所提供的配置信息、您的IP地址和您的移动设备所用的版本和设备识别码；</p><p>&nbsp;2）.有关您曾使用的移动应用（APP）和其他软件的信息，以及您曾经使用该等移动应用和软件的信息；</p><p>&nbsp;<strong>二、我们如何使用您的信息</strong></p><p>&nbsp;我们可能将在向您提供服务的过程之中所收集的信息用作下列用途：</p><p>&nbsp;1.向您提供服务；</p><p>&nbsp;2.在我们提供服务时，用于身份验证、客户服务、安全防范、诈骗监测、存档和备份用途，确保我们向您提供的产品和服务的安全性；</p><p>&nbsp;3.帮助我们设计新服务，改善我们现有服务；</p><p>&nbsp;4.软件认证或管理软件升级；</p><p>&nbsp;5.让您参与有关我们产品和服务的调查。</p><p>&nbsp;针对某些特定服务的特定隐私政策将更具体地说明我们在该等服务中如何使用您的信息。</p><p>&nbsp;<strong>三、如何访问和控制您的信息</strong></p><p>&nbsp;我们将尽量采取适当的技术手段，保证您可以访问、更新和更正您的注册信息或使用我们的服务时提供的其他个人信息。在访问、更新、更正和删除您的个人信息时，我们可能会要求您进行身份验证，以保障您的账户安全。</p><p>&nbsp;<strong>四、我们如何分享您的信息</strong></p><p>&nbsp;除以下情形外，未经您同意，我们以及我们的关联公司不会与任何第三方分享您的个人信息：</p><p>&nbsp;1.向您提供我们的服务；</p><p>&nbsp;2.实现“我们如何使用您的信息”部分所述目的；</p><p>&nbsp;3.履行我们在本《隐私政策》中的义务和行使我们的权利；</p><p>&nbsp;4.理解、维护和改善我们的服务。</p><p>&nbsp;如我们或我们的关联公司与任何第三方分享您的个人信息，我们将努力确保该等第三方在使用您的个人信息时遵守本《隐私政策》及我们要求其遵守的其他适当的保密和安全措施。</p><p>&nbsp;5.我们或我们的关联公司还可能为以下需要保留、保存或披露您的个人信息：</p><p>&nbsp;1）.遵守适用的法律法规；</p><p>&nbsp;2）.遵守法院命令或其他法律程序的规定；</p><p>&nbsp;3）.遵守相关政府机关的要求；</p><p>&nbsp;4）.我们认为为遵守适用的法律法规、维护社会公共利益，或保护我们、我们的客户、其他用户或雇员的人身和财产安全或合法权益所合理必需的。</p><p>&nbsp;<strong>五、我们如何保留、储存和保护您的信息</strong></p><p>&nbsp;1.我们仅在本《隐私政策》所述目的所必需期间和法律法规要求的时限内保留您的个人信息。</p><p>&nbsp;2.我们使用各种安全技术和程序，以防信息的丢失、不当使用、未经授权阅览或披露。例如，在某些服务中，我们将利用加密技术（例如SSL）来保护您向我们提供的个人信息。但请您谅解，由于技术的限制以及风险防范的局限，即便我们已经尽量加强安全措施，也无法始终保证信息百分之百的安全。您需要了解，您接入我们的服务所用的系统和通讯网络，有可能因我们可控范围外的情况而发生问题。</p><p>&nbsp;3.您同意您的敏感个人信息按本《隐私政策》所述的目的和方式来处理。</p><p>&nbsp;<strong>六、本《隐私政策》的适用范围</strong></p><p>&nbsp;除某些特定服务外，我们所有的服务均适用本《隐私政策》。这些特定服务将适用特定的隐私政策。该特定服务的隐私政策构成本《隐私政策》的一部分。如任何特定服务的隐私政策与本《隐私政策》有不一致之处，则适用特定服务的隐私政策。</p><p>&nbsp;<strong>七、本《隐私政策》的更新说明</strong></p><p>&nbsp;示例集团保留随时更新本声明的权利，当声明发生修改时，我们会通过连窗或通知的方式 告知您变更后的声明。如您继续使用我们的服务， 即视为您同意我们的变更后的隙私政策 我们才会按照更新的声明收集、使用、存储您的个人信息。</p><p>&nbsp;<strong>八、联系我们 </strong></p><p>&nbsp;如果您对本隐私政策有任何疑问、意见或建议，或者对我们收失 使用或披露您的个人信息 有 任 何 问 题 请 &amp; 打 我 们 的 客 服 电 话 0000-00000000 或 关注示例集团 公众号 新美快约 通过在线客服的方式与我们联系。 </p><p>&nbsp;</p><p>                                                                                                   <strong>本声明自更新之日起生效 </strong></p><p><strong>                                                                                                  最近的更新日期：2020 年 12 月 30 日</strong></p><p>&nbsp;</p>");
                startActivity(intent);
            }
            break;
            case R.id.label_four:
                // Each host button writes the three preference keys IP, WX and SHOP and then reads
                // them back into the static ApiUrls fields, so the choice applies to the rest of
                // this session and stays in preferences. Later requests and the push alias prefix
                // then use the new apiHost.
                PreferenceUtils.put("IP", ApiUrls.devApiHost);
                PreferenceUtils.put("WX", ApiUrls.devWxHost);
                PreferenceUtils.put("SHOP", ApiUrls.devShopHost);
                ApiUrls.apiHost = PreferenceUtils.getString("IP");
                ApiUrls.wxHost = PreferenceUtils.getString("WX");
                ApiUrls.shopHost = PreferenceUtils.getString("SHOP");
                ToastUtils.showToast(this, "已切换到:" + devHostText.getText() + "，访问地址为：" + ApiUrls.apiHost + "--BASIC_WX:" + ApiUrls.wxHost);
                break;
            case R.id.label_eleven:
                PreferenceUtils.put("IP", ApiUrls.testApiHost);
                PreferenceUtils.put("WX", ApiUrls.testWxHost);
                PreferenceUtils.put("SHOP", ApiUrls.testShopHost);
                ApiUrls.apiHost = PreferenceUtils.getString("IP");
                ApiUrls.wxHost = PreferenceUtils.getString("WX");
                ApiUrls.shopHost = PreferenceUtils.getString("SHOP");
                ToastUtils.showToast(this, "已切换到:" + testHostText.getText() + "，访问地址为：" + ApiUrls.apiHost + "--BASIC_WX:" + ApiUrls.wxHost);
                break;
            case R.id.label_twelve:
                // This case pairs prodApiHost with opHost for WX and stagingApiHost for SHOP,
                // unlike the other three cases, which each use one matching set of hosts.
                PreferenceUtils.put("IP", ApiUrls.prodApiHost);
                PreferenceUtils.put("WX", ApiUrls.opHost);
                PreferenceUtils.put("SHOP", ApiUrls.stagingApiHost);
                ApiUrls.apiHost = PreferenceUtils.getString("IP");
                ApiUrls.wxHost = PreferenceUtils.getString("WX");
                ApiUrls.shopHost = PreferenceUtils.getString("SHOP");
                ToastUtils.showToast(this, "已切换到:" + prodHostText.getText() + "，访问地址为：" + ApiUrls.apiHost + "--BASIC_WX:" + ApiUrls.wxHost);
                break;
            case R.id.label_eight:
                PreferenceUtils.put("IP", ApiUrls.releaseApiHost);
                PreferenceUtils.put("WX", ApiUrls.releaseWxHost);
                PreferenceUtils.put("SHOP", ApiUrls.releaseShopHost);
                ApiUrls.apiHost = PreferenceUtils.getString("IP");
                ApiUrls.wxHost = PreferenceUtils.getString("WX");
                ApiUrls.shopHost = PreferenceUtils.getString("SHOP");
                ToastUtils.showToast(this, "已切换到:" + releaseHostText.getText() + "，访问地址为：" + ApiUrls.apiHost + "--BASIC_WX:" + ApiUrls.wxHost);
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        if(forgetPwdReceiver != null) {
            // Pairs with the registerReceiver call in initData.
            unregisterReceiver(forgetPwdReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance refills the form from the latest saved credentials.
        restoreSavedLogin();
    }

    /**
     * Fills the phone field from preferences and puts the cursor at its end. The saved password is
     * filled only in password mode; code mode gets an empty field. When both a username and a
     * password are stored, both validity flags are set and the button gets its active style.
     */
    private void restoreSavedLogin() {
        mobileInput.setText(PreferenceUtils.getString("username"));
        mobileInput.setSelection(mobileInput.getText().length());
        passwordInput.setText(0 == loginType ? PreferenceUtils.getString("password") : "");
        if (!TextUtils.isEmpty(PreferenceUtils.getString("username"))
                && !TextUtils.isEmpty(PreferenceUtils.getString("password"))) {
            phoneValid = true;
            passwordValid = true;
            loginButton.setTextColor(ContextCompat.getColor(this, R.color.login_button_text_0187));
            loginButton.setBackgroundResource(R.drawable.submit_button_bg_018c);
        }
    }

    /**
     * Type 0 shows the password row and forgot-password link and hides the code row; any other
     * value does the reverse. The two dividers and the tab colours mark the active tab.
     */
    private void switchLoginType(int type) {
        loginType = type;
        if (0 == type) {
            dividerTwo.setVisibility(View.INVISIBLE);
            dividerFour.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            passwordDivider.setVisibility(View.VISIBLE);
            forgotPasswordText.setVisibility(View.VISIBLE);
            captchaLayout.setVisibility(View.GONE);
            captchaDivider.setVisibility(View.GONE);
            passwordLoginTab.setTextColor(ContextCompat.getColor(this, R.color.color_name_text_0047));
            codeLoginTab.setTextColor(ContextCompat.getColor(this, R.color.code_login_tab_text_005f));
        } else {
            dividerTwo.setVisibility(View.VISIBLE);
            dividerFour.setVisibility(View.INVISIBLE);
            passwordLayout.setVisibility(View.GONE);
            passwordDivider.setVisibility(View.GONE);
            forgotPasswordText.setVisibility(View.GONE);
            captchaLayout.setVisibility(View.VISIBLE);
            captchaDivider.setVisibility(View.VISIBLE);
            passwordLoginTab.setTextColor(ContextCompat.getColor(this, R.color.code_login_tab_text_005f));
            codeLoginTab.setTextColor(ContextCompat.getColor(this, R.color.color_name_text_0047));
        }
    }

    /**
     * Shows actionButton only when editText has text and hides the two other buttons, so at most
     * one clear button is visible. Null buttons are skipped.
     */
    private void updateClearButton(EditText editText, ImageButton actionButton, ImageButton closeButton1, ImageButton closeButton2) {
        if (closeButton1 != null) {
            closeButton1.setVisibility(View.GONE);
        }
        if (actionButton != null) {
            actionButton.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        }
        if (closeButton2 != null) {
            closeButton2.setVisibility(View.GONE);
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    private void togglePasswordVisible() {
        // While hidden, switches to plain text with one toggle icon; otherwise masks the text
        // again and sets the other icon.
        passwordInput.setTransformationMethod(passwordHidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        passwordToggle.setBackgroundResource((passwordHidden ? R.mipmap.password_toggle_bg_0036 : R.mipmap.password_toggle_bg_004d));
        // Moves the cursor back to the end of the text after the transformation changes.
        passwordInput.setSelection(passwordInput.getText().toString().length());
        passwordHidden = passwordHidden ? false : true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Calls ViewUtils.controlKeyboardLayout with the keyboard container and the login button
        // on every window focus change, both gain and loss.
        ViewUtils.controlKeyboardLayout(keyboardLayout, loginButton);
    }
}
