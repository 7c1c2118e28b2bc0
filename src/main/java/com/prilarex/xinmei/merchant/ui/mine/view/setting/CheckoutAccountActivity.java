/*
 * Lists either the saved login accounts or, in role mode, the roles returned by one login, and
 * switches the app to the one the user picks. initData reads the account JSON from the intent or
 * from preferences, and buildSections turns it into header and account rows in the sections list.
 * The row click listener either deletes a row, followed by removeEmptyHeaders, or logs in. Login
 * goes through unifiedLogin, sometimes after loginWithVerifyCode fetches a password.
 * saveLoginAccount then writes the chosen user to preferences, persistAccount merges it into the
 * stored account list, and onAccountSwitched broadcasts the change and opens the main screen.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.setting;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.NestedRecyclerBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.common.MainActivity;
import com.prilarex.xinmei.merchant.ui.login.model.LoginModelSection;
import com.prilarex.xinmei.merchant.ui.login.model.LoginUser;
import com.prilarex.xinmei.merchant.ui.mine.adapter.CheckoutAccountAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.model.ClubCardItem;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The binding supplies the scroll view, recycler, title, subtitle and empty-state views that
 * bindViews copies into the fields below.
 */
public class CheckoutAccountActivity extends BaseActivity<NestedRecyclerBinding> {

    TextView emptyText, tipText;
    TextView titleText;
    ImageView iconView;
    RecyclerView accountList;
    LinearLayout emptyLayout;
    NestedScrollView contentScroll;
    /**
     * Parsed account list, which stays null when the source JSON is empty; deleting a row removes
     * the account from this list and writes the list back to the loginJson preference.
     */
    private List<LoginUser> accounts;
    private CheckoutAccountAdapter adapter;
    /**
     * Set once in initData. It changes where credentials come from in saveLoginAccount and
     * updateLoginJson.
     */
    private boolean loginRoleMode;          // 是否为多角色登录模式
    /**
     * Filled only in role mode, where they replace each row's own credentials when an account is
     * saved.
     */
    private String mobile, password;
    private int loginType;
    /**
     * Rows given to the adapter, mixing header rows and account rows; buildSections clears and
     * rebuilds it, and the click listener reads it by position.
     */
    private final List<LoginModelSection> sections = new ArrayList<>();

    /**
     * 分割通用登录model，共三种case
     */
    private void buildSections() {
        // Outside role mode the layout is: the current account, then a related header and every
        // account sharing its mobile, then an others header and the rest. For example, with stored
        // id B and accounts A, B, C where C shares B's mobile, the rows are B, related header, C,
        // others header, A.
        sections.clear();

        if (!loginRoleMode) {
            // Works on a copy, so removing accounts that have been placed leaves the accounts
            // field untouched.
            ArrayList<LoginUser> loginUsers = new ArrayList<>(accounts);
            // 1.找当前账号
            Iterator<LoginUser> iterator = loginUsers.iterator();
            while (iterator.hasNext()) {
                LoginUser employeeInfo = iterator.next();
                // Only the first account whose id equals the stored craftsmanId becomes the
                // current row.
                if (employeeInfo.getId().equals(PreferenceUtils.getString("craftsmanId"))) {
                    LoginModelSection section = new LoginModelSection(employeeInfo, false, false);
                    section.setCurrentLogin(true);
                    sections.add(section);
                    iterator.remove();
                    break;
                }
            }
            // 2.找与当前账号关联的账号
            if (!sections.isEmpty()) {
                LoginUser loginUser = sections.get(0).t;
                int count = 0;
                Iterator<LoginUser> relatedIterator = loginUsers.iterator();
                while (relatedIterator.hasNext()) {
                    LoginUser employeeInfo = relatedIterator.next();
                    if (loginUser.getMobile().equals(employeeInfo.getMobile())) {
                        count++;
                        // The header is added just before the first match, so it never appears
                        // without at least one account under it.
                        if (count == 1) {
                            sections.add(new LoginModelSection(true, "我的关联账户", true, false));
                            sections.add(new LoginModelSection(employeeInfo, true, false));
                        } else {
                            LoginModelSection section = new LoginModelSection(employeeInfo, true, false);
                            sections.add(section);
                        }
                        relatedIterator.remove();
                    }
                }
            }
            // 3.找剩余账号
            int count = 0;
            // Despite its name, this is true when no current account was found, and in that case
            // the remaining accounts are listed with no others header.
            boolean hasRelatedAccount = sections.isEmpty();
            for (LoginUser employeeInfo : loginUsers) {
                count++;
                if (count == 1 && !hasRelatedAccount) {
                    sections.add(new LoginModelSection(true, "其他人的账户", false, true));
                    sections.add(new LoginModelSection(employeeInfo, false, true));
                } else {
                    LoginModelSection section = new LoginModelSection(employeeInfo, false, true);
                    sections.add(section);
                }
            }
        } else {
            // Role mode lists every returned role as a plain row, with no headers and no current
            // marker.
            for (LoginUser account : accounts) {
                sections.add(new LoginModelSection(account, false, false));
            }
        }
        // Refreshes the whole list, because rebuilding can move every row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        super.initData();
        // Views must be bound before the texts and visibility below are set on them.
        bindViews();

        loginRoleMode = getIntent().getIntExtra("flag", 0) == 1;      //判断是否为多角色登录
        boolean isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
        // Credentials are taken from the intent only in role mode; otherwise each account's saved
        // credentials are used later.
        if (loginRoleMode) {
            mobile = getIntent().getStringExtra("mobile");
            password = getIntent().getStringExtra("password");
            loginType = getIntent().getIntExtra("loginType", 0);
        }
        initToolbar(this, loginRoleMode ? "登录角色" : "切换账号");
        // The subtitle tip shows only when the screen is opened with isFromOrder set.
        tipText.setVisibility(isFromOrder ? View.VISIBLE : View.GONE);
        titleText.setText(getString(loginRoleMode ? R.string.string_choose_role : R.string.string_last_login_account));
        emptyText.setText("暂无更多账号数据");

        String employeeLogoUrl = "http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png";
        // Loads a fixed remote icon into the empty-state image, with default_image as the
        // placeholder.
        ImageUtils.setIcon(this, employeeLogoUrl, R.drawable.default_image, iconView);
        accountList.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new CheckoutAccountAdapter(loginRoleMode, sections);
        accountList.setAdapter(adapter);
        // In role mode the list is the roles passed by the screen that started this one; otherwise
        // it is the accounts stored under loginJson.
        String accountsJson = loginRoleMode ? getIntent().getStringExtra("loginDatas") : PreferenceUtils.getString("loginJson");
        // An empty string shows the empty layout but leaves the scroll view visible and accounts
        // null. A JSON array with no entries goes to showEmptyView, which also hides the scroll
        // view.
        if (!TextUtils.isEmpty(accountsJson)) {
            emptyLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            accounts = JSON.parseArray(accountsJson, LoginUser.class);
            if (TextFormatUtils.listIsNotEmpty(accounts))
                buildSections();
            else
                showEmptyView();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
        }

        // Positions index sections, which includes header rows, so each branch reads the account
        // from sections rather than from accounts.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            int id = view.getId();
            if (id == R.id.tv_exit) {         // 删除该账号记录
                LoginUser loginUser = sections.get(i).t;
                // The stored list is rewritten without this entry, so the deletion lasts across
                // restarts.
                accounts.remove(loginUser);
                PreferenceUtils.put("loginJson", JSON.toJSONString(accounts));
                this.adapter.remove(i);
                // Deleting the last row under a header, or deleting the current account, can leave
                // headers with nothing under them.
                removeEmptyHeaders();
            } else if (id == R.id.rlMine || id == R.id.tv_operate) {       // 切换其他角色
                LoginUser loginUser = sections.get(i).t;
                // In role mode the roles came from a login that already succeeded, so the choice
                // is saved without a new request.
                if (loginRoleMode) {
                    saveLoginAccount(loginUser);
                    return;
                } else if (loginUser.getId().equals(PreferenceUtils.getString("craftsmanId"))) {     //判断是否是当前账号，是的话不需要切换
                    return;
                }
                // Reached only when switching to a different stored account; the analytics profile
                // is signed out before logging in again.
                MobclickAgent.onProfileSignOff();   //退出当前账号
                if (loginUser.getLoginType() == 1) {        //如果为验证码登录，则需要重新获取验证码
                    // The stored password is not reused for this login type; loginWithVerifyCode
                    // fetches one from server config first.
                    loginWithVerifyCode(loginUser);
                } else {
                    progressDialog.show();
                    // The dialog shown here is dismissed by unifiedLogin's callbacks, and on
                    // success it is shown again until goToMain.
                    unifiedLogin(loginUser.getId(), loginUser.getMobile(), loginUser.getPassWord(), loginUser.getLoginType());
                }
            } else if (id == R.id.more_layout) {
                // Toggles the store name between full and cut text. For example, a 20-character
                // name showing 12 characters expands to all 20; the next tap finds 20 not longer
                // than 20 but over 12, so it cuts back to 12. A name of 12 characters or fewer,
                // already shown in full, hides the arrow.
                String storeName = sections.get(i).t.getStoreName();
                if (!TextUtils.isEmpty(storeName)) {
                    TextView storeNameText = view.findViewById(R.id.store_name);
                    ImageView moreFlagIcon = view.findViewById(R.id.more_flag);
                    if (storeName.length() > storeNameText.getText().toString().length()) {
                        moreFlagIcon.setImageResource(R.mipmap.up_flag);
                        storeNameText.setText(storeName);
                    } else if (storeName.length() > 12) {
                        storeNameText.setText(storeName.substring(0, 12));
                        moreFlagIcon.setImageResource(R.mipmap.more_flag);
                    } else {
                        moreFlagIcon.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 登录成功时需进行的处理操作
     *
     * @param loginUser 选中角色的登录模型
     */
    private void persistAccount(LoginUser loginUser) {
        // When one login returned several roles, every role is merged into loginJson so each can
        // be switched to later; otherwise only the chosen account is merged.
        if (loginRoleMode && accounts.size() > 1) {     //如果多角色登录，则更新多个角色
            for (LoginUser account : accounts) updateLoginJson(account);
        } else {
            updateLoginJson(loginUser);
        }
        onAccountSwitched();
    }

    /**
     * 特殊情况账号切换处理工作
     */
    private void onAccountSwitched() {
        // Both broadcasts go out before the delay, so other screens can reload account and store
        // data while the dialog is showing.
        sendBroadcast(new Intent("prilarex.xinmei.change.account"));
        sendBroadcast(new Intent("prilarex.xinmei.reload.update.store"));
        progressDialog.show();
        // goToMain runs 400 ms later on this thread's looper and closes this screen.
        new Handler().postDelayed(this::goToMain, 400);
    }

    // 保存选中的账户
    private void saveLoginAccount(LoginUser loginUser) {
        // In role mode the credentials used for the login apply to whichever role is chosen;
        // otherwise the account's own stored values are reused.
        final int newLoginType = loginRoleMode ? loginType : loginUser.getLoginType();
        final String newMobile = loginRoleMode ? mobile : loginUser.getMobile();
        final String newPassword = loginRoleMode ? password : loginUser.getPassWord();
        final JSONArray jobTypes = loginUser.getJobTypes();
        // An entry of 9999 sets the admin flag, matching the -1 case in getRoleType.
        final boolean isAdminLogin = jobTypes.contains(9999);
        final int roleType = getRoleType(jobTypes);
        // 保存登录信息
        loginUser.setAdminLogin(isAdminLogin);
        loginUser.setRoleType(roleType);
        loginUser.setLoginType(newLoginType);
        loginUser.setMobile(newMobile);
        loginUser.setPassWord(newPassword);
        // SP缓存更新！
        PreferenceUtils.put("isAdiminLogin", isAdminLogin);
        PreferenceUtils.put("roleType", roleType);

        MobclickAgent.onProfileSignIn(newMobile);   // 友盟统计用户账号
        // 设置别名，以实现推送
        if (!isAdminLogin) {
            // Admin logins get no push alias. Otherwise the alias is the account id, prefixed with
            // t when apiHost is not the release host; for example, id 123 on another host gives
            // t123.
            JPushInterface.setAlias(this, 0, MessageFormat.format("{0}{1}", !ApiUrls.releaseApiHost.equals(ApiUrls.apiHost) ? "t" : "", loginUser.getId()));
        }

        PreferenceUtils.put("loginType", newLoginType);
        PreferenceUtils.put("isLogin", true);
        PreferenceUtils.put("username", newMobile);
        PreferenceUtils.put("password", newPassword);
        PreferenceUtils.put("craftsmanId", loginUser.getId());
        PreferenceUtils.put("craftsmanLevel", loginUser.getLevelTitle());
        // 员工账号-账号昵称
        PreferenceUtils.put("nickname", loginUser.getNickname());
        // 员工账号-头像
        PreferenceUtils.put("smallPic", loginUser.getSmallPic());
        PreferenceUtils.put("realname", loginUser.getRealname()); // 真实姓名
        final Integer isFixCashier = loginUser.getIsFixCashier();
        PreferenceUtils.put("isFixCashier", isFixCashier != null ? isFixCashier : 0);
        // Admin logins clear the store name and id and skip the employee number and last login
        // time.
        if (!isAdminLogin) {
            PreferenceUtils.put("employeeNo", loginUser.getEmployeeNo());
            PreferenceUtils.put("storeName", loginUser.getStoreName());
            PreferenceUtils.put("storeId", loginUser.getStoreId());
            PreferenceUtils.put("lastLoginTime", loginUser.getLastLoginTime());
        } else {
            PreferenceUtils.put("storeName", "");
            PreferenceUtils.put("storeId", "");
        }
        // Runs last, after every preference is written, because it ends by switching to the main
        // screen.
        persistAccount(loginUser);
    }

    /**
     * 移除空头部
     */
    private void removeEmptyHeaders() {
        // 定义flag来标记关联和本人账户信息
        int idx_other = -1, idx_related = -1;
        // Both counts include the header row of their group, so a count of 1 means only the header
        // is left.
        int other = 0, related = 0;
        boolean current = false;
        for (int j = 0; j < sections.size(); j++) {
            LoginModelSection section = sections.get(j);
            if (section.isCurrentLogin()) {
                current = true;
            }
            if (section.isRelate()) {
                related++;
                if (section.isHeader) {
                    idx_related = j;
                }
            }
            if (section.isOther()) {
                other++;
                if (section.isHeader) {
                    idx_other = j;
                }
            }
        }
        // 1.先判断本人账户头部是否要移除
        if (!current) {
            // In the built layout the others header comes after the related header, so removing it
            // first keeps idx_related pointing at the right row.
            if (idx_other != -1) {
                adapter.remove(idx_other);
                idx_other = -1;
            }
            if (idx_related != -1) {
                adapter.remove(idx_related);
                idx_related = -1;
            }
        }
        // 2.再判断其他头部是否要移除
        if (related == 1 && idx_related != -1) {
            adapter.remove(idx_related);
        }
        if (other == 1 && idx_other != -1) {
            adapter.remove(idx_other);
        }
        // Once the last row is gone, the empty layout replaces the list.
        if (sections.isEmpty()) {
            showEmptyView();
        }
    }

    /**
     * craftsmanId picks which of several returned roles to save; an empty id reopens this screen
     * in role mode so the user can choose.
     */
    private void unifiedLogin(String craftsmanId, final String mobile, final String password, final int loginType) {
        // 验证输入的帐号、密码是否正确
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("mobile", mobile);
        parameters.put("pwd", password);
        parameters.put("loginType", loginType);

        new MerchantApi(ApiUrls.apiHost).getUnifiedLogin(parameters, new HttpResultObserver<BaseModel<List<LoginUser>>>() {
            @Override
            protected void onFailure(String message) {
                // The callbacks do nothing once the screen is finishing or destroyed, since the
                // dialog and toast need a live activity.
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(CheckoutAccountActivity.this, message, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<LoginUser>> loginResponse) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    List<LoginUser> employeeModels = loginResponse.getResult();
                    if (TextFormatUtils.listIsNotEmpty(employeeModels)) {
                        int size = employeeModels.size();
                        // A single role is saved at once, after the credentials that were sent are
                        // copied into it.
                        if (size == 1) {
                            employeeModels.get(0).setMobile(mobile);
                            employeeModels.get(0).setPassWord(password);
                            employeeModels.get(0).setLoginType(loginType);
                            saveLoginAccount(employeeModels.get(0));
                        } else {
                            // Each role gets its roleType before the list is serialized or an
                            // entry is saved.
                            for (int i = 0; i < employeeModels.size(); i++) {
                                JSONArray jobTypes = employeeModels.get(i).getJobTypes();
                                employeeModels.get(i).setRoleType(getRoleType(jobTypes));
                            }

                            // With no id to match, this screen restarts in role mode with the
                            // credentials and the role list as extras, and the current instance
                            // finishes.
                            if (TextUtils.isEmpty(craftsmanId)) {
                                Intent intent = new Intent(CheckoutAccountActivity.this, CheckoutAccountActivity.class);
                                intent.putExtra("flag", 1);
                                intent.putExtra("loginType", loginType);
                                intent.putExtra("mobile", mobile);
                                intent.putExtra("password", password);
                                intent.putExtra("loginDatas", JSON.toJSONString(employeeModels));
                                startActivity(intent);
                                finish();
                            } else {
                                // Only the role whose id matches is saved; if none matches,
                                // nothing more happens after the dialog is dismissed.
                                for (int i = 0; i < employeeModels.size(); i++) {
                                    if (employeeModels.get(i).getId().equals(craftsmanId)) {
                                        employeeModels.get(i).setMobile(mobile);
                                        employeeModels.get(i).setPassWord(password);
                                        employeeModels.get(i).setLoginType(loginType);
                                        saveLoginAccount(employeeModels.get(i));
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // Any result that listIsNotEmpty rejects is treated as a failed login.
                        ToastUtils.showToast(CheckoutAccountActivity.this, "登录信息返回失败，请重新登录", 3);
                    }
                }
            }
        });
    }

    /**
     * 0-普通工匠 1-收银员 2-收银员也是工匠 -1-超级管理员
     *
     * @param jobTypes 工种array
     */
    private int getRoleType(JSONArray jobTypes) {
        // For example, [9999, 4] gives -1, [4] gives 1, [4, 7] gives 2, and [7] or [] gives 0. The
        // 9999 check comes first, so it wins over 4.
        return jobTypes.contains(9999) ? -1
                : jobTypes.size() > 0 && jobTypes.contains(4)   //是否包含收银员
                ? jobTypes.size() == 1 ? 1 : 2 : 0;
    }


    private void bindViews() {
        tipText = binding.subtitleText;
        contentScroll = binding.scrollView;
        accountList = binding.recyclerView;
        titleText = binding.titleText;
        iconView = binding.includedBar.iconView;
        emptyText = binding.includedBar.emptyText;
        emptyLayout = binding.includedBar.emptyLayout;
    }


    /**
     * 前往主页
     */
    private void goToMain() {
        // Finishing removes this screen, so going back from the main screen does not return here.
        if (progressDialog != null) progressDialog.dismiss();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 自动重登业务
     */
    private void loginWithVerifyCode(LoginUser loginUser) {
        // On the success path the dialog stays up, because unifiedLogin's callbacks dismiss it.
        progressDialog.show();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("key", "loginVerifyCode");
        new MerchantApi(ApiUrls.apiHost).queryConfigConst(parameters,
                new HttpResultObserver<BaseModel<ClubCardItem>>() {
                    @Override
                    protected void onFailure(String message) {
                        if (!isDestroyed() && !isFinishing()) {
                            progressDialog.dismiss();
                            ToastUtils.showToast(CheckoutAccountActivity.this, message, 2);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseModel<ClubCardItem> configResponse) {
                        if (!isDestroyed() && !isFinishing()) {
                            if (configResponse != null) {
                                ClubCardItem configItem = configResponse.getResult();
                                // A non-empty config value is sent as the password, together with
                                // the account's own id, mobile and login type.
                                if (configItem != null && !TextUtils.isEmpty(configItem.getValue())) {
                                    String password = configItem.getValue();
                                    unifiedLogin(loginUser.getId(), loginUser.getMobile(), password, loginUser.getLoginType());
                                    return;
                                }

                            }
                            // A missing response, result or value ends the attempt with a toast.
                            progressDialog.dismiss();
                            ToastUtils.showToast(CheckoutAccountActivity.this, "登录信息返回失败，请重新登录", 3);
                        }
                    }
                });
    }

    /**
     * 更新登录model对象
     */
    private void updateLoginJson(LoginUser loginUser) {
        // Recomputes the role and admin flag from the job types, so the stored entry follows the
        // same rule as saveLoginAccount.
        final JSONArray jobTypes = loginUser.getJobTypes();
        final int roleType = getRoleType(jobTypes);
        // 保存登录信息
        loginUser.setAdminLogin(roleType == -1);
        loginUser.setRoleType(roleType);
        loginUser.setLoginType(loginRoleMode ? loginType : loginUser.getLoginType());
        loginUser.setMobile(loginRoleMode ? mobile : loginUser.getMobile());
        loginUser.setPassWord(loginRoleMode ? password : loginUser.getPassWord());

        String savedJson = PreferenceUtils.getString("loginJson");
        List<LoginUser> savedAccounts;
        if (!TextUtils.isEmpty(savedJson)) {
            savedAccounts = JSON.parseArray(savedJson, LoginUser.class);
            boolean isAdd = true;
            for (int k = 0; k < savedAccounts.size(); k++) {
                LoginUser savedAccount = savedAccounts.get(k);
                // An existing entry keeps its other fields; only the admin flag, role, cashier
                // flag, login type and credentials are overwritten.
                if (loginUser.getId().equals(savedAccount.getId())) {
                    savedAccount.setAdminLogin(loginUser.isAdminLogin());
                    savedAccount.setRoleType(loginUser.getRoleType());
                    savedAccount.setIsFixCashier(loginUser.getIsFixCashier());
                    savedAccount.setLoginType(loginUser.getLoginType());
                    savedAccount.setMobile(loginUser.getMobile());
                    savedAccount.setPassWord(loginUser.getPassWord());
                    isAdd = false;
                    break;
                }
            }
            // A new account is inserted at the front of the list.
            if (isAdd) savedAccounts.add(0, loginUser);
        } else {
            // With no stored list yet, a new one starts with just this account.
            savedAccounts = new ArrayList<>();
            savedAccounts.add(loginUser);
        }
        PreferenceUtils.put("loginJson", JSON.toJSONString(savedAccounts));
    }

    /**
     * Unlike the empty-string branch in initData, this also hides the scroll view.
     */
    private void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);
    }
}
