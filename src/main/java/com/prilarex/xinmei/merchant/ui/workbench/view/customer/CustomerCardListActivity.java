/*
 * Lists one customer's member cards (type 0), privilege cards (1), time cards (2) or coupons (3),
 * in either current or history mode. initData reads the extras and registers a reload receiver,
 * then initViews picks the adapter and labels for the type, then loadData asks the presenter for
 * data. The presenter answers through the CustomerCardListView callbacks, which fill the adapter,
 * toggle the empty view and place the history entry. Time cards and coupons are paged: pageNo is
 * shared by loadData, load-more, the failure rollback and the callbacks. Both the reload broadcast
 * and a successful member-card deduction reset pageNo to 1 and reload. In history mode the action
 * button and the history entry are hidden.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.order.model.CardInfoBean;
import com.prilarex.xinmei.merchant.ui.order.model.CardPayment;
import com.prilarex.xinmei.merchant.ui.order.model.CouponBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.CustomerCardAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.CustomerCouponAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.CustomerMemberCardAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.PrivilegeCardRecordAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.card.CustomerCardListPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.dialog.DeductDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.view.CustomerCardListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 会员卡、次卡、优惠券列表
 */
public class CustomerCardListActivity extends BaseMvpActivity<MerchantOrderBinding, CustomerCardListPresenter> implements CustomerCardListView {
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private RelativeLayout historyFooter;
    private int pageNo = 1;
    private int type;
    private String uid;
    private String mobile;
    private String avatar;
    private String nickName;
    private boolean isHistory;
    private DeductDialog deductDialog;

    /**
     * Its concrete class depends on type, and each success callback casts it to the class for its
     * own type.
     */
    private BaseQuickAdapter<?, BaseViewHolder> adapter;
    /**
     * These backing lists exist only for types 3 and 2 respectively. The callbacks change them in
     * place and then notify the adapter, which was built over the same list objects.
     */
    private List<CouponBean> coupons;
    private List<CardInfoBean> timeCards;

    /**
     * Launches this screen with every extra that initData reads back.
     */
    public static void go(Context context, int type, String uid, String mobile, String avatar, String nickName, boolean isHistory) {
        context.startActivity(new Intent(context, CustomerCardListActivity.class)
                .putExtra("type", type).putExtra("uid", uid)
                .putExtra("mobile", mobile).putExtra("avatar", avatar)
                .putExtra("nickName", nickName).putExtra("isHistory", isHistory));
    }

    private void loadData() {
        // "0" requests current records and "1,2" history records. Time cards are the exception:
        // they take the isHistory flag and the page number instead.
        String state = "0";
        if (isHistory) state = "1,2";
        // The blocking progress dialog appears only for a first page on an active screen; later
        // pages rely on the adapter's load-more indicator.
        if (isActive && pageNo == 1) progressDialog.show();
        // Types 0 and 1 ignore pageNo and load their whole list in one request.
        switch (type) {
            case 0:
                presenter.getMemberCardList(uid, state);
                break;
            case 1:
                presenter.getPrivilegeCardUserByUid(uid, state);
                break;
            case 2:
                presenter.getTimeCardList(pageNo, uid, isHistory);
                break;
            case 3:
                presenter.getCouponList(pageNo, uid, state);
                break;
        }
    }

    /**
     * Restarts at the first page, so a paged list is replaced rather than appended to when it
     * reloads.
     */
    private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("prilarex.xinmei.reload.update.clubcard")) {
                pageNo = 1;
                loadData();
            }
        }
    };

    private void initViews() {
        recyclerView = binding.recyclerView;
        historyFooter = binding.banner.historyFooter;
        TextView historyText = binding.banner.historyText;
        // The fixed history bar starts hidden in history mode and for member cards.
        // checkHistoryFooter may later move it into the list or bring it back.
        historyFooter.setVisibility(isHistory || type == 0 ? View.GONE : View.VISIBLE);
        historyText.setText("查看历史数据");
        historyText.setOnClickListener(this);
        emptyLayout = binding.footer.emptyLayout;
        TextView emptyText = binding.footer.emptyText;

        String emptyUrl = "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png";
        ImageUtils.setIcon(this, emptyUrl, R.drawable.icon_klsb_empty, binding.footer.emptyIcon);
        emptyLayout.setVisibility(View.GONE);
        TextView actionButton = binding.header.actionButton;
        // Hidden when the saved roleType is 0 or in history mode. Otherwise it opens
        // RechargeCardActivity through onClick.
        actionButton.setVisibility(PreferenceUtils.getInt("roleType") == 0 || isHistory ? View.GONE : View.VISIBLE);
        actionButton.setTextColor(getResources().getColor(R.color.style_text_red));
        actionButton.setBackgroundResource(R.drawable.shape_rectangle_red_stroke_white_bg_2dp);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        int actionButtonPaddingPx = CommonUtils.dip2px(this, 10);
        int actionButtonPaddingPxV = CommonUtils.dip2px(this, 5);
        actionButton.setPadding(actionButtonPaddingPx, actionButtonPaddingPxV, actionButtonPaddingPx, actionButtonPaddingPxV);
        actionButton.setOnClickListener(this);
        recyclerView.setPadding(0, 0, 0, CommonUtils.dip2px(this, 15));
        recyclerView.setClipToPadding(false);
        switch (type) {
            case 0:
                initToolbar(this, isHistory ? "会员卡历史记录" : "会员卡");
                actionButton.setText("充值会员卡");
                emptyText.setText(isHistory ? "暂无会员卡历史记录" : "暂无会员卡");
                adapter = new CustomerMemberCardAdapter();
                // position indexes the member-card data directly, because this adapter has no
                // header offset that would shift it.
                adapter.setOnItemChildClickListener((adapter, view, position) -> {
                    CardPayment cardPayment = ((CustomerMemberCardAdapter) (this.adapter)).getData().get(position);
                    int viewId = view.getId();
                    if (viewId == R.id.tv_recharge) {
                        Integer status = cardPayment.getStatus();
                        // A status of -1 (deleted) or 0 (delisted) blocks recharging with a toast;
                        // any other status continues to RechargeCardActivity.
                        if (status == -1) {
                            ToastUtils.showToast(this, "当前会员卡已删除，暂时无法充值");
                            return;
                        }
                        if (status == 0) {
                            ToastUtils.showToast(this, "当前会员卡已下架，暂时无法充值");
                            return;
                        }
                        RechargeCardActivity.go(this, 0, uid, cardPayment.getCardId(), mobile, avatar, nickName);
                    } else if (viewId == R.id.record_button) {
                        startActivity(new Intent(this, PayRecordActivity.class)
                                .putExtra("id", cardPayment.getId()));
                    } else if (viewId == R.id.tv_card_used) {
                        // The dialog receives the card balance. When confirmed, it returns the
                        // amount, a remark and a notify flag, and deductCard sends them on;
                        // deductCardSuccess closes the dialog afterwards.
                        deductDialog = new DeductDialog(this, cardPayment.getBalance(), (amount, remark, notify) ->
                                deductCard(cardPayment, amount, remark, notify));
                        deductDialog.show();
                    }
                });

                break;
            case 1:
                initToolbar(this, isHistory ? "特权卡历史记录" : "特权卡");
                actionButton.setText("开通特权卡");
                emptyText.setText(isHistory ? "暂无特权卡历史记录" : "暂无特权卡");
                adapter = new PrivilegeCardRecordAdapter();
                break;
            case 2:
                initToolbar(this, isHistory ? "次卡历史记录" : "次卡");
                actionButton.setText("开通次卡");
                emptyText.setText(isHistory ? "暂无次卡历史记录" : " 暂无次卡");
                timeCards = new ArrayList<>();
                // Time cards and coupons register load-more after the adapter exists, because
                // setupLoadMore binds it to this adapter and recyclerView.
                adapter = new CustomerCardAdapter(timeCards);
                setupLoadMore();
                break;
            case 3:
                initToolbar(this, isHistory ? "优惠券历史记录" : "优惠券");
                emptyText.setText(isHistory ? "暂无优惠券历史记录" : "暂无优惠券");
                actionButton.setVisibility(View.GONE);
                coupons = new ArrayList<>();
                adapter = new CustomerCouponAdapter(coupons);
                setupLoadMore();
                break;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void deductCard(CardPayment cardPayment, String amount, String remark, boolean notify) {
        // The progress dialog appears whether or not the screen is active, and either
        // deductCardSuccess or fail dismisses it.
        progressDialog.show();
        presenter.deductCard(cardPayment.getCardId(), uid, amount, remark, notify);
    }

    private void loadNextPage() {
        // The counter moves before the request. If the request fails while loading more, fail
        // moves it back.
        pageNo += 1;
        loadData();
    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
    }

    // Shows the "history" entry either as a list footer (list fills the screen) or as the fixed bar below
    @SuppressLint("InflateParams")
    private void checkHistoryFooter() {
        // History screens never show a history entry, so this is skipped entirely.
        if (isHistory) return;
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the check runs once, after the layout pass
                // that follows the data change.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = adapter.getItemCount();
                    // Uses the list footer when the last item is not fully visible (the list
                    // overflows the screen), or for more than 4 coupons. For example, with 10
                    // items and position 5 as the last fully visible one, 5 < 9 moves the entry
                    // into the list.
                    if (lastVisibleItem < itemCount - 1 || (type == 3 && itemCount > 4)) {
                        LinearLayout footer = adapter.getFooterLayout();
                        // The footer is added only when none exists or it is empty, so repeated
                        // loads do not stack several history footers.
                        if (footer == null || footer.getChildCount() == 0) {
                            adapter.removeAllFooterView();
                            View itemView = getLayoutInflater().inflate(R.layout.item_footer_history, null);
                            TextView footerText = itemView.findViewById(R.id.history_text);
                            footerText.setText("查看历史数据");
                            footerText.setOnClickListener(CustomerCardListActivity.this);
                            adapter.addFooterView(itemView);
                        }
                        historyFooter.setVisibility(View.GONE);
                    } else {
                        // The list fits on screen. The fixed bar comes back only if the first item
                        // is also fully visible, meaning the list is scrolled to the top.
                        int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                        if (firstVisibleItem == 0) {
                            adapter.removeAllFooterView();
                            historyFooter.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void deductCardSuccess() {
        if (deductDialog != null) deductDialog.dismiss();
        ToastUtils.showToast(this, "扣卡成功");
        // Asks open card screens to reload (this one included, through reloadReceiver) and asks
        // the main list to refresh.
        sendBroadcast(new Intent("prilarex.xinmei.reload.update.clubcard"));
        sendBroadcast(new Intent("prilarex.xinmei.refresh.main.list"));
        pageNo = 1;
        loadData();
    }

    @Override
    public void fail(String message) {
        progressDialog.dismiss();
        // Rolls back only a failed load-more. For example, if page 3 fails, pageNo returns to 2,
        // so the next scroll asks for page 3 again.
        if (pageNo > 1 && adapter != null && adapter.isLoading()) {
            pageNo -= 1;
            adapter.loadMoreFail();
        }
        ToastUtils.showToast(this, message, 2);
    }

    @Override
    public void getCouponListSuccess(List<CouponBean> allList) {
        progressDialog.dismiss();
        CustomerCouponAdapter couponAdapter = (CustomerCouponAdapter) adapter;
        if (TextFormatUtils.listIsNotEmpty(allList)) {
            // A first page replaces the list. Load-more stays on only if at least 8 items arrived,
            // so a shorter first page counts as the last one.
            if (pageNo == 1) {
                emptyLayout.setVisibility(View.GONE);
                coupons.clear();
                couponAdapter.notifyDataSetChanged();
                couponAdapter.setEnableLoadMore(allList.size() >= 8);
            } else {
                // Ends the loading state of a later page before its items are appended below.
                couponAdapter.loadMoreComplete();
            }
            coupons.addAll(allList);
            couponAdapter.notifyDataSetChanged();
        } else {
            // An empty first page clears any old items and shows the empty view. An empty later
            // page ends load-more instead.
            if (pageNo == 1) {
                coupons.clear();
                couponAdapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                // In BaseQuickAdapter, true hides the "no more data" view. Current lists therefore
                // end silently, while history lists show the end marker.
                couponAdapter.loadMoreEnd(!isHistory);
            }
        }
        // Runs after every coupon result, since each page changes whether the list still fits on
        // screen.
        checkHistoryFooter();
    }

    @Override
    public void getPrivilegeCardListSuccess(List<PrivilegeCardInfo> list) {
        PrivilegeCardRecordAdapter privilegeAdapter = (PrivilegeCardRecordAdapter) adapter;
        // Privilege cards arrive as one full list, so setNewData replaces the contents rather than
        // appending.
        privilegeAdapter.setNewData(list);
        emptyLayout.setVisibility(TextFormatUtils.listIsNotEmpty(list) ? View.GONE : View.VISIBLE);
        progressDialog.dismiss();
        checkHistoryFooter();
    }

    @Override
    public void getTimeCardListSuccess(List<CardInfoBean> allList) {
        progressDialog.dismiss();
        CustomerCardAdapter timeCardAdapter = (CustomerCardAdapter) adapter;
        if (TextFormatUtils.listIsNotEmpty(allList)) {
            if (pageNo == 1) {
                emptyLayout.setVisibility(View.GONE);
                timeCards.clear();
                timeCardAdapter.notifyDataSetChanged();
                timeCardAdapter.setEnableLoadMore(allList.size() >= 8);
            } else {
                timeCardAdapter.loadMoreComplete();
            }
            timeCards.addAll(allList);
            timeCardAdapter.notifyDataSetChanged();
        } else {
            if (pageNo == 1) {
                timeCards.clear();
                timeCardAdapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                timeCardAdapter.loadMoreEnd(!isHistory);
            }
        }
        checkHistoryFooter();
    }

    @Override
    public void getVipCardListSuccess(List<CardPayment> list) {
        // Member cards also arrive as one full list. checkHistoryFooter is not called here, which
        // is consistent with initViews keeping the history bar hidden for type 0.
        CustomerMemberCardAdapter memberCardAdapter = (CustomerMemberCardAdapter) adapter;
        memberCardAdapter.setNewData(list);
        emptyLayout.setVisibility(TextFormatUtils.listIsNotEmpty(list) ? View.GONE : View.VISIBLE);
        progressDialog.dismiss();
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        // String extras are read without defaults, so these fields stay null when a caller leaves
        // them out.
        uid = getIntent().getStringExtra("uid");
        mobile = getIntent().getStringExtra("mobile");
        avatar = getIntent().getStringExtra("avatar");
        nickName = getIntent().getStringExtra("nickName");
        isHistory = getIntent().getBooleanExtra("isHistory", false);

        // Registered before the first load and released in onDestroy, so a reload broadcast can
        // reach this screen for its whole lifetime.
        registerReceiver(reloadReceiver, new IntentFilter("prilarex.xinmei.reload.update.clubcard"));

        // Must run before loadData: the success callbacks cast adapter and use the lists that
        // initViews creates for the current type.
        initViews();
        loadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) return;
        int id = v.getId();
        // The action button opens RechargeCardActivity for the current list type. history_text, from
        // either the fixed bar or the list footer, opens this screen in history mode.
        if (id == R.id.nav_bar_action_button) {
            // Passes the list type, so the recharge or opening screen matches the current list.
            RechargeCardActivity.go(this, type, uid, mobile, avatar, nickName);
        } else if (id == R.id.history_text) {
            // Opens a new instance of this screen with the same customer and type, but in history
            // mode, which hides the action button and the history entry there.
            startActivity(new Intent(this, CustomerCardListActivity.class)
                    .putExtra("type", type).putExtra("uid", uid)
                    .putExtra("mobile", mobile).putExtra("avatar", avatar)
                    .putExtra("nickName", nickName).putExtra("isHistory", true));
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(reloadReceiver);
        super.onDestroy();
    }

    @Override
    protected CustomerCardListPresenter createPresenter() {
        // Supplies the presenter whose list and deduction requests report back through this
        // activity's callbacks.
        return new CustomerCardListPresenter();
    }
}
