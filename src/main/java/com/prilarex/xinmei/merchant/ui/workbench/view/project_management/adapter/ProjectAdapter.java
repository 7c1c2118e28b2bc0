/*
 * Binds each OrderItem of a project list into a row showing the name, the sale, original and vip
 * prices, a take-type icon and a type tag. The shelfStatus given at construction sets the shelf
 * button text, the delete button and the tag name the same way for every row of one adapter
 * instance. The item's type chooses the tag text, its colors and the price label. Taps on the type
 * tag, delete, detail area and shelf button are reported as child clicks for the host.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.OrderItem;

import java.text.MessageFormat;

/**
 * @decs: 项目管理适配器
 */
public class ProjectAdapter extends BaseCompatAdapter<OrderItem, BaseViewHolder> {
    /**
     * 0 shows 上架 and the tag name, and 1 shows 下架 and hides both delete and the tag name. Any
     * other value changes none of these views.
     */
    private int shelfStatus;

    public ProjectAdapter(int layoutId, int shelfStatus) {
        super(layoutId);
        this.shelfStatus = shelfStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItem item) {
        TextView tvTagTit = helper.getView(R.id.tv_tag_name);
        TextView tvTagType = helper.getView(R.id.tv_tag_type);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        TextView tvOriginPrice = helper.getView(R.id.tv_origin_price);
        RelativeLayout dedeductionLayout = helper.getView(R.id.container_special_deduction);
        TextView tvShelf = helper.getView(R.id.tv_shelf);  // 上架
        // Take type 0 picks the dredging icon and any other value picks the package-card icon.
        // Every price is passed through CommonUtils.getFloatValue and gets a ¥ prefix.
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_price, MessageFormat.format("¥{0}", CommonUtils.getFloatValue(item.getPrice())))
                .setText(R.id.tv_origin_price, MessageFormat.format("¥{0}", CommonUtils.getFloatValue(item.getOriginPrice())))
                .setText(R.id.value, MessageFormat.format("¥{0}", CommonUtils.getFloatValue(item.getVipPrice())))
                .setImageResource(R.id.iv_tag_type, item.getTakeType() == 0 ? R.mipmap.ic_type_dredging :
                        R.mipmap.ic_type_package_card)
                .addOnClickListener(R.id.tv_tag_type)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.ll_detail)
                .addOnClickListener(R.id.tv_shelf);
        // A non-zero original price is struck through and shown, and a zero one hides the view;
        // for example, 0 hides it, while 128 shows ¥128 crossed out. getOriginPrice() is
        // dereferenced here, so it must not be null.
        if (item.getOriginPrice().floatValue() != 0) {
            tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        tvOriginPrice.setVisibility(
                item.getOriginPrice().floatValue() == 0 ? View.GONE : View.VISIBLE);

        // Only the matching case touches these views, and shelfStatus is fixed per adapter, so
        // every row of one adapter gets the same setup.
        switch (shelfStatus) {
            case 0:
                tvShelf.setText("上架");
                tvTagTit.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvDelete.setVisibility(View.GONE);
                tvShelf.setText("下架");
                tvTagTit.setVisibility(View.GONE);
                break;
        }

        // The special deduction block shows only for type 1 items whose vip price is above 0. For
        // example, a type 1 item with vip price 0 hides it, and so does any other type.
        dedeductionLayout.setVisibility(item.getType() == 1 && item.getVipPrice().floatValue() > 0 ? View.VISIBLE : View.GONE);
        // Each type sets the tag text, text color, background and price label. Type 1 shows 团购价,
        // while types 0, 2 and 3 use the generic sale label. A type outside 0–3 leaves these views
        // as an earlier bind left them.
        switch (item.getType()) {
            case 0:
                tvTagType.setText("常规项目");
                tvTagType.setTextColor(mContext.getResources().getColor(R.color.color_B4CD92));
                tvTagType.setBackgroundResource(R.drawable.bg_tag_commonplace);
                helper.setText(R.id.tv_price_type, R.string.str_sale);
                break;
            case 1:
                tvTagType.setText("团购项目");
                tvTagType.setTextColor(mContext.getResources().getColor(R.color.color_8DC8FD));
                tvTagType.setBackgroundResource(R.drawable.bg_select_type);
                helper.setText(R.id.tv_price_type, "团购价");
                break;
            case 2:
                tvTagType.setText("增值项目");
                tvTagType.setTextColor(mContext.getResources().getColor(R.color.color_8DC8FD));
                tvTagType.setBackgroundResource(R.drawable.bg_select_type);
                helper.setText(R.id.tv_price_type, R.string.str_sale);
                break;
            case 3:
                tvTagType.setText("优选项目");
                tvTagType.setTextColor(mContext.getResources().getColor(R.color.color_8DC8FD));
                tvTagType.setBackgroundResource(R.drawable.bg_select_type);
                helper.setText(R.id.tv_price_type, R.string.str_sale);
                break;
        }
    }
}
