/*
 * Renders a list of customer-profile rows, each with a title and a grid of selectable tags, where
 * row 0 also has a free-text editor. Every edit and tag choice is pushed straight to the hosting
 * Context through InputCallback, so the adapter keeps no results of its own. Row 0's tag adapter
 * is kept in a field so that the editor's watcher can clear its selection when the text is
 * emptied. Picking a row 0 tag writes that text into the editor, which fires the watcher and so
 * also reports the edit.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.MyEditText;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerFileBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerFileAdapter extends RecyclerView.Adapter<CustomerFileAdapter.CustomerFileViewHolder> {

    private InputCallback callback;
    private Context context;
    private List<CustomerFileBean> items;
    private TagSelectAdapter tagAdapter;

    public CustomerFileAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        // The context must implement InputCallback, or this cast throws a ClassCastException when
        // the adapter is built.
        callback = (InputCallback) context;
    }

    /**
     * The int passed to both methods is a row position. Edits only come from row 0, so SaveEdit
     * always receives 0.
     */
    public interface InputCallback {
        void SaveEdit(int type, String content);

        void SaveTag(int type, String tagNames);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemDatas(List<CustomerFileBean> itemDatas) {
        // The list is kept by reference and redrawn in full, so later changes to it show up on the
        // next bind.
        this.items = itemDatas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CustomerFileViewHolder holder, int position) {
        CustomerFileBean item = items.get(position);
        // Only row 0 fills the editor. Setting the history text here also runs the watcher, which
        // reports it back through SaveEdit(0, ...). Empty history leaves whatever text the
        // recycled editor already holds.
        if (position == 0) {
            holder.editView.setHint(item.getDefaultMsg());
            if (!TextUtils.isEmpty(item.getHistoryMsg())) {
                holder.editView.setText(item.getHistoryMsg());
                holder.editView.setSelection(item.getHistoryMsg().length());
            }
        }
        holder.titleView.setText(item.getTitle());
        holder.editView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        bindTags(holder, position);
    }

    @Override
    public CustomerFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.list_item_customer_file_new, parent, false);
        return new CustomerFileViewHolder(root);
    }

    class CustomerFileViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private MyEditText editView;
        private RecyclerView tagList;

        @SuppressLint("ClickableViewAccessibility")
        CustomerFileViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            tagList = itemView.findViewById(R.id.tag_list);
            editView = itemView.findViewById(R.id.remark_edit);
            editView.addTextChangedListener(new EditTextWatcher(this));
        }

        /**
         * Hiding also shrinks the layout params to 0x0, so the row takes no space instead of
         * leaving a blank gap. Showing restores wrap-content height and full width.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams itemParam = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                itemParam.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                itemParam.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                itemParam.height = 0;
                itemParam.width = 0;
            }
            itemView.setLayoutParams(itemParam);
        }
    }

    private void bindTags(CustomerFileViewHolder holder, int position) {
        // Row 0 lays out five tags per line and every other row four.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, position == 0 ? 5 : 4);
        holder.tagList.setLayoutManager(layoutManager);
        TagSelectAdapter adapter;
        boolean isFirstRow = false;
        if (position == 0) {
            tagAdapter = new TagSelectAdapter(context, true, true);
            isFirstRow = true;
            adapter = tagAdapter;
        } else {
            // The third flag is false only for row 1 and true for all other rows past row 0.
            adapter = new TagSelectAdapter(context, true, !(position == 1));
        }
        holder.tagList.setAdapter(adapter);
        adapter.setTagDatas(items.get(position).getLabels());
        if (isFirstRow) {
            // Copying the tag into the editor moves the cursor to its end and runs the watcher, so
            // one tap reports both SaveEdit(0, text) and SaveTag(0, text).
            tagAdapter.setOnItemClickListener((view, tagPosition, text) -> {
                holder.editView.setText(text);
                holder.editView.setSelection(text.length());
                callback.SaveTag(0, text);
            });
        } else {
            adapter.setOnItemClickListener((view, tagPosition, text) -> {
                callback.SaveTag(position, text);
            });
        }
    }

    private class EditTextWatcher implements TextWatcher {
        private CustomerFileViewHolder holder;

        EditTextWatcher(CustomerFileViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Emptying the row 0 editor drops the tag selection, so no tag stays chosen while the
            // text is blank.
            if (tagAdapter != null && (holder.getLayoutPosition() == 0 && s.length() == 0)) {
                tagAdapter.clearSelect();
            }
            if (s != null) {
                callback.SaveEdit(0, s.toString());
            }
        }
    }

}
