/*
 * Shows a bottom sheet with two card lists: in the first the user picks how many uses of each card
 * item to spend, and the second is shown read-only. setItemList loads both lists, and for the
 * first it adds every item's existing selectTotal into selectedCounts, a static per-itemId total
 * across all cards. Each plus or minus tap changes that total and the item's selectTotal, then
 * updates() rebinds the whole first list so every row rechecks its limits. The cap per itemId is
 * the sum of itemCount entries in the static selectedItems array. On confirm, the cards with any
 * picked item go to the listener as a JSON string.
 */
package com.prilarex.xinmei.merchant.customview.bottomlistdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.model.CardInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectScondCardBottomDialog extends BaseAnimDialog {
    private Window window;
    private Context context;
    ImageView closeView;
    TextView cardTitle;
    TextView secondTitle;
    RecyclerView cardRecycler;
    RecyclerView secondRecycler;
    SelectScondCardsAdapter secondAdapter;
    /**
     * Entries carrying itemId and itemCount; static so the static item adapter can read them
     * through getUsedCount.
     */
    static JSONArray selectedItems;
    List<CardInfoBean> cards;
    /**
     * Static so updates() can reach it. Holds the first list's adapter from the most recently
     * started dialog, and is cleared when that dialog stops.
     */
    static SelectScondCardsAdapter cardAdapter;
    private OnConfirmClickListener confirmListener;
    /**
     * Per-itemId sum of selectTotal over every card in the first list; created in initViews, so
     * recountSelected and setSelectedAmount need that to have run.
     */
    private static Map<String, Integer> selectedCounts;

    public SelectScondCardBottomDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Adds each item's selectTotal to selectedCounts, skipping null or zero values; it adds onto
     * whatever the map already holds, and setSelectedAmount is what empties it. Example: item A
     * picked once on one card and twice on another gives A = 3.
     */
    private void recountSelected() {
        if (TextFormatUtils.listIsNotEmpty(cards)){
            for (int i = 0; i < cards.size(); i++) {
                List<CardInfoBean.CardUserItem> items = cards.get(i).getCardUserItems();
                for (int j = 0; j < items.size(); j++) {
                    if (items.get(j).getSelectTotal() != null && items.get(j).getSelectTotal() > 0){
                        int count = selectedCounts.get(items.get(j).getItemId()) == null ? 0 : selectedCounts.get(items.get(j).getItemId());
                        selectedCounts.put(items.get(j).getItemId(), count + items.get(j).getSelectTotal());
                    }
                }
            }
        }
    }

    /**
     * Sums itemCount over every selectedItems entry whose itemId matches, giving the cap on how
     * often that item may be picked across all cards; 0 when the array is empty or nothing
     * matches. Example: entries {A, 2} and {A, 1} give 3 for A.
     */
    private static int getUsedCount(String itemId) {
        int usedCount = 0;
        if (TextFormatUtils.listIsNotEmpty(selectedItems)){
            for (int i = 0; i < selectedItems.size(); i++){
                JSONObject object = selectedItems.getJSONObject(i);
                if (itemId.equals(object.getString("itemId"))) {
                    usedCount = usedCount + object.getIntValue("itemCount");
                }
            }
        }
        return usedCount;
    }

    /**
     * Both lists share one row layout; the boolean decides whether their item rows become
     * editable.
     */
    private void setupRecyclerViews() {
        cardRecycler.setLayoutManager(new MyLinearLayoutManager(context));
        cardAdapter = new SelectScondCardsAdapter(R.layout.item_bottom_list_select_second_cards, true);
        cardRecycler.setAdapter(cardAdapter);
        secondRecycler.setLayoutManager(new MyLinearLayoutManager(context));
        secondAdapter = new SelectScondCardsAdapter(R.layout.item_bottom_list_select_second_cards, false);
        secondRecycler.setAdapter(secondAdapter);
    }

    /**
     * Rebinds every row of the first list so all plus buttons reflect the latest shared count; it
     * dereferences cardAdapter, which onStop sets to null.
     */
    public static void updates() {
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        // Without a window the rest of setup is skipped and the views stay null, which setItemList
        // checks for.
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
        cardTitle = findViewById(R.id.tv_card_title);
        secondTitle = findViewById(R.id.tv_second_card_title);
        cardRecycler = findViewById(R.id.card_recycler);
        secondRecycler = findViewById(R.id.secondCardRecycler);
        closeView.setOnClickListener(this);
        // A new map on each setup, replacing the static one shared with any earlier dialog.
        selectedCounts = new HashMap<>();
        setupRecyclerViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_base_bottom_list_dialog_select_second_cards;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (cardRecycler != null) {
            // Points the static adapter back at this dialog's list so updates() refreshes the
            // dialog now on screen.
            cardAdapter = (SelectScondCardsAdapter) cardRecycler.getAdapter();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the static reference only if no newer dialog has taken it over.
        if (cardRecycler != null && cardAdapter == cardRecycler.getAdapter()) {
            cardAdapter = null;
        }
    }

    @Override
    protected void onConfirmClick() {
        // With a listener set the dialog stays open; dismissing is left to the listener.
        if (confirmListener != null){
            List<CardInfoBean> temps = new ArrayList<>();
            if (TextFormatUtils.listIsNotEmpty(cards)){
                for (int i = 0; i < cards.size(); i++) {
                    boolean hasSelect = false;
                    // A card counts as selected if any of its items has a positive selectTotal.
                    for (int j = 0; j < cards.get(i).getCardUserItems().size(); j++) {
                        Integer selectTotal = cards.get(i).getCardUserItems().get(j).getSelectTotal();
                        if (selectTotal != null && selectTotal > 0) {
                            hasSelect = true;
                        }
                    }
                    if (hasSelect) {
                        temps.add(cards.get(i));
                    }
                }
            }
            // Whole CardInfoBean objects are serialized, including their items with zero picks.
            confirmListener.onClick(this, JSON.toJSONString(temps));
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

    public SelectScondCardBottomDialog setItemList(JSONArray items, List<CardInfoBean> cardInfoBeanList,
                                                   List<CardInfoBean> cards, List<CardInfoBean> secondCards){
        // Stored before the view check, so getUsedCount sees the new caps even when the lists are
        // not filled.
        selectedItems = items;
        this.cards = cards;
        if (cardRecycler != null && secondRecycler != null) {
            if (TextFormatUtils.listIsNotEmpty(cards)){
                cardTitle.setVisibility(View.VISIBLE);
                // Totals are summed before the adapter binds, because binding reads selectedCounts
                // to enable each plus button.
                this.recountSelected();
                cardAdapter.setNewData(cards);
            } else {
                cardTitle.setVisibility(View.GONE);
            }
            if (TextFormatUtils.listIsNotEmpty(secondCards)){
                secondTitle.setVisibility(View.VISIBLE);
                secondAdapter.setNewData(secondCards);
            } else {
                secondTitle.setVisibility(View.GONE);
            }
            // cardInfoBeanList is used only here: with more than three entries the sheet height is
            // fixed at five-sixths of the second value from getWidthAndHeight, divided first, e.g.
            // 1920 / 6 * 5 = 1600; otherwise it keeps wrap_content.
            if (TextFormatUtils.listIsNotEmpty(cardInfoBeanList) && cardInfoBeanList.size() > 3) {
                window = this.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = CommonUtils.getWidthAndHeight(context)[1] / 6 * 5;
                window.setAttributes(lp);
            }
        }
        return this;
    }

    public void setOnConfimClickListener(OnConfirmClickListener confimClickListener) {
        this.confirmListener = confimClickListener;
    }

    /**
     * Empties the shared per-item totals without touching any item's selectTotal.
     */
    public SelectScondCardBottomDialog setSelectedAmount() {
        selectedCounts.clear();
        return this;
    }

    public interface OnConfirmClickListener {
        /**
         * memberInfo is the JSON array of selected cards built in onConfirmClick.
         */
        void onClick(SelectScondCardBottomDialog dialog, String memberInfo);
    }

    /**
     * Inner, not static, so it can use the dialog's context for each nested list.
     */
    public class SelectScondCardsAdapter extends BaseCompatAdapter<CardInfoBean, BaseViewHolder> {
        SelectScondCardsItemAdapter itemAdapter;
        boolean isCard;
        public SelectScondCardsAdapter(int layoutResId, boolean isCard) {
            super(layoutResId);
            this.isCard = isCard;
        }

        @Override
        protected void convert(BaseViewHolder holder, CardInfoBean item) {
            holder.setText(R.id.title, item.getCardName())
                    .setGone(R.id.payGift, false);
            // Each card row hosts its own vertical list of that card's items.
            final RecyclerView recyclerView = holder.getView(R.id.item_recycler);
            recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
            // A new item adapter is built on every bind, so the field holds only the last one. Its
            // type follows the list: 0 (editable) for usable cards, 1 (read-only) for the others.
            itemAdapter = new SelectScondCardsItemAdapter(R.layout.item_bottom_list_select_cards_group);
            itemAdapter.setType(isCard ? 0 : 1);
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setNewData(item.getCardUserItems());
        }

    }
    /**
     * Binds one card item row: name and remaining count, a selected-count label, and plus and
     * minus buttons.
     */
    public static class SelectScondCardsItemAdapter extends BaseCompatAdapter<CardInfoBean.CardUserItem, BaseViewHolder> {
        private int type; // 0 可选择，其他只读
        public SelectScondCardsItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardInfoBean.CardUserItem item) {
            helper.setText(R.id.title, "【" + item.getItemName() + "】剩余" + item.getSurplus() + "次")
                    .addOnClickListener(R.id.remove)
                    .addOnClickListener(R.id.add);
            ImageView remove = helper.getView(R.id.remove);
            ImageView add = helper.getView(R.id.add);
            TextView selectText = helper.getView(R.id.selectText);
            if (type == 0){
                // The label starts from the item's own selectTotal, treating null as 0.
                Integer selectTotal = item.getSelectTotal() == null ? 0 : item.getSelectTotal();
                int alreadySelectNum = selectTotal;

                int usedCount = getUsedCount(item.getItemId());
                selectText.setTextColor(mContext.getResources().getColor(R.color.text_color));
                selectText.setText(String.valueOf(alreadySelectNum));

                // Plus is greyed when this item reaches the cap or its maxUseCount, or when all
                // cards together reach the cap. Example: cap 3, maxUseCount 2, this item 1, total
                // 1 gives enabled; total 3 gives disabled.
                int maxNum = item.getMaxUseCount() == null ? 0 : item.getMaxUseCount();
                int maxGlobal = selectedCounts.get(item.getItemId()) == null ? 0 : selectedCounts.get(item.getItemId());
                if (alreadySelectNum >= usedCount || maxGlobal >= usedCount || alreadySelectNum >= maxNum) {
                    add.setImageResource(R.mipmap.icon_add_disenabled_round);
                } else {
                    add.setImageResource(R.mipmap.icon_add_enabled_round);
                }
                remove.setImageResource(alreadySelectNum > 0 ? R.mipmap.icon_reduce_enabled_round : R.mipmap.icon_reduce_disenabled_round);

                remove.setOnClickListener(view -> {
                    // The current count is read back from the label, which holds the value from
                    // the bind or the last tap.
                    int alreadyNum = Integer.parseInt(selectText.getText().toString());
                    if (alreadyNum > 0){
                        // The shared total and the item both drop by one, then every row rebinds.
                        selectedCounts.put(item.getItemId(), (selectedCounts.get(item.getItemId()) == null ? 0 : selectedCounts.get(item.getItemId())) - 1);
                        selectText.setText(String.valueOf(--alreadyNum));
                        item.setSelectTotal(alreadyNum);
                        updates();
                    }
                });

                add.setOnClickListener(view -> {
                    int alreadyNum = Integer.parseInt(selectText.getText().toString());
                    int usedC = getUsedCount(item.getItemId());
                    int max = item.getMaxUseCount() == null ? 0 : item.getMaxUseCount();
                    int maxSelectNum = selectedCounts.get(item.getItemId()) == null ? 0 : selectedCounts.get(item.getItemId());
                    // Adding needs this item below maxUseCount and the cross-card total below the
                    // cap, re-read at tap time. Example: max 2, cap 3, item 1, total 2 is allowed
                    // and becomes item 2, total 3.
                    if (alreadyNum < max && maxSelectNum < usedC){
                        selectedCounts.put(item.getItemId(), (selectedCounts.get(item.getItemId()) == null ? 0 : selectedCounts.get(item.getItemId())) + 1);
                        selectText.setText(String.valueOf(++alreadyNum));
                        item.setSelectTotal(alreadyNum);
                        updates();
                    }
                });
            } else {
                // Read-only rows get the theme color and a greyed plus button; no tap handlers are
                // set in this branch.
                selectText.setTextColor(mContext.getResources().getColor(R.color.text_theme));
                add.setImageResource(R.mipmap.icon_add_disenabled_round);
            }
        }
        public void setType(int type){
            this.type = type;
        }
    }
}
