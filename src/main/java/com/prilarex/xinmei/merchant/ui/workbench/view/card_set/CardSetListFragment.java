/*
 * Shows a paged list of cards with status 1 for the current store, loaded from the merchant API
 * eight at a time into a SecondCardSetAdapter, with pull-to-refresh and load-more. The arguments
 * type and selectedCardId, read in initData, decide which buttons appear, what an item tap hands
 * back to the host activity, and which card is marked as selected. Refresh, next page and the
 * refresh broadcast all go through requestCardList, which shares pageNum with its callbacks; page
 * 1 replaces the list, while later pages append to it. Delisting a card sends the same broadcast,
 * so this list reloads from page 1. For type 0, after each successful load a layout pass decides
 * whether the off-shelf entry appears as a list footer or in the fixed layout.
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
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.RefreshListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PosterMaterialUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.BuyAndUseRecordActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.CreateSecondCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.adapter.SecondCardSetAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 卡项列表，查询条件 status=1
 */
public class CardSetListFragment extends BaseBindingFragment<RefreshListBinding> {
    /**
     * Mode read from the arguments: 1 shows the add button and returns poster material on
     * selection, 0 shows the off-shelf entry, and any value above 0 skips the footer handling.
     */
    private int type;
    /**
     * One-based page index shared by the loaders and the response callbacks; reset to 1 on refresh
     * and incremented on load-more.
     */
    private int pageNum = 1;
    RecyclerView recyclerView;
    ImageView emptyImage;
    TextView emptyText;
    TextView offShelfText;
    RelativeLayout offShelfLayout;
    LinearLayout emptyLayout;
    private SwipeRefreshLayout refreshLayout;
    private SecondCardSetAdapter adapter;
    /**
     * Backing data for the adapter: replaced by a page-1 response and appended to by later pages,
     * so click positions index into it.
     */
    private List<CardListModel> cardList = new ArrayList<>();
    /**
     * Id of the card to flag as selected in each loaded page; null or empty turns marking off.
     */
    private String selectedCardId;

    @Override
    protected void initData() {
        // Without arguments, type stays 0 and selectedCardId stays null, so the list runs in mode
        // 0 with no selection.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            selectedCardId = getArguments().getString("selectedCardId");
        }
        // initViews must come first, because initRecyclerView uses the recyclerView field it
        // assigns.
        initViews();
        initRecyclerView();
        ImageUtils.setIcon(activity, "http://assets.example/images/card_set_icon.png", R.drawable.bg_card, emptyImage);
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.refresh.secondcardset");
        // Registered on the host activity and paired with the unregister call in onDestroyView.
        activity.registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * Stores both values as arguments, so initData can read them back when the framework
     * re-creates the fragment.
     */
    public static CardSetListFragment newInstance(int type, String selectedCardId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("selectedCardId", selectedCardId);
        CardSetListFragment fragment = new CardSetListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // setRefreshing(true) only shows the spinner and does not fire the refresh listener, so
        // onRefresh is called directly.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    private void initViews() {
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.listView;
        emptyLayout = binding.filterSection.emptyLayout;
        // Stays hidden until a page-1 response comes back empty.
        emptyLayout.setVisibility(View.GONE);
        emptyImage = binding.filterSection.emptyImage;
        emptyText = binding.filterSection.emptyText;
        TextView addButton = binding.filterSection.addButton;
        addButton.setText("去添加");
        addButton.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        addButton.setOnClickListener(this);
        //查看已下架的次卡的文本
        offShelfText = binding.emptyView.offShelfText;
        offShelfLayout = binding.emptyView.offShelfLayout;
        offShelfText.setText("已下架次卡");
        offShelfLayout.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        offShelfText.setOnClickListener(this);
        // A swipe always restarts from page 1.
        refreshLayout.setOnRefreshListener(this::reloadFirstPage);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new SecondCardSetAdapter(R.layout.item_second_card_set, 1, type);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Fires when the user scrolls to the end of the list and asks for the next page.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void reloadFirstPage() {
        pageNum = 1;
        requestCardList();
    }

    private void loadNextPage() {
        // Incremented before the request so the callback's page check compares against the new
        // value.
        pageNum++;
        requestCardList();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a header, the position indexes cardList directly.
        switch (view.getId()) {
            //删除
            case R.id.card_delete:
                showDeleteDialog(position);
                break;
            //购买及使用记录
            case R.id.record_layout:
                activity.startActivity(new Intent(activity, BuyAndUseRecordActivity.class)
                        .putExtra("cardId", cardList.get(position).getId())
                        .putExtra("storeId", PreferenceUtils.getString("storeId")));
                break;
            //选择
            case R.id.purchase_view:
                // This local shadows the field and can be null when the fragment is detached, in
                // which case the tap does nothing.
                Activity activity = getLifecycleActivity();
                if (activity != null) {
                    CardListModel cardListModel = cardList.get(position);
                    // Type 1 returns poster material under "params"; any other type returns the
                    // whole model as JSON under "data", and then the host activity closes.
                    if (type == 1) {
                        String cardMaterial = PosterMaterialUtils.createTimeCardMaterial(cardListModel);
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("params", cardMaterial));
                    } else {
                        String cardInfo = JSON.toJSONString(cardListModel);
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", cardInfo));
                    }
                    activity.finish();
                }
                break;
        }
    }

    /**
     * Same work as reloadFirstPage; onLazyLoad and the refresh broadcast use it.
     */
    public void onRefresh() {
        pageNum = 1;
        requestCardList();
    }

    private void onDeleteConfirmed(int position, SweetAlertDialog sDialog) {
        // The dialog is dismissed before the status request starts.
        sDialog.dismissWithAnimation();
        //下架次卡
        updateCardStatus(position);
    }

    private void requestCardList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Example: if a refresh resets pageNum to 1 while page 3 is loading, the page-3 response
        // arrives with requestPage 3 ≠ 1 and onSuccess skips it.
        final int requestPage = pageNum;
        // Fixed page size of 8 items.
        map.put("pageSize", 8);
        //已上架
        map.put("status", 1);
        map.put("storeId", PreferenceUtils.getString("storeId"));
        map.put("appId", "YOUR_WECHAT_APP_ID");
        new MerchantApi(ApiUrls.apiHost).getCardList(map, new HttpResultObserver<BaseModel<List<CardListModel>>>() {

            @Override
            protected void onFailure(String msg) {
                // Callbacks can arrive after the host has begun finishing, so views are touched
                // only while it is alive; a failure also stops load-more.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    refreshLayout.setRefreshing(false);
                    // Closes the loading dialog opened by the broadcast path; it is dismissed
                    // whatever the outcome.
                    loadingDialog.dismiss();
                    adapter.loadMoreEnd(true);
                    ToastUtils.showToast(activity, msg, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<CardListModel>> data) {
                // A response for a page other than the current one is outdated and is dropped.
                if (requestPage != pageNum) return;
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    // Hidden on every success; only showEmptyView shows it again.
                    emptyLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    loadingDialog.dismiss();
                    List<CardListModel> list = data.getResult();
                    // Page 1 replaces the list, and an empty page 1 clears it and shows the empty
                    // view.
                    if (pageNum == 1) {
                        if (TextFormatUtils.listIsNotEmpty(list)) {
                            // Cards are marked before the adapter gets them, so the first bind
                            // already sees the flag.
                            markSelectedCard(list);
                            cardList = list;
                            adapter.setNewData(cardList);
                        } else {
                            showEmptyView();
                        }
                    } else {
                        // Any non-empty page keeps load-more going. Example with 19 cards: pages
                        // of 8, 8 and 3 all complete, and a fourth request returns empty and ends
                        // load-more.
                        if (TextFormatUtils.listIsNotEmpty(list)) {
                            markSelectedCard(list);
                            cardList.addAll(list);
                            // The whole list is passed again, so every item is re-bound, not only
                            // the appended ones.
                            adapter.setNewData(cardList);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                    }
                    // Runs after every successful branch, including the empty one, so the
                    // off-shelf entry can move back to the fixed layout.
                    updateFooterVisibility();
                }
            }
        });

    }

    private void showEmptyView() {
        // The same list object is kept and cleared in place, so the adapter and cardList keep
        // pointing at one instance.
        if (TextFormatUtils.listIsNotEmpty(cardList)) {
            cardList.clear();
        }
        adapter.setNewData(cardList);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText("还未添加卡项");
    }

    private void markSelectedCard(List<CardListModel> list) {
        // Stops at the first exact id match, so at most one card per page is flagged.
        if (!TextUtils.isEmpty(selectedCardId)) {
            for (CardListModel model : list) {
                if (model.getId().equals(selectedCardId)) {
                    model.setSelected(true);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A second tap in quick succession is ignored.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        // Only the add button goes to card creation; the fixed off-shelf text and the footer text
        // both fall to the else branch.
        if (v.getId() == R.id.add_button) {
            startActivity(new Intent(activity, CreateSecondCardActivity.class)
                    .putExtra("flag", 0).putExtra("storeId", PreferenceUtils.getString("storeId"))
                    .putExtra("storeName", PreferenceUtils.getString("storeName")));
        } else {
            //查看已下架次卡
            startActivity(new Intent(activity, UnShelveCardActivity.class)
                    .putExtra("index", 1));
        }
    }

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter registers only this one.
            if ("prilarex.xinmei.refresh.secondcardset".equals(intent.getAction())) {
                // This dialog is closed by the requestCardList callbacks.
                loadingDialog.show();
                onRefresh();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Unregisters from the same activity the receiver was registered on in initData.
        activity.unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }

    @SuppressLint("InflateParams")
    private void updateFooterVisibility() {
        //只在 type 为 0 的列表中显示已下架次卡入口
        if (type > 0) return;
        // Waits for the next layout pass so the new items are laid out before visibility is
        // measured; the listener removes itself, so it runs once per load.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //获取最后一个完全显示的item position
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    int lastCompletelyPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = adapter.getItemCount();
                    // More items than fit on screen: the entry moves into a footer below the last
                    // card. Example: with 8 items and only 5 fully visible, the last fully visible
                    // position 4 is less than itemCount − 1.
                    if (lastCompletelyPosition < itemCount - 1) {
                        LinearLayout linearLayout = adapter.getFooterLayout();
                        // A footer is added only when none with children exists, so repeated loads
                        // do not stack duplicates.
                        if (linearLayout == null || linearLayout.getChildCount() == 0) {
                            adapter.removeAllFooterView();
                            View footerView = getLayoutInflater().inflate(R.layout.item_footer_view, null);
                            TextView footerText = footerView.findViewById(R.id.tv_search_total);
                            footerText.setText("已下架次卡");
                            footerText.setOnClickListener(CardSetListFragment.this);
                            adapter.addFooterView(footerView);
                        }
                        offShelfLayout.setVisibility(View.GONE);
                    } else {
                        // The fixed entry comes back only when the first item is also fully
                        // visible; otherwise the current state is left as it is.
                        int firstCompletelyPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        if (firstCompletelyPosition == 0) {
                            adapter.removeAllFooterView();
                            offShelfLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    private void showDeleteDialog(int position) {
        // The confirm listener captures this position and passes it to onDeleteConfirmed.
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 0)
                .setTitleText(getResources().getString(R.string.title_delete_offer))
                .setContentText(getResources().getString(R.string.content_delete_soon))
                .setCancelText(getResources().getString(R.string.cancel))
                .setConfirmText(getResources().getString(R.string.confirm)).setConfirmClickListener
                        (sweetAlertDialog -> onDeleteConfirmed(position, sweetAlertDialog));
        // Tapping outside the dialog closes it without sending any request.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Sets the card's status to 0 while this list only queries status 1, so the card drops out on
     * the next reload; the id is read at send time.
     */
    private void updateCardStatus(int position) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", cardList.get(position).getId());
        param.put("modifyId", PreferenceUtils.getString("craftsmanId"));
        param.put("modifyName", PreferenceUtils.getString("realname"));
        param.put("status", 0);
        param.put("storeId", PreferenceUtils.getString("storeId"));
        param.put("appId", "YOUR_WECHAT_APP_ID");
        new MerchantApi(ApiUrls.apiHost).updateStatus(param, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String msg) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    // The loading dialog may not be showing on this path, so it is dismissed only
                    // when visible.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showToast(activity, msg, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> data) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showToast(activity, getResources().getString(R.string.card_discontinued_successfully), 1);
                    // Triggers this fragment's own receiver, which shows the loading dialog and
                    // reloads page 1 without the delisted card.
                    activity.sendBroadcast(new Intent("prilarex.xinmei.refresh.secondcardset"));
                }
            }
        });
    }
}
