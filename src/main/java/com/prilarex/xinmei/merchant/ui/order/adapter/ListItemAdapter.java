/*
 * Binds order line items, held as JSON objects, into rows whose layout changes with a page type
 * set from outside. Each bind reads the row's category, price, member price and quantity. A
 * separately supplied list of selected items can override the quantity, and that quantity is
 * copied back into the external data array. The bind then sets up the parts for the current page
 * type: price switching and deduction labels for type 1, a quantity stepper for type 2, and a plan
 * chooser for types 0 and 5. Rows with sub-items get a nested list that taps on the price text
 * expand and collapse. Flags from the setters are read on the next bind, and only setUseVipPrice
 * asks for a redraw itself.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;

import java.text.MessageFormat;

public class ListItemAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    /**
     * Labels indexed directly by the status type number, loaded once from a string array resource.
     */
    private String[] statusNames;
    private int pageType;
    /**
     * Array kept in step, by position, with the adapter's rows; convert writes overridden
     * quantities into it, so it must be set through setData before any selected item can match a
     * row.
     */
    private JSONArray data;
    /**
     * Items already chosen elsewhere; an entry whose itemId matches a row replaces that row's
     * quantity.
     */
    private JSONArray selectedItems;
    private boolean useVipPrice = false;
    private boolean showSelect = true;
    private boolean showPlan = true;

    public ListItemAdapter(Context context) {
        super(R.layout.activity_order_item);
        statusNames = context.getResources().getStringArray(R.array.item_status);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        int position = helper.getLayoutPosition();

        helper.setText(R.id.tv_name, item.getString("name"));
        TextView typeView = helper.getView(R.id.tv_num);
        TextView priceView = helper.getView(R.id.tv_price);
        RecyclerView subItems = helper.getView(R.id.rv_fourth_list);
        ImageView imgView = helper.getView(R.id.iv_select);
        RelativeLayout rlVipPrice = helper.getView(R.id.rl_member_price);
        TextView tvMemberPriceDesc = helper.getView(R.id.tv_member_price_desc);
        TextView tvVipPrice = helper.getView(R.id.tv_member_price);
        TextView discountsView = helper.getView(R.id.tv_discounts);

        // page types 2, 4 and 5 keep the category under "type", the others under "itemType"
        Integer type = item.getInteger(pageType != 2 && pageType != 4 && pageType != 5 ? "itemType" : "type");

        // Page type 3 leaves the status label untouched. Otherwise the category value picks the
        // label unless the companion key equals 1, in which case status index 4 is shown; category
        // 0 gets its own colour and background.
        if (pageType != 3) {
            if (type != null && !Integer.valueOf(1).equals(item.getInteger(pageType != 2 && pageType != 4 && pageType != 5
                    ? "type" : "itemType"))) {
                if (type == 0) {
                    applyStatus(typeView, type, R.color.login_bg, R.drawable.ic_item_bg);
                } else {
                    applyStatus(typeView, type, R.color.black_2, R.drawable.ic_item_scattered_bg);
                }
            } else {
                applyStatus(typeView, 4, R.color.black_2, R.drawable.ic_item_scattered_bg);
            }
        }

        // The row's own quantity is the default. If several selected entries match, the last one
        // wins, and each match also rewrites the quantity in data at this layout position.
        int quantity = item.getIntValue("quantity");
        String itemId = item.getString("itemId");
        if (selectedItems != null && selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                JSONObject object = selectedItems.getJSONObject(i);
                if (itemId.equals(object.getString("itemId"))) {
                    quantity = object.getIntValue("quantity");
                    data.getJSONObject(position).put("quantity", quantity);
                }
            }
        }
        float vipPrice = item.getFloatValue("vipPrice");
        // Type 1 rows label the second price as a group-buy price and all others as a member
        // price; the row is hidden when that price is 0 or missing.
        tvMemberPriceDesc.setText((type != null && type == 1) ? "团购价" : "会员价");
        tvVipPrice.setText(CommonUtils.getFloatValue(vipPrice));
        rlVipPrice.setVisibility(vipPrice > 0 ? View.VISIBLE : View.GONE);

        float discountPrice = item.getFloatValue("discountPrice");
        // Page type 1 stores the effective unit price into the item as itemPrice. If the existing
        // deduction was worked out per use from the other price, it is recomputed from this one.
        // Example: price 100, vipPrice 80, useCount 2, discountPrice 200 and useVipPrice on give
        // 200 / 2 = 100, which equals price, so discountPrice becomes 160. A useCount of 0 makes
        // the float division infinite, so the deduction stays as it is.
        if (pageType == 1) {
            float price = item.getFloatValue("price");
            int useCount = item.getIntValue("useCount");
            if (useVipPrice && vipPrice > 0) {
                item.put("itemPrice", vipPrice);
                if (discountPrice > 0 && discountPrice / useCount == price) {
                    discountPrice = vipPrice * useCount;
                }
            } else {
                item.put("itemPrice", price);
                if (discountPrice > 0 && discountPrice / useCount == vipPrice) {
                    discountPrice = price * useCount;
                }
            }
        }

        // The price gets a yen prefix. Outside page type 2, which shows the count in its own view,
        // it also gets "x" and the quantity when that is above 1, e.g. quantity 3 appends "x3".
        priceView.setText(Html.fromHtml(MessageFormat.format("&yen;{0}{1}",
                CommonUtils.getDecimal2PointValue(item.getString("price")),
                (quantity > 1 && pageType != 2) ? "x" + quantity : "")));

        // Holds the select icon's layout params in page type 2, so the sub-item branch below can
        // set its start margin before they are applied.
        RelativeLayout.LayoutParams params = null;
        if (pageType == 2) {
            TextView tvQuantity = helper.getView(R.id.tv_quantity);
            View vTotal = helper.getView(R.id.view_total);

            // The separator under the row is dropped for the last row.
            vTotal.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
            // Page type 2 turns the row into a quantity stepper: the count, a plus icon and a
            // subtraction icon, whose taps go to the adapter's child click listener.
            tvQuantity.setVisibility(View.VISIBLE);
            imgView.setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_subtraction).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.iv_select).addOnClickListener(R.id.iv_subtraction);
            params = (RelativeLayout.LayoutParams) imgView.getLayoutParams();

            tvQuantity.setText(String.valueOf(quantity));
            // Both branches use the same plus icon; only the count colour differs between zero and
            // non-zero.
            if (quantity == 0) {

                tvQuantity.setTextColor(ContextCompat.getColor(mContext, R.color.draft_hint));
                imgView.setImageResource(R.drawable.ic_plus);
            } else {

                tvQuantity.setTextColor(ContextCompat.getColor(mContext, R.color.minus_text));
                imgView.setImageResource(R.drawable.ic_plus);
            }
        }

        JSONArray subItemList = item.getJSONArray("subItemList");
        // Each bind starts collapsed, since the view may be recycled from an expanded row.
        subItems.setVisibility(View.GONE);
        if (subItemList != null && subItemList.size() > 0) {
            priceView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getResources().getDrawable(R.drawable.ic_forward), null);
            subItems.setHasFixedSize(true);
            // 创建一个线性布局管理器
            subItems.setLayoutManager(new MyLinearLayoutManager(mContext));
            SubItemAdapter subItemAdapter = new SubItemAdapter(R.layout.activity_order_sub_item);
            subItems.setAdapter(subItemAdapter);
            // The sub-items are serialized and parsed again, so the nested adapter gets its own
            // JSONObject instances rather than the ones held in the parent item.
            subItemAdapter.setNewData(JSON.parseArray(subItemList.toJSONString(), JSONObject.class));
            priceView.setOnClickListener(v -> onSubItemsClick(priceView, subItems, v));

            // The select icon sits closer (15dp) when the row shows an expand arrow and farther
            // (33dp) otherwise.
            if (pageType == 2 && params != null)
                params.setMarginStart(CommonUtils.dip2px(mContext, 15));
        } else {
            // Clears the arrow and the click handler that a recycled row may still carry from a
            // row with sub-items.
            priceView.setCompoundDrawables(null, null, null, null);
            priceView.setOnClickListener(null);
            if (pageType == 2 && params != null)
                params.setMarginStart(CommonUtils.dip2px(mContext, 33));
        }

        if (pageType == 2)
            imgView.setLayoutParams(params);

        if (pageType == 1) {
            helper.addOnClickListener(R.id.tv_discounts);
            // An item flagged showUserCard shows the deduction amount, or a times-card deduction
            // prompt when there is no amount yet; type 1 items do the same with a group-buy
            // voucher prompt. In page type 1 the view is registered for child clicks either way.
            if (item.getBooleanValue("showUserCard")) {
                discountsView.setText(discountPrice > 0 ? " - " + "¥" + CommonUtils.getDecimal2PointValue(String.valueOf(discountPrice)) : "次卡抵扣");
                discountsView.setVisibility(View.VISIBLE);
            } else if (type != null && type == 1) {
                discountsView.setText(discountPrice > 0 ? " - " + "¥" + CommonUtils.getDecimal2PointValue(String.valueOf(discountPrice)) : "团购券抵扣");
                discountsView.setVisibility(View.VISIBLE);
            } else {
                discountsView.setVisibility(View.GONE);
            }
        } else if (pageType == 0 || pageType == 5) {
            RelativeLayout rlPlan = helper.getView(R.id.rl_plan);
            rlPlan.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rlPlan.getLayoutParams();
            // The plan row goes below the member price row when that row was made visible earlier
            // in this bind, and below the price otherwise, so the member price visibility must be
            // set first.
            rlParams.addRule(RelativeLayout.BELOW, rlVipPrice.getVisibility() == View.VISIBLE ? R.id.rl_member_price : R.id.tv_price);
            rlPlan.setLayoutParams(rlParams);
            TextView planName = helper.getView(R.id.tv_plan_name);
            TextView planDesc = helper.getView(R.id.tv_plan_desc);
            String planNameStr = item.getString("percentName");
            // In selectable mode a recommended plan loses the down arrow and gets a grey
            // smart-recommendation suffix, an empty name reads as a please-select prompt, and
            // view_line's visibility follows the recommend flag. In read-only mode the row appears
            // only when a plan name exists.
            if (showSelect) {
                Boolean isRecommend = item.getBoolean("isRecommend");
                boolean isPlanRecommend = isRecommend != null && isRecommend;
                planName.setCompoundDrawablesWithIntrinsicBounds(0, 0, isPlanRecommend ? 0 : R.drawable.ic_plan_down, 0);
                if (!TextUtils.isEmpty(planNameStr))
                    planName.setText(isPlanRecommend ? Html.fromHtml(String.format("%s<font color='#999999'>(智能推荐)</font>", planNameStr)) : planNameStr);
                else
                    planName.setText("请选择");
                rlPlan.setVisibility(showPlan ? View.VISIBLE : View.GONE);
                helper.setGone(R.id.view_line, isPlanRecommend).addOnClickListener(R.id.rl_plan).addOnClickListener(R.id.view_line);
            } else {
                rlPlan.setVisibility(!TextUtils.isEmpty(planNameStr) && showPlan ? View.VISIBLE : View.GONE);
                planName.setText(planNameStr);
                planName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            String planDescStr = item.getString("percentDesc");
            if (TextUtils.isEmpty(planDescStr))
                planDesc.setVisibility(View.GONE);
            else {
                planDesc.setVisibility(View.VISIBLE);
                // Each comma in the description starts a new line.
                planDesc.setText(planDescStr.replaceAll(",", "\n"));
            }
        }

    }

    /**
     * Sets the label text from statusNames at index type, so type must be a valid index into that
     * array.
     */
    private void applyStatus(TextView v, int type, int color, int bg) {
        v.setText(statusNames[type]);
        v.setTextColor(ContextCompat.getColor(mContext, color));
        v.setBackgroundResource(bg);
    }

    /**
     * The clicked view is not used; the click only toggles the list.
     */
    private void onSubItemsClick(TextView priceView, RecyclerView subItems, View view) {
        toggleSubItems(priceView, subItems);
    }

    /**
     * Flips the nested list between shown and hidden and swaps the arrow on the price between up
     * and forward to match.
     */
    private void toggleSubItems(TextView priceView, RecyclerView subItems) {
        if (subItems.getVisibility() == View.GONE) {
            subItems.setVisibility(View.VISIBLE);
            priceView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getResources().getDrawable(R.drawable.ic_up_verge), null);
        } else {
            subItems.setVisibility(View.GONE);
            priceView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getResources().getDrawable(R.drawable.ic_forward), null);
        }
    }

    /**
     * Binds each sub-item's name and its price with a yen prefix.
     */
    class SubItemAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

        SubItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.tv_name, item.getString("name"))
                    .setText(R.id.tv_price, MessageFormat.format("¥{0}",
                            CommonUtils.getDecimal2PointValue(item.getString("price"))));
        }
    }

    /**
     * Same as the one-argument constructor, plus the selected items whose quantities override
     * those of matching rows.
     */
    public ListItemAdapter(Context context, JSONArray selectedItems) {
        super(R.layout.activity_order_item);
        statusNames = context.getResources().getStringArray(R.array.item_status);
        this.selectedItems = selectedItems;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }

    /**
     * Unlike the other setters, this redraws every row, so page type 1 rows recompute itemPrice
     * and the deduction at once.
     */
    public void setUseVipPrice(boolean useVipPrice) {
        this.useVipPrice = useVipPrice;
        notifyDataSetChanged();
    }

    /**
     * Read only on the next bind; rows already on screen keep the old mode until the list is
     * refreshed.
     */
    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public void setShowPlan(boolean showPlan) {
        this.showPlan = showPlan;
    }
}
