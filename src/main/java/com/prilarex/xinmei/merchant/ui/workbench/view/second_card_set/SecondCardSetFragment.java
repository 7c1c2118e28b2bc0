/*
 * Shows one store's count cards for a single status as a paged, swipeable list and drives the
 * actions on them. onLazyLoad and every refresh go through onRefresh, which resets to page 1 and
 * calls requestCardList, while scrolling to the end calls loadNextPage. Row taps open the purchase
 * record screen, a confirm dialog or a popup menu, and confirming calls updateCardStatus, whose
 * success broadcasts the refresh action that refreshReceiver hears in each registered instance.
 * cardList holds the loaded cards, and adapter positions index into it. initData must run before
 * loading, since it reads the arguments and binds the views that the callbacks use.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.SlideListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.OptionPopupWindow;
import com.prilarex.xinmei.merchant.customview.SlideRecyclerView;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.adapter.SecondCardSetAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondCardSetFragment extends BaseBindingFragment<SlideListBinding> {
    SlideRecyclerView recyclerView;
    LinearLayout emptyLayout;
    ImageView headerImage;
    TextView emptyText;
    private SecondCardSetAdapter adapter;
    /**
     * Page asked for most recently: set to 1 by onRefresh, raised by loadNextPage, and lowered
     * again when a later page fails.
     */
    private int pageNum = 1;
    private String storeId;
    private String storeName;
    /**
     * Status of the cards this list shows, read from the arguments with 0 as the default; 1 lists
     * cards on the shelf, and the row buttons, shelf action and empty text all switch on it.
     */
    private int status;
    /**
     * Cards shown, in row order; the first page replaces it and later pages are appended to it.
     */
    private List<CardListModel> cardList = new ArrayList<>();
    /**
     * With no "flag" extra, every instance reloads, first taking any non-empty storeId or
     * storeName from the intent; with a flag, only the instance whose status matches reloads, e.g.
     * flag "0" reloads just the status-0 list.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("prilarex.xinmei.refresh.secondcardset".equals(intent.getAction())) {
                String newStatus = intent.getStringExtra("flag");
                if (TextUtils.isEmpty(newStatus)) {
                    if (!TextUtils.isEmpty(intent.getStringExtra("storeId"))) {
                        storeId = intent.getStringExtra("storeId");
                    }
                    if (!TextUtils.isEmpty(intent.getStringExtra("storeName"))) {
                        storeName = intent.getStringExtra("storeName");
                    }
                    onRefresh();
                } else if (String.valueOf(status).equals(newStatus)) {
                    onRefresh();
                }
            }
        }
    };

    /**
     * Loads the menu entries from a string array and hands the chosen entry's text, with the row
     * position, to onMoreMenuItemClick.
     */
    private void showMoreMenu(View view, final int position) {
        List<String> menuContent = new ArrayList<>();
        Collections.addAll(menuContent, getResources().getStringArray(R.array.second_card_option_menu_content));
        OptionPopupWindow popup = new OptionPopupWindow(activity, menuContent);
        popup.setItemClickListener((menuPosition, text) -> onMoreMenuItemClick(position, popup, menuPosition, text));
        // The popup is offset by a third of the screen width and by 35 dp.
        popup.setOff(CommonUtils.getWidthAndHeight(activity)[0] / 3, CommonUtils.dip2px(activity, 35));
        popup.show(3, view);
    }

    private void bindViews(){
        recyclerView = binding.slideRecyclerView;
        emptyLayout = binding.includedTitle.emptyLayout;
        headerImage = binding.includedTitle.headerImage;
        emptyText = binding.includedTitle.emptyText;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
        // Mode 0 makes each row show the shelf button and hide the purchase button.
        adapter = new SecondCardSetAdapter(R.layout.second_card_set_item, status, 0);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Branches on the entry text, so the cases must match the strings in the menu array; the popup
     * is dismissed whichever entry was picked.
     */
    private void onMoreMenuItemClick(int position,
                                     OptionPopupWindow popup,
                                     @SuppressWarnings("unused") int menuPosition,
                                     String text) {
        switch (text) {
            case "编辑":
                // A card that has already sold (saleCount above 0) can't be edited; a null count
                // is treated as unsold.
                if (cardList.get(position).getSaleCount() != null && cardList.get(position).getSaleCount() > 0) {
                    ToastUtils.showToast(activity, "当前次卡已被用户购买过，不可以编辑", 3);
                } else {
                    // Opens the create screen in edit mode (flag 1), passing this card as its
                    // data.
                    Intent intent = new Intent(activity, CreateSecondCardActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("storeName", storeName);
                    intent.putExtra("data", cardList.get(position));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                break;
            case "删除":
                // -1 is the status that updateCardStatus sends for a delete.
                showConfirmDialog(position,
                        getResources().getString(R.string.confirm_delete),
                        getResources().getString(R.string.confirm_delete_content), -1);
                break;
        }
        popup.dismiss();
    }

    private void loadNextPage() {
        pageNum++;
        requestCardList();
    }

    /**
     * Row button taps arrive here by view id; position indexes cardList.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.buy_record_view:
                Intent intent = new Intent(activity, BuyAndUseRecordActivity.class);
                intent.putExtra("cardId", cardList.get(position).getId());
                intent.putExtra("storeId", storeId);
                activity.startActivity(intent);
                break;
            case R.id.shelf_view:
                // On-shelf cards (status 1) offer taking off the shelf and send 0; any other list
                // offers putting on the shelf and sends 1.
                if (status == 1) {
                    showConfirmDialog(position, getResources().getString(R.string.confirm_off_the_shelf),
                            getResources().getString(R.string.once_off_the_shelf), 0);
                } else {
                    showConfirmDialog(position, getResources().getString(R.string.confirm_on_the_shelf),
                            getResources().getString(R.string.once_on_the_shelf), 1);
                }
                break;
            case R.id.img_more:
                showMoreMenu(view, position);
                break;
        }
    }

    /**
     * Runs on confirm: closes the dialog, then sends the chosen status for the card at position.
     */
    private void onConfirmStatusChange(int position, int status, SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        updateCardStatus(position, status);
    }

    /**
     * Fetches page pageNum, 8 cards per page, for this status and store.
     */
    private void requestCardList() {
        // Kept so the answer can be matched against pageNum when it arrives.
        final int requestPage = pageNum;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 8);
        params.put("status", status);
        params.put("storeId", storeId);
        params.put("appId", "YOUR_APP_ID");
        new MerchantApi(ApiUrls.API_HOST).getCardList(params,
                new HttpResultObserver<BaseModel<List<CardListModel>>>() {

                    @Override
                    protected void onFailure(String errorMessage) {
                        // Callbacks that come after the host activity is finishing or destroyed do
                        // nothing.
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        loadingDialog.dismiss();
                        // A failed later page rolls pageNum back, so the next load-more asks for
                        // the same page again: if page 3 fails, pageNum returns to 2 and the next
                        // scroll asks for 3.
                        if (pageNum > 1) {
                            pageNum--;
                            adapter.loadMoreFail();
                        }
                        ToastUtils.showToast(activity, errorMessage, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<CardListModel>> modelBaseModel) {
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // A later page that answers after a refresh went back to page 1 is dropped.
                        if (requestPage != pageNum) {
                            return;
                        }
                        emptyLayout.setVisibility(View.GONE);
                        loadingDialog.dismiss();
                        List<CardListModel> items = modelBaseModel.getResult();
                        // Page 1 replaces the list, or shows the empty view when the server
                        // returns no cards.
                        if (pageNum == 1) {
                            if (TextFormatUtils.listIsNotEmpty(items)) {
                                // The returned list itself becomes cardList, so later pages are
                                // appended to it.
                                cardList = items;
                                adapter.setNewData(cardList);
                            } else {
                                showEmptyView();
                            }
                        } else {
                            // A later page with cards is appended, while an empty page tells the
                            // adapter there is nothing more to load.
                            if (TextFormatUtils.listIsNotEmpty(items)) {
                                cardList.addAll(items);
                                adapter.setNewData(cardList);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }

    /**
     * Clears the cards, shows the empty layout and picks its text by status.
     */
    private void showEmptyView() {
        if (TextFormatUtils.listIsNotEmpty(cardList)) {
            cardList.clear();
        }
        adapter.setNewData(cardList);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(status == 1 ? getResources().getString(R.string.empty_str_second_card_is_off_shelf)
                : getResources().getString(R.string.empty_str_second_card_set));
    }

    /**
     * Builds a cancel and confirm dialog; status is the value sent on confirm (-1 delete, 0 off
     * the shelf, 1 on the shelf), and a tap outside the dialog cancels it.
     */
    private void showConfirmDialog(int position, String title, String desc, int status) {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 0)
                .setTitleText(title)
                .setContentText(desc)
                .setCancelText(getLifecycleActivity().getString(R.string.cancel))
                .setConfirmText(getLifecycleActivity().getString(R.string.confirm_text))
                .setConfirmClickListener(confirmDialog -> onConfirmStatusChange(position, status, confirmDialog));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Sends the new status for the card at position, along with the editor's id and name read from
     * preferences.
     */
    private void updateCardStatus(final int position, final int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", cardList.get(position).getId());
        params.put("modifyId", PreferenceUtils.getString("craftsmanId"));
        params.put("modifyName", PreferenceUtils.getString("realname"));
        params.put("status", status);
        params.put("storeId", storeId);
        params.put("appId", "YOUR_APP_ID");
        new MerchantApi(ApiUrls.API_HOST).updateStatus(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // Dismissed only when showing, because this request never shows the loading dialog
                // itself.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showToast(activity, errorMessage, 2);
            }

            @Override
            protected void onSuccess(BaseModel<Object> modelBaseModel) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The toast text follows status: -1 for deleted, 0 for off the shelf, anything
                // else for on the shelf.
                ToastUtils.showToast(activity, status == -1 ? getResources().getString(R.string.delete_success) :
                        status == 0 ? getResources().getString(R.string.off_the_shelf) :
                                getResources().getString(R.string.on_the_shelf), 1);
                // The broadcast carries no flag, so every registered list reloads, including the
                // list for the status the card moved into.
                activity.sendBroadcast(new Intent("prilarex.xinmei.refresh.secondcardset"));
            }
        });

    }

    /**
     * Creates a list for one status and store; initData reads these arguments back.
     */
    public static SecondCardSetFragment newInstance(int status, String storeId, String storeName) {
        SecondCardSetFragment fragment = new SecondCardSetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("storeId", storeId);
        bundle.putString("storeName", storeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first time the fragment becomes visible, it loads page 1.
        onRefresh();
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            status = getArguments().getInt("status", 0);
            storeId = getArguments().getString("storeId");
            storeName = getArguments().getString("storeName");
        }
        bindViews();
        initRecyclerView();
        ImageUtils.setIcon(activity, "http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.default_head_portrait, headerImage);
        // Registers for the refresh action; onDestroyView unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.refresh.secondcardset");
        activity.registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        if (refreshReceiver!= null){
            // Undoes the registration made in initData before the view is torn down.
            activity.unregisterReceiver(refreshReceiver);
        }
        super.onDestroyView();
    }

    /**
     * Shows the loading dialog, which the request callbacks dismiss, and reloads from page 1.
     */
    public void onRefresh() {
        loadingDialog.show();
        pageNum = 1;
        requestCardList();
    }
}
