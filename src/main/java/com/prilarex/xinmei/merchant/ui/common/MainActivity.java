/*
 * Hosts the merchant app's three bottom tabs (queue list, workbench, mine) as lazily created
 * fragments that are shown and hidden inside one frame rather than replaced. On creation it picks
 * the starting tab from the stored role and registers for account broadcasts and EventBus events.
 * It also clears cached photos and, unless the launching intent carries a non-zero "flag", logs in
 * again with the saved credentials. A successful login refreshes many preference keys, derives the
 * role code and moves the account to the front of a JSON account list; a failed one returns to the
 * login screen. Fragment state is neither saved nor restored, so the fragments array is always
 * rebuilt empty.
 */
package com.prilarex.xinmei.merchant.ui.common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.application.AppManager;
import com.prilarex.xinmei.merchant.binding.FrameImageBinding;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.BaseNoSwipeActivity;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CacheUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.FileUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.profile.AccountChangedEvent;
import com.prilarex.xinmei.merchant.ui.login.model.LoginUser;
import com.prilarex.xinmei.merchant.ui.login.view.LoginActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.MineFragment;
import com.prilarex.xinmei.merchant.ui.order.view.QueueListFragment;
import com.prilarex.xinmei.merchant.ui.workbench.view.WorkbenchFragment;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseNoSwipeActivity<FrameImageBinding> {

    LinearLayout orderTab;
    LinearLayout workbenchTab;
    LinearLayout mineTab;

    /**
     * Role code read from "roleType": -1 marks an admin login, which starts on the workbench tab
     * instead of the queue tab; the value is also handed to the queue fragment when it is first
     * created.
     */
    private int roleType; // 用户角色

    /**
     * 当前frament的角标 0、1、2
     */
    private int currentTabIndex = 0;

    /**
     * 返回键按下的时间
     */
    private long lastBackPressTime;

    /**
     * Credentials read from preferences in autoLogin and written back both to single keys and into
     * the saved account list by saveLoginInfo.
     */
    private String mobile;
    private String password;
    /**
     * Set when the matched user's jobTypes contain 9999; it then picks the stored store id instead
     * of the user id for the push alias and keeps the store fields already in preferences.
     */
    private boolean isAdmin = false;
    /**
     * Login type sent with the auto-login request and copied into the saved account entry.
     */
    private int loginType = 0;

    /**
     * 3个fragment
     */
    private Fragment[] fragments;

    /**
     * Logs in again with the saved mobile, password and login type. The server may return several
     * users; the one whose id equals the stored "craftsmanId" is chosen, and if none matches, a
     * fresh empty LoginUser is used. Both callbacks return at once if the activity is already
     * finishing or destroyed, so no dialog or navigation is touched afterwards.
     */
    private void autoLogin() {
        mobile = PreferenceUtils.getString("username");
        password = PreferenceUtils.getString("password");
        int savedLoginType = 0;
        // A stored -1 is mapped to login type 0; any other value is used as it is.
        if (PreferenceUtils.getInt("loginType") == -1) {
            savedLoginType = 0;
        } else {
            savedLoginType = PreferenceUtils.getInt("loginType");
        }
        final int type = savedLoginType;
        loginType = type;

        // The dialog is dismissed in both callbacks, after the destroyed/finishing check.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("pwd", password);
        params.put("loginType", savedLoginType);
        new MerchantApi(ApiUrls.apiHost)
                .getUnifiedLogin(params, new HttpResultObserver<BaseModel<List<LoginUser>>>() {
                    @Override
                    protected void onFailure(String message) {
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(MainActivity.this, message, 2);
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<LoginUser>> loginModels) {
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        progressDialog.dismiss();

                        List<LoginUser> loginUsers = loginModels.getResult();

                        // A null result list counts as a failed login; an empty but non-null list
                        // falls through and leaves every stored value unchanged.
                        if (loginUsers == null) {
                            ToastUtils.showToast(MainActivity.this, "登录信息返回失败，请重新登录", 3);
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }

                        if (TextFormatUtils.listIsNotEmpty(loginUsers)) {
                            LoginUser loginUser = new LoginUser();
                            int roleType = 0;
                            for (int i = 0; i < loginUsers.size(); i++) {
                                if (loginUsers.get(i).getId().equals(PreferenceUtils.getString("craftsmanId"))) {
                                    loginUser = loginUsers.get(i);
                                }
                            }
                            JSONArray jobTypes = loginUser.getJobTypes();
                            isAdmin = jobTypes.contains(9999);
                            PreferenceUtils.put("isAdiminLogin", isAdmin);
                            MobclickAgent.onProfileSignIn(mobile);
                            // The alias is the user id for staff or the stored store id for an
                            // admin, prefixed with "t" whenever apiHost is not the release host.
                            // For example, a non-admin with id "123" gets "t123" on a test host
                            // and "123" on the release host.
                            JPushInterface.setAlias(MainActivity.this, 0,
                                    MessageFormat.format("{0}{1}", ApiUrls.releaseApiHost.equals(ApiUrls.apiHost)
                                            ? "" : "t", !isAdmin ? loginUser.getId() : PreferenceUtils.getString("storeId")));
                            PreferenceUtils.put("loginType", type);
                            PreferenceUtils.put("isLogin", true);
                            PreferenceUtils.put("username", mobile);
                            PreferenceUtils.put("password", password);
                            PreferenceUtils.put("craftsmanId", loginUser.getId());
                            PreferenceUtils.put("craftsmanLevel",
                                    loginUser.getLevelTitle());
                            PreferenceUtils.put("nickname", loginUser.getNickname());
                            PreferenceUtils.put("smallPic", loginUser.getSmallPic());
                            PreferenceUtils.put("realname", loginUser.getRealname());
                            PreferenceUtils.put("isFixCashier", loginUser.getIsFixCashier() == null ? 0 : loginUser.getIsFixCashier());
                            if (!isAdmin) {
                                PreferenceUtils.put("employeeNo",
                                        loginUser.getEmployeeNo());
                                PreferenceUtils.put("storeName",
                                        loginUser.getStoreName());
                                PreferenceUtils.put("storeId", loginUser.getStoreId());

                                PreferenceUtils.put("lastLoginTime", loginUser.getLastLoginTime());
                                PreferenceUtils.put("versionType", loginUser.getVersionType());
                            } else {
                                // Admin logins keep the store name, store id and version type
                                // already in preferences instead of taking them from the response;
                                // employee number and last login time are not written.
                                PreferenceUtils.put("storeName", PreferenceUtils.getString("storeName"));
                                PreferenceUtils.put("storeId", PreferenceUtils.getString("storeId"));
                                PreferenceUtils.put("versionType", PreferenceUtils.getString("versionType"));
                            }
                            // Role code: -1 for admins; otherwise 1 if jobTypes is exactly [4], 2
                            // if 4 appears among other types, and 0 if there is no 4. For example,
                            // [4] gives 1, [4, 7] gives 2 and [7] gives 0.
                            roleType = isAdmin ? -1 : (jobTypes.size() > 0 && jobTypes.contains(4)) ? (jobTypes.size() == 1 ? 1 : 2) : 0;
                            PreferenceUtils.put("roleType", roleType);
                            saveLoginInfo(loginUser, roleType);
                        }
                    }
                });
    }

    /**
     * 退出处理，如果2s内按下2次则退出app
     */
    private void handleBackPress() {
        // Two presses within 2000 ms exit. A press at 10 000 ms shows the hint and records the
        // time; a second press at 11 500 ms (gap 1500) clears the cache and exits the app, while
        // one at 12 500 ms (gap 2500) only shows the hint again and restarts the window.
        long curTime = System.currentTimeMillis();
        if (curTime - lastBackPressTime > 2000) {
            ToastUtils.showToast(this, getString(R.string.quit_app_hint));
            lastBackPressTime = curTime;
        } else {
            CacheUtils.delete(this);
            AppManager.getInstance().AppExit(MainActivity.this);
        }
    }

    /**
     * 退出到登录界面
     */
    private void logoutToLogin() {
        // Passes a "logout" extra to the login screen and finishes, so this activity does not stay
        // under it.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("logout", true);
        startActivity(intent);
        finish();
    }

    /**
     * Returns the cached fragment for a tab, or creates it on first use, stores it in the array
     * and sets that tab's status bar; only indexes 0 to 2 are handled. The queue fragment receives
     * the roleType current at its creation. Creating a fragment here does not add it to the
     * FragmentManager; switchFragment does that.
     */
    private Fragment getOrCreateFragment(int tabIndex) {
        if (fragments[tabIndex] != null) {
            return fragments[tabIndex];
        }
        switch (tabIndex) {
            case 0:
                fragments[tabIndex] = QueueListFragment.newInstance(roleType);
                setStatusBar(true, true, R.color.color_000000);
                break;
            case 1:
                fragments[tabIndex] = WorkbenchFragment.newInstance();
                setStatusBar(true, false, R.color.color_000000);
                break;
            case 2:
                fragments[tabIndex] = MineFragment.newInstance();
                setStatusBar(true, false, R.color.color_000000);
                break;
        }
        return fragments[tabIndex];
    }

    /**
     * Handles the two actions registered in onCreate. Changing account finishes only this
     * activity. Deleting it shows a notice, runs CommonUtils.setLoginJsonClearSb and exits the
     * whole app after AppConfig.delayMillis through a Handler.
     */
    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 安全检查
            if (intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            if ("prilarex.xinmei.change.account".equals(action)) {// 变换账号
                AppManager.getInstance().finishActivity(MainActivity.this);
            } else if ("prilarex.xinmei.delete.account".equals(action)) {// 删除账号
                ToastUtils.showToast(context, "您的当前账户已被管理员删除，2s后应用将会自动退出", 3);
                CommonUtils.setLoginJsonClearSb();
                // 延迟后退出应用
                new Handler().postDelayed(() -> AppManager.getInstance().AppExit(context), AppConfig.delayMillis);
            }
        }
    };

    /**
     * Binds the three tab containers and routes their clicks to this activity's onClick.
     */
    private void initViews() {
        FrameLayout imageFrame = binding.imageFrame;
        TextView workbenchTabText = binding.workbenchTabText;
        TextView mineTabText = binding.mineTabText;
        TextView orderTabText = binding.orderTabText;
        ImageView workbenchTabIcon = binding.workbenchTabIcon;
        ImageView mineTabIcon = binding.mineTabIcon;
        ImageView orderTabIcon = binding.orderTabIcon;
        orderTab = binding.orderTab;
        workbenchTab = binding.workbenchTab;
        mineTab = binding.mineTab;
        orderTab.setOnClickListener(this);
        workbenchTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        int tabIndex = 0;
        if (i == R.id.row1) {
            setStatusBar(true, true, R.color.color_000000);
            if (currentTabIndex == 0) {
                // 通知首页列表刷新
                sendBroadcast(new Intent("prilarex.xinmei.refresh.main.list"));
            }
        } else if (i == R.id.row2) {
            setStatusBar(true, false, R.color.color_000000);
            tabIndex = 1;
        } else if (i == R.id.row3) {
            setStatusBar(true, false, R.color.color_000000);
            tabIndex = 2;
        }
        switchFragment(tabIndex);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 在onCreate前清空保存的fragment状态，避免重建时恢复原有的fragment实例
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment bundle stops the FragmentManager from recreating old
        // fragments, which would otherwise sit in the frame without being tracked by the freshly
        // allocated fragments array.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(this);  //恢复极光推送
        }
        CommonUtils.handleOpenClick(this);
        CommonUtils.checkSafetyUse(this);
        CommonUtils.checkPermission(this);
        EventBus.getDefault().register(this);
        // Admins (-1) open on the workbench tab and everyone else on the queue tab. Because
        // currentTabIndex already equals the target, the first switch adds the fragment without
        // hiding anything.
        roleType = PreferenceUtils.getInt("roleType");
        orderTab.setSelected(roleType != -1);
        fragments = new Fragment[3];
        currentTabIndex = roleType == -1 ? 1 : 0;
        switchFragment(currentTabIndex);
        // These actions match logoutReceiver. The receiver is registered as not exported to other
        // apps and is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.change.account");
        filter.addAction("prilarex.xinmei.delete.account");
        //注册退出广播接收者
        ContextCompat.registerReceiver(this, logoutReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        //清除本地照片缓存
        new Thread(this::clearPhotoCache).start();
        //清除缓存的照片数据
        PreferenceUtils.remove("photoBytes");
        //flag为0时自动登录
        if (getIntent().getIntExtra("flag", 0) == 0) {
            // A missing "flag" extra counts as 0, so a plain launch logs in again; any other value
            // skips the login.
            autoLogin();
        }
    }

    /**
     * 清除本地照片缓存
     */
    private void clearPhotoCache() {
        // Runs on a background thread started in onCreate and removes photos under the app's
        // internal files directory.
        File dir = getFilesDir();
        FileUtils.deleteAllPhoto(dir);
    }

    /**
     * Saves nothing, which pairs with clearing the fragment state in onCreate and with
     * switchFragment committing while allowing state loss.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {/*不需要保存*/ }

    @Override
    public void onDestroy() {
        // Undoes the EventBus and receiver registrations made in onCreate.
        EventBus.getDefault().unregister(this);
        if (logoutReceiver != null) {
            unregisterReceiver(logoutReceiver);
        }
        super.onDestroy();
    }

    /**
     * 切换账号，退出登录
     *
     * @param event AccountChanged event
     */
    @Subscribe
    public void onEventMainThread(AccountChangedEvent event) {
        // Clears the cache, the stored cookie and the analytics profile before leaving for the
        // login screen.
        CacheUtils.delete(this);
        PreferenceUtils.remove("Cookie");
        MobclickAgent.onProfileSignOff();
        logoutToLogin();
    }

    /**
     * 返回键开始退出流程，内部会判断
     *
     * @param keyCode keyCode
     * @param event   event
     * @return 是否已处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key-down is consumed here and handed to the double-press exit logic; other keys
        // go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换底部tab对应的fragment
     *
     * @param newFragment newFragment
     */
    private void switchFragment(int newFragment) {
        //开启一个事务，在一个事务中可以做多个界面变化，add/remove/replace, 最后一起提交commit
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A tab opened for the first time is created and added to the frame, and a known one is
        // only shown. The previous tab is hidden only when it differs, so fragments stay alive
        // across switches. For example, going from 0 to 2 for the first time adds fragment 2,
        // hides fragment 0 and sets currentTabIndex to 2. The index is updated last because the
        // hide needs the old one.
        if (fragments[newFragment] == null) {
            transaction.add(R.id.imageFrame, getOrCreateFragment(newFragment));
        } else {
            transaction.show(fragments[newFragment]);
        }
        if (currentTabIndex != newFragment) {
            transaction.hide(fragments[currentTabIndex]);
        }
        updateTabState(newFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        currentTabIndex = newFragment;
    }

    /*
     * 更新底部tab选中状态
     *
     * @param tabIndex
     */
    private void updateTabState(int tabIndex) {
        // Exactly one of the three tabs is marked selected for indexes 0 to 2.
        orderTab.setSelected(tabIndex == 0);
        workbenchTab.setSelected(tabIndex == 1);
        mineTab.setSelected(tabIndex == 2);
    }

    /**
     * 保存登录信息到本地账号列表
     *
     * @param currentUser currentUser
     * @param roleType    roleType
     */
    private void saveLoginInfo(LoginUser currentUser, int roleType) {
        // Keeps a most-recently-used account list as JSON under "loginJson". If the id already
        // exists, that entry gets these five login fields, keeps its other stored data and moves
        // to the front; otherwise the new user is inserted at the front. For example, [A, B, C]
        // with B logging in becomes [B, A, C], and a new D gives [D, A, B, C].
        currentUser.setAdminLogin(isAdmin);
        currentUser.setRoleType(roleType);
        currentUser.setLoginType(loginType);
        currentUser.setMobile(mobile);
        currentUser.setPassWord(password);

        List<LoginUser> loginUsers;
        String loginJson = PreferenceUtils.getString("loginJson");
        if (!TextUtils.isEmpty(loginJson)) {
            loginUsers = JSON.parseArray(loginJson, LoginUser.class);
            boolean isAddUser = true;
            for (int i = 0; i < loginUsers.size(); i++) {
                LoginUser loginUser = loginUsers.get(i);
                if (currentUser.getId().equals(loginUser.getId())) {
                    loginUser.setAdminLogin(currentUser.isAdminLogin());
                    loginUser.setRoleType(currentUser.getRoleType());
                    loginUser.setLoginType(currentUser.getLoginType());
                    loginUser.setMobile(currentUser.getMobile());
                    loginUser.setPassWord(currentUser.getPassWord());
                    isAddUser = false;
                    // remove(i) returns the entry, which is put back at index 0 in the same
                    // statement.
                    loginUsers.add(0, loginUsers.remove(i));
                    break;
                }
            }
            if (isAddUser) {
                loginUsers.add(0, currentUser);
            }
        } else {
            loginUsers = new ArrayList<>();
            loginUsers.add(currentUser);
        }
        PreferenceUtils.put("loginJson", JSON.toJSONString(loginUsers));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "filterOrder" type jumps to the queue tab and asks its fragment to filter orders;
        // switchFragment(0) has already created that fragment, so the cast target exists.
        String type = intent.getStringExtra("type");
        if (type != null && type.equals("filterOrder")) {
            switchFragment(0);
            setStatusBar(true, true, R.color.color_000000);
            QueueListFragment queueListFragment = (QueueListFragment) getOrCreateFragment(0);
            queueListFragment.filterOrder();
        }
    }

}
