/*
 * Lists service items (StoreBasicItemModel.ItemsBean) for selection, showing each item's name,
 * price and quantity. Depending on the priceType fixed at construction, a row may also show an
 * editable privilege or vip price, a selected mark, or a recharge-gift switch. The price field
 * writes back into the bound item through a TextWatcher that is attached while the field has
 * focus: gaining focus adds a watcher tied to the current item and stores it in the view's plain
 * tag, and losing focus removes it. Each edit updates the item and then calls the optional
 * PrivilegePriceEditListener. A second watcher, attached once per field, handles the input
 * checking built by CommonUtils.setInputRegIntegerAndFloat.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;

import java.text.MessageFormat;
import java.util.List;

/**
 * @decs: 选择服务项目 适配器
 */
public class SelectServeProjectAdapter extends BaseCompatAdapter<StoreBasicItemModel.ItemsBean, BaseViewHolder> {

    // 是否显示特权价
    private final boolean showPrivilegePrice;
    // 是否显示选中标记
    private final boolean showSelectMark;
    // 是否为充值送项目模式
    private final boolean rechargeGiftMode;
    // 特权价修改监听
    private PrivilegePriceEditListener priceEditListener;
    // 价格类型
    private int priceType;

    /**
     * 构造器
     *
     * @param layoutResId 布局ID
     * @param list        数据
     * @param priceType   类型
     */
    public SelectServeProjectAdapter(int layoutResId, List<StoreBasicItemModel.ItemsBean> list, int priceType) {
        super(layoutResId, list);
        // priceType 4 and 9 both show the price editor: 4 edits privilegePrice under 特权价, and 9
        // edits vipPrice under 会员价. 6 enables the select mark and 7 enables the recharge-gift row;
        // for example, priceType 9 sets only showPrivilegePrice to true.
        showPrivilegePrice = priceType == 4 || priceType == 9;
        showSelectMark = priceType == 6;
        rechargeGiftMode = priceType == 7;
        this.priceType = priceType;
    }

    /**
     * The watcher keeps the item from the bind that created it, so its edits always land on that
     * item.
     */
    private TextWatcher createPriceWatcher(StoreBasicItemModel.ItemsBean model) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editValue = s.toString();
                // priceType 4 stores the value into privilegePrice, and every other type stores it
                // into vipPrice. An empty field stores 0, so clearing 12.5 sets the price to 0.
                // Non-empty text goes through Float.parseFloat, which throws NumberFormatException
                // on non-numeric text.
                if (priceType == 4) {
                    model.setPrivilegePrice(!TextUtils.isEmpty(editValue) ? Float.parseFloat(s.toString()) : 0);
                } else {
                    model.setVipPrice(!TextUtils.isEmpty(editValue) ? Float.parseFloat(s.toString()) : 0);
                }
                if (priceEditListener != null) {
                    priceEditListener.onPrivilegePriceEdit(model);
                }
            }
        };
    }

    /**
     * 绑定价格监听
     *
     * @param model             模型
     * @param privilegePriceEdit 价格输入框
     * @param view              焦点view
     * @param hasFocus          焦点状态
     */
    private void bindPriceWatcher(StoreBasicItemModel.ItemsBean model, EditText privilegePriceEdit, View view, boolean hasFocus) {
        // A watcher is attached only while the field is focused, so the setText calls in convert
        // on an unfocused field do not write into any model. This watcher uses the plain tag,
        // while the input-check watcher uses the tag keyed by et_privilege_price, so neither
        // overwrites the other.
        if (hasFocus) {
            TextWatcher priceWatcher = createPriceWatcher(model);
            privilegePriceEdit.addTextChangedListener(priceWatcher);
            privilegePriceEdit.setTag(priceWatcher);
        } else {
            // The watcher stored at focus time is read back from the plain tag and detached. If no
            // watcher was stored, nothing is removed.
            Object watcher = privilegePriceEdit.getTag();
            if (watcher != null) {
                privilegePriceEdit.removeTextChangedListener((TextWatcher) watcher);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreBasicItemModel.ItemsBean item) {
        TextView tvItemName = holder.getView(R.id.tv_select);
        // Both price views show item.getPrice(). With this library's setGone(id, visible), a true
        // value shows the view, so the price container is visible exactly when showPrivilegePrice
        // is true, and the plain price is visible exactly when it is false.
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_project_price, MessageFormat.format("¥{0}", CommonUtils.getFloatValue(item.getPrice())))
                .setText(R.id.tv_sale_price, MessageFormat.format("¥{0}", CommonUtils.getFloatValue(item.getPrice())))
                .setText(R.id.tv_num, String.valueOf(item.getTotal()))
                .setText(R.id.tv_tag_price, priceType == 4 ? "特权价:" : "会员价:")
                .setGone(R.id.tv_tag, showSelectMark && item.isSelected())
                .setGone(R.id.layout_price_container, showPrivilegePrice)
                .setGone(R.id.tv_project_price, !showPrivilegePrice)
                .setGone(R.id.ll_recharge_gift, rechargeGiftMode && item.isSelected())
                .addOnClickListener(R.id.cl_container)
                .addOnClickListener(R.id.iv_del)
                .addOnClickListener(R.id.iv_select)
                .addOnClickListener(R.id.sb_recharge_gift);
        tvItemName.setSelected(item.isSelected());
        ImageView ivDel = holder.getView(R.id.iv_del);
        // iv_del shows the enabled icon only when the total is above 1.
        ivDel.setImageResource(item.getTotal() > 1 ? R.drawable.ic_add_enable : R.drawable.ic_add_unable);
        if (showPrivilegePrice) {
            EditText privilegePriceEdit = holder.getView(R.id.et_privilege_price);
            // The price is a boxed Float and is unboxed in the comparison. A value of 0 or below
            // leaves the field empty instead of showing 0, while a positive value is shown with
            // the cursor moved to the end.
            Float privilegePrice = priceType == 4 ? item.getPrivilegePrice() : item.getVipPrice();
            if (privilegePrice > 0) {
                privilegePriceEdit.setText(CommonUtils.getFloatValue(privilegePrice));
                privilegePriceEdit.setSelection(privilegePriceEdit.getText().length());
            } else {
                privilegePriceEdit.setText("");
            }
            // The keyed tag marks a field that already has its input-check watcher, so a recycled
            // row does not stack a second one on each bind.
            if (privilegePriceEdit.getTag(R.id.et_privilege_price) == null) {
                TextWatcher inputWatcher = CommonUtils.setInputRegIntegerAndFloat(9999.9f, 1, mContext, false);
                privilegePriceEdit.addTextChangedListener(inputWatcher);
                privilegePriceEdit.setTag(R.id.et_privilege_price, inputWatcher);
            }
            // The focus listener is replaced on every bind, so a later focus change attaches a
            // watcher for the item now shown in the row.
            privilegePriceEdit.setOnFocusChangeListener((v, hasFocus) -> bindPriceWatcher(item, privilegePriceEdit, v, hasFocus));
        }
        if (rechargeGiftMode) {
            int rechargeGiftType = item.getRechargeGiftType();
            SwitchButton sbRechargeGift = holder.getView(R.id.sb_recharge_gift);
            // rechargeGiftType 1 turns the switch on and shows 是, and any other value turns it off
            // and shows 否.
            sbRechargeGift.setOpened(rechargeGiftType == 1);
            holder.setText(R.id.tv_recharge_gift, rechargeGiftType == 1 ? "是" : "否");
        }
    }

    /**
     * Watchers read this field when an edit happens rather than when they are created, so a
     * listener set after binding still receives later edits.
     */
    public void setOnPrivilegePriceEditListener(PrivilegePriceEditListener listener) {
        priceEditListener = listener;
    }

    /**
     * Called after each edit of the price field, with the item whose privilegePrice or vipPrice
     * was just updated.
     */
    public interface PrivilegePriceEditListener {
        void onPrivilegePriceEdit(StoreBasicItemModel.ItemsBean orderDetail);
    }

}
