/*
 * Shows a history of reference hairstyle uploads. Each row shows the uploader's nickname with a
 * fixed suffix, a time, and a horizontal strip of that entry's own photos drawn by a nested
 * QueuePhotoAdapter.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyStaggeredGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;

import java.util.ArrayList;
import java.util.List;

public class ReferenceHairHistoryAdapter extends BaseCompatAdapter<CustomerHairstylesBean, BaseViewHolder> {

    public ReferenceHairHistoryAdapter(List<CustomerHairstylesBean> customerHairstylesBeanList) {
        super(R.layout.item_reference_hair_history, customerHairstylesBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerHairstylesBean item) {

        helper.setText(R.id.tv_employee_nickname, item.getEmployeeNickname() + "上传")
                .setText(R.id.tv_current_time, item.getCurrentTime());

        List<CustomerHairstylesBean> list = item.getList();
        RecyclerView rvPhoto = helper.getView(R.id.rv_photo_0455);
        // When TextFormatUtils.listIsNotEmpty accepts the child list, the strip is shown as a
        // single horizontal row. Otherwise it is set to GONE, so no empty space remains in the
        // row.
        if (TextFormatUtils.listIsNotEmpty(list)) {
            rvPhoto.setVisibility(View.VISIBLE);
            rvPhoto.setLayoutManager(new MyStaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
            // A new QueuePhotoAdapter, built with 2, is created on each bind. The null check makes
            // sure its hairstyles list exists before the child entries are copied in, and that
            // same list is then passed to setQueueDetailIcon.
            QueuePhotoAdapter queuePhotoAdapter = new QueuePhotoAdapter(mContext, 2);
            rvPhoto.setAdapter(queuePhotoAdapter);
            if (null == queuePhotoAdapter.hairstyles) {
                queuePhotoAdapter.hairstyles = new ArrayList<>();
            }
            queuePhotoAdapter.hairstyles.clear();
            queuePhotoAdapter.hairstyles.addAll(list);
            queuePhotoAdapter.setQueueDetailIcon(queuePhotoAdapter.hairstyles);
        } else {
            rvPhoto.setVisibility(View.GONE);
        }
    }
}
