/*
 * Shows a bottom-anchored dialog where the user picks a group-buy platform from a radio group and
 * types one or more comma-separated coupon codes for one item. setItemList fills in the item's
 * name and price. When the item already carries group-buy data, it also restores the platform and
 * the codes, and setQr appends a scanned code to the same list. On confirm, the platform type,
 * item id and code list are packed into a JSON string and passed to the listener with type 1; the
 * image button reports type 0 with an empty string. setItemList writes to views bound in initViews
 * and registers the radio listener, so it must run after initViews and before the user picks a
 * platform.
 */
package com.prilarex.xinmei.merchant.customview.bottomlistdialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 团购券码输入弹窗
 */
public class GroupBuyCouponDialog extends BaseAnimDialog implements RadioGroup.OnCheckedChangeListener {

    private Window window;
    private Activity activity;

    EditText codeInput;
    RadioGroup typeGroup;
    TextView nameText;
    TextView priceText;
    TextView hintText;

    //----------------------------
    private GroupBuyConfirmListener confirmListener;
    private String itemId;
    /**
     * Stays -1 until a radio button is checked or a saved type is restored, and onConfirmClick
     * refuses to continue while it is -1. Only the values 4 to 7 are ever assigned, one per radio
     * id.
     */
    private int groupType = -1;
    /**
     * Holds the codes that setQr appends to. onConfirmClick replaces it with a fresh parse of the
     * input field, so the text in the field is what gets sent.
     */
    private List<String> codes;
    /**
     * Set only by setItemList to the restored child. onCheckedChanged clears its selected state
     * once a different button is checked.
     */
    private View checkedView;

    /*
     *-------------------------------------------构造方法-------------------------------------------------------
     */
    public GroupBuyCouponDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    /*
     *-------------------------------------------继承及实现方法-------------------------------------------------------
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_group_buy_coupon;
    }

    @Override
    protected void initViews() {
        // If the window is null, the method returns before any view is bound, and the view fields
        // stay unset.
        window = getWindow();
        if (window==null)
            return;
        // 底部显示
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // 绑定布局
        this.codeInput = findViewById(R.id.input_amount);
        this.typeGroup = findViewById(R.id.radio_group);
        this.nameText = findViewById(R.id.tv_service_name_0a1e);
        this.priceText = findViewById(R.id.text_view7);
        this.hintText = findViewById(R.id.hint_text_0099);
        // A click on this image goes through onClick, which reports type 0 to the listener.
        findViewById(R.id.image_view_02d9).setOnClickListener(this);

        // Starts with an empty list so that setQr can append even when setItemList restores
        // nothing.
        this.codes = new ArrayList<>();
        this.hintText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onConfirmClick() {
        // With no listener set, confirm only closes the dialog and skips validation.
        if(null == confirmListener) {
            dismissWithAnimation();
            return;
        }
        if(this.groupType == -1) {
            ToastUtils.showToast(this.activity, "请先选择团购平台", 3);
            return;
        }
        if(TextUtils.isEmpty(this.codeInput.getText())) {
            ToastUtils.showToast(this.activity, "请先输入团购券码", 3);
            return;
        }
        JSONObject json = new JSONObject();
        // The field text is split on commas by TextFormatUtils.str2List, and the result replaces
        // any earlier list.
        this.codes = TextFormatUtils.str2List(this.codeInput.getText().toString(), ",");
        json.put("codes", this.codes);
        json.put("itemId", this.itemId);
        json.put("type", this.groupType);
        // Passes type 1 for confirm. The dialog is not dismissed here, so the listener decides
        // whether to close it.
        this.confirmListener.onClick(this, 1, json.toJSONString());
    }


    /**
     * 选择项变更
     * @param radioGroup
     * @param i
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // findViewById(i) finds the newly checked button. The restored view is deselected only
        // when it is a different view.
        if(null != this.checkedView && this.checkedView != findViewById(i)) {
            this.checkedView.setSelected(false);
        }
        // Maps radio ids to type codes. groupTypeToIndex maps them back by child position, so a
        // restored type highlights the same button only if the children are ordered rb_role2,
        // rb_sex2, rb_sex1, rb_role1.
        if(i == R.id.rb_role2) {
            this.groupType = 4;
        } else if(i == R.id.rb_sex2) {
            this.groupType = 5;
        } else if(i == R.id.rb_sex1) {
            this.groupType = 6;
        } else if(i == R.id.rb_role1) {
            this.groupType = 7;
        } else {
            this.groupType = -1;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick handles the shared clicks first, then this button reports type 0 with an
        // empty payload.
        if(v.getId() == R.id.image_view_02d9 && null != this.confirmListener) {
            this.confirmListener.onClick(this, 0, "");
        }
    }

    /**
     * 团购券确认点击事件接口
     */
    public interface GroupBuyConfirmListener {
        /**
         * type is 0 for the image button and 1 for confirm. For type 0, json is an empty string.
         */
        void onClick(GroupBuyCouponDialog dialog, int type, String json);
    }


    /*
     *-------------------------------------------公开方法-------------------------------------------------------
     */
    public void setOnConfimClickListener(GroupBuyConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * 设置商品信息
     * @param json
     * @return
     */
    public GroupBuyCouponDialog setItemList(JSONObject json) {
        this.itemId = json.getString("itemId");
        // A count above 1 adds a multiplier suffix. For example, with itemCount 3 the price text
        // becomes "¥", the formatted price, then "x3"; with a count of 1 or 0 nothing is appended.
        int size = json.getIntValue("itemCount");
        this.nameText.setText(json.getString("itemName"));
        this.priceText.setText(MessageFormat.format("¥{0}{1}", CommonUtils.getFloatValue(json.getFloat("itemPrice")), size > 1 ? ("x" + size) : ""));
        // 如果已有团购信息，则进行回显赋值
        if(json.getBoolean("isGroup") != null && json.getBoolean("isGroup")) {
            // A missing groupType leaves -1, so confirm still asks for a platform.
            this.groupType = json.getInteger("groupType") == null ? -1 : json.getInteger("groupType");
            if (groupTypeToIndex(groupType) >= 0) {
                // Marks the child selected rather than checked, so the RadioGroup fires no change
                // event; groupType has already been set directly above.
                this.typeGroup.getChildAt(groupTypeToIndex(groupType)).setSelected(true);
                this.checkedView = this.typeGroup.getChildAt(groupTypeToIndex(groupType));
            }
            // Codes stored as JSON array text are flattened by stripping brackets and quotes. For
            // example, ["A1","B2"] becomes A1,B2.
            this.codeInput.setText(json.getString("codes") != null ? json.getString("codes").replace("[", "").replace("]", "").replace("\"","") : "");
            this.codeInput.setSelection(this.codeInput.length());
            if(this.codeInput.length() > 0) {
                // Copies into a new ArrayList so that setQr can keep adding to a list this dialog
                // owns.
                this.codes = new ArrayList<>(TextFormatUtils.str2List(this.codeInput.getText().toString(), ","));
            }
        }
        // Registered last, so radio checks update groupType only after this call.
        this.typeGroup.setOnCheckedChangeListener(this);
        return this;
    }

    /**
     * 添加二维码处理
     * @param code
     * @return
     */
    public GroupBuyCouponDialog setQr(String code) {
        // An empty code is ignored. Otherwise the code is appended and the field is rewritten from
        // the whole list, which replaces any edits typed into the field since the list was last
        // built.
        if(!TextUtils.isEmpty(code)) {
            this.codes.add(code);
            this.codeInput.setText(TextFormatUtils.list2Str(codes));
            this.codeInput.setSelection(this.codeInput.length());
        }
        return this;
    }


    /*
     *-------------------------------------------私有方法-------------------------------------------------------
     */
    private int groupTypeToIndex(int type) {
        // The inverse of the id mapping in onCheckedChanged, giving the radio child's position.
        // Unknown types give -1, so setItemList skips the highlight.
        switch (type) {
            case 4:
                return 0;
            case 5:
                return 1;
            case 6:
                return 2;
            case 7:
                return 3;
            default:
                return  -1;
        }
    }

}
