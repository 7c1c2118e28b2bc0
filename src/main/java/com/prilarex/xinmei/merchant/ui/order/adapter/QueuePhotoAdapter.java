/*
 * Shows a queue's customer photos, one cell per list entry with no add cells, and opens the
 * full-screen pager when a photo is tapped. When built with a listener, each cell shows an action
 * button whose tap reports the photo id and position. The viewType constructor leaves the listener
 * null, so its cells show no action button. In mode 3 photos go to the alternate image view
 * instead of the regular container.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.RoundCornerImageView;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.ui.order.view.cusfile.OnCusFileReasonClickListener;

import java.util.ArrayList;
import java.util.List;

public class QueuePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null when built with the viewType constructor; decides at holder creation whether the action
     * button shows.
     */
    private OnCusFileReasonClickListener listener;
    private Context context;
    private String orderId;
    /**
     * Stays 0 with the listener constructor; 3 switches drawing to the alternate image view.
     */
    private int viewType = 0;
    /**
     * Public and replaced by reference in setQueueDetailIcon.
     */
    public List<CustomerHairstylesBean> hairstyles = new ArrayList<CustomerHairstylesBean>();

    public QueuePhotoAdapter(Context context, String orderId, OnCusFileReasonClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.orderId = orderId;
    }

    @Override
    public int getItemCount() {
        // One cell per photo, with no padding or add cells.
        return hairstyles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof QueuePhotoViewHolder) {
            QueuePhotoViewHolder viewHolder = (QueuePhotoViewHolder) holder;
            // Mode 3 hides the regular container and draws into the alternate image view.
            if (viewType == 3) {
                viewHolder.container.setVisibility(View.GONE);
                viewHolder.extraPhotoView.setVisibility(View.VISIBLE);
            }
            CustomerHairstylesBean item = hairstyles.get(position);
            if (item.getUrl() != null) {
                if (viewType == 3) {
                    // Corner radii are converted from dp (3 for the alternate view, 4 for the
                    // regular one) to pixels for this screen.
                    viewHolder.extraPhotoView.cornerRadius = CommonUtils.dip2px(context, 3.0F);
                    viewHolder.extraPhotoView.invalidate();
                } else {
                    viewHolder.photoView.cornerRadius = CommonUtils.dip2px(context, 4.0F);
                    viewHolder.photoView.invalidate();
                }
                // Only photos with a url are loaded, with the default portrait as placeholder and
                // error image.
                GlideApp.with(context).load(TextFormatUtils.getIconUrls(item.getUrl()))
                        .placeholder(R.drawable.head_portrait_default)
                        .error(R.drawable.head_portrait_default)
                        .centerCrop()
                        .into(viewType == 3 ?viewHolder.extraPhotoView:viewHolder.photoView);
            }
        }
    }

    /**
     * Keeps the list itself rather than a copy and refreshes every cell.
     */
    public void setQueueDetailIcon(List<CustomerHairstylesBean> hairstyles) {
        this.hairstyles = hairstyles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QueuePhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_customer_img, parent, false);
        return new QueuePhotoViewHolder(view);
    }

    private class QueuePhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout container;
        private RoundCornerImageView photoView, extraPhotoView;
        private ImageButton actionButton;

        QueuePhotoViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.itemContainer);
            photoView = view.findViewById(R.id.ivBg);
            extraPhotoView = view.findViewById(R.id.ivAdd);
            actionButton = view.findViewById(R.id.ibRefuse);
            // Set once per holder from whether a listener was given. A GONE button takes no
            // clicks, so the action tap reaches the listener only when one exists.
            actionButton.setVisibility(listener != null ? View.VISIBLE : View.GONE);
            extraPhotoView.setOnClickListener(this);
            photoView.setOnClickListener(this);
            actionButton.setOnClickListener(this);
        }

        private void openPager() {
            Intent intent = new Intent(context, ImagePagerActivity.class);
            // The pager gets every photo as JSON plus the tapped index, the mode and the order id.
            String jsonString = JSON.toJSON(hairstyles).toString();
            intent.putExtra("list_tag", jsonString);
            intent.putExtra("image_index", getLayoutPosition());
            intent.putExtra("type", viewType);
            intent.putExtra("order_id", orderId);
            context.startActivity(intent);
        }

        @Override
        public void onClick(View v) {
            if (CommonUtils.isButtonFastDoubleClick()) {
                return;
            }
            final int position = getLayoutPosition();
            // NO_POSITION: the holder is detached or not yet laid out, so there is no item to act
            // on.
            if (position == RecyclerView.NO_POSITION) {
                ToastUtils.showToast(context, context.getString(R.string.prompt_position_invalid), 3);
                return;
            }
            // Read before the switch for use by the action tap, so the list must still hold this
            // position.
            CustomerHairstylesBean item = hairstyles.get(position);
            switch (v.getId()) {
                case R.id.ivBg:
                case R.id.ivAdd:
                    openPager();
                    break;
                case R.id.ibRefuse:
                    // Reports the tapped photo's id and its layout position to the listener.
                    listener.clickListener(item.getId(), position);
                    break;
            }
        }
    }

    /**
     * Leaves orderId and listener null, so the pager gets a null order id and no retake button shows.
     */
    public QueuePhotoAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

}
