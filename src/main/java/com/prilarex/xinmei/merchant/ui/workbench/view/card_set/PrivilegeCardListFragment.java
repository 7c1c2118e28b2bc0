/*
 * Shows a swipe-refreshable list of privilege cards filtered by the status codes passed to
 * newInstance, and lets the merchant open, pick, edit, delete or toggle each card. Every request
 * goes through PrivilegeCardPresenter, which answers through the CardSetListView callbacks
 * (getCardList, getCardInfo, editStatusSuccess, fail). A status change does not reload the list
 * directly: editStatusSuccess sends the update broadcast, and every instance that registered
 * updateReceiver reloads its list. The receiver is registered in initData and unregistered in
 * onDestroyView, so the two calls must stay paired.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_set;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RefreshListBinding;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PosterMaterialUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.OptionPopupWindow;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.adapter.PrivilegeCardAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.presenter.PrivilegeCardPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.view.CardSetListView;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 特权卡列表
 */
public class PrivilegeCardListFragment extends BasePresenterFragment<RefreshListBinding,
        PrivilegeCardPresenter> implements CardSetListView, View.OnClickListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private PrivilegeCardAdapter adapter;
    private LinearLayout emptyLayout;
    private RelativeLayout bottomLayout;
    /**
     * Status codes sent to the presenter as the list filter; the code reads only the first
     * element, where 1 selects the on-shelf layout and 0 the off-shelf layout.
     */
    private int[] status = {1};
    /**
     * Mode flag from the caller; 1 returns the chosen card as poster material and shows the add
     * button, 0 enables the bottom bar and the overflow footer.
     */
    private int type;
    /**
     * Set only by the edit menu entry so getCardInfo can forward it as "isEdit"; it is cleared
     * again after that call and in fail.
     */
    private boolean isEditing;
    /**
     * Id of the card to mark as selected when the list arrives; null or empty marks none.
     */
    private String selectedCardId;

    @Override
    protected void initData() {
        if (getArguments() != null) {
            status = getArguments().getIntArray("status");
            type = getArguments().getInt("type");
            selectedCardId = getArguments().getString("selectedCardId");
        }
        // Registered here and released in onDestroyView, so the receiver lives exactly as long as
        // the view.
        activity.registerReceiver(updateReceiver,
                new IntentFilter("prilarex.xinmei.update.privilege"));
        initViews();
        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(updateReceiver);
    }

    @Override
    protected void onLazyLoad() {
        // Shows the spinner before the first load; getCardList or fail hides it.
        refreshLayout.setRefreshing(true);
        loadCardList();
    }

    /**
     * The varargs status becomes the filter array, and initViews reads its first element.
     */
    public static PrivilegeCardListFragment newInstance(int type, String selectedCardId,
                                                        int... status) {
        PrivilegeCardListFragment fragment = new PrivilegeCardListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putIntArray("status", status);
        bundle.putString("selectedCardId", selectedCardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reloads the list whenever any screen sends the privilege update action, including this
     * fragment's own editStatusSuccess.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("prilarex.xinmei.update.privilege".equals(intent.getAction())) {
                loadingDialog.show();
                loadCardList();
            }
        }
    };

    @SuppressLint("NonConstantResourceId")
    private void initRecyclerView() {
        // The adapter receives type, so it can render items per mode.
        adapter = new PrivilegeCardAdapter(type);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view,
                                          int position) {
                // Reads the item from the fragment's adapter field rather than the callback
                // parameter; both refer to the same list.
                PrivilegeCardInfo cardInfo =
                        PrivilegeCardListFragment.this.adapter.getData().get(position);
                PrivilegeCardInfo.PrivilegeCardDto privilegeDto = cardInfo.getPrivilegeCardDto();
                // A plain tap loads the card details with isEditing still false, so the create
                // screen opens with "isEdit" false.
                loadCardInfo(privilegeDto.getId());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                         int position) {
                PrivilegeCardInfo cardInfo =
                        PrivilegeCardListFragment.this.adapter.getData().get(position);
                PrivilegeCardInfo.PrivilegeCardDto privilegeDto = cardInfo.getPrivilegeCardDto();
                switch (view.getId()) {
                    case R.id.assignment_un_clickable_text:
                        Activity parent = getLifecycleActivity();
                        if (parent != null) {
                            String result;
                            // Type 1 returns poster material under "params"; any other type
                            // returns the whole card as JSON under "data".
                            if (type == 1) {
                                result = PosterMaterialUtils.createPrivilegeCardMaterial(cardInfo);
                                parent.setResult(Activity.RESULT_OK,
                                        new Intent().putExtra("params", result));
                            } else {
                                result = JSON.toJSONString(cardInfo);
                                parent.setResult(Activity.RESULT_OK,
                                        new Intent().putExtra("data", result));
                            }
                            parent.finish();
                        }
                        break;
                    case R.id.left_image:
                        showCardMenu(view, position);
                        break;
                    case R.id.delete:
                        // Status 1 asks to take the card down (new status 0); any other status
                        // asks to put it back up (new status 1).
                        if (privilegeDto.getStatus() == 1) {
                            // 下架
                            showConfirmDialog(privilegeDto.getId(), 0, "下架提示",
                                    "下架后，该特权卡将不在小程序前端展示，已经出售的特权卡，用户可正常使用。");
                        } else {
                            // 上架
                            showConfirmDialog(privilegeDto.getId(), 1, "上架提示",
                                    "上架后，该特权卡将会在小程序前端展示，用户可正常购买。");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void loadCardList() {
        presenter.getCardList(status);
    }

    private void loadCardInfo(String cardId) {
        loadingDialog.show();
        presenter.getPrivilegeCardInfo(cardId);
    }

    @SuppressLint("InflateParams")
    private void updateFooter() {
        // Only type 0 uses the footer and bottom-bar logic.
        if (type > 0) return;
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs once per call: the listener removes itself, so later layouts don't
                        // add footers again.
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            // The list overflows the screen when the last fully visible position
                            // is below the last index; for example, with 10 items and position 6
                            // fully visible, 6 < 9, so the off-shelf link moves into a footer and
                            // the fixed bottom bar is hidden.
                            if (layoutManager.findLastCompletelyVisibleItemPosition()
                                    < adapter.getItemCount() - 1) {
                                LinearLayout footerLayout = adapter.getFooterLayout();
                                // Adds the footer only when none with content exists, so repeated
                                // reloads don't stack duplicate footers.
                                if (footerLayout == null || footerLayout.getChildCount() == 0) {
                                    adapter.removeAllFooterView();
                                    View footer = getLayoutInflater().inflate(
                                            R.layout.einv_list_footer, null);
                                    TextView footBtn = footer.findViewById(R.id.title_text);
                                    footBtn.setText("已下架特权卡");
                                    footBtn.setOnClickListener(PrivilegeCardListFragment.this);
                                    adapter.addFooterView(footer);
                                }
                                bottomLayout.setVisibility(View.GONE);
                            } else if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                                adapter.removeAllFooterView();
                                bottomLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    private void changeCardStatus(String id, int status) {
        loadingDialog.show();
        presenter.editPrivilegeCardStatus(id, status);
    }

    private void initViews() {
        recyclerView = binding.listView;
        refreshLayout = binding.refreshLayout;
        TextView offShelfText = binding.emptyView.offShelfText;
        bottomLayout = binding.emptyView.bottomLayout;

        offShelfText.setText("已下架特权卡");
        // First status 0 pads the list bottom by 15dp, keeping the last item clear of the edge,
        // and never shows the bottom bar.
        if (status[0] == 0) {
            recyclerView.setPadding(0, 0,
                    0, CommonUtils.dip2px(activity, 15f));
            recyclerView.setClipToPadding(false);
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        }

        emptyLayout = binding.filterSection.emptyLayout;
        ImageView emptyImage = binding.filterSection.emptyImage;
        TextView emptyText = binding.filterSection.emptyText;
        // Empty-state text depends on whether the first status is 1.
        emptyText.setText(status[0] == 1 ? "还未添加卡项" : "暂无下架特权卡");
        ImageUtils.setIcon(activity, "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.err_no_data, emptyImage);

        TextView addButton = binding.filterSection.addButton;
        addButton.setText("去添加");
        // The add button appears in the empty view only for type 1; its click is handled in
        // onClick.
        addButton.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        addButton.setOnClickListener(this);

        emptyLayout.setVisibility(View.GONE);
        offShelfText.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void showCardMenu(View anchor, int position) {
        List<String> strList = new ArrayList<>();
        // onMenuItemSelected matches menu entries by their text, so this array's strings must
        // equal the case labels there.
        Collections.addAll(strList, getResources().getStringArray(R.array.menu_arrays_short));

        OptionPopupWindow dropPopupWindow =
                new OptionPopupWindow(activity, strList);
        dropPopupWindow.setItemClickListener(
                (menuIndex, content) -> onMenuItemSelected(position, dropPopupWindow, menuIndex, content));
        // The popup is shifted a third of the screen width sideways and 35dp vertically from the
        // anchor.
        dropPopupWindow.setOff(CommonUtils.getWidthAndHeight(activity)[0] / 3,
                CommonUtils.dip2px(activity, 35f));
        dropPopupWindow.show(Gravity.LEFT, anchor);
    }

    @Override
    public void onClick(View v) {
        // Repeated quick taps are ignored, so only one screen is started.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        if (v.getId() == R.id.add_button) {
            startActivity(new Intent(activity, CreatePrivilegeCardActivity.class));
        } else {
            // Every click other than the add button comes from the off-shelf text or the footer
            // link and opens the off-shelf card screen on its first tab.
            startActivity(new Intent(activity, UnShelveCardActivity.class)
                    .putExtra("index", 0));
        }
    }

    private void onMenuItemSelected(int position, OptionPopupWindow dropPopupWindow, int menuIndex,
                            String content) {
        // Switches on the entry's displayed text rather than menuIndex.
        switch (content) {
            case "编辑":
                isEditing = true;
                PrivilegeCardInfo cardInfo = adapter.getData().get(position);
                PrivilegeCardInfo.PrivilegeCardDto privilegeDto = cardInfo.getPrivilegeCardDto();
                loadCardInfo(privilegeDto.getId());
                break;
            case "删除":
                cardInfo = adapter.getData().get(position);
                privilegeDto = cardInfo.getPrivilegeCardDto();
                // Delete reuses the status-change path, passing -1 as the new status to
                // editPrivilegeCardStatus.
                showConfirmDialog(privilegeDto.getId(), -1, "删除提示", "确定删除该特权卡？");
                break;
            default:
                break;
        }
        // The popup is dismissed for every entry, including unmatched ones.
        dropPopupWindow.dismiss();
    }

    private void onRefresh() {
        presenter.getCardList(status);
    }

    /**
     * The status argument is carried through the confirm click to changeCardStatus; cancelling or
     * touching outside sends nothing.
     */
    private void showConfirmDialog(String id, int status, String title, String content) {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 0)
                .setTitleText(title)
                .setContentText(content)
                .setCancelText(getResources().getString(R.string.cancel))
                .setConfirmText(getResources().getString(R.string.confirm))
                .setConfirmClickListener(sDialog -> onConfirmChange(id, status, sDialog));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Dismisses the dialog before the request, so loadingDialog is the only visible indicator
     * while waiting.
     */
    private void onConfirmChange(String id, int status, SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        changeCardStatus(id, status);
    }

    /**
     * Resets every loading indicator and the edit flag so the next tap starts from a clean state.
     */
    @Override
    public void fail(String message) {
        refreshLayout.setRefreshing(false);
        loadingDialog.dismiss();
        refreshLayout.setRefreshing(false);
        isEditing = false;
        ToastUtils.showToast(activity, message);
    }

    @Override
    public void getCardList(List<PrivilegeCardInfo> list) {
        loadingDialog.dismiss();
        refreshLayout.setRefreshing(false);
        // Uses TextFormatUtils.listIsNotEmpty to pick between filling the list and showing the
        // empty layout.
        if (TextFormatUtils.listIsNotEmpty(list)) {
            if (!TextUtils.isEmpty(selectedCardId)) {
                for (PrivilegeCardInfo cardInfo : list) {
                    // Marks only the first card whose id matches, then stops searching.
                    if (cardInfo.getPrivilegeCardDto().getId().equals(selectedCardId)) {
                        cardInfo.setSelected(true);
                        break;
                    }
                }
            }

            adapter.setNewData(list);
            emptyLayout.setVisibility(View.GONE);
            // Footer placement is checked only for the first-status-1 list, after the new data is
            // set, because updateFooter measures the laid-out rows.
            if (status[0] == 1) {
                updateFooter();
            }
        } else {
            // Passing null clears the adapter so old rows don't remain behind the empty view.
            adapter.setNewData(null);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCardInfo(PrivilegeCardInfo data) {
        loadingDialog.dismiss();
        // Opens the create screen with the card as JSON; "isEdit" is true only when the request
        // came from the edit menu entry.
        startActivity(new Intent(activity, CreatePrivilegeCardActivity.class)
                .putExtra("data", JSON.toJSONString(data))
                .putExtra("isEdit", isEditing)
        );
        isEditing = false;
    }

    @Override
    public void editStatusSuccess(String message) {
        // The list is not changed here; the broadcast sent next makes updateReceiver in each
        // registered instance reload it.
        loadingDialog.dismiss();
        ToastUtils.showToast(activity, message);
        // 刷新特权卡列表
        activity.sendBroadcast(new Intent("prilarex.xinmei.update.privilege"));
    }

    @Override
    public PrivilegeCardPresenter initPresener() {
        return new PrivilegeCardPresenter();
    }
}
