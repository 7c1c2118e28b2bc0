/*
 * Shows the coupons offered at checkout and lets the user tick one of them, unless the adapter was
 * built read-only. setItemList swaps in the data and triggers a full rebind. onBindViewHolder
 * styles each row by its availability and discount type, and restores the tick from selectedId. A
 * tap on an available row goes through onItemClick, which may first show a confirmation when the
 * coupon cannot be combined with an active member card or privilege card discount. select() then
 * sends the coupon as JSON to the Context, which must implement DiscountSelectListener. The
 * selectedId, selectedView, useVip and usePrivilege fields are shared by binding, clicks and the
 * public setters.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.order.model.CouponBean;
import com.prilarex.xinmei.merchant.ui.order.view.checkout.DiscountSelectListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * coupon list adapter
 */
public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CouponBean> couponItems;

    /**
     * Check box of the row currently shown as ticked, kept so the next selection can untick it
     * without rebinding the list.
     */
    private TextView selectedView;// 已选择的
    /**
     * Id of the chosen coupon. Binding compares it with each coupon's id, and it becomes null when
     * the user unticks the row.
     */
    private String selectedId;//已选的编号
    private boolean readOnly;

    /**
     * When true, taps on coupons whose isShare is 0 ask for confirmation before selecting.
     */
    private boolean useVip;
    /**
     * When true, taps on coupons whose isSharePrivilege is 0 ask for confirmation before
     * selecting.
     */
    private boolean usePrivilege;

    public CouponAdapter(Context context,String selectedId, boolean readOnly) {
        this.context = context;
        this.selectedId=selectedId;
        this.readOnly = readOnly;
        couponItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return couponItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CouponViewHolder holder = (CouponViewHolder) viewHolder;
        CouponBean coupon = couponItems.get(position);
        // availableType 0 gets the disabled background and any other value the enabled one. Only
        // the value 1 also makes the row clickable on the next line, so only those rows respond to
        // taps.
        holder.itemView.setBackgroundResource(coupon.getAvailableType() == 0 ?
                R.mipmap.bg_coupon_disabled : R.mipmap.bg_coupon_enabled);
        holder.itemView.setClickable(coupon.getAvailableType() == 1);
        // discountType 0 shows typeText and hides nameText, and any other type does the reverse.
        // The discount-0 case further down may change this again.
        holder.nameText.setVisibility(coupon.getDiscountType()==0?View.GONE:View.VISIBLE);
        holder.typeText.setVisibility(coupon.getDiscountType()==0?View.VISIBLE:View.GONE);
        if (readOnly) {
            holder.selectBox.setVisibility(View.GONE);
        } else {
            holder.selectBox.setVisibility(View.VISIBLE);
            // A null or empty selectedId ticks no row. Otherwise only the row whose coupon id
            // equals it is ticked.
            boolean isSelected=(!TextUtils.isEmpty(selectedId)&&selectedId.equals(coupon.getId()));
            holder.selectBox.setSelected(isSelected);
            if(isSelected)selectedView=holder.selectBox;
        }
        // The threshold text is shown only for a positive amount, formatted to two decimals. Zero
        // or negative amounts hide the view.
        if (coupon.getFullCutMoney() > 0) {
            holder.fullCutText.setVisibility(View.VISIBLE);
            holder.fullCutText.setText(context.getString(R.string.full_cut_, CommonUtils.getDecimal2PointValue(String.valueOf(coupon.getFullCutMoney()))));
        } else {
            holder.fullCutText.setVisibility(View.GONE);
        }
        // Unavailable coupons use muted colours and an empty check box image, and the reason from
        // availableContent is shown. Available ones hide the reason view, because a recycled row
        // may still show it.
        if (coupon.getAvailableType() == 0) {
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDisable));
            holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDisable));
            holder.fullCutText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDisable));
            holder.discountText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDisable));
            holder.couponNameText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text));
            holder.validityText.setTextColor(ContextCompat.getColor(context, R.color.colorAssist1));
            holder.scopeText.setTextColor(ContextCompat.getColor(context, R.color.colorAssist1));
            holder.selectBox.setBackgroundResource(R.mipmap.empty_checkbox);
            holder.reasonText.setVisibility(View.VISIBLE);
            holder.reasonText.setText(coupon.getAvailableContent());
        } else {
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
            holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
            holder.discountText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
            holder.fullCutText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
            holder.couponNameText.setTextColor(ContextCompat.getColor(context, R.color.izb_orange));
            holder.validityText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text));
            holder.scopeText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text));
            holder.selectBox.setBackgroundResource(R.drawable.bg_checkbox);
            holder.reasonText.setVisibility(View.GONE);
        }
       // A discountType 1 coupon with discount 0 is shown as unlimited: typeText is hidden and the
       // number is cleared. Every other coupon gets the generic label and its discount to two
       // decimals.
       if(coupon.getDiscountType()==1&&coupon.getDiscount()==0){
           holder.typeText.setVisibility(View.GONE);
           holder.nameText.setVisibility(View.VISIBLE);
           holder.nameText.setText(context.getString(R.string.unlimited_discount));
           holder.discountText.setText("");
       }else {
           holder.nameText.setText(context.getString(R.string.a_discount));
           holder.discountText.setText(CommonUtils.getDecimal2PointValue(String.valueOf(coupon.getDiscount())));
       }
       // 适用范围（0通用；1指定）
        holder.scopeText.setText(MessageFormat.format("适用服务项目：{0}",coupon.getItemType()==0?"全部服务项目通用":"部分服务项目可用"));
        holder.couponNameText.setText(coupon.getCouponName());
        // An empty start time shows the long-term validity text. Otherwise both dates are reparsed
        // from "yyyy-MM-dd HH:mm:ss" into "yyyy/MM/dd" and put into the valid_date string.
        if(TextUtils.isEmpty(coupon.getStartTime()))
            holder.validityText.setText("有效期：长期有效");
        else
            holder.validityText.setText(context.getString(R.string.valid_date,
                    DateTimeUtils.formatDate(coupon.getStartTime(),"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd"),
                    DateTimeUtils.formatDate(coupon.getEndTime(),"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd")));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.item_checkout_coupon, parent, false));
    }

    /**
     * Holds one coupon row's views and handles its tap, confirmation dialog and selection toggle.
     * As an inner class it reads and writes the adapter's selection fields.
     */
    private class CouponViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView discountText;
        private TextView typeText;
        private TextView fullCutText;
        private TextView couponNameText;
        private TextView validityText;
        private TextView scopeText;
        private TextView selectBox;
        private TextView reasonText;

        CouponViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_discount);
            discountText = itemView.findViewById(R.id.tv_coupon_discount);
            typeText = itemView.findViewById(R.id.tv_total);
            fullCutText = itemView.findViewById(R.id.tv_full_cut);
            couponNameText = itemView.findViewById(R.id.tv_coupon_name);
            validityText = itemView.findViewById(R.id.tv_coupon_validity);
            selectBox = itemView.findViewById(R.id.select_box);
            reasonText = itemView.findViewById(R.id.tv_reason);
            scopeText=itemView.findViewById(R.id.tv_scope);
            // Read-only adapters never get a row click listener, so nothing can be selected in
            // them.
            if (!readOnly) {
                itemView.setOnClickListener(this::onItemClick);
            }
        }

        /**
         * type 0 warns about both member and privilege card discounts, 1 only about the member
         * card and 2 only about the privilege card. Any other value leaves the text empty.
         */
        private void showConfirmDialog(int type) {
            String tips="";
            if(type==0) tips="优惠券与已选择的会员卡优惠和特权卡优惠不可共用，选择优惠券后将无法享受会员卡和特权卡的优惠？";
            else if(type==1)tips="优惠券与已选择的会员卡优惠不可共用，选择优惠券后将无法享受会员卡的优惠？";
            else if(type==2)tips="优惠券与已选择的特权卡不可共用，选择优惠券后将无法享受特权卡的折扣？";

            new SweetAlertDialog(context)
                    .setTitleText(context.getString(R.string.prompt))
                    .setContentText(tips)
                    .setConfirmText(context.getString(R.string.continue_))
                    .setCancelText(context.getString(R.string.cancel))
                    .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                    .setConfirmClickListener(this::onConfirm)
                    .show();
        }

        /**
         * Selection only happens on confirm. Cancel just closes the dialog and leaves the tick
         * unchanged.
         */
        private void onConfirm(SweetAlertDialog dialog) {
            dialog.dismissWithAnimation();
            select();
        }

        /**
         * Picks the dialog by which active discount the coupon cannot share. For example, useVip
         * true with isShare 0, and usePrivilege false, gives type 1. If both conflict the result
         * is 0. If neither does, the coupon is selected directly.
         */
        private void onItemClick(View v) {
            if (useVip&&couponItems.get(getLayoutPosition()).getIsShare() == 0) {
                if (usePrivilege&&couponItems.get(getLayoutPosition()).getIsSharePrivilege() == 0) {
                    showConfirmDialog(0);
                } else {
                    showConfirmDialog(1);
                }
            } else if (usePrivilege&&couponItems.get(getLayoutPosition()).getIsSharePrivilege() == 0) {
                showConfirmDialog(2);
            } else {
                select();
            }
        }

        /**
         * Toggles this row's tick. The listener is told only when going from unticked to ticked,
         * so unticking sends nothing. The Context cast fails with ClassCastException if the
         * Context does not implement DiscountSelectListener.
         */
        private void select() {
            if(!selectBox.isSelected()){
                CouponBean couponBean = couponItems.get(getLayoutPosition());
                ((DiscountSelectListener) (context)).selectDiscounts(
                        JSON.toJSON(couponBean).toString());
            }
            selectBox.setSelected(!selectBox.isSelected());
            selectedId = selectBox.isSelected() ? couponItems.get(getLayoutPosition()).getId() : null;
            // Unticks the previously ticked row so at most one box shows as ticked, then remembers
            // this box as the current one.
            if (selectedView != null && selectedView != selectBox)
                selectedView.setSelected(false);
            selectedView = selectBox;
        }
    }

    /**
     * Only the visible tick is cleared. selectedId is kept, so a later rebind ticks that coupon
     * again.
     */
    public void reSetCheck() {
        if (selectedView != null)
            selectedView.setSelected(false);
    }

    /**
     * notify list changed
     *
     * @param list new list
     */
    public void setItemList(List<CouponBean> list) {
        // Stores the caller's list reference itself, so changes the caller makes to that list show
        // up at the next bind.
        this.couponItems = list;
        notifyDataSetChanged();
    }

    /**
     * set is usable vip
     */
    public void setUseVip(boolean useVip) {
        // Read on every tap in onItemClick, so it should be set before the user can tap a coupon.
        this.useVip = useVip;
    }

    /**
     * set is usable privilege
     */
    public void setUsePrivilege(boolean usePrivilege) {
        this.usePrivilege = usePrivilege;
    }
}
