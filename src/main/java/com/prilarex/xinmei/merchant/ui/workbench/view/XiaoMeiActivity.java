/*
 * Shows a chat-style feed of helper messages: each page the presenter returns is inserted above
 * the current messages. pageIndex tracks the last page requested and helperName filters the feed;
 * choosing a helper in the bottom list dialog resets the feed to page 1. Helper names are fetched
 * at start with showType 0 and only stored. They are fetched again with showType 1, and then
 * shown, when the dialog is asked for while the list is still empty. A popup from image_B opens
 * the helper filter or the subscription screen, and tapping a message passes its record to
 * HelperPresenter.handleClick.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RefreshListBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.ViewUtils;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.BottomListDialog;
import com.prilarex.xinmei.merchant.ui.workbench.adapter.XiaoMeiMessageAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperItem;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperRecordSection;
import com.prilarex.xinmei.merchant.workbench.helper.HelperPresenter;

import java.util.List;

public class XiaoMeiActivity extends BaseMvpActivity<RefreshListBinding2, HelperPresenter>
        implements HelperRecordView {
    private XiaoMeiMessageAdapter messageAdapter;
    /**
     * Null until helperIdsSuccess runs; a null or empty list makes showHelperDialog fetch the
     * names instead of opening the dialog.
     */
    private List<HelperItem> helperList;
    private PopupWindow popupWindow;

    LinearLayout emptyView;
    SpringView refreshView;
    RecyclerView messageList;

    /**
     * Null until a helper is chosen, and passed unchanged to every page request.
     */
    private String helperName;
    /**
     * Starts at 1. Only page 1 shows the progress dialog and replaces the list; later pages are
     * prepended.
     */
    private int pageIndex = 1;

    private void loadMessages() {
        // Later pages show no progress dialog because the pull-down indicator is already showing.
        if (pageIndex == 1) {
            progressDialog.show();
        }
        presenter.getHelperRecord(pageIndex, helperName);
    }

    @SuppressLint("InflateParams")
    private void initPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.popup_xiaomei_menu, null);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xF0525659);
        background.setCornerRadius(CommonUtils.dip2px(this, 8));
        popupView.setBackground(background);
        popupView.findViewById(R.id.chooseAll).setOnClickListener(this);
        popupView.findViewById(R.id.subscribeRemind).setOnClickListener(this);
        // The popup is sized at 100 by 90 dp, converted to pixels.
        popupWindow = new PopupWindow(popupView, CommonUtils.dip2px(this, 100), CommonUtils.dip2px(this, 90));
        // Touches outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
    }

    private void initViews() {
        applyStatusBar(true, false, R.color.red_bg_color);
        RelativeLayout footerLayout = binding.footerLayout;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) footerLayout.getLayoutParams();
        // Offsets the footer layout by the status bar height so it does not sit under the status
        // bar.
        params.setMargins(0, ViewUtils.getStatusHeight(this), 0, 0);
        footerLayout.setLayoutParams(params);
        emptyView = binding.includeTitleBar.emptyView;
        ImageUtils.setIcon(this,
                "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.placeholder_00d3,
                binding.includeTitleBar.emptyImage);
        binding.includeTitleBar.emptyText.setText("暂无最新消息通知");
        refreshView = binding.springView;
        messageList = binding.recyclerView;
        messageAdapter = new XiaoMeiMessageAdapter();
        messageAdapter.setOnItemClickListener(this::onItemClick);
        messageList.setAdapter(messageAdapter);
        // Pulling down loads the next page, which is inserted above the current messages
        refreshView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Incremented before the request and rolled back on failure, so the next pull
                // asks for the same page again.
                pageIndex++;
                loadMessages();
            }

            @Override
            public void onLoadmore() {
            }
        });
        binding.imageA.setOnClickListener(this);
        binding.imageB.setOnClickListener(this);
    }

    @Override
    public void getMessageSuccess(List<HelperRecordSection> data) {
        progressDialog.dismiss();
        // Ends the pull-down indicator on both the empty and non-empty paths.
        refreshView.onFinishFreshAndLoad();
        if (TextFormatUtils.listIsNotEmpty(data)) {
            if (pageIndex == 1) {
                emptyView.setVisibility(View.GONE);
                // Page 1 replaces earlier content, so after a new helper is chosen the old
                // messages are cleared before the new ones go in.
                messageAdapter.setNewData(null);
            }
            refreshView.setEnable(true);
            // Inserting at index 0 puts each new page above everything already shown.
            messageAdapter.addData(0, data);
            // Posting waits until the inserted rows are laid out. Later pages nudge the view up
            // 200 px, while page 1 jumps to the last item.
            if (pageIndex > 1) {
                messageList.post(this::scrollUpSlightly);
            } else {
                messageList.post(this::scrollToBottom);
            }
        } else {
            // An empty page disables pull-down and leaves pageIndex at that page. Only a later
            // non-empty result, such as page 1 after a new helper choice, enables pull-down again.
            refreshView.setEnable(false);
            if (pageIndex == 1) {
                messageAdapter.setNewData(null);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void scrollUpSlightly() {
        messageList.smoothScrollBy(0, -200);
    }

    private void scrollToBottom() {
        messageList.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HelperRecordSection helperRecord = messageAdapter.getData().get(position);
        // Items whose section carries no record are ignored.
        HelperRecordPage.HelperRecord record = helperRecord.t;
        if (record != null) {
            HelperPresenter.handleClick(this, record);
        }
    }

    @Override
    public void getMessageFail(String errorMsg) {
        progressDialog.dismiss();
        refreshView.onFinishFreshAndLoad();
        // Page 1 is never decremented, so after a failed later page the next pull asks for that
        // same page again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.showToast(this, errorMsg);
    }

    private void showHelperDialog() {
        if (TextFormatUtils.listIsNotEmpty(helperList)) {
            final BottomListDialog dialog = new BottomListDialog(this, helperList);
            // The lambda parameter shadows the field; onHelperSelected stores it into the field.
            dialog.setOnConfimClickListener(helperName -> onHelperSelected(dialog, helperName));
            dialog.show();
        } else {
            progressDialog.show();
            // showType 1 makes helperIdsSuccess open the dialog once the names arrive.
            presenter.helperIds(1);
        }
    }

    private void onHelperSelected(BottomListDialog dialog, String helperName) {
        dialog.dismiss();
        this.helperName = helperName;
        progressDialog.show();
        // Resetting to page 1 makes getMessageSuccess replace the list instead of prepending.
        pageIndex = 1;
        presenter.getHelperRecord(1, this.helperName);
    }

    @Override
    public void helperIdsSuccess(BaseModel<List<HelperItem>> result, int showType) {
        helperList = result.getResult();
        if (TextFormatUtils.listIsNotEmpty(helperList)) {
            for (int i = 0; i < helperList.size(); i++) {
                // Preselects the entry named 全部 in the dialog; other entries keep their selection
                // flag as received.
                if ("全部".equals(helperList.get(i).getHelperName())) {
                    helperList.get(i).setSelected(true);
                }
            }
        }
        // With showType 0 the names are only stored. With showType 1 the progress dialog closes
        // and the dialog opens only if names came back.
        if (showType == 1) {
            progressDialog.dismiss();
            if (TextFormatUtils.listIsNotEmpty(helperList)) {
                showHelperDialog();
            }
        }
    }

    @Override
    public void helperIdsFail(String errorMsg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, errorMsg, 2);
    }

    @Override
    protected HelperPresenter createPresenter() {
        return new HelperPresenter();
    }

    @Override
    public void initData() {
        // Loads page 1 of messages, then fetches the helper names in the background with showType
        // 0.
        initViews();
        initPopup();
        ImageUtils.setImage(this, this.binding.imageC, "https://static.example/default_img/xiaoMeiAnimate.png");
        loadMessages();
        presenter.helperIds(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chooseAll:
                popupWindow.dismiss();
                showHelperDialog();
                break;
            case R.id.image_B:
                // Shows the popup below image_B, shifted left by the button's width plus 10 dp and
                // up by 15 dp.
                popupWindow.showAsDropDown(view, -view.getWidth() - CommonUtils.dip2px(this, 10), -CommonUtils.dip2px(this, 15));
                break;
            case R.id.subscribeRemind:
                popupWindow.dismiss();
                startActivity(new Intent(this, SubscribeRemindActivity.class));
                break;
            case R.id.image_A:
                finish();
                break;
            default:
        }
    }
}
