/*
 * Edits a customer's surname and sex, then saves them to the server. initData turns an embedded
 * JSON description into two form sections (surname choices with free text, and sex choices). It
 * preselects the values passed in the intent and hands the sections to the adapter. The adapter
 * reports user input through the InputCallback methods, which write into firstName and sex.
 * Tapping save requires both values, sends them once at a time (guarded by canSubmit), and on
 * success waits 500 ms. It then posts a UserInfoEvent, sends a refresh broadcast and closes.
 */
package com.prilarex.xinmei.merchant.ui.order.view.cusfile;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.profile.UserInfoEvent;
import com.prilarex.xinmei.merchant.ui.order.adapter.CustomerFileAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerFileBean;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;

import java.util.List;

import de.greenrobot.event.EventBus;

public class FileEditCustomerActivity extends BaseActivity<MerchantOrderBinding> implements CustomerFileAdapter.InputCallback {

    RecyclerView recyclerView;
    TextView saveButton;
    /**
     * Two sections in fixed order: index 0 holds surname choices plus a free-text hint, and index
     * 1 holds the two sex choices. initData and both callbacks rely on these positions.
     */
    String labelJson="[{\"defaultMsg\": \"请输入其它姓氏\",\"historyMsg\": \" \",\"labels\": [{\"isSelected\": false,\"labelName\": \"李\"},{\"isSelected\": false,\"labelName\": \"王\"},{\"isSelected\": false,\"labelName\": \"张\"},{\"isSelected\": false,\"labelName\": \"刘\"},{\"isSelected\": false,\"labelName\": \"陈\"},{\"isSelected\": false,\"labelName\": \"杨\"},{\"isSelected\": false,\"labelName\": \"赵\"},{\"isSelected\": false,\"labelName\": \"黄\"},{\"isSelected\": false,\"labelName\": \"周\"},{\"isSelected\": false,\"labelName\": \"吴\"}],\"title\": \"用户贵姓\"},{\"defaultMsg\": \"\",\"labels\": [{\"isSelected\": false,\"labelName\": \"先生\"},{\"isSelected\": false,\"labelName\": \"女士\"}],\"title\": \"用户性别\"}]";
    List<CustomerFileBean> customerFiles;
    private String firstName="";
    /**
     * 0 means not chosen; 1 and 2 select sex labels 0 and 1 of the second section.
     */
    private int sex;
    /**
     * False while a save request is pending, so repeated taps do not send duplicate requests.
     */
    private boolean canSubmit = true;


    private void bindViews() {
        recyclerView=((MerchantOrderBinding)binding).recyclerView;
        saveButton=((MerchantOrderBinding)binding).textOne;
        saveButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, getString(R.string.toolbar_title_007f));
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(R.string.confirm_006f);
        // Defaults to 0 (not chosen) when the caller passes no sex.
        sex = getIntent().getIntExtra("sex", 0);
        firstName = getIntent().getStringExtra("firstName");
        recyclerView.setHasFixedSize(true);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        CustomerFileAdapter customerFileAdapter = new CustomerFileAdapter(this);
        recyclerView.setAdapter(customerFileAdapter);
        customerFiles =JSON.parseArray(labelJson, CustomerFileBean.class);
        // A passed surname is copied into the free-text field and also selects the matching
        // choice; a surname not among the choices fills only the text.
        if (!TextUtils.isEmpty(firstName)){
            customerFiles.get(0).setHistoryMsg(firstName);
            for (LabelsBean bean: customerFiles.get(0).getLabels()){
                if (firstName.equals(bean.getLabelName())){
                    bean.setIsSelected(true);
                }
            }
        }
        // Maps the stored value to a label index, so sex 2 selects the label at index 1.
        if (sex >0){
            customerFiles.get(1).getLabels().get(sex-1).setIsSelected(true);
        }
        customerFileAdapter.setItemDatas(customerFiles);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Rapid repeat taps are dropped before any check.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        if (view == saveButton) {
            // Both fields are required; while a save is pending, the tap is silently ignored
            // instead of showing the toast.
            if (!TextUtils.isEmpty(firstName)&&sex!=0){
                if (canSubmit){
                    submitEdit();
                }
            }else {
                ToastUtils.showToast(this,getString(R.string.toast_00d0),3);
            }
        }
    }

    private void submitEdit() {
        progressDialog.show();
        canSubmit = false;
        JSONObject object = new JSONObject();
        object.put("firstName", firstName);
        object.put("sex", sex);
        // The customer id comes from the same "uid" extra that finishActivity puts in the event.
        object.put("id", getIntent().getStringExtra("uid"));
        MerchantApi walletApi = new MerchantApi(ApiUrls.API_HOST);
        walletApi.modifyCusFile(object, new HttpResultObserver<BaseModel<Object>>() {

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                canSubmit = true;
                ToastUtils.showToast(FileEditCustomerActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<Object> baseModel) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                canSubmit = true;
                // Closing waits 500 ms after the dialog is dismissed.
                new Handler().postDelayed(this::finishAfterDelay, 500);
            }

            private void finishAfterDelay() {
                finishActivity();
            }
        });
    }

     /**
      * Publishes the new values on EventBus, then broadcasts the refresh action with type 1 so
      * listeners can reload, and only then finishes.
      */
     public void finishActivity() {
         UserInfoEvent event = new UserInfoEvent();
         event.setSex(sex);
         event.setUid(getIntent().getStringExtra("uid"));
         event.setFirstName(firstName);
         EventBus.getDefault().post(event);
         Intent intent = new Intent("prilarex.xinmei.refresh.file.detail");
         intent.putExtra("type", 1);
         sendBroadcast(intent);
         finish();
     }

    /**
     * Only the surname section (position 0) has free text, so other positions are ignored.
     */
    @Override
    public void SaveEdit(int position, String msg) {
        if (position == 0) {
            firstName=msg;
        }
    }

    /**
     * Position 0 takes the tapped surname; position 1 converts the tapped label text to the
     * numeric sex through TextFormatUtils.getSexInt.
     */
    @Override
    public void SaveTag(int position, String msg) {
        if (position == 0) {
            firstName=msg;
        } else if (position == 1) {
            sex= TextFormatUtils.getSexInt(msg);
        }
    }
}
