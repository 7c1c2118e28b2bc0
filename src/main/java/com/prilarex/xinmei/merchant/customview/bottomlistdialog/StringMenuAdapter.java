/*
 * Binds a String array to RecyclerView rows, each showing one string in the text-only row layout
 * that JsonMenuAdapter also uses. Clicking a row sends its layout position to the listener unless
 * CommonUtils flags the tap as a fast repeat.
 */
package com.prilarex.xinmei.merchant.customview.bottomlistdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;

public class StringMenuAdapter extends RecyclerView.Adapter<StringMenuAdapter.StringMenuViewHolder> {
    private final Context context;
    private final String[] items;
    private final StringMenuItemClickListener itemClickListener;

    public StringMenuAdapter(Context context, String[] items, StringMenuItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows.
        return items == null ? 0 : items.length;
    }

    @Override
    public void onBindViewHolder(StringMenuViewHolder holder, int position) {
        // The row position is used directly as the array index.
        holder.titleText.setText(items[position]);
    }

    @Override
    public StringMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_json_menu, parent, false);
        return new StringMenuViewHolder(view);
    }


    /**
     * 菜单点击事件接口
     */
    public interface StringMenuItemClickListener {
        void onItemClick(int position);
    }
    /*
     *-------------------------------------------内部类-------------------------------------------------------
     */
    class StringMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView titleText;

        StringMenuViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.title_text_08b2);
            RelativeLayout itemLayout = itemView.findViewById(R.id.item_layout_0468);
            // Clicks are taken from the item_layout_0468 container, and the holder itself is the
            // handler.
            itemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //防止用户快速点击
            if (CommonUtils.isButtonFastDoubleClick()){
                // Rapid repeated taps are dropped before the listener is called.
                return;
            }
            if (itemClickListener != null)
                itemClickListener.onItemClick(getLayoutPosition());
        }
    }

}
