/*
 * Binds a row of card images where each item is either a String path or another object Glide can
 * load. An empty String becomes an add-image placeholder, and everything else is loaded into the
 * image view. The large flag picks the image and divider sizes, and whether non-empty path items
 * show a delete button.
 */
package com.prilarex.xinmei.merchant.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;

import java.util.List;

public class BusinessCardImageAdapter extends BaseCompatAdapter<Object, BaseViewHolder> {


    private final boolean large;

    public BusinessCardImageAdapter(boolean large, List<Object> data) {
        super(R.layout.item_business_card_preview_image, data);
        this.large = large;
    }

    /**
     * Sizes come from dp: large gives a 60dp square image and a 10dp divider, otherwise 58dp and
     * 5dp. The divider's params are cast to ConstraintLayout params, so the divider must sit
     * directly in a ConstraintLayout.
     */
    private void resizeViews(ImageView image, View divider) {
        int imageSize =
                CommonUtils.dip2px(mContext, large ? 60.0f : 58.0f);
        int dividerWidth =
                CommonUtils.dip2px(mContext, large ? 10.0f : 5.0f);

        ViewGroup.LayoutParams imageParams = image.getLayoutParams();
        imageParams.height = imageSize;
        imageParams.width = imageSize;
        image.setLayoutParams(imageParams);

        ConstraintLayout.LayoutParams dividerParams =
                (ConstraintLayout.LayoutParams) divider.getLayoutParams();
        dividerParams.width = dividerWidth;
        divider.setLayoutParams(dividerParams);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {

        ImageView img = helper.getView(com.google.android.material.R.id.image);
        resizeViews(img, helper.getView(R.id.divider));


        // setGone shows a view when its flag is true, so every item but the last gets a divider.
        // Delete taps go to the adapter's child click listener.
        helper.addOnClickListener(R.id.del_btn)
                .setGone(R.id.divider, helper.getLayoutPosition() != getItemCount() - 1);

        if (o instanceof String) {
            String path = (String) o;
            if (TextUtils.isEmpty(path)) {
                img.setImageResource(R.drawable.icon_add_img);
                helper.setGone(R.id.del_btn, false);
            } else {
                // A path item shows its delete button only in the large layout.
                helper.setGone(R.id.del_btn, large);

                //显示普通图片
                GlideApp.with(mContext)
                        .load(o)
                        .into(img);
            }
        } else {
            helper.setGone(R.id.del_btn, false);

            //显示普通图片
            GlideApp.with(mContext)
                    .load(o)
                    .into(img);
        }

    }
}
