/*
 * Shows a list of question cards, each with a title and a four-column grid of tags. Each bind
 * hands the tags to a new TagSelectAdapter. The type value is set at construction and replaced by
 * every setItemDatas call, and it decides whether tags respond to taps. At 0, a tap is passed to
 * SaveTagListener with the row position, the question's own type and the tag text; any other value
 * turns tag clicks off. The remark widgets in the layout are looked up but hidden on every bind.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.MyEditText;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyScrollView;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.CustomerFileNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 客户提问信息适配器
 */
public class CustomerQuestionAdapter extends RecyclerView.Adapter<CustomerQuestionAdapter.QuestionViewHolder> {

    private final Context context;
    private List<CustomerFileNewBean.QuestionsBean> datas;
    private final SaveTagListener listener;
    /**
     * Replaced by each setItemDatas call; only the value 0 attaches the tag click listener in
     * onBindViewHolder.
     */
    private int type;  //0 时标签可点击

    public CustomerQuestionAdapter(Context context, int type, SaveTagListener listener) {
        this.context = context;
        this.datas = new ArrayList<>();
        this.listener = listener;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setItemDatas(List<CustomerFileNewBean.QuestionsBean> datas, int type) {
        this.type = type;
        // Keeps the caller's list by reference, so later edits to it appear only after the adapter
        // is notified again.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        final CustomerFileNewBean.QuestionsBean currentData = datas.get(position);
        // Marks every row as not recyclable, so a bound holder and its nested tag adapter are not
        // handed to another position.
        holder.setIsRecyclable(false);
        holder.title.setText(currentData.getTitle());
        //隐藏文本备注
        holder.scrollView.setVisibility(View.GONE);
        //隐藏文本备注input
        holder.inputEdit.setVisibility(View.GONE);
        //隐藏文本备注edit
        holder.memoEdit.setVisibility(View.GONE);
        //tag列表
        holder.tagList.setLayoutManager(new MyGridLayoutManager(context, 4));
        // The nested adapter is rebuilt on every bind, so no tag adapter or listener is shared
        // between rows or kept from an earlier bind.
        TagSelectAdapter tagSelectAdapter = new TagSelectAdapter(context, true, 2, false);
        holder.tagList.setAdapter(tagSelectAdapter);
        tagSelectAdapter.setTagDatas(datas.get(position).getLabels());
        if (type == 0) {
            // The lambda captures the bind-time position and this row's bean, and those are the
            // values onTagSaved reports.
            tagSelectAdapter.setOnItemClickListener((itemView, children, tagLabel) ->
                    onTagSaved(position, currentData, itemView, children, tagLabel));
        } else {
            tagSelectAdapter.setIsClickfalse();
        }
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.card_customer_qr_details, parent, false);
        return new QuestionViewHolder(itemView);
    }

    /**
     * Forwards only the position, the question bean's type and the tag text; itemView and children
     * are dropped here.
     */
    private void onTagSaved(int position, CustomerFileNewBean.QuestionsBean currentData, View itemView, int children, String tagLabel) {
        this.listener.SaveTag(position, currentData.getType(), tagLabel);
    }

    public interface SaveTagListener {
        /**
         * index is the adapter position, sortType is the question bean's getType() value and
         * textLabel is the tapped tag's text.
         */
        void SaveTag(int index, int sortType, String textLabel);
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final RecyclerView tagList;
        private final EditText inputEdit;
        private final MyEditText memoEdit;
        private final MyScrollView scrollView;

        @SuppressLint("ClickableViewAccessibility")
        QuestionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            tagList = itemView.findViewById(R.id.tag_list);
            inputEdit = itemView.findViewById(R.id.input_edit);
            memoEdit = itemView.findViewById(R.id.memo_edit);
            scrollView = itemView.findViewById(R.id.scrollView);
        }
    }
}
