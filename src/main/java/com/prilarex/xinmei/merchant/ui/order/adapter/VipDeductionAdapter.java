/*
 * Lists the customer's member cards for paying an order and, on each bind, works out what the card
 * would deduct and what it saves from the pricing state the setters push in. It shows that result,
 * or the reason the card can't be used, and stores the deduction on the card. The hosting Context
 * must implement VipCallback, because binds and taps cast it to report selection, deduction and
 * top-up amounts. Selection is shared across rows through selectedView, selectedCardId,
 * hasSelection and isFirst: the first bind auto-selects a card, and taps move or clear the
 * selection. Taps reuse the deduction saved by the last bind, so prices must be set and rows
 * rebound before a tap gives a current amount.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.order.model.CardPayment;
import com.prilarex.xinmei.merchant.ui.order.model.CouponBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class VipDeductionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CardPayment> items;
    private Context context;
    /**
     * Layout of the highlighted row. Rows are recycled, so a bind clears this when its layout now
     * shows a different card.
     */
    private RelativeLayout selectedView;
    /**
     * The card currently selected, matched against card.getId on bind.
     */
    private String selectedCardId;
    /**
     * Card to preselect during the first auto-selection; when empty, the first affordable row
     * bound wins.
     */
    private String selectedVipId;
    private String selectCouponJson;
    /**
     * couponDeduction, currentDeduction, discountedAmount and remainingAmount are overwritten for
     * each row bound, so they only hold the last bound row's values. couponPrice is the coupon
     * deduction used when no coupon JSON is set.
     */
    private float couponPrice, currentDeduction, discountedAmount, totalAmount;
    private float couponDeduction, remainingAmount, totalPrice = 0, haveVipPrice;
    /**
     * Added to the shown saving only on the member-card path.
     */
    private float oriCutVipPrice;
    /**
     * hasSelection false makes binds show no row selected once isFirst is false. isFirst arms the
     * one-time auto-selection.
     */
    private boolean hasSelection = true, isFirst = true;
    /**
     * usePrivilegeCard switches coupon item pricing to privilege prices. Turning useVipCard off,
     * or using a privilege card, drops the card discount from the deduction. useDiscountRatio
     * decides whether totalAmount is scaled by the card discount.
     */
    private boolean usePrivilegeCard = false, useVipCard = true, useDiscountRatio = true;
    private boolean isReworkOrder;
    /**
     * Per-item pricing rows, read only to work out the selected coupon's deduction.
     */
    private JSONArray priceDiscountList;

    public VipDeductionAdapter(Context context, boolean isRework) {
        this.context = context;
        this.isReworkOrder = isRework;
        items = new ArrayList<>();
    }


    /**
     * Doesn't rebind; the caller must notify.
     */
    public void setItemList(List<CardPayment> items) {
        this.items = items;
    }

    /**
     * Makes later binds show no selection, but while isFirst is still true the auto-selection
     * still picks a card.
     */
    public void setUseVip(float totalPrice) {
        this.hasSelection = false;
        this.totalPrice = totalPrice;
        notifyDataSetChanged();
    }

    /**
     * Doesn't rebind; totalAmount and useDiscountRatio take effect on the next bind.
     */
    public void setTotalAmount(float payAmount, float totalAmount, boolean useDiscountRatio) {
        this.totalAmount = totalAmount;
        this.useDiscountRatio = useDiscountRatio;
    }

    public void setSelectCouponJson(String json) {
        this.selectCouponJson = json;
        notifyDataSetChanged();
    }

    /**
     * Doesn't rebind, and setVipPriceDis overwrites this value, as it does oriCutVipPrice.
     */
    public void setHaveVipPrice(float vipPrice) {
        this.haveVipPrice = vipPrice;
    }

    public void setOriCutVipPrice(float vipPrice) {
        this.oriCutVipPrice = vipPrice;
    }

    /**
     * Doesn't rebind; used on the next bind whenever no coupon JSON is set.
     */
    public void setCouponPrice(float couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setSelectVip(String selectedVipId, float totalPrice) {
        this.selectedVipId = selectedVipId;
        this.totalPrice = totalPrice;
        notifyDataSetChanged();
    }

    public void setUseVipCard(boolean useCard) {
        this.useVipCard = useCard;
        notifyDataSetChanged();
    }

    public void setUsePrivilegeCard(boolean usePrivilegeCard) {
        this.usePrivilegeCard = usePrivilegeCard;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_type, parent, false);
        return new VipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VipViewHolder) {
            VipViewHolder viewHolder = (VipViewHolder) holder;
            CardPayment card = items.get(position);
            // Card values default to 0 when null. discount is on a 10-point scale, so 8 means
            // paying 80%.
            Float discount = card.getDiscount() == null ? 0 : card.getDiscount();
            int isGiftDiscount = card.getIsGiftDiscount() == null ? 0 : card.getIsGiftDiscount();
            float selfBalance = card.getSelfBalance() == null ? 0 : card.getSelfBalance();
            float giveBalance = card.getGiveBalance() == null ? 0 : card.getGiveBalance();
            viewHolder.titleText.setText(discount == 0 ? "无折扣" : MessageFormat.format("可享受{0}折", CommonUtils.getDecimal2PointValue(String.valueOf(discount))));
            viewHolder.nameText.setText(card.getName());
            // The whole balance is shown when gift money is counted together (isGiftDiscount 1) or
            // there is none. Otherwise own money and gift money appear on separate lines.
            if (isGiftDiscount == 1 || giveBalance == 0) {
                viewHolder.balanceText.setText(MessageFormat.format("余额：¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(card.getBalance()))));
            } else {
                String giftTxt = String.format("赠送金：¥%s", CommonUtils.getFloatValue(Float.valueOf(giveBalance)));
                viewHolder.balanceText.setText(MessageFormat.format("卡金：¥{0}\n{1}", CommonUtils.getFloatValue(Float.valueOf(selfBalance)), giftTxt));
            }
            // Without coupon JSON, the fixed couponPrice is the coupon deduction. With coupon
            // JSON, the deduction is recomputed and stays 0 unless the threshold below is met.
            couponDeduction = couponPrice;
            if (!TextUtils.isEmpty(selectCouponJson)) {
                JSONObject couponObj = JSON.parseObject(selectCouponJson);
                CouponBean couponBean = JSON.toJavaObject(couponObj, CouponBean.class);
                couponDeduction = 0;
                int discountType = couponBean.getDiscountType();
                float couponDiscount = couponBean.getDiscount();
                Float fullCutMoney = couponBean.getFullCutMoney();
                List<String> list = couponBean.getItemIds();
                float initValue = 0, itemDeduction = 0, privilegePrice;
                if (TextFormatUtils.listIsNotEmpty(priceDiscountList)) {
                    for (int i = 0; i < priceDiscountList.size(); i++) {
                        JSONObject price = priceDiscountList.getJSONObject(i);
                        float itemCount = price.getFloat("itemCount") == null ? 0 : price.getFloat("itemCount");
                        float useCount = price.getFloat("useCount") == null ? 0 : price.getFloat("useCount");
                        float discountPrice = price.getFloat("discountPrice") == null ? 0 : price.getFloatValue("discountPrice");
                        float itemPrice = price.getFloat("itemPrice") == null ? 0 : price.getFloat("itemPrice");
                        float vipPrice = price.getFloat("vipPrice") == null ? 0 : price.getFloat("vipPrice");
                        privilegePrice = price.getFloat("privilegePrice") == null ? 0 : price.getFloat("privilegePrice");
                        float privilegeDiscount = price.getFloat("privilegeDiscount") == null ? 0 : price.getFloat("privilegeDiscount");
                        // An item counts toward the coupon when the coupon's itemType is 0 or its
                        // itemIds list holds the item's id. Only units not yet used (itemCount -
                        // useCount) add to itemDeduction.
                        if (couponBean.getItemType() == 0 || list.contains(price.getString("itemId"))) {
                            // 总价 - 原可用优惠
                            initValue += (itemPrice * itemCount) - discountPrice;
                            // 抵扣会员权益价 （特权价|卡折扣价）
                            if (usePrivilegeCard) {
                                if (price.getInteger("privilegeDiscountType") != null) {
                                    // A privilegeDiscountType of 0 prices the unit at
                                    // privilegeDiscount tenths of itemPrice: 7 and 100 give 70.
                                    // Any other type uses the fixed privilegePrice.
                                    privilegePrice = price.getInteger("privilegeDiscountType") == 0 ? (privilegeDiscount * itemPrice / 10) : privilegePrice;
                                    itemDeduction += (privilegePrice * (itemCount - useCount));
                                } else {
                                    // 无特权类型时按单价
                                    itemDeduction += (itemPrice * (itemCount - useCount));
                                }
                            } else {
                                // 抵扣价 = 单价*打折
                                if (discount > 0) {
                                    // Example: itemPrice 100, discount 8 and no vipPrice give 80
                                    // per unit; with itemCount 2 and useCount 0, 160 is added.
                                    vipPrice = vipPrice > 0 ? vipPrice : (discount * itemPrice / 10);
                                    itemDeduction += (vipPrice * (itemCount - useCount));
                                } else {
                                    // 抵扣价 = 会员价 | 单价
                                    vipPrice = vipPrice > 0 ? vipPrice : itemPrice;
                                    itemDeduction += (vipPrice * (itemCount - useCount));
                                }
                            }
                        }
                    }
                }
                // The coupon applies when the matched items are worth more than 0 and reach
                // fullCutMoney, or when fullCutMoney is 0. Type 0 takes (10 - couponDiscount)
                // tenths of itemDeduction: 160 with 9 gives 16. Other types deduct couponDiscount
                // capped at itemDeduction: 50 gives 50, and 200 gives 160.
                if (initValue > 0 && (initValue >= fullCutMoney || fullCutMoney == 0)) {
                    // 待抵扣
                    couponDeduction = discountType == 0 ? (itemDeduction * (1 - (couponDiscount / 10)))
                            : (itemDeduction >= couponDiscount ? couponDiscount : itemDeduction);
                }
            }
            // 按照打折比计算
            discountedAmount = totalAmount;
            // Example: totalAmount 50 and discount 8 give discountedAmount 40 and remainingAmount
            // 10. Without the ratio or a discount, discountedAmount is the whole totalAmount and
            // remainingAmount is 0.
            if (useDiscountRatio && discount > 0) {
                discountedAmount = (totalAmount * (discount / 10));
            }
            remainingAmount = totalAmount - discountedAmount;
            // Spendable balance is own plus gift money when isGiftDiscount is 0, else getBalance.
            float balance = (isGiftDiscount == 0 ? (selfBalance + giveBalance) : card.getBalance());
            float offerPrice = 0;
            if (!usePrivilegeCard && useVipCard) {
                // 折扣
                if (discount > 0) {
                    // totalPrice 300, haveVipPrice 100 and discount 8 give discountedTotal 160.
                    // haveVipPrice is added back undiscounted.
                    float discountedTotal = (totalPrice - haveVipPrice) * (discount / 10);
                    // Continuing the example with discountedAmount 40 and no coupon: 160 + 100 - 0
                    // + 40 = 300.
                    currentDeduction = (discountedTotal + haveVipPrice - couponDeduction + discountedAmount);
                    // Saving in that example: 10 + 200 * 0.2 + oriCutVipPrice, which is 50 plus
                    // oriCutVipPrice.
                    offerPrice = remainingAmount + (totalPrice - haveVipPrice) * (1 - (discount / 10)) + oriCutVipPrice;
                    // 处理当前选择会员卡余额不足以来算的抵扣，优惠随之改变的情况
                    if (isGiftDiscount == 0 && (selfBalance < currentDeduction) && discountedTotal > selfBalance) {
                        // When own money cannot cover discountedTotal, the uncovered part is charged at
                        // full price. selfBalance 100, discountedTotal 160 and discount 8 give 100 + 60 *
                        // 10 / 8 = 175, plus the non-discountedTotal part. The offer then becomes what is
                        // left of totalPrice.
                        currentDeduction = (selfBalance + ((discountedTotal - selfBalance) * 10 / discount) + (currentDeduction - discountedTotal));
                        offerPrice = totalPrice - currentDeduction;
                    }
                } else {
                    // Without a card discount, totalPrice less the coupon is deducted, plus
                    // discountedAmount, which here equals totalAmount.
                    currentDeduction = (totalPrice - couponDeduction + discountedAmount);
                    offerPrice = (remainingAmount + oriCutVipPrice);
                }
            } else {
                // Privilege-card or no-member-card path: no card discount, and the saving is only
                // remainingAmount.
                currentDeduction = (totalPrice - couponDeduction + discountedAmount);
                offerPrice = remainingAmount;
            }
            Log.d("api---", "会员卡totalPrice：" + totalPrice + "---totalVipPrice:" + haveVipPrice + "---本次抵扣:"
                    + currentDeduction + "---优惠：" + offerPrice + "---是否使用特权卡：" + usePrivilegeCard + "---是否能使用会员卡：" + useVipCard + "---oriCutVipPrice:" + oriCutVipPrice);
            // A row is selectable only for a non-rework order whose spendable balance covers
            // currentDeduction; otherwise the reason is shown.
            if (!isReworkOrder && balance >= currentDeduction) {
                viewHolder.deductionText.setText(MessageFormat.format("本次抵扣：¥{0}、优惠：¥{1}", CommonUtils.getFloatValue(Float.valueOf(currentDeduction)), CommonUtils.getFloatValue(Float.valueOf(offerPrice))));
                boolean isSelect = !TextUtils.isEmpty(selectedVipId);
                // The first affordable row bound, or the one matching selectedVipId, becomes
                // selected and is reported. Setting isFirst false stops further auto-selection
                // until setIsFirst. If selectedVipId matches no affordable row, nothing is
                // auto-selected.
                if (isFirst && (!isSelect || selectedVipId.equals(card.getId()))) {
                    viewHolder.itemLayout.setSelected(true);
                    ((VipCallback) context).selectVipListener(true, card.getId(), (discount / 10), isGiftDiscount == 0 ? selfBalance : card.getBalance(), giveBalance);
                    selectedView = viewHolder.itemLayout;
                    selectedCardId = card.getId();
                    hasSelection = true;
                    isFirst = false;
                } else if (!hasSelection) {
                    viewHolder.itemLayout.setSelected(false);
                    selectedView = null;
                } else {
                    // Otherwise only the row for selectedCardId is highlighted, and a recycled
                    // layout that was selectedView is released.
                    boolean isSelectedCard = selectedCardId != null && selectedCardId.equals(card.getId());
                    viewHolder.itemLayout.setSelected(isSelectedCard);
                    if (isSelectedCard) {
                        selectedView = viewHolder.itemLayout;
                    } else if (selectedView == viewHolder.itemLayout) {
                        selectedView = null;
                    }
                }
                ((VipCallback) context).selectedVipListener(viewHolder.itemLayout.isSelected(), CommonUtils.getFloatValue(currentDeduction));
                viewHolder.stateText.setVisibility(View.GONE);
                viewHolder.checkMark.setVisibility(View.VISIBLE);
            } else {
                // The text shows one of three cases: a rework order, a delisted card (status 0 or
                // less), or insufficient balance. stateText appears only in the
                // insufficient-balance case. INVISIBLE keeps the checkmark's space in the layout.
                viewHolder.deductionText.setText(isReworkOrder ? "重修单无需抵扣" : (card.getStatus() != null && card.getStatus() <= 0) ? "当前会员卡已下架，暂不支持充值" : "余额不足抵扣");
                viewHolder.stateText.setVisibility(isReworkOrder || (card.getStatus() != null && card.getStatus() <= 0)
                        ? View.GONE : View.VISIBLE);
                viewHolder.checkMark.setVisibility(View.INVISIBLE);
            }
            // Saved for every row, usable or not, so onClick can check the balance and report the
            // amount.
            card.setMemberDeduction(currentDeduction);
        }
    }

    public void setIsFirst() {
        this.isFirst = true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class VipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout itemLayout;
        private TextView titleText, nameText, balanceText, deductionText, stateText, checkMark;

        private VipViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item_vip);
            titleText = itemView.findViewById(R.id.tv_vip_txt);
            nameText = itemView.findViewById(R.id.tv_vip_name);
            balanceText = itemView.findViewById(R.id.tv_balance);
            deductionText = itemView.findViewById(R.id.tv_active_abolish);
            stateText = itemView.findViewById(R.id.tv_active_state);
            checkMark = itemView.findViewById(R.id.cb_use_vip);
            itemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Rapid repeat taps are dropped as CommonUtils.isButtonFastDoubleClick decides.
            if (CommonUtils.isButtonFastDoubleClick()) return;
            int position = getLayoutPosition();
            // A row gets NO_POSITION once it has been removed.
            if (position != RecyclerView.NO_POSITION) {
                // Skips positions past the current list, which can happen after setItemList
                // without a rebind.
                if (position >= items.size()) {
                    return;
                }
                CardPayment item = items.get(position);
                int isGiftDiscount = item.getIsGiftDiscount() == null ? 0 : item.getIsGiftDiscount();
                float selfBalance = item.getSelfBalance() == null ? 0 : item.getSelfBalance();
                float giveBalance = item.getGiveBalance() == null ? 0 : item.getGiveBalance();
                float discount = item.getDiscount() == null ? 0 : item.getDiscount();
                if (isReworkOrder) {
                    ToastUtils.showToast(context, "重修单结算金额为0，不可选择会员卡", 3);
                    return;
                }
                // Uses the deduction saved by the last bind instead of computing it again.
                float deduction = item.getMemberDeduction() == null ? 0 : item.getMemberDeduction();
                float balance = (isGiftDiscount == 0 ? (selfBalance + giveBalance) : item.getBalance());
                // An unaffordable card asks the host for a top-up through setPayMoney, keyed by
                // getCardId. The amount is the deduction minus own balance when the card splits
                // own and gift money and the gift is not zero, otherwise the deduction minus
                // getBalance. Example: own 100, gift 20 and deduction 150 give 50.
                if (balance < deduction) {
                    ((VipCallback) context).setPayMoney(item.getCardId(), balance < deduction ? ((isGiftDiscount == 0 && giveBalance != 0) ? (deduction - selfBalance) : (deduction - item.getBalance())) : 0);
                    return;
                }
                // Tapping the selected row deselects it and reports an empty id.
                if (selectedView == itemLayout && itemLayout.isSelected()) {
                    itemLayout.setSelected(false);
                    hasSelection = false;
                    ((VipCallback) context).selectVipListener(false, "", discount / 10,
                            isGiftDiscount != 0 ? item.getBalance() : selfBalance, giveBalance);
                    selectedView = null;
                    return;
                }
                // Otherwise the previous highlight is cleared and the selection moves here. Both
                // callbacks report the new card and its saved deduction.
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                itemLayout.setSelected(true);
                selectedView = itemLayout;
                selectedCardId = item.getId();
                hasSelection = true;
                // deduction 为本次抵扣金额
                ((VipCallback) context).selectedVipListener(true, CommonUtils.getFloatValue(deduction));
                ((VipCallback) context).selectVipListener(true, item.getId(), (discount / 10),
                        isGiftDiscount != 0 ? item.getBalance() : selfBalance, giveBalance);
            }
        }
    }

    /**
     * Sets all coupon pricing inputs at once and rebinds. couponPrice and totalAmount keep the
     * values from their own setters.
     */
    public void setVipPriceDis(JSONArray price, String couponJson, boolean isUsePrivilegeCard, float vipPrice, float TotalPrice, float cutVipPrice) {
        this.priceDiscountList = price;
        this.selectCouponJson = couponJson;
        this.usePrivilegeCard = isUsePrivilegeCard;
        this.haveVipPrice = vipPrice;
        this.totalPrice = TotalPrice;
        this.oriCutVipPrice = cutVipPrice;
        notifyDataSetChanged();
    }

    /**
     * The Context passed to the constructor must implement this, or the casts in bind and click
     * throw ClassCastException.
     */
    public interface VipCallback {
        /**
         * payAmount receives the deduction formatted by CommonUtils.getFloatValue.
         */
        void selectedVipListener(boolean isSelected, String payAmount);

        /**
         * The third argument receives discount / 10 (8 gives 0.8), and the fourth receives own
         * balance for split cards or getBalance otherwise.
         */
        void selectVipListener(boolean isSelected, String id, float balance, float amount, float giveBalance);

        /**
         * payOffset is the shortfall computed in onClick.
         */
        void setPayMoney(String id, float payOffset);
    }
}
