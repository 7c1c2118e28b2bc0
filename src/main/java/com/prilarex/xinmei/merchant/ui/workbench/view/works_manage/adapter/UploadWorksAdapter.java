/*
 * Shows the upload grid slots. A null or empty url is the placeholder slot, with the upload icon
 * and no delete button. Any other url loads its image and shows a delete button whose taps go to
 * the item-child click listener.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;

import java.util.List;

public class UploadWorksAdapter extends BaseCompatAdapter<String, BaseViewHolder> {

    public UploadWorksAdapter(List<String> dataList) {
        super(R.layout.item_upload_works,dataList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String url) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_image);
        boolean isEmpty = TextUtils.isEmpty(url);
        // setGone shows the view when its flag is true, so the delete button appears only for real
        // images.
        baseViewHolder.setGone(R.id.iv_delete, !isEmpty).addOnClickListener(R.id.iv_delete);
        if (isEmpty) {
            imageView.setImageResource(R.mipmap.icon_upload_photos);
        } else {
            ImageUtils.setImagePlaceHolder(mContext, imageView, url);
        }
    }
}
