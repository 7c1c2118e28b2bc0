/*
 * Binds a JSONArray of menu entries to RecyclerView rows. Each row shows "menu_name" and, when
 * menuType is above zero, an icon resource id taken from "menu_icon". menuType chooses one of two
 * row layouts and decides whether the holder looks up the icon view; JsonMenuDialog passes the
 * same value as its grid column count. Row clicks pass the row's position to the listener unless
 * CommonUtils reports a fast repeated tap.
 */
package com.prilarex.xinmei.merchant.customview.bottomlistdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;

/**
 * jsonArray 菜单适配器
 */
public class JsonMenuAdapter extends RecyclerView.Adapter<JsonMenuAdapter.JsonMenuViewHolder> {
    private Context context;
    private JSONArray menuItems;
    private JsonMenuItemClickListener itemClickListener;
    private int menuType;

    JsonMenuAdapter(Context mContext, JSONArray mStringArray, int menuType, JsonMenuItemClickListener mItemClickListener) {
        this.context = mContext;
        this.menuItems = mStringArray;
        this.menuType = menuType;
        this.itemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list instead of a crash.
        return menuItems == null ? 0 : menuItems.size();
    }

    @Override
    public void onBindViewHolder(JsonMenuViewHolder holder, int position) {
        JSONObject menuItem = menuItems.getJSONObject(position);
        // 赋值
        holder.titleText.setText(menuItem.getString("menu_name"));
        // The icon is bound only when menuType is positive, which matches the holder looking up
        // iconView only then; with 0, iconView stays null.
        if(this.menuType > 0) {
            holder.iconView.setImageResource(menuItem.getIntValue("menu_icon"));
        }
    }

    @Override
    public JsonMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // menuType 0 inflates the text-only row, and any other value inflates the icon row layout.
        View view = LayoutInflater.from(context).inflate(
                this.menuType == 0? R.layout.layout_json_menu : R.layout.layout_json_menu_0089,
                parent, false);
        return new JsonMenuViewHolder(view);
    }


    /**
     * 菜单点击事件接口
     */
    public interface JsonMenuItemClickListener {
        void onItemClick(int position);
    }


    /*
    *-------------------------------------------内部类-------------------------------------------------------
    */
    class JsonMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleText;
        private ImageView iconView;
        private RelativeLayout itemLayout;

        JsonMenuViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.title_text_08b2);
            if(menuType >0 ) {
                this.iconView = itemView.findViewById(R.id.icon_view);
            }
            this.itemLayout = itemView.findViewById(R.id.item_layout_0468);
            this.itemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //防止用户快速点击
            if (CommonUtils.isButtonFastDoubleClick()){
                return;
            }
            if (itemClickListener != null)
                itemClickListener.onItemClick(getLayoutPosition());
        }
    }

}
