/*
 * Shows a grid of hairstyle photo slots backed by CustomerHairstylesBean. Each cell gets an orange
 * 2dp stroke frame that is visible only when the item is selected. A slot without a URL shows its
 * placeholder sort image, and shows the delete icon unless an upload is running. A slot with a URL
 * loads the photo and hides the delete icon. The progress bar follows the uploading flag, and the
 * divider shows on every cell except the last.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;

import java.util.List;

/**
 * 描述: 客户发型适配器
 */
public class TakeCustomerHairAdapter extends BaseCompatAdapter<CustomerHairstylesBean, BaseViewHolder> {

    public TakeCustomerHairAdapter(List<CustomerHairstylesBean> datas) {
        super(R.layout.manage_grid_item_list, datas);
    }

    /**
     * 边界ui
     */
    private GradientDrawable buildBorderDrawable() {
        // Built fresh for every bind; the stroke width is 2dp converted to pixels for the current
        // screen.
        GradientDrawable gdSearch = new GradientDrawable();
        gdSearch.setStroke(CommonUtils.dip2px(mContext, 2), mContext.getResources().getColor(R.color.orange));
        return gdSearch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerHairstylesBean item) {
        View flGridItem = helper.getView(R.id.flGridItem);
        flGridItem.setBackground(buildBorderDrawable());
        flGridItem.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        ImageView ivSort = helper.getView(R.id.ivSort);
        String url = item.getUrl();
        boolean isUploading = item.isUploading();
        if (TextUtils.isEmpty(url)) {
            ivSort.setImageResource(item.getSortRes());
            // setGone shows the view when its flag is true, so the delete icon appears only while
            // no upload is running.
            helper.setGone(R.id.ivDel, !item.isUploading());
        } else {
            // Clears any earlier image before loading the URL, so the cell shows nothing from its
            // previous item meanwhile.
            ivSort.setImageResource(0);
            ImageUtils.setImage(mContext, ivSort, url);
            helper.setGone(R.id.ivDel, false);
        }
        // The divider is hidden only at the last position; with 5 items, only position 4 has none.
        helper.setText(R.id.tvSort, item.getSortStr())
                .setGone(R.id.progressBar, isUploading)
                .setGone(R.id.divider, helper.getLayoutPosition() != getItemCount() - 1);

    }
}
