/*
 * Lists member cards for paying an order. Each row shows the card's discount, its balances and
 * what it would deduct, and a tap selects it, deselects it or starts a top-up. All callbacks go to
 * the hosting Context cast to VipSelectListener, so that Context must implement the interface.
 * onBindViewHolder computes each card's deduction and stores it on the CardPayment, and onClick
 * later reads that stored value along with the selected state that bind set on the container. In a
 * rework order every card is drawn unselected with a fixed note, and taps only raise a toast.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.order.model.CardPayment;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MemberCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by reference in setItemList.
     */
    private List<CardPayment> items;
    private Context context;
    /**
     * Id of the selected card. A row whose id matches is drawn selected, and its next tap clears
     * the selection.
     */
    private String selectedId;
    //重修单
    private boolean reworkOrder;

    public MemberCardAdapter(Context context, boolean reworkOrder){
        items = new ArrayList<>();
        this.context = context;
        this.reworkOrder = reworkOrder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MemberCardViewHolder) {
            MemberCardViewHolder viewHolder = (MemberCardViewHolder) holder;
            CardPayment model = items.get(position);
            //vip折扣
            Float discount = model.getDiscount();
            // Missing numeric fields count as 0 throughout this bind.
            discount = discount == null ? 0f : discount;
            //是否赠送折扣卡
            Integer isGiftDiscount = model.getIsGiftDiscount() == null ? 0 : model.getIsGiftDiscount();
            //余额
            float balance = model.getBalance() == null ? 0f : model.getBalance();
            //本金
            float selfBalance = model.getSelfBalance() == null ? 0f : model.getSelfBalance();
            //赠金
            float giveBalance = model.getGiveBalance() == null ? 0f : model.getGiveBalance();
            //本次抵扣
            float memberDeduction = (model.getSelfBalancePay() == null ? 0f : model.getSelfBalancePay()) + (model.getGiveBalancePay() == null ? 0f : model.getGiveBalancePay());
            //优惠额
            float discountAmount = model.getReduceAmount() == null ? 0f : model.getReduceAmount();
            if(isGiftDiscount != 0){
                balance = model.getBalance() == null ? 0f : model.getBalance();
            }
            //使用会员卡优惠
            viewHolder.discountText.setText(discount == 0 ? "无折扣" :
                    MessageFormat.format("可享受{0}折", CommonUtils.getDecimal2PointValue(String.valueOf(discount))));
            //卡名
            viewHolder.nameText.setText(model.getName());
            // A single balance line shows when there is no gift money or the card is a gift
            // discount card; otherwise card funds show with a gift line. For example, selfBalance
            // 100, giveBalance 20 and isGiftDiscount 0 give the two-line form.
            if (giveBalance <= 0 || isGiftDiscount == 1) {
                viewHolder.balanceText.setText(MessageFormat.format("余额：¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(balance))));
            }else{
                viewHolder.balanceText.setText(MessageFormat.format("卡金：¥{0}{1}", CommonUtils.getDecimal2PointValue(String.valueOf(selfBalance)), giveBalance > 0 ? ("\n赠金：¥" + CommonUtils.getDecimal2PointValue(String.valueOf(giveBalance))) : ""));
            }
            // The unavailable layout is never selected and has no check mark. A missing
            // unAvailableStatus counts as 3, which shows the unavailable mark unless this is a
            // rework order.
            if (reworkOrder || !model.getAvailable()) {
                Integer status = model.getUnAvailableStatus() == null ? 3 : model.getUnAvailableStatus();
                String content = model.getAvailableContent();
                viewHolder.container.setSelected(false);
                viewHolder.unavailableMark.setVisibility(View.GONE);
                if(reworkOrder){
                    viewHolder.unavailableMark.setVisibility(View.GONE);
                    content = "重修单无需抵扣";
                }
                // Status 1 hides the mark, and 2 or 3 shows it outside rework orders. Status 4
                // marks a card that conflicts with the chosen coupon; if it is the selected card,
                // the host is told during this bind to cancel that selection.
                if(status == 1){
                    viewHolder.unavailableMark.setVisibility(View.GONE);
                }else if (!reworkOrder && (status == 2 || status == 3)){
                    viewHolder.unavailableMark.setVisibility(View.VISIBLE);
                }else if (status == 4) {
                    if(!TextUtils.isEmpty(selectedId) && selectedId.equals(model.getId())){
                        ToastUtils.showToast(context, "当前会员卡，与选中的优惠券不可共用", 3);
                        ((VipSelectListener) context).cancelSelectVipListener();
                    }
                }
                viewHolder.contentText.setText(content);
                // INVISIBLE rather than GONE keeps the check mark's space in the row layout.
                viewHolder.checkMark.setVisibility(View.INVISIBLE);
            }else{
                // The available layout shows this payment's deduction and saving, and its selected
                // state follows selectedId.
                viewHolder.contentText.setText(MessageFormat.format("本次抵扣：¥{0}、优惠：¥{1}", CommonUtils.getFloatValue(memberDeduction), CommonUtils.getFloatValue(discountAmount)));
                viewHolder.container.setSelected(!TextUtils.isEmpty(selectedId) && selectedId.equals(model.getId()));
                viewHolder.unavailableMark.setVisibility(View.GONE);
                viewHolder.checkMark.setVisibility(View.VISIBLE);
            }
            // Stored on the model so onClick can compute a top-up amount from it.
            model.setMemberDeduction(memberDeduction);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_member_card, parent, false);
        return new MemberCardViewHolder(view);
    }

    private class MemberCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout container;
        private TextView discountText, nameText, balanceText, contentText, unavailableMark, checkMark;

        private MemberCardViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.rlContainer);
            discountText = view.findViewById(R.id.tvDiscount);
            nameText = view.findViewById(R.id.tvName);
            balanceText = view.findViewById(R.id.tvBalance);
            contentText = view.findViewById(R.id.tvContent);
            unavailableMark = view.findViewById(R.id.tvUnavailable);
            checkMark = view.findViewById(R.id.tvCheck);
            // The whole card is the tap target.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (CommonUtils.isButtonFastDoubleClick()) {
                return;
            }
            int position = getLayoutPosition();
            // Ignores taps on a holder that is not laid out, or on a position past a list swapped
            // in since layout.
            if(position == RecyclerView.NO_POSITION || position >= items.size()){
                return;
            }
            CardPayment cardPayment = items.get(position);
            //是否赠送折扣卡
            Integer isGiftDiscount = cardPayment.getIsGiftDiscount() == null ? 0 : cardPayment.getIsGiftDiscount();
            float selfBalance = cardPayment.getSelfBalance() == null ? 0f : cardPayment.getSelfBalance();
            float giveBalance = cardPayment.getGiveBalance() == null ? 0f : cardPayment.getGiveBalance();
            //重修单不能选择会员卡
            if(reworkOrder){
                ToastUtils.showToast(context, "重修单结算金额为0，不可选择会员卡", 3);
                return;
            }
            float memberDeduction = cardPayment.getMemberDeduction() == null ? 0f : cardPayment.getMemberDeduction();
            // On an available card, tapping the selected card sends an empty id to clear the
            // selection; tapping any other sends its id to select it.
            if (cardPayment.getAvailable()) {
                ((VipSelectListener) context).selectVipListener(container.isSelected() ? "" : cardPayment.getId());
            }else{
                Integer status = cardPayment.getUnAvailableStatus() == null ? 3 : cardPayment.getUnAvailableStatus();
                // The card's own status is checked before unAvailableStatus, so it takes
                // precedence.
                if(cardPayment.getStatus() != null && cardPayment.getStatus() <= 0){//该会员卡已下架
                    ToastUtils.showToast(context, "当前会员卡已下架，暂不支持充值", 3);
                }else if(status == 1 || status == 4){
                    ToastUtils.showToast(context, cardPayment.getAvailableContent(), 3);
                }else{
                    // The top-up amount is the deduction minus the usable funds: the full balance
                    // for gift discount cards or cards without gift money, otherwise only
                    // selfBalance. For example, a deduction of 150 with a balance of 100 and no
                    // gift money gives 50.
                    float moneyToSet = memberDeduction;
                    if (isGiftDiscount != 0 || giveBalance == 0) {
                        moneyToSet -= cardPayment.getBalance() == null ? 0f : cardPayment.getBalance();
                    }else{
                        moneyToSet -= selfBalance;
                    }
                    //跳转去充值
                    ((VipSelectListener) context).setPayMoney(cardPayment.getCardId(), moneyToSet);
                }
            }
        }
    }

    /**
     * Keeps the given list itself and the selection, then rebinds every row.
     */
    public void setItemList(List<CardPayment> items, String selectedId) {
        this.items = items;
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host Context: select a card by id (empty clears), cancel the selection,
     * or top up a card by its cardId with an amount.
     */
    public interface VipSelectListener {
        void selectVipListener(String vipId);
        void cancelSelectVipListener();
        void setPayMoney(String vipId, float amount);
    }
}
