/*
 * Binds a list of service items, each a JSONObject, showing name, original and member or privilege
 * price, quantity, commission scheme and an expandable list of sub-items. Fields set from outside
 * steer the display: mode picks the header label, newOldVersionsType shows or hides the type row,
 * and pageType enables privilege pricing and hides quantities. privilegeCardUsed switches which
 * price is shown. With the selectedItems constructor, quantities from that array override each
 * item's own and are written back into the array given to setData at the same position.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ServiceListItemAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    private int newOldVersionsType = 0;
    /**
     * Set only by the int constructor; 0 chooses the first header label and any other value the
     * second. The other constructor leaves it at 0.
     */
    private int mode;
    private boolean privilegeCardUsed = false;
    private int pageType = 0;
    /**
     * Earlier picks, matched to rows by itemId during binding.
     */
    private JSONArray selectedItems;
    private JSONArray itemData;

    public ServiceListItemAdapter(Context context, int selectId) {
        super(R.layout.list_item_1_level_data);
        mode = selectId;
        context.getResources().getStringArray(R.array.select_item);
    }

    public ServiceListItemAdapter(Context context, JSONArray selectedItems) {
        super(R.layout.list_item_1_level_data);
        context.getResources().getStringArray(R.array.select_item);
        this.selectedItems = selectedItems;
    }

    private void onToggleClick(TextView nameView, RecyclerView itemList, View view) {
        toggleSubItems(nameView, itemList);
    }

    /**
     * Flips the sub-item list between shown and gone and swaps the arrow on the name to match: up
     * when open, down when closed.
     */
    private void toggleSubItems(TextView nameView, RecyclerView itemList) {
        if (itemList.getVisibility() == View.GONE) {
            itemList.setVisibility(View.VISIBLE);
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_arrow_up), null);
        } else {
            itemList.setVisibility(View.GONE);
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_arrow_down), null);
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        int pos = helper.getLayoutPosition();
        String modeText = mode == 0 ? "设置手艺人提成" : "提成方案";
        helper.setText(R.id.name, item.getString("name"))
                .setText(R.id.typeName, modeText);

        TextView nameView = helper.getView(R.id.name);
        TextView number = helper.getView(R.id.number);
        TextView orgPrice = helper.getView(R.id.price_org);
        RecyclerView itemListRecy = helper.getView(R.id.item_list_item);
        RelativeLayout vipPriceLayout = helper.getView(R.id.vip_prices_layout);
        RelativeLayout typeLayout = helper.getView(R.id.type_layout);
        TextView itemTypeText = helper.getView(R.id.vip_title);
        TextView vipPriceText = helper.getView(R.id.vip_prices);
        View lineView = helper.getView(R.id.bottom_line_item);
        typeLayout.setVisibility(newOldVersionsType == 0 ? View.GONE : View.VISIBLE);
        // The divider is hidden only on the last row.
        lineView.setVisibility(pos == getData().size() - 1 ? View.GONE : View.VISIBLE);
        int quantity = item.getIntValue("quantity");
        String itemId = item.getString("itemId");
        // Each selected entry whose itemId matches this row replaces the displayed quantity and
        // copies it into itemData at this row's position. So setData must have been given an array
        // in the same order as the shown rows. itemId must be non-null here.
        if (selectedItems != null && selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                JSONObject jsonObject = selectedItems.getJSONObject(i);
                if (itemId.equals(jsonObject.getString("itemId"))) {
                    quantity = jsonObject.getIntValue("quantity");
                    itemData.getJSONObject(pos).put("quantity", quantity);
                }
            }

        }
        float vipPrice = item.getFloatValue("vipPrice");
        itemTypeText.setText(item.getIntValue("itemType") == 1 ? "团购价" : "会员价");
        vipPriceText.setText(MessageFormat.format("¥{0}", CommonUtils.getFloatValue(vipPrice)));
        vipPriceLayout.setVisibility(vipPrice > 0 ? View.VISIBLE : View.GONE);
        // Privilege pricing applies only on page type 1 with a card in use; otherwise the member
        // or group-buy price set above stays.
        if (pageType == 1) {
            Integer privilegeDiscountType = item.getInteger("privilegeDiscountType");
            float privilegeDiscount = item.getFloatValue("privilegeDiscount");
            float privilegePrice = item.getFloatValue("privilegePrice");
            float price = item.getFloatValue("price");
            if (privilegeCardUsed) {
                if (privilegeDiscountType != null) {
                    // Discount type 0 gives the discount in tenths of the price: price 120 with
                    // discount 8 gives 120 * 0.8 = 96. Other types keep privilegePrice as stored.
                    // An item with no discount type hides the price row.
                    if (privilegeDiscountType == 0) {
                        privilegePrice = price * (privilegeDiscount / 10);
                    }
                    itemTypeText.setText("特权价");
                    vipPriceText.setText(MessageFormat.format("¥{0}", CommonUtils.getFloatValue(privilegePrice)));
                    vipPriceLayout.setVisibility(privilegePrice > 0 ? View.VISIBLE : View.GONE);
                } else {
                    vipPriceLayout.setVisibility(View.GONE);
                }
            }
        }

        orgPrice.setText(Html.fromHtml(MessageFormat.format("¥{0}", CommonUtils.getDecimal2PointValue(item.getString("price")))));
        // A quantity of 0 or 1 shows nothing, and so does page type 2; otherwise a quantity of 3
        // shows as "x3".
        number.setText(quantity <= 1 ? "" : pageType == 2 ? "" : "x" + quantity);
        JSONArray subItemList = item.getJSONArray("subItemList");
        // The sub-item list starts collapsed on each bind and gets a fresh adapter, fed a copy
        // parsed from the JSON text. Rows with no sub-items clear the arrow and the click handler,
        // so a recycled view does not keep them.
        if (subItemList != null && subItemList.size() > 0) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_arrow_down), null);
            itemListRecy.setVisibility(View.GONE);
            itemListRecy.setHasFixedSize(true);
            itemListRecy.setLayoutManager(new MyLinearLayoutManager(mContext));
            SubItemAdapter subItemAdapter = new SubItemAdapter(R.layout.list_item_2_level_data);
            itemListRecy.setAdapter(subItemAdapter);
            subItemAdapter.setNewData(JSON.parseArray(subItemList.toJSONString(), JSONObject.class));
            nameView.setOnClickListener(v -> onToggleClick(nameView, itemListRecy, v));
        } else {
            nameView.setCompoundDrawables(null, null, null, null);
            itemListRecy.setVisibility(View.GONE);
            nameView.setOnClickListener(null);
        }
        String percentName = item.getString("percentName");
        Boolean isRecommend = item.getBoolean("isRecommend");
        // A missing flag counts as not recommended.
        isRecommend = isRecommend != null && isRecommend;
        TextView percent = helper.getView(R.id.percent);
        // Recommended rows drop the right arrow and get a grey suffix after the scheme name. With
        // no scheme name, the placeholder label is shown instead.
        percent.setCompoundDrawablesWithIntrinsicBounds(0, 0, isRecommend ? 0 : R.mipmap.icon_arrow_right_gray, 0);
        if (!TextUtils.isEmpty(percentName)) {
            percent.setText(isRecommend ? Html.fromHtml(String.format("%s<font color='#999999'>(智能推荐)</font>", percentName)) : percentName);
        } else {
            percent.setText("请选择");
        }
        String percentDesc = item.getString("percentDesc");
        if (TextUtils.isEmpty(percentDesc)) {
            helper.setGone(R.id.percentDesc, false);
        } else {
            // Commas in the description become line breaks, so "a,b" shows on two lines.
            helper.setText(R.id.percentDesc, percentDesc.replaceAll(",", "\n")).setGone(R.id.percentDesc, true);
        }
        // The prompt is shown only on recommended rows, and clicks on it and on the type row go to
        // the base adapter's child-click listener.
        helper.setGone(R.id.prompt, isRecommend)
                .addOnClickListener(R.id.type_layout)
                .addOnClickListener(R.id.prompt);
    }

    public void setData(JSONArray itemData) {
        this.itemData = itemData;
    }

    /**
     * Redraws at once, while setPageType and setData do not, so their values take effect on the
     * next bind.
     */
    public void setNewOldVersionsType(int newOldVersionsType) {
        this.newOldVersionsType = newOldVersionsType;
        notifyDataSetChanged();
    }


    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    class SubItemAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
        SubItemAdapter(int resId) {
            super(resId);
        }

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.sub_item_name, item.getString("name"))
                    .setText(R.id.price_org, MessageFormat.format("¥{0}", CommonUtils.getDecimal2PointValue(item.getString("price"))));
        }
    }

    public void setUseVipPrice(boolean useVipPriceAll) {
        notifyDataSetChanged();
    }

    /**
     * Redraws every row so privilege prices are worked out again for the new card state.
     */
    public void usePrivilegeCard(boolean privilegeCardUsed) {
        this.privilegeCardUsed = privilegeCardUsed;
        notifyDataSetChanged();
    }

}
