/*
 * Shows the current store's on-shelf member cards, fetched through MerchantApi, and lets the user
 * take a card off the shelf, open a card for editing, expand its description, or pick a card and
 * return it to the calling activity. initData reads the arguments, binds the views, builds the API
 * client and adapter, then starts the first load. Each successful load replaces cardList, which
 * item clicks index by adapter position. A successful take-off sends the refresh broadcast, which
 * this fragment's own receiver catches to reload the list. cardType decides what a pick returns
 * and whether the add bar and footer logic run.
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
import com.prilarex.xinmei.merchant.config.ApiUrls;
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
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.ClubCardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.CreateClubCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.adapter.ClubCardAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardSetFragment extends BaseBindingFragment<RefreshListBinding> implements View.OnClickListener {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView addCardText;
    RelativeLayout addBar;
    LinearLayout emptyLayout;
    ImageView iconView;
    TextView emptyText;
    /**
     * Read from the "type" argument: 1 shows the empty-state add button and returns poster
     * material on pick; 0 shows the add bar and runs the footer check after each load.
     */
    private int cardType;
    /**
     * Replaced on every successful load and handed to the adapter, so click positions index the
     * same items; it stays null until the first successful load.
     */
    private List<MemberCardItem> cardList;
    private ClubCardAdapter cardAdapter;
    private MerchantApi cardApi;
    /**
     * After each load, the first card with this id is marked selected; null or empty marks none.
     */
    private String selectedCardId;
    /**
     * Any broadcast of the refresh action, including the one sent after a take-off, shows the
     * loading dialog and reloads the list.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("prilarex.xinmei.reload.refresh.clubcard".equals(intent.getAction())) {
                loadingDialog.show();
                loadCardList();
            }
        }
    };

    /**
     * 下架卡项
     */
    private void takeOffShelf(int position) {
        // Posts status 0 for the card at this position; the loading dialog stays open on success
        // until the reload that the broadcast starts dismisses it.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", cardList.get(position).getId());
        map.put("status", 0);
        map.put("appId", "YOUR_APP_ID");
        cardApi.editStatus(map, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errorMsg) {
                // Callbacks can arrive after the host activity is finishing or destroyed, so all
                // UI work is skipped then.
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, errorMsg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<Object> result) {
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                ToastUtils.showToast(activity, "下架成功", 1);
                // refreshReceiver catches this action, reloads the list, and closes the loading
                // dialog left open above.
                activity.sendBroadcast(new Intent("prilarex.xinmei.reload.refresh.clubcard"));
            }
        });
    }

    /**
     * Must run after cardType is read, because the visibility choices below depend on it.
     */
    private void bindViews() {
        swipeRefreshLayout = binding.refreshLayout;
        recyclerView = binding.listView;
        addCardText = binding.addArea.addClubCard;
        addBar = binding.addArea.rlAddArea;
        emptyLayout = binding.filterSection.emptyLayout;
        iconView = binding.filterSection.emptyImage;
        emptyText = binding.filterSection.emptyText;
        TextView emptyAddButton = binding.filterSection.addButton;

        // 空态设置
        emptyAddButton.setText("去添加");
        // The empty-state button appears only for type 1, and the fixed add bar only for type 0;
        // any other type shows neither.
        emptyAddButton.setVisibility(cardType == 1 ? View.VISIBLE : View.GONE);
        emptyAddButton.setOnClickListener(this);
        emptyLayout.setVisibility(View.GONE);
        addBar.setVisibility(cardType == 0 ? View.VISIBLE : View.GONE);

        addCardText.setOnClickListener(this);
        // Pull-to-refresh reloads without the loading dialog; the load callbacks stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(this::loadCardList);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
        cardAdapter = new ClubCardAdapter(R.layout.item_card_set, activity, cardType);
        recyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            handleItemChildClick(adapter, view, position);
        });
    }

    /**
     * Dispatches by the id of the clicked child view; position must be valid in cardList.
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        int cardStatus = cardList.get(position).getStatus();
        if (id == R.id.tv_state) {
            // Status 1 asks for confirmation before taking the card off; any other status sends
            // the request at once.
            if (cardStatus == 1) {
                // 下架
                showTakeOffDialog(position);
            } else {
                takeOffShelf(position);
            }
        } else if (id == R.id.message_rel) {
            openCardDetail(cardList.get(position).getId());
        } else if (id == R.id.expand_layout) {
            // 展開
            if (!TextUtils.isEmpty(cardList.get(position).getGiveCardInfo())) {
                TextView textView = view.findViewById(R.id.description_tv);
                ImageView imageView = view.findViewById(R.id.btnExpand);

                if (imageView.getVisibility() == View.VISIBLE) {
                    if (textView.getMaxLines() == 1) {
                        textView.setMaxLines(Integer.MAX_VALUE);
                        imageView.setImageResource(R.mipmap.up);
                    } else {
                        textView.setMaxLines(1);//隐藏时候的行数(1)
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        imageView.setImageResource(R.mipmap.down);
                    }
                }
            }
        } else if (id == R.id.img_pick) {
            // Picking returns the card to the caller and closes it: type 1 sends poster material
            // under "params", and other types send the whole item as JSON under "data".
            Activity activity = getLifecycleActivity();
            if (activity == null) return;
            MemberCardItem model = cardList.get(position);
            if (cardType == 1) {
                String json = PosterMaterialUtils.createVipCardMaterial(model);
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("params", json));
            } else {
                String cardJson = JSON.toJSONString(model);
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", cardJson));
            }
            activity.finish();
        }
    }

    /**
     * The dialog is dismissed before the request, so it cannot be confirmed twice.
     */
    private void confirmTakeOffShelf(int position, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        takeOffShelf(position);
    }

    /**
     * 获取卡项列表
     */
    private void loadCardList() {
        // Asks only for cards with status 1 in the store id saved in preferences.
        Map<String, Object> map = new HashMap<>();
        map.put("status", 1);// 已上架
        map.put("storeId", PreferenceUtils.getString("storeId"));
        map.put("appId", "YOUR_APP_ID");
        cardApi.storeCardList(map, new HttpResultObserver<BaseModel<List<MemberCardItem>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                // A load can start from initData, a pull, or the broadcast, so both the spinner
                // and the dialog are stopped whichever started it.
                swipeRefreshLayout.setRefreshing(false);
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, errorMsg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<MemberCardItem>> result) {
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                emptyLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                loadingDialog.dismiss();
                cardList = result.getResult();
                if (TextFormatUtils.listIsNotEmpty(cardList)) {
                    // Example: with selectedCardId "A" and ids B, A, A, only the second item is
                    // marked, because the loop stops at the first match.
                    if (!TextUtils.isEmpty(selectedCardId)) {
                        for (MemberCardItem vm : cardList) {
                            if (vm.getId().equals(selectedCardId)) {
                                vm.setSelected(true);
                                break;
                            }
                        }
                    }
                    cardAdapter.setNewData(cardList);
                } else {
                    // An empty or null result clears the adapter and shows the empty view.
                    showEmptyView();
                }
                // Runs in both branches, so the footer is rechecked after every successful load.
                updateFooterVisibility();
            }
        });
    }

    /**
     * 获取会员卡详情
     */
    private void openCardDetail(String id) {
        // Fetches the full card, then opens CreateClubCardActivity with flag 1, the saved store id
        // and name, and the card as JSON under "datas".
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("appId", "YOUR_APP_ID");
        cardApi.memberCardDetail(map, new HttpResultObserver<BaseModel<MemberCardItem>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, errorMsg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<MemberCardItem> result) {
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                Intent intent = new Intent(activity, CreateClubCardActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("storeId", PreferenceUtils.getString("storeId"));
                intent.putExtra("storeName", PreferenceUtils.getString("storeName"));
                intent.putExtra("datas", JSON.toJSON(result.getResult()).toString());
                startActivity(intent);
            }
        });
    }

    private void showEmptyView() {
        // Only the adapter is cleared; cardList keeps the result that came back.
        cardAdapter.setNewData(null);
        // 显示无数据空态
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText("还未添加卡项");
    }

    /**
     * 下架弹窗
     */
    private void showTakeOffDialog(final int position) {
        // Confirm takes the card off the shelf at this position; cancel or a touch outside closes
        // the dialog without a request.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, 0)
                .setContentText(getString(R.string.offshelf_card_tip))
                .setCancelText(activity.getString(R.string.strCancel))
                .setConfirmText(activity.getString(R.string.strConfirm))
                .showCancelButton(true)
                .setConfirmClickListener(dialog -> confirmTakeOffShelf(position, dialog));

        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.show();
        sweetAlertDialog.setTVLint(false);
    }

    @SuppressLint("InflateParams")
    private void updateFooterVisibility() {
        // Only type 0 (or lower) uses the footer; type 1 returns at once.
        if (cardType > 0) return;
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so each load triggers one
                // check.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = cardAdapter.getItemCount();
                    // Example: five items with the last fully visible index at 3 gives 3 < 4, so
                    // the add button moves into a list footer and the fixed bar hides; when the
                    // last item fits, the footer is dropped only if the first item is also fully
                    // visible.
                    if (lastCompletelyVisibleItemPosition < itemCount - 1) {
                        // 最后一个 item 未完全显示时，显示 footer
                        LinearLayout footerLayout = cardAdapter.getFooterLayout();
                        // A footer is added only when none is present, so repeated loads do not
                        // stack footers.
                        if (footerLayout == null || footerLayout.getChildCount() == 0) {
                            cardAdapter.removeAllFooterView();
                            View view = getLayoutInflater().inflate(R.layout.layout_add_card_bottom_bar, null);
                            view.findViewById(R.id.add_card_btn).setOnClickListener(CardSetFragment.this);
                            cardAdapter.addFooterView(view);
                        }
                        addBar.setVisibility(View.GONE);
                    } else {
                        // 隐藏 footer
                        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                        if (firstCompletelyVisibleItemPosition == 0) {
                            cardAdapter.removeAllFooterView();
                            addBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * The type and selected id travel as arguments, which initData reads back.
     */
    public static CardSetFragment newInstance(int cardType, String selectCardId) {
        CardSetFragment dialogFragment = new CardSetFragment();
        Bundle args = new Bundle();
        args.putInt("type", cardType);
        args.putString("selectedCardId", selectCardId);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Order matters: cardType before bindViews, the API client and adapter before the first
     * loadCardList, whose callbacks use both.
     */
    @Override
    public void initData() {
        if (getArguments() != null) {
            cardType = getArguments().getInt("type");
            selectedCardId = getArguments().getString("selectedCardId");
        }
        // 初始化控件
        bindViews();
        cardApi = new MerchantApi(ApiUrls.BASE_URL);
        String emptyUrl = "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png";
        ImageUtils.setIcon(getContext(), emptyUrl, R.drawable.coupon_null, iconView);
        setupRecyclerView();
        // 页面初始化完成运行刷新布局
        swipeRefreshLayout.setRefreshing(true);
        loadCardList();
        // 注册刷新广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.reload.refresh.clubcard");
        // Registered on the activity here and unregistered in onDestroy.
        activity.registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onClick(View v) {
        // A fast repeated tap is ignored, so one tap cannot open two screens.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        // empty_next_card_btn opens creation with flag 0; every other view routed here opens
        // ClubCardSetActivity with status 0.
        if (v.getId() == R.id.empty_next_card_btn) {
            startActivity(new Intent(activity, CreateClubCardActivity.class)
                    .putExtra("flag", 0)
                    .putExtra("storeId", PreferenceUtils.getString("storeId"))
                    .putExtra("storeName", PreferenceUtils.getString("storeName")));
        } else {
            startActivity(new Intent(activity, ClubCardSetActivity.class)
                    .putExtra("status", 0));
        }
    }

    @Override
    public void onDestroy() {
        // Skipped when the fragment has no context, so the receiver is removed only while one is
        // attached.
        if (getContext() != null) {
            getContext().unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }
}
