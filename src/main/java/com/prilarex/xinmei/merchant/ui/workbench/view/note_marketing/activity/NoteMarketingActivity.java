/*
 * Shows a store's SMS marketing screen: it reads the saved store id, then sends three presenter
 * requests for free package eligibility, the remaining SMS balance and the marketing notice list.
 * A loading dialog stays up until all three callbacks have cleared their flags. Tapping an item's
 * action switches that notice on or off on the server and reloads the list. Claiming a free
 * package, or receiving the update broadcast, reloads only the balance. Without a store id it
 * shows a toast and closes after a delay instead of loading anything.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.MerchantHomeBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.adapter.NoteMarketingAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.dialog.ConfirmDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.MarketingNoteInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.StoreMessageInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 短信营销
 */
public class NoteMarketingActivity extends BaseMvpActivity<MerchantHomeBinding,
    MessagePresenter> implements NoteMarketingView {

    TextView salesDataButton;
    RecyclerView recyclerView;
    ImageView iconView;
    TextView emptyTextView;
    LinearLayout emptyLayout;
    RelativeLayout surplusLayout;
    TextView surplusCountView;
    TextView surplusTipView;
    TextView rechargeButton;
    //短信营销适配器
    private NoteMarketingAdapter adapter;
    //营销集合
    private List<MarketingNoteInfo> marketingItems;
    /**
     * Read from preferences in initData; every presenter request and the marketing data URL carry
     * it.
     */
    private String storeId;
    //加载弹窗标识，当三个请求数据都完成后，才能退出加载框
    private boolean messageLoading;
    //获取剩余短信和选择接口请求加载
    private boolean surplusLoading;
    //获取短信营销列表加载
    private boolean listLoading;

    /**
     * 如果所有数据都回调结束，则取消加载弹窗
     * */
    private void dismissLoading(){
        // The dialog waits for all three flags to be false. For example, if the list returns
        // first, listLoading clears but the dialog stays until the balance and package callbacks
        // also arrive. Methods that re-request data (querySurplus, queryMessageList) set their own
        // flag back to true first.
        if(!messageLoading && !surplusLoading && !listLoading){
            if(progressDialog!=null){
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        super.initToolbar(this, "短信营销");
        rechargeButton.setText("充值");
        ImageUtils.setIcon(this,"http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",R.drawable.ic_default_empty,iconView);

        storeId = PreferenceUtils.getString("storeId");
        PreferenceUtils.getString("storeName");
        if(TextUtils.isEmpty(storeId)){
            ToastUtils.showToast(this, getString(R.string.text_no_select_store), 3);
            // The screen closes after AppConfig.delayMillis rather than at once, so the toast is
            // shown first. The adapter and item list are never created on this path.
            new Handler().postDelayed(() -> finish(), AppConfig.delayMillis);
            // onDestroy 会注销该广播，保持注册配对
            registerUpdateReceiver();
            return;
        }
        styleSalesButton();
        // All three flags are set before any request is sent, so a callback that arrives quickly
        // cannot find the other flags false and dismiss the dialog too early.
        surplusLoading = true;
        listLoading = true;
        messageLoading = true;
        marketingItems = new ArrayList<>();
        initRecyclerView();
        progressDialog.show();

        //获取是否可以领取免费短信包
        presenter.getFreeStoreMessagePkg(storeId);
        //获取短信营销提示栏数据
        presenter.queryMessageStoreByStoreId(storeId);
        //查询短信营销通知
        presenter.queryMessageList(storeId);
        registerUpdateReceiver();
    }

    private void bindViews() {
        salesDataButton = binding.header.salesDataButton;
        recyclerView = binding.recyclerView;
        iconView = binding.footer.iconView;
        emptyTextView = binding.footer.emptyTextView;
        emptyLayout = binding.footer.emptyLayout;
        //短信营销提示栏
        surplusLayout = binding.contentLayout;
        surplusCountView = binding.countText;
        surplusTipView = binding.subtitleText;
        //充值
        rechargeButton = binding.statusBar.rechargeButton;

        // The activity handles clicks on these three views itself, and onClick dispatches on their
        // ids.
        salesDataButton.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // 设置适配器
        adapter = new NoteMarketingAdapter(R.layout.adapter_note_marketing_item);
        recyclerView.setAdapter(adapter);
        // Every child click is forwarded, but toggleNotice acts only on the tv_action view.
        adapter.setOnItemChildClickListener((adapter, view, position) -> toggleNotice(adapter, view, position));

    }

    /**
     * 注册广播接收
     */
    private void registerUpdateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.update.note.marketing");
        registerReceiver(updateReceiver, filter);
    }

    /**
     * On the update action it shows the dialog and re-queries only the balance. The list and the
     * package state are left as they are.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("prilarex.xinmei.update.note.marketing".equals(action)) {
                progressDialog.show();
                querySurplus();
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A tap that follows the previous one too quickly is dropped after the base class has seen
        // it, so a double tap opens only one page.
        if(CommonUtils.isButtonFastDoubleClick()){
            return;
        }
        switch (v.getId()){
            case R.id.nav_bar_sales_data_button:
                //跳转营销数据
                Intent intent = new Intent(NoteMarketingActivity.this, CommonWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "data_marketing_five");
                // The web host path gets storeId and the current time stamp appended as query
                // parameters.
                intent.putExtra("url", ApiUrls.wxHost+
                        "/html5/root/common/page/platform_web/operational-data.html#/sms_detail?isShowTabs=true&storeId="+storeId+"&timestemp=" + DateTimeUtils.getCurrTimeStemp());
                startActivity(intent);
                break;
            case R.id.search_bar_inner_recharge_button:
                //跳转购买短信包页
                startActivity(new Intent(this, BuySMSPackageActivity.class));
                break;
            case R.id.titleText:
                //跳转充值记录页
                startActivity(new Intent(this, SMSPayRecordActivity.class));
                break;
            default:
                break;
        }
    }

    private void toggleNotice(BaseQuickAdapter adapter, View view, int position){
        switch (view.getId()){
            case R.id.tv_action:
                progressDialog.show();
                //获取是否开通通知，0关闭、1开启
                int isOpen = marketingItems.get(position).getIsOpen();
                //通知类型，提交时偏移3
                int noticeType = marketingItems.get(position).getType();
                // The open state is flipped and the type is shifted. For example, isOpen 1 with
                // type 2 sends 0, storeId, 5, while isOpen 0 sends 1. Any value other than 0
                // counts as open and is sent as 0.
                presenter.addStoreOpenNotice(isOpen == 0 ? 1 : 0 , storeId, noticeType + 3);
                break;
            default:
                break;

        }
    }

    /**
     * Called from the free package dialog's confirm button. The result arrives in
     * receiveMessageSucc, which refreshes the balance, or in receiveMessageFail, which closes the
     * loading dialog.
     */
    private void receivePackage(ConfirmDialog confirmDialog) {
        progressDialog.show();
        presenter.receiveFreeStoreMessagePkg(storeId);
        confirmDialog.dismissWithAnimation();
    }

    /**
     * 无短信营销数据
     * */
    private void showEmptyState() {
        // Clears the rows before the empty view is shown.
        adapter.setNewData(null);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyTextView.setText(getString(R.string.text_no_note_marketing));
    }

    /**
     * 样式
     */
    private void styleSalesButton() {
        salesDataButton.setVisibility(View.VISIBLE);
        salesDataButton.setText("营销数据");
        salesDataButton.setTextColor(getResources().getColor(R.color.c_ff6600));
        salesDataButton.setBackgroundResource(R.drawable.ic_marketing_data);
        // Uses 12dp horizontal and 6dp vertical padding and a 15dp right margin. The compound
        // drawables are removed so only the background image remains.
        salesDataButton.setPadding(CommonUtils.dip2px(this,12),CommonUtils.dip2px(this,6)
                ,CommonUtils.dip2px(this,12),CommonUtils.dip2px(this,6));
        CommonUtils.setMargins(salesDataButton,0,0, CommonUtils.dip2px(this,15),0);
        salesDataButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void getMessageFail(String msg) {
        messageLoading = false;
        dismissLoading();
    }

    @Override
    public void getMessageSucc(String msg) {
        messageLoading = false;
        dismissLoading();
        // Only a non-null message opens the free package dialog, and that message becomes its body
        // text.
        if (null != msg) {
            showPrivilegeDialog(msg);
        }
    }

    /**
     * 获取对象失败回调
     * @param msg-错误提示
     */
    @Override
    public void getMessageStoreByStoreIdFail(String msg) {
        surplusLoading = false;
        dismissLoading();
        ToastUtils.showToast(this,msg,2);
    }

    /**
     * 获取短信营销对象数据
     * @param messageStoreInfo-短信营销提示栏数据
     */
    @Override
    public void getMessageStoreByStoreIdSucc(StoreMessageInfo messageStoreInfo) {
        surplusLoading = false;
        dismissLoading();
        if (null != messageStoreInfo) {
            //短信营销提示栏
            surplusLayout.setVisibility(messageStoreInfo.getSurplus() < 50 ? View.VISIBLE :View.GONE);
            surplusCountView.setText(String.valueOf(messageStoreInfo.getSurplus()));
            surplusTipView.setText(messageStoreInfo.getSurplus() == 0 ? getString(R.string.text_no_external_marketing_mass) : getString(R.string.text_low_surplus_remind));
        }
    }

    /**
     * 短信营销列表获取成功回调
     */
    @Override
    public void getNoteMarketingListSucc(List<MarketingNoteInfo> records) {
        listLoading = false;
        dismissLoading();
        // A non-empty result replaces marketingItems, which toggleNotice indexes by adapter
        // position, so the adapter and this field must hold the same list.
        if(TextFormatUtils.listIsNotEmpty(records)){
            emptyLayout.setVisibility(View.GONE);
            marketingItems = records;
            adapter.setNewData(marketingItems);

        }else{
            // A null or empty result clears the rows and shows the empty view.
            showEmptyState();
        }

    }

    /**
     * 短信营销列表获取失败回调
     * @param msg-msg
     */
    @Override
    public void getNoteMarketingListFail(String msg) {
        listLoading = false;
        dismissLoading();
        ToastUtils.showToast(this,msg,2);
    }

    /**
     * 短信营销开启关闭成功回调
     */
    @Override
    public void getOpenNoticeSucc(int isOpen, Object result) {
        // Sends a broadcast on a different action from the one this screen listens for, then
        // reloads the list. The dialog shown in toggleNotice closes when the list callback clears
        // listLoading.
        sendBroadcast(new Intent("prilarex.xinmei.update.sms.set"));
        ToastUtils.showToast(this,isOpen==0?"关闭成功":"开启成功", 1);
        queryMessageList();
    }

    private void queryMessageList() {
        listLoading = true;
        presenter.queryMessageList(storeId);
    }

    @Override
    public void getOpenNoticeFail(String msg) {
        // No reload follows a failure, so the dialog is closed here directly.
        progressDialog.dismiss();
        ToastUtils.showToast(this,msg,2);
    }

    @Override
    public void receiveMessageSucc(Object result) {
        //领取短信包成功
        ToastUtils.showToast(this,"领取成功", 1);
        //重新调用当前短信包信息
        querySurplus();
    }

    @Override
    public void receiveMessageFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this,msg,2);
    }

    private void querySurplus() {
        surplusLoading = true;
        presenter.queryMessageStoreByStoreId(storeId);
    }

    /**
     * 显示礼包领取弹窗
     * */
    private void showPrivilegeDialog(String msg) {
        // The dialog is shown first and filled afterwards. Its confirm listener passes the dialog
        // to receivePackage, which dismisses it.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.show();
        confirmDialog.setTitleContent("恭喜您获得专属福利")
                .setContent1("尊敬的商户，方便帮门店提高业绩")
                .setContent2(msg).setConfirm("点我，免费限时领取")
                .setOnConfimClickListener(this::receivePackage);
    }

}
