/*
 * Lists usage-count cards at checkout and lets the user tick one of them. For each card,
 * onBindViewHolder builds two texts from its service items. One is a full breakdown that is saved
 * back onto the card with setServiceTotal. The other is an inline preview of at most two items,
 * which gets a "more" link and becomes tappable when there are more than two. Tapping that text
 * opens a dialog with the saved breakdown. Tapping the card layout toggles the tick, and on
 * selection the card is sent as JSON, stamped with the adapter's position value, to the Context,
 * which must implement DiscountSelectListener. selectedId and selectedView are shared by binding
 * and clicks so that at most one box shows as ticked.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyTextView;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.order.model.CardInfoBean;
import com.prilarex.xinmei.merchant.ui.order.view.checkout.DiscountSelectListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 计次卡列表
 */
public class MemberCardAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CardInfoBean> cardItems;
    private TextView selectedView;// 已选择的
    private String selectedId;//已选的编号
    /**
     * Set once in the constructor and copied onto the selected bean with setPosition. It is not
     * the row index: onBindViewHolder's parameter of the same name hides it there.
     */
    private int position;//在被选择的位置

    public MemberCardAdapter2(Context context, String selectedId, int position) {
        this.context = context;
        this.selectedId = selectedId;
        this.position = position;
        cardItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return cardItems.size();
    }

    /**
     * String.format is called below without a Locale, which is what the lint suppression covers.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        CardInfoBean card = cardItems.get(position);
        holder.nameText.setText(card.getCardName());
        holder.surplusText.setText(MessageFormat.format("剩余{0}次", card.getSurplus()));
        List<CardInfoBean.CardUserItem> cardUserItems = card.getCardUserItems();
        String serviceTotal = "";
        String previewText="";
        // saleType 0 shows the price and total-count views and restores the margins captured when
        // the holder was created. A recycled holder may still carry the 32dp margin set by the
        // other branch.
        if (card.getSaleType() == 0) {
            holder.discountText.setVisibility(View.VISIBLE);
            holder.priceText.setVisibility(View.VISIBLE);
            holder.totalText.setVisibility(View.VISIBLE);
            CommonUtils.setMargins(holder.serviceTotalText, holder.serviceTotalMargins[0], holder.serviceTotalMargins[1],
                    holder.serviceTotalMargins[2], holder.serviceTotalMargins[3]);
            holder.priceText.setText(CommonUtils.getDecimal2PointValue(String.valueOf(card.getParValue())));
            holder.totalText.setText(MessageFormat.format("/{0}次", card.getTotal()));
            if (TextFormatUtils.listIsNotEmpty(cardUserItems)) {
                int count = 0;
                for (CardInfoBean.CardUserItem cardUserItem : cardUserItems) {
                    String itemName = cardUserItem.getItemName();
                    // Appends every item on its own line. For items A with 3 left and B with 1
                    // left, this gives "【A】 3次\n【B】 1次". MessageFormat groups large numbers, so
                    // 1000 prints as "1,000".
                    serviceTotal = MessageFormat.format("{0}【{1}】 {2}次",
                            TextUtils.isEmpty(serviceTotal) ? "" : (serviceTotal + "\n"),
                            itemName,
                            cardUserItem.getSurplus());
                    // Only the first two items go into the preview, and the count stops rising
                    // after 2.
                    if (count < 2) {
                        previewText = MessageFormat.format("{0}【{1}】 {2}次",
                                TextUtils.isEmpty(previewText) ? "" : (previewText + "\n"),
                                itemName,
                                cardUserItem.getSurplus());
                        count++;
                    }
                }
            }
            // With more than two items the preview gets the "more" suffix and becomes clickable,
            // which opens the full breakdown. With two or fewer items the preview already shows
            // everything.
            if (cardUserItems.size() > 2) {
                holder.serviceTotalText.setClickable(true);
                holder.serviceTotalText.setText(MessageFormat.format("{0}\t\t更多 ＞", previewText));
            } else {
                holder.serviceTotalText.setClickable(false);
                holder.serviceTotalText.setText(previewText);
            }
        } else {
            holder.discountText.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.GONE);
            holder.totalText.setVisibility(View.GONE);
            // Other sale types hide the price views and give the service text a 32dp top margin
            // and zero on the other sides.
            CommonUtils.setMargins(holder.serviceTotalText, 0, CommonUtils.dip2px(context, 32.0F), 0, 0);
            if (TextFormatUtils.listIsNotEmpty(cardUserItems)) {

                int count = 0;
                for (CardInfoBean.CardUserItem cardUserItem : cardUserItems) {
                    String itemName = cardUserItem.getItemName();
                    // Each line uses the card's parValue as the price, so every item shows the
                    // same amount. Each line ends with a newline, including the last.
                    serviceTotal += String.format("【%s】 ¥%s  剩余%d次\n", itemName,
                            CommonUtils.getDecimal2PointValue(String.valueOf(card.getParValue())),
                            cardUserItem.getSurplus());
                    if (count < 2) {
                        // Builds HTML with coloured spans. The break is added after the first item
                        // only (count 0), so two items render as two lines with no trailing break.
                        previewText=previewText+ String.format( "<font color='#333333'>【%s】</font><font color='#EE414E'>  ¥%s</font><font color='#333333'>&nbsp;&nbsp;&nbsp;剩余%d次</font>",itemName,CommonUtils.getDecimal2PointValue(String.valueOf(card.getParValue())),cardUserItem.getSurplus())
                                +(count==1?"":"<br></br>");
                        count++;
                    }
                }
            }
            if (cardUserItems.size() > 2) {
                holder.serviceTotalText.setClickable(true);
                holder.serviceTotalText.setText(Html.fromHtml(MessageFormat.format("{0}\t\t更多 ＞", previewText)));
            } else {
                holder.serviceTotalText.setClickable(false);
                holder.serviceTotalText.setText(Html.fromHtml(previewText));
            }
        }
        // Saves the full breakdown on the bean so the click handler can show it without rebuilding
        // it. It is refreshed on every bind.
        card.setServiceTotal(serviceTotal);
        if (TextUtils.isEmpty(card.getStartTime()))
            holder.validityText.setText("有效期：长期有效");
        else
            holder.validityText.setText(context.getString(R.string.valid_date,
                    DateTimeUtils.formatDate(card.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"),
                    DateTimeUtils.formatDate(card.getEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"))
            );
        // Only unavailableStatus 0 makes the card layout clickable. Any other value greys the row
        // out and shows the unavailable reason.
        if (card.getUnavailableStatus() == 0) {//会员卡是否不可用（0可用；1不可用）
            holder.itemView.setBackgroundResource(R.drawable.bg_discount_ava);
            holder.cardLayout.setClickable(true);
            holder.reasonText.setVisibility(View.GONE);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
            holder.surplusText.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
            holder.discountText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
            holder.totalText.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
            holder.serviceTotalText.setTextColor(ContextCompat.getColor(context, R.color.izb_orange));
            holder.validityText.setTextColor(ContextCompat.getColor(context, R.color.izb_orange));
            holder.selectBox.setBackgroundResource(R.drawable.bg_choose);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_discount_enable);
            holder.cardLayout.setClickable(false);
            holder.reasonText.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text));
            holder.surplusText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text));
            holder.discountText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_disable));
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_disable));
            holder.totalText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_disable));
            holder.serviceTotalText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_disable));
            holder.validityText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_disable));
            holder.selectBox.setBackgroundResource(R.mipmap.empty_checkbox);
            holder.reasonText.setText(MessageFormat.format("不可用原因：{0}", card.getUnavailableReason()));
        }
        // If this recycled holder's box was the ticked one but now shows another card,
        // selectedView is cleared. Otherwise a later selection would untick a box that no longer
        // belongs to the selected card.
        boolean isSelected = (!TextUtils.isEmpty(selectedId) && selectedId.equals(card.getId()));
        holder.selectBox.setSelected(isSelected);
        if (isSelected)
            selectedView = holder.selectBox;
        else if (selectedView == holder.selectBox)
            selectedView = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_checkout_discount, parent, false));
    }

    private class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout cardLayout;
        private TextView nameText;
        private TextView surplusText;
        private MyTextView priceText;
        private TextView discountText;
        private TextView totalText;
        private TextView serviceTotalText;
        private TextView validityText;
        private TextView reasonText;
        private TextView selectBox;
        private int[] serviceTotalMargins;

        /**
         * Reads each view from the row layout, and saves the service text's margins from the
         * layout before any bind changes them. The cast assumes the parent layout gives the view
         * MarginLayoutParams.
         */
        CardViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.card_layout);
            nameText = itemView.findViewById(R.id.tv_name);
            surplusText = itemView.findViewById(R.id.tv_surplus);
            priceText = itemView.findViewById(R.id.tv_price);
            discountText = itemView.findViewById(R.id.tv_discount);
            totalText = itemView.findViewById(R.id.tv_total);
            serviceTotalText = itemView.findViewById(R.id.tv_service_total);
            validityText = itemView.findViewById(R.id.tv_validity);
            reasonText = itemView.findViewById(R.id.tv_reason);
            selectBox = itemView.findViewById(R.id.select_box);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) serviceTotalText.getLayoutParams();
            serviceTotalMargins = new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};

            // One listener serves both views, and onClick tells them apart by view id.
            serviceTotalText.setOnClickListener(this);
            cardLayout.setOnClickListener(this);
        }

        /**
         * The parameter is the dialog body text and hides the adapter's context field, which is
         * why the field is reached through MemberCardAdapter2.this.
         */
        private void showDetailDialog(String context) {
            SweetAlertDialog dialog = new SweetAlertDialog(MemberCardAdapter2.this.context, 0)
                    .setTitleText("项目明细")
                    .setConfirmText(MemberCardAdapter2.this.context.getString(R.string.confirm))
                    .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation);
            // Tapping outside the dialog also closes it, besides the confirm button.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            dialog.showPunchText(context);
        }

        @Override
        public void onClick(View v) {
            // Rapid repeated taps are dropped before any branch runs.
            if (CommonUtils.isButtonFastDoubleClick()) return;
            switch (v.getId()) {
                case R.id.tv_service_total:
                    //查看项目明细
                    CardInfoBean card = cardItems.get(getAdapterPosition());
                    // Shows the text saved during the last bind of this card.
                    showDetailDialog(card.getServiceTotal());
                    break;
                case R.id.card_layout:
                    // The listener is told only when ticking a card, not when unticking it. The
                    // Context must implement DiscountSelectListener.
                    if(!selectBox.isSelected()){
                        //是否选中
                        CardInfoBean checkBean = cardItems.get(getLayoutPosition());
                        // Writes the adapter's position field, not the row index, onto the bean
                        // before it is serialised.
                        checkBean.setPosition(position);
                        ((DiscountSelectListener) (context)).selectDiscounts(
                                JSON.toJSON(checkBean).toString());
                    }
                    selectBox.setSelected(!selectBox.isSelected());
                    selectedId = selectBox.isSelected() ? cardItems.get(getLayoutPosition()).getId() : null;
                    // Unticks the previous box so only one stays ticked, then records this one.
                    if (selectedView != null && selectedView != selectBox)
                        selectedView.setSelected(false);
                    selectedView = selectBox;
                    break;
            }
        }
    }

    /**
     * Only the visible tick is cleared. selectedId is kept, so a rebind ticks the same card again.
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
    public void setItemList(List<CardInfoBean> list) {
        // Keeps the caller's list reference, and every row is rebound.
        this.cardItems = list;
        notifyDataSetChanged();
    }
}
