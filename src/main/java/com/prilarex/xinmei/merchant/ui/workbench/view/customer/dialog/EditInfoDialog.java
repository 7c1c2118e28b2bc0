/*
 * A dialog that edits a member's nickname and mobile number: initViews prefills both from the
 * MemberDetail, confirm checks that neither is empty, and updateInfo sends nickname, mobile and
 * uid through MerchantApi.editMobileName while a LoadingDialog is shown. On failure the error text
 * appears in the status view and the dialog stays open. On success it shows a toast, sends two
 * broadcasts so other screens reload, and dismisses. The dismissed flag, set in dismiss, stops a
 * late reply from touching a closed dialog.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.progress.LoadingDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberDetail;

import java.util.HashMap;
import java.util.Map;

public class EditInfoDialog extends BaseAnimDialog {
    private final MemberDetail customer;
    private EditText nicknameInput, mobileInput;
    private TextView statusView;
    /**
     * Becomes true on the first dismiss and is never reset. Both network callbacks check it before
     * touching views.
     */
    private boolean dismissed;
    private final LoadingDialog loadingDialog;

    public EditInfoDialog(Context context, MemberDetail customer) {
        super(context);
        this.customer = customer;
        loadingDialog = new LoadingDialog(context, context.getString(R.string.submit_tip));
    }

    private void updateInfo(String nickname, String mobile) {
        // Hides any earlier error before a new request, so only the latest outcome is shown.
        statusView.setVisibility(View.INVISIBLE);
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", nickname);
        map.put("mobile", mobile);
        map.put("uid", customer.getUid());
        (new MerchantApi(ApiUrls.apiHost)).editMobileName(map, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (!dismissed && getContext() != null) {
                    loadingDialog.dismiss();
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText(errorMsg);
                }
            }
            @Override
            protected void onSuccess(BaseModel<String> models) {
                if (!dismissed && getContext() != null) {
                    loadingDialog.dismiss();
                    ToastUtils.showToast(EditInfoDialog.this.getContext(),"修改成功");
                    // Both broadcasts go out before dismiss, while the context is still available,
                    // so receivers for the member card and the main list can reload.
                    getContext().sendBroadcast(new Intent("prilarex.xinmei.reload.update.clubcard"));
                    getContext().sendBroadcast(new Intent("prilarex.xinmei.refresh.main.list"));
                    dismiss();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Set before super.dismiss so that any reply arriving afterwards sees it. The success path
        // also ends here.
        dismissed = true;
        CommonUtils.closeKeybord(nicknameInput, getContext());
        super.dismiss();
    }

    @Override
    protected void initViews() {
        nicknameInput = findViewById(R.id.act_input_1);
        mobileInput = findViewById(R.id.act_input_2);
        statusView = findViewById(R.id.tv_status);
        nicknameInput.setText(customer.getNickname());
        // Cursors go to the end of the prefilled text so editing starts after it.
        nicknameInput.setSelection(nicknameInput.getText().length());
        mobileInput.setText(customer.getMobile());
        mobileInput.setSelection(mobileInput.getText().length());
    }

    @Override
    protected void onConfirmClick() {
        String nickname = nicknameInput.getText().toString();
        String mobile= mobileInput.getText().toString();

        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast(getContext(), "请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(getContext(), "请输入手机号");
            return;
        }

        updateInfo(nickname,mobile);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_edit_customer_info;
    }
}
