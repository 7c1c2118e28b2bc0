/*
 * Shows a bottom sheet listing reasons for pausing business, in which at most one reason is
 * selected. Tapping a row's child view flips its selected flag and clears the others; a selected
 * reason of suspendType 0 shows a text box whose edits are written into that reason's
 * suspendContent. On confirm the selected reason's type and content are checked, then passed to
 * the listener with the whole list.
 */
package com.prilarex.xinmei.merchant.customview.bottomlistdialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.SuspendReason;

import java.util.List;

public class SelectStopBusinessReasonDialog extends BaseAnimDialog {
    private Window window;
    private Activity activity;
    ImageView closeView;
    RecyclerView reasonRecycler;
    /**
     * The list the adapter shows; selection flags and typed text are stored on its elements, which
     * are the caller's SuspendReason objects.
     */
    List<SuspendReason> reasons;
    SelectStopBusinessReasonAdapter reasonAdapter;
    private OnConfirmClickListener confirmListener;

    public SelectStopBusinessReasonDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private void initRecyclerView() {
        reasonRecycler.setLayoutManager(new MyLinearLayoutManager(activity));
        reasonAdapter = new SelectStopBusinessReasonAdapter(R.layout.item_bottom_list_suspend_business_reason_list);
        reasonRecycler.setAdapter(reasonAdapter);
        // Only clicks on the child view registered in convert reach selectReason.
        reasonAdapter.setOnItemChildClickListener((adapter, view, position) -> selectReason(adapter, view, position));
    }

    /**
     * Tapping the selected reason deselects it, leaving none; tapping another clears all flags and
     * selects it. Example: A selected, tap B gives only B; tap B again gives none.
     */
    private void selectReason(BaseQuickAdapter adapter, View view, int position) {
        if (reasons.get(position).isSelected()){
            reasons.get(position).setSelected(false);
        } else {
            for (int i = 0; i < reasons.size(); i++) {
                reasons.get(i).setSelected(false);
            }
            reasons.get(position).setSelected(true);
        }
        // A full refresh so every row redraws its mark and shows or hides its text box.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        closeView = findViewById(R.id.imageClose);
        reasonRecycler = findViewById(R.id.reason_recycler);
        closeView.setOnClickListener(this);
        initRecyclerView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_base_bottom_list_suspend_business_reason;
    }

    @Override
    protected void onConfirmClick() {
        if (confirmListener != null){
            String message = "";
            int suspendType = -1;
            // Takes the type and content of the selected reason; suspendType stays -1 when none is
            // selected.
            for (int i = 0; i < reasons.size(); i++) {
                if (reasons.get(i).isSelected()){
                    suspendType = reasons.get(i).getSuspendType();
                    message = reasons.get(i).getSuspendContent();
                }
            }
            if (suspendType == -1){
                ToastUtils.showToast(activity, "请选择暂停营业原因");
                return;
            }
            // Type 0 is the free-text reason, so its content must not be empty; after either toast
            // the dialog stays open.
            if (suspendType == 0 && TextUtils.isEmpty(message)) {
                ToastUtils.showToast(activity, "请输入暂停营业原因");
                return;
            }
            // The dialog is not dismissed here; with a listener set that is left to it.
            confirmListener.onClick(this, reasons, suspendType, message);
            return;
        }
        dismissWithAnimation();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imageClose:
                dismissWithAnimation();
                break;
        }
    }

    /**
     * Needs reasonAdapter, which initViews creates.
     */
    public SelectStopBusinessReasonDialog setListDatas(List<SuspendReason> reasons){
        this.reasons = reasons;
        reasonAdapter.setNewData(this.reasons);
        return this;
    }

    public void setOnConfimClickListener(OnConfirmClickListener confimClickListener) {
        this.confirmListener = confimClickListener;
    }

    public interface OnConfirmClickListener {
        void onClick(SelectStopBusinessReasonDialog selectDialog, List<SuspendReason> datas, int suspendType, String content);
    }

    public class SelectStopBusinessReasonAdapter extends BaseCompatAdapter<SuspendReason, BaseViewHolder> {
        public SelectStopBusinessReasonAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SuspendReason item) {
            int position = helper.getLayoutPosition();
            helper.setText(R.id.title, item.getReason())
                    .addOnClickListener(R.id.other);
            final View line = helper.getView(R.id.line);
            final TextView selectImage = helper.getView(R.id.select);
            final EditText otherEdit = helper.getView(R.id.otherRemark);
            selectImage.setSelected(item.isSelected());
            // The text box shows only for a selected reason of type 0.
            otherEdit.setVisibility(item.getSuspendType() == 0 ? (item.isSelected() ? View.VISIBLE : View.GONE) : View.GONE);
            // The divider is hidden on the last row.
            line.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
            // Recycled rows keep their EditText, so the watcher from the previous bind is removed
            // first; otherwise typing would also write into the earlier item.
            Object oldWatcher = otherEdit.getTag(R.id.otherRemark);
            if (oldWatcher instanceof TextWatcher) {
                otherEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    item.setSuspendContent(editable.toString());
                }
            };
            otherEdit.addTextChangedListener(watcher);
            // Stored in a tag keyed by the view's id so the next bind can find and remove it.
            otherEdit.setTag(R.id.otherRemark, watcher);

        }
    }
}
