/*
 * Draws a vertical timeline of CustomerFileNewBean steps, one node per item. An item with an empty
 * commonTime is drawn as not yet reached: grey node, grey line and no time text. The connecting
 * line is hidden on the last item. A memo block appears when the item has a settlement memo,
 * images, or both. The images arrive as a comma-separated string that is split into a three-column
 * photo grid.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.ui.order.adapter.CustomerPhotoAdapter;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.CustomerFileNewBean;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDetailsAdapter extends BaseQuickAdapter<CustomerFileNewBean, BaseViewHolder> {

    public ScheduleDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerFileNewBean item) {
        helper.setText(R.id.tvTitle, item.getCommonName());
        View verticalLine = helper.getView(R.id.v_verticalLine);
        ImageView nodeIcon = helper.getView(R.id.iv_node);
        RelativeLayout memoLayout = helper.getView(R.id.rl_memo);
        TextView timeText = helper.getView(R.id.tv_time);
        TextView memoText = helper.getView(R.id.tv_memo);
        TextView submitMemoText = helper.getView(R.id.tv_submit_memo);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        boolean isEmpty = TextUtils.isEmpty(item.getCommonTime());
        // The line joins a node to the next one, so the last position (size - 1) has none; with 4
        // steps, only position 3 hides it.
        verticalLine.setVisibility(helper.getLayoutPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        timeText.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        timeText.setText(isEmpty ? "" : item.getCommonTime());
        // Reached steps use color_dce2e6 and iv_node; an empty time switches both to the grey
        // variants.
        verticalLine.setBackgroundColor(mContext.getResources().getColor(isEmpty ? R.color.color_cccccc : R.color.color_dce2e6));
        nodeIcon.setImageResource(isEmpty ? R.drawable.iv_node_grey : R.drawable.iv_node);
        submitMemoText.setVisibility(TextUtils.isEmpty(item.getSubmitMemo()) ? View.GONE : View.VISIBLE);
        submitMemoText.setText(TextUtils.isEmpty(item.getSubmitMemo()) ? "" : item.getSubmitMemo());
        // The block shows if either images or a settlement memo exists; the memo text inside is
        // hidden separately when there are only images.
        memoLayout.setVisibility(TextUtils.isEmpty(item.getImages()) && TextUtils.isEmpty(item.getSettlementMemo()) ? View.GONE : View.VISIBLE);
        memoText.setVisibility(TextUtils.isEmpty(item.getSettlementMemo()) ? View.GONE : View.VISIBLE);
        memoText.setText(TextUtils.isEmpty(item.getSettlementMemo()) ? "" : item.getSettlementMemo());
        if (!TextUtils.isEmpty(item.getImages())) {
            recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 3));
            // A new photo adapter is attached on every bind, so one row's images are not shown in
            // another reused row.
            CustomerPhotoAdapter customerPhotoAdapter = new CustomerPhotoAdapter(mContext, 2, 9);
            recyclerView.setAdapter(customerPhotoAdapter);
            // Example: "a.jpg,b.jpg" becomes two beans with those URLs; a null or empty result
            // leaves the grid with an empty adapter.
            List<String> imageList = TextFormatUtils.str2List(item.getImages(), ",");
            if (imageList != null && imageList.size() > 0) {
                List<CustomerHairstylesBean> customerHairstylesList = new ArrayList<>();
                for (String url : imageList) {
                    CustomerHairstylesBean bean = new CustomerHairstylesBean();
                    bean.setUrl(url);
                    customerHairstylesList.add(bean);
                }
                customerPhotoAdapter.setQueueDetailIcon(customerHairstylesList);
            }
        } else {
            // Detaching the adapter clears any grid left over from an earlier item bound to this
            // reused row.
            recyclerView.setAdapter(null);
        }
    }
}
