/*
 * Lets the user turn subscription reminders for helper entries on or off. initData reads the
 * stored roleType and asks the presenter for the entries. The success callback splits them into a
 * subscribed group (status 1), placed first, and an unsubscribed group (status 0), then hands both
 * to the adapter. changeDatas, given a group and child position, either sends a subscribe request
 * directly or asks for confirmation before unsubscribing. After a successful change the list is
 * fetched again, and that fetch's callback closes the progress dialog.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.adapter.SubscribeRemindAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelpResult;
import com.prilarex.xinmei.merchant.workbench.helper.HelperSubscribePresenter;

import java.util.ArrayList;
import java.util.List;

public class SubscribeRemindActivity extends BaseMvpActivity<MerchantOrderBinding, HelperSubscribePresenter> implements HelperSubscribeView {
    private RecyclerView recyclerView;
    private SubscribeRemindAdapter adapter;
    /**
     * Rebuilt on each successful fetch and holds at most two groups, subscribed first, so the
     * group positions passed to changeDatas index into it.
     */
    private List<HelpResult> helperList;
    /**
     * Read once in initData from preferences and used for every later request.
     */
    private int roleType;

    private void initViews() {
        recyclerView = binding.recyclerView;
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new SubscribeRemindAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads the entry's status, treating null as 0. Example: an entry with status null or 0 goes
     * straight to a subscribe request with status 1, while status 1 opens the dialog.
     */
    public void changeDatas(final int groupPos, final int childPos) {
        // Does nothing when the list is empty or the group or entry is null.
        if (TextFormatUtils.listIsNotEmpty(helperList) && helperList.get(groupPos) != null && helperList.get(groupPos).getList().get(childPos) != null) {
            int status = helperList.get(groupPos).getList().get(childPos).getStatus() == null ? 0 : helperList.get(groupPos).getList().get(childPos).getStatus();
            // Unsubscribing asks for confirmation first; subscribing goes through directly
            if (status == 1) {
                SweetAlertDialog alertDialog = new SweetAlertDialog(this)
                        .setTitleText("提示")
                        .setContentText("取消订阅后，你将收不到" + helperList.get(groupPos).getList().get(childPos).getName() + "信息")
                        .setConfirmText("确认取消订阅")
                        .setCancelText("取消")
                        .setConfirmClickListener(sweetAlertDialog -> confirmCancel(groupPos, childPos, sweetAlertDialog));

                alertDialog.show();
                // Neither the back key nor an outside touch closes the dialog, so only its two
                // buttons can.
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
            } else {
                changeSubscribe(helperList.get(groupPos).getList().get(childPos).getHelpId(), 1);
            }
        }
    }

    /**
     * Runs from the dialog's confirm button: it closes the dialog, then sends status 0.
     */
    private void confirmCancel(int groupPos, int childPos, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        changeSubscribe(helperList.get(groupPos).getList().get(childPos).getHelpId(), 0);
    }

    /**
     * A roleType of -1 sends an empty craftsmanId and role 0; any other value sends the stored
     * craftsmanId and role 1.
     */
    private void changeSubscribe(String helpId, int status) {
        progressDialog.show();
        String craftsmanId = roleType == -1 ? "" : PreferenceUtils.getString("craftsmanId");
        int requestRole = this.roleType == -1 ? 0 : 1;
        // The last argument is true only when subscribing, so the success callback shows its toast
        // only then; unsubscribing shows none.
        presenter.helperSubscribeChange(craftsmanId, helpId, requestRole, status, status == 1);
    }

    @Override
    public void helperSubscribeChangeSuccess(BaseModel<Boolean> result, boolean isChange) {
        if (isChange) {
            ToastUtils.showToast(this, "订阅成功", 1);
        }
        // Refetches with the same craftsman id and role rules as initData. The progress dialog
        // stays up until helperSubscribeSuccess or helperSubscribeFail closes it.
        presenter.getHelperSubscribe(roleType == -1 ? "" : PreferenceUtils.getString("craftsmanId"), roleType == -1 ? 0 : 1);
    }

    @Override
    public void helperSubscribeChangeFail(String errorMsg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, errorMsg, 2);
    }

    @Override
    public void helperSubscribeSuccess(BaseModel<List<HelpResult.HelpEntry>> result) {
        progressDialog.dismiss();
        helperList = new ArrayList<>();
        List<HelpResult.HelpEntry> entryList = result.getResult();
        if (TextFormatUtils.listIsNotEmpty(entryList)) {
            List<HelpResult.HelpEntry> openList = new ArrayList<>();
            List<HelpResult.HelpEntry> closeList = new ArrayList<>();
            for (int i = 0; i < entryList.size(); i++) {
                // Null counts as 0 and lands in the unsubscribed group, and any non-zero status
                // lands in the subscribed group. Example: statuses [1, null, 2, 0] give open [1,
                // 2] and close [null, 0].
                int status = entryList.get(i).getStatus() == null ? 0 : entryList.get(i).getStatus();
                if (status == 0) {
                    closeList.add(entryList.get(i));
                } else {
                    openList.add(entryList.get(i));
                }
            }
            // A group is added only if it has entries, so helperList can hold zero, one or two
            // groups.
            if (TextFormatUtils.listIsNotEmpty(openList)) {
                HelpResult helpResult = new HelpResult();
                helpResult.setStatus(1);
                helpResult.setList(openList);
                helperList.add(helpResult);
            }
            if (TextFormatUtils.listIsNotEmpty(closeList)) {
                HelpResult helpResult = new HelpResult();
                helpResult.setStatus(0);
                helpResult.setList(closeList);
                helperList.add(helpResult);
            }
            // The adapter is updated only for a non-empty result; an empty result leaves the
            // previous rows on screen.
            adapter.setNewData(helperList);
        }
    }

    @Override
    public void helperSubscribeFail(String errorMsg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, errorMsg, 2);
    }

    @Override
    protected HelperSubscribePresenter createPresenter() {
        return new HelperSubscribePresenter();
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "小美助手订阅提醒");
        initRecyclerView();
        roleType = PreferenceUtils.getInt("roleType");
        progressDialog.show();
        // The first fetch, using the same craftsman id and role rules as every later request.
        presenter.getHelperSubscribe(roleType == -1 ? "" : PreferenceUtils.getString("craftsmanId"), roleType == -1 ? 0 : 1);
    }
}
