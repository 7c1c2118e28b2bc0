/*
 * Lists a store's coupons so the user can pick some and return them to the caller as JSON, and
 * lets them create, edit, list, delist and delete coupons on the way. initData reads the intent
 * extras, builds the views and adapter, then calls loadCouponList, which fills couponList,
 * reapplies any earlier selection with restoreSelection and then places the off-shelf entry with
 * updateFooter. Every state change goes through updateCouponState, which sends an update
 * broadcast; couponUpdateReceiver in this same activity catches it and reloads the list. The
 * receiver is registered in initData and unregistered in onDestroy, so the two must stay paired.
 */
package com.prilarex.xinmei.merchant.ui.common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RefreshListBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.OptionPopupWindow;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.common.adapter.CommonSelectCouponAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CouponDetailsActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CreateCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CommonSelectCouponActivity extends BaseActivity<RefreshListBinding3> {
    /**
     * The same list instance is handed to the adapter, so clearing or filling it here and then
     * calling a notify method is how the screen is updated.
     */
    private final List<CouponInfo> couponList = new ArrayList<>();
    private final MerchantApi couponApi = new MerchantApi(ApiUrls.apiHost);
    /**
     * True when the caller wants a pick-and-save screen: the header button becomes the save action
     * and the bottom bar and off-shelf entry stay hidden.
     */
    private boolean showAddButton;
    /**
     * Sent as the "ids" filter only when showAddButton is set and the string is non-empty.
     */
    private String couponIds;
    /**
     * Sent to the server as "type" and forwarded to the create and edit screens as "index".
     */
    private int couponType;
    /**
     * 1 shows listed coupons with a save button; 0 shows delisted ones with no header or bottom
     * bar. Other values follow the non-zero paths.
     */
    private int couponStatus;
    private CommonSelectCouponAdapter couponAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private RelativeLayout bottomLayout;
    private TextView saveButton;
    /**
     * Stays null unless the caller passed a non-empty "data" extra, so every use checks it with
     * listIsNotEmpty first.
     */
    private List<CouponInfo> selectedCoupons;

    @Override
    public void initData() {
        // Defaults apply when the caller omits an extra: type 7, status 1 (listed coupons) and no
        // add button.
        couponType = getIntent().getIntExtra("type", 7);
        couponStatus = getIntent().getIntExtra("status", 1);
        showAddButton = getIntent().getBooleanExtra("showAddBtn", false);

        String data = getIntent().getStringExtra("data");
        couponIds = getIntent().getStringExtra("couponIds");
        if (!TextUtils.isEmpty(data)) {
            // The caller's earlier selection; it is matched by couponId once the list loads, and
            // that is the shape submitSelection writes back.
            selectedCoupons = JSON.parseArray(data, CouponInfo.class);
        }
        initToolbar(this, couponStatus == 1 ? "选择优惠券" : "已下架优惠券");
        initViews();
        initRecyclerView();
        // Pull-to-refresh is switched off even though initViews sets a refresh listener; loads
        // come from startup, results and broadcasts.
        swipeRefreshLayout.setEnabled(false);
        loadCouponList();
        registerReceiver(couponUpdateReceiver, new IntentFilter("prilarex.xinmei.update.coupon.list"));
    }

    private void initViews() {
        swipeRefreshLayout = binding.refreshLayout;
        recyclerView = binding.listView;
        saveButton = binding.emptyState.actionButton;
        bottomLayout = binding.errorState.bottomLayout;
        TextView offShelfText = binding.errorState.offShelfText;

        offShelfText.setText("已下架");
        // On the delisted view, a 15dp bottom padding with clipping off lets the last card scroll
        // clear of the screen edge, because the bottom bar and header are hidden.
        if (couponStatus == 0) {
            recyclerView.setPadding(0, 0, 0, CommonUtils.dip2px(this, 15));
            recyclerView.setClipToPadding(false);
            bottomLayout.setVisibility(View.GONE);
            binding.header.headerLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            int padding10dp = CommonUtils.dip2px(this, 10);
            offShelfText.setPadding(0, padding10dp, 0, padding10dp);

            // Only the listed view styles the save button and wires its click; on the delisted
            // view it keeps its layout defaults and is later hidden by loadCouponList.
            saveButton = binding.emptyState.actionButton;
            saveButton.setText("保存");
            saveButton.setTextColor(getResources().getColor(R.color.white));
            saveButton.setBackgroundResource(R.drawable.green_ovel_background);
            saveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

            int padding5dp = CommonUtils.dip2px(this, 5);
            saveButton.setPadding(padding10dp, padding5dp, padding10dp, padding5dp);
            saveButton.setOnClickListener(this);
        }
        TextView createButton = binding.header.createButton;
        createButton.setText("创建优惠券");
        ImageView emptyImage = binding.toolbar.emptyImage;
        TextView emptyText = binding.toolbar.emptyText;
        emptyLayout = binding.toolbar.emptyLayout;

        ImageUtils.setIcon(this, "http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.empty_image, emptyImage);
        emptyText.setText(couponStatus == 1 ? "暂时还没有优惠券，快去添加吧" : "暂无下架优惠券");
        emptyLayout.setVisibility(View.GONE);

        // Pick mode reuses the header button as "保存" (save), and onClick routes it to
        // submitSelection, so the separate save button and the bottom bar are hidden.
        if (showAddButton) {
            emptyText.setText("暂无关联优惠券");
            saveButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            createButton.setText("保存");
        }
        emptyLayout = binding.toolbar.emptyLayout;
        swipeRefreshLayout.setOnRefreshListener(this::loadCouponList);

        // The bottom-bar text and the footer made in updateFooter share the off_shelf_text id, so
        // both reach the same onClick case.
        offShelfText.setOnClickListener(this);
        createButton.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    private void initRecyclerView() {
        final RecyclerView listRecycler = binding.listView;
        listRecycler.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CommonSelectCouponAdapter(couponList, showAddButton);
        // Turning off change animations keeps notifyItemChanged, used for every toggle below, from
        // cross-fading the card.
        if (listRecycler.getItemAnimator() != null) {
            ((SimpleItemAnimator) listRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        listRecycler.setAdapter(couponAdapter);
        listRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponInfo couponInfo = couponList.get(position);
                switch (view.getId()) {
                    case R.id.add_btn:
                        // Editing is only allowed while getCount is the string "0"; the editor is
                        // opened in mode 1 with request code 100, and onActivityResult reloads the
                        // list when it returns 1000.
                        if (couponInfo.getGetCount().equals("0")) {
                            startActivityForResult(new Intent(CommonSelectCouponActivity.this, CreateCouponActivity.class)
                                    .putExtra("getCount", couponInfo.getGetCount())
                                    .putExtra("storeId", PreferenceUtils.getString("storeId"))
                                    .putExtra("storeName", PreferenceUtils.getString("storeName"))
                                    .putExtra("couponId", couponInfo.getId())
                                    .putExtra("index", couponType)
                                    .putExtra("status", couponInfo.getStatus())
                                    .putExtra("type", 1), 100);
                        } else {
                            ToastUtils.showToast(CommonSelectCouponActivity.this, "已有用户领取过，无法编辑", 3);
                        }
                        break;
                    case R.id.switch_button:
                        // Flips between the two gift types: 1 becomes 0 and any other value, such
                        // as 0, becomes 1.
                        couponInfo.setRechargeGiftType(couponInfo.getRechargeGiftType() == 1 ? 0 : 1);
                        couponAdapter.notifyItemChanged(position);
                        break;

                    case R.id.tv_coupon_status:
                        String couponId = couponInfo.getId();
                        // A listed coupon (status 1) must pass checkCouponName before it is
                        // delisted, while any other status is relisted straight away with status
                        // 1.
                        if (couponInfo.getStatus() == 1) {
                            checkCouponName(couponId);
                        } else {
                            updateCouponState(couponId, 1);
                        }
                        break;

                    case R.id.delete_btn:
                        // Status -1 is the delete request; updateCouponState shows its success
                        // toast through the final branch of its message choice.
                        showConfirmDialog(couponInfo.getId(), -1,
                                "删除优惠券后，该优惠券将不再发放，已经发放的可正常使用");
                        break;
                    case R.id.img_show_remark:
                        couponInfo.setCount(couponInfo.getCount() + 1);
                        couponAdapter.notifyItemChanged(position);
                        break;
                    case R.id.iv_arrow:
                        // The count never drops below 1: at 1 the tap is ignored, and at 3 it
                        // becomes 2.
                        int count = couponInfo.getCount();
                        if (count > 1) {
                            couponInfo.setCount(count - 1);
                            couponAdapter.notifyItemChanged(position);
                        }
                        break;
                    case R.id.iv_cover:
                        // A null status ignores the tap. Status 1 toggles selection and rechecks
                        // the footer because the layout may change, and any other status opens the
                        // edit or delete menu.
                        if (couponInfo.getStatus() != null) {
                            if (couponInfo.getStatus() == 1) {
                                couponInfo.setSelected(!couponInfo.isSelected());
                                couponAdapter.notifyItemChanged(position);
                                updateFooter();
                            } else {
                                showItemMenu(view, position);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponInfo couponInfo = couponList.get(position);
                // The detail screen gets the coupon's own type as "index", not the screen-wide
                // couponType that the edit paths send.
                startActivity(new Intent(CommonSelectCouponActivity.this, CouponDetailsActivity.class)
                        .putExtra("couponId", couponInfo.getId())
                        .putExtra("index", couponInfo.getCouponType()));
            }
        });
    }

    // Shows the bottom bar when the whole list fits on screen, otherwise moves the off-shelf entry into a list footer.
    private void updateFooter() {
        // The delisted view and pick mode have no off-shelf entry to place, so nothing is done
        // there.
        if (couponStatus != 0 && !showAddButton) {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressLint("InflateParams")
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so it measures only the
                    // layout pass after this call and extra calls don't pile up listeners.
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int totalItemCount = couponAdapter.getItemCount();
                        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                        // The bottom bar is used only when the last item is fully visible and
                        // there are at most 4 items: with 3 items and the last visible at 2, 2 >=
                        // 2 holds. With 6 items the else branch adds a footer. With 0 items the
                        // positions come back as -1, so -1 >= -1 passes but the first-visible
                        // check fails and nothing changes.
                        if (lastVisibleItem >= totalItemCount - 1 && totalItemCount <= 4) {
                            int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                            if (firstVisibleItem == 0) {
                                couponAdapter.removeAllFooterView();
                                bottomLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            LinearLayout footerLayout = couponAdapter.getFooterLayout();
                            // A footer is inflated only when none exists yet, so repeated reloads
                            // don't stack copies.
                            if (footerLayout == null || footerLayout.getChildCount() == 0) {
                                couponAdapter.removeAllFooterView();
                                View footer = getLayoutInflater().inflate(R.layout.layout_footer_text, null);
                                TextView footerText = footer.findViewById(R.id.off_shelf_text);
                                footerText.setText("已下架");
                                footerText.setOnClickListener(CommonSelectCouponActivity.this);
                                couponAdapter.addFooterView(footer);
                            }
                            // The bar is hidden whenever the footer path runs, so the off-shelf
                            // entry shows in one place only.
                            bottomLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * The status is 1 to list, 0 to delist and -1 to delete, as the callers in this class pass it.
     */
    private void updateCouponState(String couponId, int status) {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("status", status);
        params.put("modifyId", PreferenceUtils.getString("craftsmanId"));
        params.put("modifyName", PreferenceUtils.getString("realname"));
        params.put("appId", "YOUR_WECHAT_APP_ID");
        couponApi.getUpdateCouponState(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errorMsg) {
                // The callback can arrive after the screen is closing; returning early skips
                // dialog and toast calls on a dead activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(CommonSelectCouponActivity.this, errorMsg);
            }

            @Override
            protected void onSuccess(BaseModel<Object> baseModel) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(CommonSelectCouponActivity.this, status == 1 ? "上架成功" : status == 0 ? "下架成功" : "删除成功");
                if (status == 0) {
                    // A delisted coupon is dropped from the caller's earlier selection by
                    // couponId, so restoreSelection won't reselect it on the reload that follows.
                    // Only the first match is removed.
                    if (TextFormatUtils.listIsNotEmpty(selectedCoupons)) {
                        for (Iterator<CouponInfo> iterator = selectedCoupons.iterator(); iterator.hasNext(); ) {
                            CouponInfo item = iterator.next();
                            if (item.getCouponId().equals(couponId)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    // This action is also the one couponUpdateReceiver listens for, so the
                    // broadcast reloads this screen as well as any other listener; the delist case
                    // adds the couponId and a club card reload.
                    sendBroadcast(new Intent("prilarex.xinmei.update.coupon.list")
                            .putExtra("couponId", couponId));
                    sendBroadcast(new Intent("prilarex.xinmei.reload.refresh.clubcard"));
                } else {
                    sendBroadcast(new Intent("prilarex.xinmei.update.coupon.list"));
                }
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadCouponList() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("type", couponType);
        params.put("status", couponStatus);
        params.put("appId", "YOUR_WECHAT_APP_ID");
        // The id filter is only sent in pick mode; other modes load by store, type and status
        // alone.
        if (showAddButton) {
            if (!TextUtils.isEmpty(couponIds)) {
                params.put("ids", couponIds);
            }
        }

        couponApi.queryCouponListByStoreId(params, new HttpResultObserver<BaseModel<List<CouponInfo>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                // On failure the adapter's load-more view is ended and hidden; the list keeps its
                // old contents.
                couponAdapter.loadMoreEnd(true);
                ToastUtils.showToast(CommonSelectCouponActivity.this, errorMsg);
            }

            @Override
            protected void onSuccess(BaseModel<List<CouponInfo>> baseListModel) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                // Old rows are dropped before the new ones arrive, so a reload never duplicates
                // coupons.
                couponList.clear();
                List<CouponInfo> couponData = baseListModel.getResult();
                if (TextFormatUtils.listIsNotEmpty(couponData)) {
                    emptyLayout.setVisibility(View.GONE);
                    // The save button shows only on the listed view outside pick mode; there the
                    // header button is the save action.
                    if (couponStatus == 1 && !showAddButton) {
                        saveButton.setVisibility(View.VISIBLE);
                    } else {
                        saveButton.setVisibility(View.GONE);
                    }
                    couponList.addAll(couponData);
                    // Selection is restored before notifying, so the first bind already shows the
                    // caller's choices.
                    restoreSelection();
                    couponAdapter.notifyDataSetChanged();
                } else {
                    // The list was just cleared, so an empty or missing result always shows the
                    // empty-state layout here.
                    if (couponList.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        saveButton.setVisibility(View.GONE);
                        couponAdapter.notifyDataSetChanged();
                    }
                }
                // Runs on both outcomes because the item count, and so whether everything fits on
                // screen, may have changed.
                updateFooter();
            }
        });
    }

    private void showItemMenu(View view, int position) {
        List<String> itemTextList = new ArrayList<>();
        // The menu labels come from a string array; onItemMenuSelected matches the chosen label
        // text, so the array and those case labels must agree.
        Collections.addAll(itemTextList, getResources().getStringArray(R.array.process_more_array));
        OptionPopupWindow popMenu = new OptionPopupWindow(this, itemTextList);
        popMenu.setItemClickListener((index, action) -> onItemMenuSelected(position, popMenu, index, action));

        int[] widthAndHeight = CommonUtils.getWidthAndHeight(this);
        // The popup is shifted right by a third of the screen width, for example 360 px on a 1080
        // px wide screen, and down by 35dp.
        int off_x = widthAndHeight[0] / 3;
        int off_y = CommonUtils.dip2px(this, 35);
        popMenu.setOff(off_x, off_y);
        popMenu.show(3, view);
    }

    private void onItemMenuSelected(int position, OptionPopupWindow popMenu, int index, String action) {
        // Only "编辑" (edit) and "删除" (delete) do anything; any other label just closes the popup.
        switch (action) {
            case "编辑":
                if (couponList.get(position).getGetCount().equals("0")) {
                    startActivityForResult(new Intent(this, CreateCouponActivity.class)
                            .putExtra("getCount", couponList.get(position).getGetCount())
                            .putExtra("storeId", PreferenceUtils.getString("storeId"))
                            .putExtra("storeName", PreferenceUtils.getString("storeName"))
                            .putExtra("couponId", couponList.get(position).getId())
                            .putExtra("index", couponType)
                            .putExtra("status", couponList.get(position).getStatus())
                            .putExtra("type", 1), 100);
                } else {
                    ToastUtils.showToast(CommonSelectCouponActivity.this, "已有用户领取过，无法编辑", 3);
                }
                break;
            case "删除":
                showConfirmDialog(couponList.get(position).getId(), -1,
                        "删除优惠券后，该优惠券将不再发放，已经发放的可正常使用");
                break;
        }
        popMenu.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns result code 1000 reloads the list, whatever its request code.
        if (resultCode == 1000) {
            loadCouponList();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A second tap inside the fast-click window is dropped, so a double tap can't submit twice
        // or open two screens.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.search_bar_inner_create_button:
                if (showAddButton) {
                    submitSelection();
                } else {
                    startActivity(new Intent(this, CreateCouponActivity.class)
                            .putExtra("storeId", PreferenceUtils.getString("storeId"))
                            .putExtra("storeName", PreferenceUtils.getString("storeName"))
                            .putExtra("type", 2)
                            .putExtra("index", couponType));
                }
                break;
            case R.id.nav_bar_action_button:
                submitSelection();
                break;
            case R.id.off_shelf_text:
                // Opens a second copy of this screen with status 0 and the same coupon type to
                // show the delisted coupons.
                startActivity(new Intent(this, CommonSelectCouponActivity.class)
                        .putExtra("type", couponType)
                        .putExtra("status", 0));
                break;
            default:
                break;
        }
    }

    private void checkCouponName(String couponId) {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("couponType", couponType);
        couponApi.selectNameByCouponId(params, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(CommonSelectCouponActivity.this, errorMsg);
            }

            @Override
            protected void onSuccess(BaseModel<String> baseModel) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                String couponName = baseModel.getResult();
                progressDialog.dismiss();
                // An empty name from the server delists right away; otherwise the returned text
                // becomes the message of a confirm dialog that delists with status 0.
                if (TextUtils.isEmpty(couponName)) {
                    updateCouponState(couponId, 0);
                } else {
                    showConfirmDialog(couponId, 0, couponName);
                }
            }
        });
    }

    private void confirmUpdateState(String couponId, int status, SweetAlertDialog sweetAlertDialog) {
        // The dialog closes before the request, and updateCouponState shows the progress dialog on
        // its own.
        sweetAlertDialog.dismissWithAnimation();
        updateCouponState(couponId, status);
    }

    private void submitSelection() {
        List<CouponInfo> selectedList = new ArrayList<>();
        for (CouponInfo couponInfo : couponList) {
            if (couponInfo.isSelected()) {
                // Copies id and name into couponId and couponName, the fields restoreSelection
                // matches on, so the result can be passed back in as "data" next time.
                couponInfo.setCouponId(couponInfo.getId());
                couponInfo.setCouponName(couponInfo.getName());
                selectedList.add(couponInfo);
            }
        }
        // An empty selection still returns RESULT_OK, with the JSON text "[]".
        setResult(RESULT_OK, new Intent().putExtra("couponData", JSON.toJSONString(selectedList)));
        finish();
    }

    // Carries over selection, count, gift type and price from the coupons passed in by the caller.
    private void restoreSelection() {
        if (TextFormatUtils.listIsNotEmpty(selectedCoupons)) {
            for (CouponInfo couponInfo : couponList) {
                for (CouponInfo selectedInfo : selectedCoupons) {
                    // Each loaded coupon is checked against every earlier entry; if two entries
                    // share a couponId, the later one's count, gift type and price win.
                    if (couponInfo.getId().equals(selectedInfo.getCouponId())) {
                        couponInfo.setSelected(true);
                        couponInfo.setCount(selectedInfo.getCount());
                        couponInfo.setRechargeGiftType(selectedInfo.getRechargeGiftType());
                        couponInfo.setActivityPrice(selectedInfo.getActivityPrice());
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData; the receiver lives exactly as long as
        // the activity.
        unregisterReceiver(couponUpdateReceiver);
    }

    private final BroadcastReceiver couponUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("prilarex.xinmei.update.coupon.list")) {
                // Besides the broadcasts sent by updateCouponState here, any other sender of this
                // action also reloads the list.
                progressDialog.show();
                loadCouponList();
            }
        }
    };

    private void showConfirmDialog(String couponId, int status, String message) {
        // The confirm button passes the chosen status on to confirmUpdateState, while cancel and
        // an outside tap only close the dialog.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 0)
                .setTitleText(getString(R.string.tips_text2))
                .setContentText(message)
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.ok))
                .showCancelButton(true)
                .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                .setConfirmClickListener(dialog -> confirmUpdateState(couponId, status, dialog));
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.show();
    }
}
