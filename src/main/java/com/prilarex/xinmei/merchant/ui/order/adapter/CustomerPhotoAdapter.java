/*
 * Shows a customer's hairstyle photos as a grid of cells in one of several display modes held in
 * viewType, and routes taps to a photo pager, a listener or app-wide broadcasts. getItemCount and
 * onBindViewHolder both read viewType, serverStatus, maxLength and the hairstyles list, so each
 * cell follows whatever setOrder, setQueueDetailIcon and updateType last set, and each of these
 * triggers a full refresh. In mode 4 a trailing add cell appears while the list is shorter than
 * maxLength, and taps on it or on a delete icon go out as broadcasts. In other modes an add tap
 * goes to the listener, first through a service-stage menu when setOrder asked for one. setOrder
 * must run before such a tap, because it creates the loading dialog that the stage lookup uses.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.request.RequestOptions;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ContextBitmapTransformation;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.RoundCornerImageView;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.StringMenuDialog;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.customview.progress.LoadingDialog;
import com.prilarex.xinmei.merchant.ui.order.view.cusfile.OnCusFileClickListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CustomerPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called directly for add taps outside mode 4 and for action-button taps, so it must be set
     * before those cells can be tapped.
     */
    private OnCusFileClickListener listener;
    /**
     * Passed as the first argument of each listener call.
     */
    private int queueIndex;
    private final Context context;
    /**
     * courseDetailId goes out with the add broadcast only when maxLength is 6. orderId is compared
     * with each photo's own order id in mode 0 and passed on to the pager and the listener.
     */
    private String courseDetailId, orderId;
    private boolean needServiceStage;
    private int serverStatus;
    /**
     * Display mode: 3 draws photos in the alternate image view, 4 adds delete icons and an add
     * cell, and 0 or below can show the action button. It is separate from RecyclerView's item
     * view type, which this adapter leaves at the default.
     */
    private int viewType = 0;
    /**
     * Photo count at which the mode-4 add cell disappears. It is 5 unless the three-argument
     * constructor sets it, and a value of 6 also hides delete icons and attaches the course detail
     * id to add broadcasts.
     */
    private int maxLength;
    /**
     * Public and replaced by reference in setQueueDetailIcon. Adapter positions below its size are
     * photos; any positions above it are add or empty cells.
     */
    public List<CustomerHairstylesBean> hairstyles = new ArrayList<>();
    /**
     * Created by setOrder and handed to the service-stage count lookup; it stays null until then.
     */
    private LoadingDialog progressDialog;

    public CustomerPhotoAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
        maxLength = 5;
    }

    @Override
    public int getItemCount() {
        // Returns 3 when viewType is 0 or below with serverStatus at least 2, so cells past the
        // photos act as add cells, or when mode 0 has more than 3 photos, so only the first three
        // show. For example, mode 0 at status 2 with 1 photo gives 3 cells, the last two empty.
        // Mode 4 with maxLength 5 and 2 photos gives 3 cells, the third being the add cell; mode 4
        // with 5 photos gives 5.
        if (!(viewType > 0 || serverStatus < 2)
                || (viewType == 0 && hairstyles.size() > 3)) {
            return 3;
        } else if (viewType == 4 && hairstyles.size() < maxLength) {
            return hairstyles.size() + 1;
        }
        return hairstyles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CustomerPhotoViewHolder) {
            CustomerPhotoViewHolder viewHolder = (CustomerPhotoViewHolder) holder;
            // Mode 3 hides the regular container and draws into the alternate image view instead.
            if (viewType == 3) {
                viewHolder.container.setVisibility(View.GONE);
                viewHolder.extraPhotoView.setVisibility(View.VISIBLE);
            }
            // Delete icons appear only on real photos in mode 4, and not when maxLength is 6.
            viewHolder.deleteIcon.setVisibility(viewType == 4 && position < hairstyles.size()
                    && maxLength != 6 ? View.VISIBLE : View.GONE);
            // Default action-button rule; mode 0 may override it below for photos that carry
            // isDel.
            viewHolder.actionButton.setVisibility(position < hairstyles.size() && viewType <= 0
                    && hairstyles.size() != 0 && serverStatus > 1 ? View.VISIBLE : View.GONE);
            if (position < hairstyles.size()) {
                CustomerHairstylesBean item = hairstyles.get(position);
                if (item.getUrl() != null) {
                    if (viewType == 3) {
                        // Corner radii are raw values set on the view, followed by invalidate so
                        // the new rounding is redrawn.
                        viewHolder.extraPhotoView.cornerRadius = 12;
                        viewHolder.extraPhotoView.invalidate();
                    } else {
                        viewHolder.photoView.cornerRadius = 14;
                        viewHolder.photoView.invalidate();
                    }
                    GlideApp.with(context).load(TextFormatUtils.getIconUrls(item.getUrl()))
                            .placeholder(R.drawable.head_portrait_default)
                            .error(R.drawable.head_portrait_default)
                            .centerCrop()
                            .into(viewType == 3?viewHolder.extraPhotoView:viewHolder.photoView);
                    // Outside mode 3, an isDel above 0 adds a status badge. A value of 1 uses the
                    // refuse badge and re-renders the photo through ContextBitmapTransformation;
                    // any other positive value uses the use badge.
                    Integer isDel = item.getIsDel();
                    if (isDel != null) {
                        if (viewType != 3 && isDel > 0) {
                            if (viewType == 0) {
                                // In mode 0 such a photo keeps its action button only if it has no
                                // order id or belongs to a different order than the one shown, and
                                // serverStatus is at least 2.
                                viewHolder.actionButton.setVisibility((item.getOrderId() == null || !item.getOrderId().equals(orderId)) && serverStatus >= 2 ? View.VISIBLE : View.GONE);
                            }
                            viewHolder.statusIcon.setVisibility(View.VISIBLE);
                            int imgRes = R.drawable.bg_photo_use;
                            if (isDel == 1) {
                                imgRes = R.drawable.bg_photo_refuse;
                                // This request targets photoView again, so Glide replaces the
                                // plain load started above with this transformed one.
                                GlideApp.with(context).load(TextFormatUtils.getIconUrls(item.getUrl()))
                                        .placeholder(R.drawable.head_portrait_default)
                                        .error(R.drawable.head_portrait_default)
                                        .centerCrop().apply(RequestOptions.bitmapTransform(new ContextBitmapTransformation(context))).into(viewHolder.photoView);
                            }
                            GlideApp.with(context).load(imgRes).centerInside().into(viewHolder.statusIcon);
                        } else {
                            // Hide the badge again so a recycled holder does not keep one from an
                            // earlier photo.
                            viewHolder.statusIcon.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.statusIcon.setVisibility(View.GONE);
                    }
                }
            } else if (viewType == 4 && hairstyles.size() < maxLength) {
                // Cancel any pending photo load on the recycled view first; otherwise it could
                // finish later and cover the add drawable.
                GlideApp.with(context).clear(viewHolder.photoView);
                viewHolder.photoView.setImageResource(R.drawable.bg_add_photo);
            }
        }
    }

    /**
     * Read only by the mode-4 add broadcast, and only when maxLength is 6.
     */
    public void setId(String courseDetailId) {
        this.courseDetailId = courseDetailId;
    }

    /**
     * Receives the add and action taps of modes 0 and below.
     */
    public void setListener(OnCusFileClickListener listener) {
        this.listener = listener;
    }

    /**
     * Modes 0 and below: the order the photos are shown for, its service status (the action
     * button and the add cells show from 2) and whether an added photo first asks for its
     * service stage.
     */
    public void setOrder(String orderId, int serverStatus, boolean needServiceStage) {
        this.orderId = orderId;
        this.serverStatus = serverStatus;
        this.needServiceStage = needServiceStage;
        // A new loading dialog is made on every call, and the stage lookup uses the latest one.
        progressDialog = new LoadingDialog(context, context.getString(R.string.loading));
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show on the next
     * refresh.
     */
    public void setQueueDetailIcon(List<CustomerHairstylesBean> hairstyles) {
        this.hairstyles = hairstyles;
        notifyDataSetChanged();
    }

    /**
     * Switches display mode; item count, button visibility and click routing all re-read it.
     */
    public void updateType(int type) {
        this.viewType = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CustomerPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell uses one layout; differences between modes are applied per bind by toggling
        // its views.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_customer_img_show, parent, false);
        return new CustomerPhotoViewHolder(view);
    }

    /**
     * Holds the cell views and handles all four clickable views in one onClick that switches on
     * the view id.
     */
    private class CustomerPhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RelativeLayout container;
        private final RoundCornerImageView photoView, extraPhotoView;
        private final ImageButton actionButton;
        private final ImageView statusIcon, deleteIcon;

        CustomerPhotoViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.itemContainer);
            photoView = view.findViewById(R.id.ivBg);
            extraPhotoView = view.findViewById(R.id.ivAdd);
            actionButton = view.findViewById(R.id.ibRefuse);
            statusIcon = view.findViewById(R.id.ivBg1);
            deleteIcon = view.findViewById(R.id.ivDel);
            deleteIcon.setOnClickListener(this);
            extraPhotoView.setOnClickListener(this);
            photoView.setOnClickListener(this);
            actionButton.setOnClickListener(this);
        }

        private void loadServiceStatus(CustomerHairstylesBean item) {
            // Fetches per-stage photo counts for the current order, then opens the stage menu with
            // them as a JSONArray.
            CommonUtils.getServiceStatusPhotoCount(context, progressDialog, orderId,
                    serviceJson -> showServiceStageDialog(item, serviceJson));
        }

        /**
         * 服务阶段
         */
        private void showServiceStageDialog(final CustomerHairstylesBean item, final JSONArray array) {
            // Without counts, the menu shows the plain stage names from resources. With counts,
            // each of the three labels gets its count out of 3; for example, counts [1,3,0] label
            // the second stage (3/3). Only indices 0 to 2 are read, so a non-empty array needs
            // three entries.
            String[] items = new String[3];
            if (array == null || array.size() <= 0) {
                items = context.getResources().getStringArray(R.array.array_photo_stage);
            } else {
                for (int index = 0; index < 3; index++) {
                    items[index] = MessageFormat.format("{0}({1}/3)",
                            TextFormatUtils.getServiceType(index + 1), array.getIntValue(index));
                }
            }
            final StringMenuDialog menuDialog = new StringMenuDialog(context, items, menuId ->
                    onServiceStageSelected(array, item, menuId));
            menuDialog.showDialog();
            menuDialog.setmTvTitle("请选择照片的服务阶段");
        }

        private void onServiceStageSelected(JSONArray array, CustomerHairstylesBean item, int menuId) {
            // menuId is the 0-based menu row. A stage that already has 3 photos is refused with a
            // toast; otherwise the listener gets a null photo id and the 1-based stage number.
            if (array != null && array.size() > 0 && array.getIntValue(menuId) == 3) {
                ToastUtils.showToast(context, MessageFormat.format("{0}已拍摄3张，请勿重复拍摄",
                        TextFormatUtils.getServiceType(menuId + 1)));
                return;
            }
            listener.clickListener(queueIndex, null, item.getUid(), orderId, menuId + 1);
        }

        private void openImagePager() {
            Intent intent = new Intent(context, ImagePagerActivity.class);
            // The pager receives the whole list as JSON plus the tapped index, so it can page
            // through all photos; serverStatus is added only in mode 0.
            String jsonString = JSON.toJSON(hairstyles).toString();
            intent.putExtra("list_tag", jsonString);
            intent.putExtra("image_index", getLayoutPosition());
            intent.putExtra("type", viewType);
            intent.putExtra("order_id", orderId);
            intent.putExtra("maxlenth", maxLength);
            if (viewType == 0) {
                intent.putExtra("serverStatus", serverStatus);
            }
            context.startActivity(intent);
        }

        @Override
        public void onClick(View v) {
            // Drops taps that come too soon after the previous one.
            if (CommonUtils.isButtonFastDoubleClick()) {
                return;
            }
            final int position = getLayoutPosition();
            // NO_POSITION means the holder is not laid out, for example mid-removal.
            if (position == RecyclerView.NO_POSITION) {
                ToastUtils.showToast(context, context.getString(R.string.prompt_position_invalid));
                return;
            }
            CustomerHairstylesBean cusItem = null;
            // Outside mode 4, the listener always gets the first photo's uid whatever cell was
            // tapped. This reads index 0, so the list must not be empty there.
            if (viewType != 4) {
                cusItem = hairstyles.get(0);
            }
            switch (v.getId()) {
                case R.id.ivBg:
                case R.id.ivAdd:
                    // A cell past the last photo is an add cell.
                    if (position < hairstyles.size()) {
                        openImagePager();
                    } else {//点击添加图片
                        if (viewType == 4) {
                            // Mode 4 hands the add request to broadcast receivers instead of the
                            // listener.
                            Intent intent = new Intent("prilarex.plus.take.attend.photo");
                            if (maxLength == 6) {
                                intent.putExtra("courseDetailIdClick", courseDetailId);
                            }
                            context.sendBroadcast(intent);
                        } else {
                            if (needServiceStage) {
                                loadServiceStatus(cusItem);
                            } else {
                                // The stage argument is 0 here because no stage menu was shown.
                                if (cusItem == null) return;
                                //进入点击事件
                                listener.clickListener(queueIndex, null, cusItem.getUid(), orderId,0);
                            }
                        }
                    }
                    break;
                case R.id.ibRefuse:
                    if (cusItem == null) return;
                    // Sends the tapped photo's id and its service status, together with the first
                    // photo's uid.
                    listener.clickListener(queueIndex, hairstyles.get(position).getId(),
                            cusItem.getUid(), orderId, hairstyles.get(position).getServiceStatus());
                    break;
                case R.id.ivDel:
                    //删除照片
                    Intent intent = new Intent("prilarex.plus.delete.cus.photo");
                    // Uses getAdapterPosition, unlike the other taps, so the receiver gets the
                    // position in the adapter's current data.
                    intent.putExtra("position", getAdapterPosition());
                    context.sendBroadcast(intent);
                    break;
            }
        }
    }

    /**
     * Lets the caller set maxLength; the two-argument constructor fixes it at 5.
     */
    public CustomerPhotoAdapter(Context context, int viewType, int maxLength) {
        this.context = context;
        this.viewType = viewType;
        this.maxLength = maxLength;
    }

}
