/*
 * Shows an order's hairstyle photos in a list, each row with an image, a sort label and an
 * optional delete button whose taps go to the adapter's child click listener. Rows without a URL
 * clear the image and show the label in its place.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;

import java.util.List;

public class OrderHairAdapter extends BaseCompatAdapter<CustomerHairstylesBean, BaseViewHolder> {
    /**
     * Fixed at construction; when false, no row shows the delete button.
     */
    private final boolean showDelete;

    public OrderHairAdapter(List<CustomerHairstylesBean> data,boolean showDelete) {
        super(R.layout.item_order_hair_layout,data);
        this.showDelete=showDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerHairstylesBean item) {
       String url=item.getUrl();
        ImageView imageView=helper.getView(R.id.iv_image);
        // BRVAH's setGone takes a visible flag, so the label is shown only for rows that have no
        // image URL.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(0);
            helper.setGone(R.id.tv_person, true);
        } else {
            ImageUtils.setImagePlaceHolder(mContext, imageView, url);
            helper.setGone(R.id.tv_person, false);

        }
      // The delete button needs both showDelete and a URL, and the divider shows on every row
      // except the last.
      helper.setText(R.id.tv_person,item.getSortStr())
              .setGone(R.id.iv_delete,showDelete&&!TextUtils.isEmpty(url))
              .setGone(R.id.divider, helper.getLayoutPosition() != getItemCount() - 1)
              .addOnClickListener(R.id.iv_delete);

    }
}
