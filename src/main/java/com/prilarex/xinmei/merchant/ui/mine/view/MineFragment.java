package com.prilarex.xinmei.merchant.ui.mine.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.flutter_platform_mixin.FlutterPlatformActivity;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.AvatarListItemBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.pay.PayPlugin;
import com.prilarex.xinmei.merchant.ui.mine.adapter.MineAdapter;
import com.prilarex.xinmei.merchant.ui.mine.model.MenuItem;
import com.prilarex.xinmei.merchant.ui.mine.model.StaffModel;
import com.prilarex.xinmei.merchant.ui.mine.view.business_card.BusinessCardActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.IntegralMallActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.MineInfoActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.notifymsg.NewsActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.setting.CheckoutAccountActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.setting.SettingActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.MineStoreActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.dialog.QrCodeDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 我的页面
 */
public class MineFragment extends BaseBindingFragment<AvatarListItemBinding> {

    //非店管列表图标
    private final int[] defaultIconIds = {R.drawable.drawable_0100,
            R.drawable.drawable_00de, R.drawable.drawable_00f5,
            R.drawable.drawable_00f4, R.drawable.drawable_0109};
    //非店管列表内容
    private final String[] defaultTitles = {"我的排班", "帮助中心", "把新美快约分享给朋友", "设置", "语音播报"};

    //roleType为1时列表图标
    private final int[] assistantIconIds = {
            R.drawable.drawable_00de, R.drawable.drawable_00f5,
            R.drawable.drawable_00f4, R.drawable.drawable_0109};
    //roleType为1时列表内容
    private final String[] assistantTitles = {"帮助中心", "把新美快约分享给朋友", "设置", "语音播报"};

    //店管列表图标
    private final int[] adminIconIds = {R.drawable.drawable_00d0,
            R.drawable.drawable_00de, R.drawable.drawable_00f5,
            R.drawable.drawable_00f4};
    //店管列表内容
    private final String[] adminTitles = {"切换门店", "帮助中心", "把新美快约分享给朋友", "设置"};

    private MineAdapter adapter;
    private List<MenuItem> items;
    private int roleType;
    private boolean adminLogin;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        items = new ArrayList<>();
        String[] titles;
        int[] iconIds;
        if (adminLogin) {
            nameView.setText(PreferenceUtils.getString("realname"));
            switchStoreView.setVisibility(View.GONE);
            levelView.setVisibility(View.GONE);
            titles = adminTitles;
            iconIds = adminIconIds;
        } else {
            nameView.setText(PreferenceUtils.getString("nickname"));
            switchStoreView.setVisibility(View.GONE);
            String craftsmanLevel = PreferenceUtils.getString("craftsmanLevel");
            // The level view is only ever made visible here, never hidden again, so an empty level
            // leaves whatever visibility it already had.
            if (!TextUtils.isEmpty(craftsmanLevel)) {
                levelView.setVisibility(View.VISIBLE);
                levelView.setText(craftsmanLevel);
            }
            // roleType 1 gets the assistant list, which has no "我的排班" entry; every other non-admin
            // role gets the default list.
            titles = roleType == 1 ? assistantTitles : defaultTitles;
            iconIds = roleType == 1 ? assistantIconIds : defaultIconIds;
        }

        avatarView.setAvatarUrl(PreferenceUtils.getString("smallPic"));

        // The titles and icon arrays are parallel: each icon is paired with the title at the same
        // index, so both arrays of a set must keep the same length (admin 4/4, assistant 4/4,
        // default 5/5).
        for (int i = 0; i < iconIds.length; i++) {
            MenuItem item = new MenuItem();
            item.setIntIcon(iconIds[i]);
            item.setContent(titles[i]);
            items.add(item);
        }

        // 在"切换门店"之后插入"物料采购"
        int position = 0;
        // Only the admin list contains "切换门店", so only admins get "物料采购". With the admin list,
        // "切换门店" is at 0, the new item goes to index 1, and the list grows from 4 to 5 items. The
        // break must stay, because adding to the list while the for-each loop keeps iterating
        // would throw ConcurrentModificationException.
        for (MenuItem menuItem : items) {
            if ("切换门店".equals(menuItem.getContent())) {
                MenuItem item = new MenuItem("物料采购", R.drawable.menu_icon_0090);
                // If "切换门店" were the last item, index position + 1 would equal size, so the item
                // is appended instead.
                if (position + 1 < items.size()) {
                    items.add(position + 1, item);
                } else {
                    items.add(item);
                }
                break;
            }
            position++;
        }

        adapter.setNewData(items);
        loadNewMsgCount();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        bindViews();
        ImageUtils.setIcon(activity, R.drawable.placeholder_0069, R.drawable.placeholder_0069, headIcon);
        // onLazyLoad, the click handlers and the broadcast receiver all use these two cached
        // values; they are only read again when initData runs.
        adminLogin = PreferenceUtils.getBoolean("isAdiminLogin");
        roleType = PreferenceUtils.getInt("roleType");

        recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new MineAdapter(R.layout.item_mine, loadingDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_mine_view, null);
        RelativeLayout checkoutAccount = view.findViewById(R.id.rl_checkout_account);
        checkoutAccount.setOnClickListener(v -> openCheckoutAccount(v));
        adapter.setFooterView(view);
        recyclerView.setAdapter(adapter);
        // 注册资料、消息、门店和积分更新广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.update.nicknae.photo");
        intentFilter.addAction("prilarex.xinmei.update.mine.news.count");
        intentFilter.addAction("prilarex.xinmei.reload.update.store");
        intentFilter.addAction("prilarex.xinmei.update.integral");
        // The receiver is registered on the host activity, not the fragment, so it has to be
        // unregistered in onDestroy.
        activity.registerReceiver(updateReceiver, intentFilter);
        adapter.setOnItemClickListener((adapter, itemView, position) -> onMenuItemClick(adapter, itemView, position));
    }

    /**
     * 打开账户管理
     */
    private void openCheckoutAccount(View v) {
        startActivity(new Intent(activity, CheckoutAccountActivity.class));
    }

    /**
     * 菜单项被点击
     */
    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        // Dispatch is by the displayed title, so every title in the arrays and the inserted "物料采购"
        // must match a case label character for character. Otherwise the click falls through to
        // default and does nothing.
        String title = items.get(position).getContent();
        switch (title) {
            case "我的排班":
                MineClassesActivity.createMineClasses(getLifecycleActivity());
                break;
            case "切换门店":
                MineStoreActivity.createMineStore(getLifecycleActivity());
                break;
            case "平台规则":
                RulesPlatformActivity.createRulesPlatform(getLifecycleActivity());
                break;
            case "积分商城":
                // The role is read from preferences on each click rather than taken from the
                // cached roleType field. Only roles 0 and 2 open the mall.
                int currentRoleType = PreferenceUtils.getInt("roleType");
                if (currentRoleType == 0 || currentRoleType == 2) {
                    IntegralMallActivity.createIntegralMall(getLifecycleActivity());
                }
                break;
            case "消息":
                Intent newsIntent = new Intent(getLifecycleActivity(), NewsActivity.class);
                activity.startActivity(newsIntent);
                break;
            case "帮助中心":
                Intent helpIntent = new Intent(getLifecycleActivity(), CommonProblemActivity.class);
                activity.startActivity(helpIntent);
                break;
            case "设置":
                SettingActivity.createSetting(getLifecycleActivity());
                break;
            case "把新美快约分享给朋友":
                Dialog dialog = new QrCodeDialog(activity);
                dialog.setOnCancelListener(dialogInterface -> onDialogCancel(dialogInterface));
                dialog.setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));
                dialog.show();
                // The window is dimmed after the dialog is shown. Both cancel and dismiss restore
                // alpha to 1, so closing the dialog either way undims it.
                setWindowAlpha(0.2f);
                break;
            case "店铺二维码":
                startActivity(new Intent(activity, StoreQrCodeActivity.class));
                break;
            case "物料采购":
                FlutterPlatformActivity.openMaterialPage(requireContext(),new PayPlugin());
                break;
            default:
                break;
        }
    }

    private void onDialogCancel(DialogInterface dialogInterface) {
        setWindowAlpha(1f);
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        setWindowAlpha(1f);
    }

    // 我的页面加载新消息数量
    private void loadNewMsgCount() {
        // The request sends 1 for an admin login and 0 otherwise.
        new MerchantApi(ApiUrls.apiHost).getNewMsgCount(adminLogin ? 1 : 0,
                new HttpResultObserver<BaseModel<Integer>>() {
                    @Override
                    protected void onFailure(String msg) {
                        // The callback arrives asynchronously and may come after the activity has
                        // gone, so nothing touches the UI once it is finishing or destroyed.
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        ToastUtils.showToast(activity, msg, 3);
                    }

                    @Override
                    protected void onSuccess(BaseModel<Integer> model) {
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }

                        // A missing result counts as zero new messages.
                        int newCount = 0;
                        if (model.getResult() != null) {
                            newCount = model.getResult();
                        }
                        adapter.setNewCount(newCount);
                    }
                });
    }

    private void loadScore() {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", PreferenceUtils.getString("storeId"));
        map.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        map.put("isShowDesc", true);
        new MerchantApi(ApiUrls.apiHost).getEmployeeScore(map,
                new HttpResultObserver<BaseModel<JSONObject>>() {
                    @Override
                    protected void onFailure(String msg) {
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        ToastUtils.showToast(activity, msg, 3);
                    }

                    @Override
                    protected void onSuccess(BaseModel<JSONObject> model) {
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }

                        JSONObject object = model.getResult();
                        if (object != null) {
                            // A missing score is shown as "0" and a missing description as an
                            // empty string.
                            String score = object.getString("score") == null ? "0" : object.getString("score");
                            String desc = object.getString("description") == null ? "" : object.getString("description");
                            PreferenceUtils.put("score", object.getString("score"));
                            adapter.setScore(score, desc);
                            // This action differs from "prilarex.xinmei.update.integral", which this
                            // fragment listens for, so the broadcast does not trigger another
                            // loadScore here.
                            activity.sendBroadcast(new Intent("prilarex.xinmei.update.integral_mine"));
                        }
                    }
                });
    }

    private void loadOpenConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        map.put("type", 0);
        new MerchantApi(ApiUrls.apiHost).getEmployeeOpenConfig(map, new HttpResultObserver<BaseModel<StaffModel>>() {
            // Failures are ignored, so the voice-broadcast item keeps its current state.
            @Override
            protected void onFailure(String msg) {

            }

            @Override
            protected void onSuccess(BaseModel<StaffModel> model) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                StaffModel staffModel = model.getResult();
                if (staffModel != null) {
                    // This only switches the voice-broadcast item on. An isOpen other than 1, or
                    // null, leaves its existing state unchanged.
                    if (staffModel.getIsOpen() != null && staffModel.getIsOpen() == 1) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if ("语音播报".equals(adapter.getData().get(i).getContent())) {
                                adapter.getData().get(i).setOpen(true);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void setWindowAlpha(float alpha) {
        // The fragment may already be detached when a dialog callback fires, so there may be no
        // activity window to adjust.
        if (null != getLifecycleActivity()) {
            WindowManager.LayoutParams lp = getLifecycleActivity().getWindow().getAttributes();
            lp.alpha = alpha;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getLifecycleActivity().getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getLifecycleActivity().getWindow().setAttributes(lp);
        }
    }

    // 接收资料、消息、门店和积分更新广播
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Switching on a null String throws NullPointerException, so actions without a name
            // are dropped first.
            if (intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "prilarex.xinmei.update.nicknae.photo":
                    avatarView.setAvatarUrl(PreferenceUtils.getString("smallPic"));
                    // This mirrors onLazyLoad: admins see the real name, everyone else sees the
                    // nickname and level.
                    if (!adminLogin) {
                        String craftsmanLevel = PreferenceUtils.getString("craftsmanLevel");
                        if (!TextUtils.isEmpty(craftsmanLevel)) {
                            levelView.setVisibility(View.VISIBLE);
                            levelView.setText(craftsmanLevel);
                        }
                        nameView.setText(PreferenceUtils.getString("nickname"));
                    } else {
                        nameView.setText(PreferenceUtils.getString("realname"));
                    }
                    break;
                case "prilarex.xinmei.update.mine.news.count":
                    loadNewMsgCount();
                    break;
                case "prilarex.xinmei.reload.update.store":
                    // The list is only refreshed when both the store id and the store name are
                    // present.
                    if (!TextUtils.isEmpty(PreferenceUtils.getString("storeId")) && !TextUtils.isEmpty(PreferenceUtils.getString("storeName"))) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case "prilarex.xinmei.update.integral":
                    // Only roles 0 and 2 have a score, which is the same role check used for the
                    // mall, the profile page, onResume and onHiddenChanged.
                    if (roleType == 0 || roleType == 2) {
                        loadScore();
                    }
                    break;
            }
        }
    };

    private void bindViews() {
        recyclerView = binding.recyclerView;
        headIcon = binding.headIcon;
        avatarView = binding.avatar;
        nameView = binding.nameView;
        levelView = binding.levelView;
        switchStoreView = binding.switchStoreView;
        TextView timeText = binding.timeText;
        RelativeLayout layout = binding.titleBar.layout;
        businessCardView = binding.titleBar.businessCard;

        avatarView.setOnClickListener(this);
        switchStoreView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        businessCardView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_store_name:
            case R.id.header_user_avatar:
                // The profile page only opens for roles 0 and 2; for other roles the click does
                // nothing.
                if (roleType == 0 || roleType == 2) {
                    MineInfoActivity.createMineInfo(getLifecycleActivity());
                }
                break;
            case R.id.business_card:
                startActivity(new Intent(activity, BusinessCardActivity.class));
                break;
        }
    }

    RecyclerView recyclerView;
    ImageView headIcon;
    AvatarView avatarView;
    TextView nameView;
    TextView levelView;
    TextView switchStoreView;
    TextView businessCardView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != updateReceiver) {
            // This undoes the registerReceiver call in initData. Without it the activity would
            // keep a reference to this fragment's receiver.
            activity.unregisterReceiver(updateReceiver);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the score is only loaded if a store id is set.
        // onResume loads it without that check.
        if ((roleType == 0 || roleType == 2) && !hidden) {
            if (!TextUtils.isEmpty(PreferenceUtils.getString("storeId"))) {
                loadScore();
            }
        }
        // A roleType of -1 skips the voice-broadcast config, both here and in onResume.
        if (roleType != -1 && !hidden) {
            loadOpenConfig();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with onPageStart in onResume so the analytics page time covers only the
        // period the fragment is in the foreground.
        MobclickAgent.onPageEnd("MineFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MineFragment");
        if (roleType == 0 || roleType == 2) {
            loadScore();
        }
        if (roleType != -1) {
            loadOpenConfig();
        }
    }
}
