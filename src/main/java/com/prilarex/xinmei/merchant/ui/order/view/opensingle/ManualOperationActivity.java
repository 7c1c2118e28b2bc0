/*
 * Builds a queued order by hand from a customer phone number, a craftsman, service items and an
 * appointment time, then submits it through the presenter. createManualOperation packs the intent
 * extras, and initData reads them together with the stored login role. onClick opens picker
 * screens, and onActivityResult copies their picks into the shared fields craftsmanId,
 * serviceListJson, editPrice and queuedTime. submit checks those fields and rebuilds serviceItems.
 * With a phone number it looks up the member first and sends the order from the lookup callback;
 * without one it sends the order at once.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.SearchBarBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.adapter.ListItemAdapter;
import com.prilarex.xinmei.merchant.ui.order.view.modifyservice.ModifyServiceActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.callback.QueuedOrderCallback;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.presenter.QueuedOrderModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.QueueInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ManualOperationActivity extends BaseMvpActivity<SearchBarBinding2, QueuedOrderModel> implements QueuedOrderCallback {

    /**
     * Taken from the intent: 1 hides service selection and skips the service checks, 2 makes the
     * appointment time mandatory, and any other value requires services but no time.
     */
    private int type;
    /**
     * Filled by initData and onActivityResult and read by submit and the member callbacks;
     * memberId is reset to null on every submission.
     */
    private String storeId, craftsmanId, editPrice, queuedTime, realName, mobile, serviceListJson, memberId;
    private boolean isAdminLogin;
    private int roleType;
    /**
     * Sent with the order: 1 when type is 1, otherwise 0.
     */
    private int manualType;
    TextView phoneLabel;
    EditText phoneEdit;
    TextView barberNameView;
    TextView queuedTimeView;
    TextView serviceSummaryView;
    View serviceContainer;
    View serviceDivider;
    TextView confirmButton;
    RelativeLayout barberLayout;
    RelativeLayout serviceLayout;
    RecyclerView recyclerView;
    private ListItemAdapter adapter;
    /**
     * Kept as a field because getMemberInfoSucc and getMemberInfoFail send it after submit has
     * returned.
     */
    private List<JSONObject> serviceItems;

    /**
     * The craftsman id travels under the key "employeeId", which is the key initData reads back.
     */
    public static void createManualOperation(
            Context context, int type, String storeId, String storeName, String craftsmanId, String realName, String mobile) {
        Intent intent = new Intent(context, ManualOperationActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("employeeId", craftsmanId);
        intent.putExtra("realName", realName);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    /**
     * Checks run in this order: phone, craftsman, services (not for type 1, which hides them),
     * appointment time. The first failure shows a toast and returns before any request is sent.
     */
    private void submit() {
        String userPhone = phoneEdit.getText().toString().trim();
        // An empty phone is allowed; a non-empty one must be exactly 11 characters after trimming,
        // so a 10-digit entry stops here.
        if (!TextUtils.isEmpty(userPhone) && userPhone.length() != 11) {
            ToastUtils.showToast(this, getString(R.string.toast_013d), 3);
            return;
        }
        if (TextUtils.isEmpty(craftsmanId) || TextUtils.isEmpty(barberNameView.getText())) {
            ToastUtils.showToast(this, "请先选择手艺人", 3);
            return;
        }
        if (type != 1 && TextUtils.isEmpty(serviceListJson)) {
            ToastUtils.showToast(this, "请先选择服务项目", 3);
            return;
        }

        // For type 1 an empty array is parsed, so neither loop runs and no service items are sent.
        List<JSONObject> list = JSON.parseArray(type == 1 ? "[]" : serviceListJson, JSONObject.class);
        boolean hasService = type == 1;    // 判断是否选中了服务项目
        // Only an entry with itemType 0 satisfies the check; a selection holding only entries of
        // other types is rejected.
        for (int i = 0; i < list.size(); i++) {
            Integer itemType = list.get(i).getInteger("itemType");
            if (itemType == 0) {
                hasService = true;
                break;
            }
        }
        if (!hasService) {
            ToastUtils.showToast(this, "请先选择服务项目", 3);
            return;
        }
        if (type == 2 && TextUtils.isEmpty(queuedTime)) {
            ToastUtils.showToast(this, "预约时间不能为空", 3);
            return;
        }
        // Clearing or recreating the list keeps a retried submission from appending the previous
        // attempt's items.
        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            serviceItems.clear();
        } else {
            serviceItems = new ArrayList<>();
        }
        // Each selected entry is copied to a smaller object with itemId, itemType and quantity;
        // category is copied only when itemType is 0.
        for (int i = 0; i < list.size(); i++) {
            JSONObject object = new JSONObject();
            Integer itemType = list.get(i).getInteger("itemType");
            String category = list.get(i).getString("category");
            if (itemType == 0) {
                object.put("category", category);
            }
            object.put("itemId", list.get(i).getString("itemId"));
            object.put("itemType", itemType);
            object.put("quantity", list.get(i).getInteger("quantity"));
            serviceItems.add(object);
        }

        progressDialog.show();
        // With a phone, the order is sent from getMemberInfoSucc or getMemberInfoFail after the
        // lookup. Without a phone, it is sent now with no memberId.
        memberId = null;
        if (!TextUtils.isEmpty(userPhone)) {
            presenter.getMemberInfo(userPhone, storeId);
        } else {
            presenter.addQueuedOrder(editPrice, craftsmanId, serviceItems, queuedTime, storeId, manualType, memberId);
        }
    }

    private void initViews() {
        phoneLabel = binding.actionText;
        phoneEdit = binding.searchInput;
        barberNameView = binding.subtitleText;
        queuedTimeView = binding.countText;
        serviceSummaryView = binding.hintText;
        serviceContainer = binding.dividerTop;
        serviceDivider = binding.dividerBottom;
        confirmButton = binding.titleText;
        barberLayout = binding.leftLayout;
        serviceLayout = binding.rightLayout;
        recyclerView = binding.resultList;

        barberLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        binding.centerLayout.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
    }

    @Override
    public void addQueuedOrderFail(String message) {
        // The selection fields are left as they are, so the user can press confirm again.
        progressDialog.dismiss();
        ToastUtils.showToast(this, message, 2);
    }

    @Override
    public void addQueuedOrderSucc(QueueInfo queueInfo) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, "开单成功", 1);
        // OpenSingleActivity finishes on the first action; the second is sent for any receiver of
        // the list-refresh action.
        sendBroadcast(new Intent("prilarex.xinmei.open.jump.page"));
        sendBroadcast(new Intent("prilarex.xinmei.refresh.curr.list"));
        // The screen closes after AppConfig.delayMillis instead of at once.
        new Handler().postDelayed(this::finish, AppConfig.delayMillis);
    }

    @Override
    public void getMemberInfoFail(String message) {
        // A failed lookup still places the order, with memberId left null by submit.
        presenter.addQueuedOrder(editPrice, craftsmanId, serviceItems, queuedTime, storeId, manualType, memberId);
        ToastUtils.showToast(this, message, 2);
        progressDialog.dismiss();
    }

    @Override
    public void getMemberInfoSucc(UserInfo memberInfo) {
        // When the lookup returns null, memberId stays null and the order is sent without a
        // member.
        if (memberInfo != null) {
            memberId = memberInfo.getId();
        }
        presenter.addQueuedOrder(editPrice, craftsmanId, serviceItems, queuedTime, storeId, manualType, memberId);
    }

    @Override
    public void initData() {
        super.initData();
        // Runs first because every later step reads the view fields it assigns.
        initViews();
        initToolbar(this, "手动开单");
        confirmButton.setText("确认开单");

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            storeId = intent.getStringExtra("storeId");
            craftsmanId = intent.getStringExtra("employeeId");
            realName = intent.getStringExtra("realName");
            mobile = intent.getStringExtra("mobile");
        }
        if (!TextUtils.isEmpty(realName)) {
            barberNameView.setText(realName);
        }
        // A phone number passed in is shown with the cursor at its end and cannot be edited.
        if (!TextUtils.isEmpty(mobile)) {
            phoneEdit.setText(mobile);
            phoneEdit.setSelection(phoneEdit.getText().length());
            phoneEdit.setEnabled(false);
            phoneLabel.setText("顾客手机号");
        }
        // Type 1 hides the service row and its divider; submit skips the service checks to match.
        if (type == 1) {
            manualType = 1;
            serviceLayout.setVisibility(View.GONE);
            serviceDivider.setVisibility(View.GONE);
        } else {
            manualType = 0;
        }

        isAdminLogin = PreferenceUtils.getBoolean("isAdiminLogin");
        roleType = PreferenceUtils.getInt("roleType");
        // A non-admin login with roleType 0 is pinned to its own craftsman: the stored id replaces
        // the intent's employeeId, the row stops taking clicks, and its arrow is removed when a
        // nickname exists.
        if (!isAdminLogin && roleType == 0) {
            barberLayout.setClickable(false);
            craftsmanId = PreferenceUtils.getString("craftsmanId");
            String nickname = PreferenceUtils.getString("nickname");
            if (!TextUtils.isEmpty(nickname)) {
                barberNameView.setText(nickname);
                barberNameView.setCompoundDrawables(null, null, null, null);
            }
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new ListItemAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setPageType(4);
    }

    @Override
    protected QueuedOrderModel createPresenter() {
        return new QueuedOrderModel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code the child screen returns, not on the request code: 4 is the
        // craftsman, 20 the services and 200 the time. Null data or any other code changes
        // nothing.
        if (data != null) {
            if (resultCode == 4) {   // 手艺人
                // craftsmanId is replaced even when the nickname is empty, in which case the old
                // label stays.
                JSONObject object = JSON.parseObject(data.getStringExtra("tagObj"));
                realName = object.getString("nickname");
                craftsmanId = object.getString("id");
                if (!TextUtils.isEmpty(realName)) {
                    barberNameView.setText(realName);
                }
            } else if (resultCode == 20) {    // 选择项目
                // The float extra becomes text, so a missing value gives "0.0".
                editPrice = String.valueOf(data.getFloatExtra("editPrice", 0));
                serviceListJson = data.getStringExtra("result");
                // An empty result clears the summary, yet the list area is still made visible
                // below.
                if (!TextUtils.isEmpty(serviceListJson)) {
                    serviceSummaryView.setText("已选择");
                    adapter.setNewData(JSON.parseArray(serviceListJson, JSONObject.class));
                } else {
                    serviceSummaryView.setText("");
                }
                serviceContainer.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            } else if (resultCode == 200) {   // 预约时间
                queuedTime = data.getStringExtra("queuedTime");
                if (!TextUtils.isEmpty(queuedTime)) {
                    queuedTimeView.setText(queuedTime);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.container) {
            // Same role check as initData, so a pinned craftsman cannot be changed.
            if (!isAdminLogin && roleType == 0) return;
            Intent intent = new Intent();
            intent.putExtra("pageType", 4);
            intent.putExtra("storeId", storeId);
            intent.putExtra("employeeId", craftsmanId);
            intent.setClass(this, ChangeBarberActivity.class);
            this.startActivityForResult(intent, 4);
        } else if (id == R.id.center_layout) {
            Intent intent = new Intent();
            intent.putExtra("storeId", storeId);
            intent.putExtra("employeeId", craftsmanId);
            intent.setClass(this, SelectTimeActivity.class);
            this.startActivityForResult(intent, 200);
        } else if (id == R.id.right_layout) {
            // The service picker is given the craftsman id, so a craftsman must be chosen first,
            // with the same check as submit.
            if (TextUtils.isEmpty(craftsmanId) || TextUtils.isEmpty(barberNameView.getText())) {
                ToastUtils.showToast(this, "请先选择手艺人", 3);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("pageType", 2);
            intent.putExtra("craftsmanId", craftsmanId);
            intent.putExtra("storeId", storeId);
            // The current selection is passed in; null becomes an empty string.
            intent.putExtra("serviceList", !TextUtils.isEmpty(serviceListJson) ? serviceListJson : "");
            intent.setClass(this, ModifyServiceActivity.class);
            this.startActivityForResult(intent, 10);
        } else if (id == R.id.title_text) {
            submit();
        }
    }
}
