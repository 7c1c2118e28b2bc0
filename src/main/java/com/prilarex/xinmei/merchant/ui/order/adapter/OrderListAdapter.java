/*
 * Feeds a RecyclerView with order rows plus an optional trailing footer, filling each row from one
 * QueuedOrder according to the adapter's fixed listType and the order's status, type and channel
 * fields. Binding runs in bindOrderHolder, which sets visibility and text branch by branch, then
 * calls bindColorInfo and bindPhotoArea; the photo area reads the status text that bind has just
 * written, so that order matters. The inner holder turns taps into Intents, confirmation dialogs,
 * a popup menu and MerchantApi calls, and several of those calls send a refresh broadcast on
 * success. listData, showFooter, noData and showSelector are shared by binding and click handling,
 * and the footer flags need a separate refresh.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.OptionPopupWindow;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.customview.progress.LoadingDialog;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.order.dialog.SubscribeListDialog;
import com.prilarex.xinmei.merchant.ui.order.model.MessageRecord;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;
import com.prilarex.xinmei.merchant.ui.order.view.OrderDeductListener;
import com.prilarex.xinmei.merchant.ui.order.view.checkout.NewBalanceActivity;
import com.prilarex.xinmei.merchant.ui.order.view.cusfile.CustomerFilesActivity;
import com.prilarex.xinmei.merchant.ui.order.view.cusfile.ReferencePhotoHistoryActivity;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.CusHairManagerActivity;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.TakeCustomerHairActivity;
import com.prilarex.xinmei.merchant.ui.order.view.modifyservice.ModifyServiceActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ApplyPassOrderActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.CheckOrderDetailActivity;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.CommonQRCodeActivity;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.CommonSettleCheckActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.MixColorExecuteActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.MixColorHomeActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.MemberMangmentDetailsActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Two view types: 0 for an order row and 1 for the footer. The footer exists only while showFooter
 * is true and always takes the last adapter position, so every order position lines up with its
 * index in listData.
 */
public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public, and replaced wholesale by setListData. Row positions index straight into it, and the
     * click handler checks a position against its size before reading from it.
     */
    public List<QueuedOrder> listData;
    /**
     * Footer flags: showFooter adds the extra last item, and noData switches the footer from a
     * spinner to a static message. Both are set only through setShowFooter.
     */
    private boolean showFooter = false;
    private boolean noData = false;
    private final Context context;
    /**
     * Fixed for the adapter's lifetime and tested throughout. Values 2 and 4 take the record-style
     * layout in bindOrderHolder and other values take the queue layout. It also picks menu
     * entries, the call prompt wording, time labels and the extras passed to checkout screens.
     */
    private final int listType;
    /**
     * Shared by every network call in the holder: it is shown before each request and dismissed in
     * both onSuccess and onFailure.
     */
    private final LoadingDialog loadingDialog;
    /**
     * Receives deduct and goods-claim taps as an action code, 0 for deduct and 1 or 2 for the two
     * claim tabs, together with the adapter position.
     */
    private OrderDeductListener listener;
    private OnItemListener onItemListener;
    /**
     * Selection mode. When true, every queue-style row shows ivSelector with the order's selected
     * flag and hides the gap view, and the listType-above-2 queue branch also hides the big action
     * button.
     */
    private boolean showSelector;

    /**
     * Starts with an empty list so getItemCount and getItemViewType work before the first
     * setListData call.
     */
    public OrderListAdapter(Context context, int listType, LoadingDialog loadingDialog) {
        this.context = context;
        this.listType = listType;
        this.loadingDialog = loadingDialog;
        listData = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // With the footer on, it is the last position. Example: 10 orders give 11 items, position
        // 10 returns 1 and positions 0 to 9 return 0.
        if (showFooter && position + 1 == getItemCount()) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Order rows are inflated with the adapter's context. The footer has its layout params
            // replaced with match-parent width and wrap-content height so it spans the list.
            return new OrderListHolder(LayoutInflater.from(context).inflate(R.layout.layout_order_list, parent, false));
        } else {
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_order_list_footer_view, parent, false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(layoutParams);
            return new FooterViewHolder(footerView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderListHolder) {
            // Dispatch is by holder class rather than by position, so a footer holder never
            // reaches bindOrderHolder.
            bindOrderHolder((OrderListHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // noData hides the progress bar and shows a fixed message in one colour; otherwise the
            // spinner shows with the loading text and colour. Both branches set all three
            // properties because footer holders are reused.
            if (noData) {
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.footerText.setTextColor(ContextCompat.getColor(context, R.color.send_code_button_text_0101));
                footerHolder.footerText.setText(R.string.footer_text_text_0125);
            } else {
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                footerHolder.footerText.setTextColor(ContextCompat.getColor(context, R.color.footer_text_text_0037));
                footerHolder.footerText.setText(R.string.footer_text_text_00cd);
            }
        }
    }

    private void bindOrderHolder(OrderListHolder holder, int position) {
        PreferenceUtils.getInt("roleType");
        PreferenceUtils.getInt("isFixCashier");
        // The position always refers to an order row here, since footer holders are filtered out
        // in onBindViewHolder.
        QueuedOrder queuedOrder = listData.get(position);
        // A null sex is treated as 0. That makes the name fall back to the plain nickname and
        // selects the icon used for every value other than 2.
        int sex = queuedOrder.getSex() == null ? 0 : queuedOrder.getSex();
        StringBuilder cusName = new StringBuilder(TextUtils.isEmpty(queuedOrder.getFirstName()) ? "" : queuedOrder.getFirstName());
        // With sex above 0 and a non-empty first name, the text is the format string filled with
        // the nickname passed through userNameReplace with 5, and the first name plus the
        // getCusSex suffix. Otherwise only that nickname is shown. The colour is reset on every
        // bind because holders are reused.
        holder.tvCustomerName.setText(sex > 0 && !TextUtils.isEmpty(cusName) ?
                context.getString(R.string.customer_name_text_0129,
                        TextFormatUtils.userNameReplace(queuedOrder.getNickname(), 5),
                        cusName.append(TextFormatUtils.getCusSex(queuedOrder.getSex()))) :
                TextFormatUtils.userNameReplace(queuedOrder.getNickname(), 5));
        holder.tvCustomerName.setTextColor(context.getResources().getColor(R.color.customer_name_text_00f9));
        // Gender icon: sex 2 picks one icon, and every other value, including a null sex, picks
        // the other.
        holder.ivSex.setImageResource(sex == 2 ? R.mipmap.gender_icon_icon_0044 : R.mipmap.gender_icon_icon_0051);
        // Runs after the name is set so that it overrides it. An empty uid or the string "0" marks
        // an order with no bound customer, which is shown with the fixed unknown-nickname text.
        if (TextUtils.isEmpty(queuedOrder.getUid()) || "0".equals(queuedOrder.getUid())) {
            holder.tvCustomerName.setText("未知昵称");
        }
        // Null statuses become 0 here so that the int comparisons below never unbox null. The same
        // values are passed to TextFormatUtils.getOrderStatus to get the status text.
        int queuedType = queuedOrder.getQueuedType() == null ? 0 : queuedOrder.getQueuedType();
        int queuedStatus = queuedOrder.getQueuedStatus() == null ? 0 : queuedOrder.getQueuedStatus();
        int orderStatus = queuedOrder.getOrderStatus() == null ? 0 : queuedOrder.getOrderStatus();
        // 会员卡支付
        if (TextUtils.isEmpty(queuedOrder.getMemberCardName())) {
            holder.rlClubCard.setVisibility(View.GONE);
        } else {
            // Member card row: the balance is shown as ¥ followed by getFloatValue of the balance,
            // and the discount as that value followed by 折. The whole row is hidden whenever the
            // card name is empty, even if balance or discount are set.
            holder.tvClubCardBalance.setText(
                    MessageFormat.format("¥{0}", CommonUtils.getFloatValue(queuedOrder.getBalance())));
            holder.tvClubCardDiscount.setText(
                    MessageFormat.format("{0}折", CommonUtils.getFloatValue(queuedOrder.getDiscount())));
            holder.rlClubCard.setVisibility(View.VISIBLE);
        }
        // 特权卡支付
        if (!TextUtils.isEmpty(queuedOrder.getPrivilegeCardName())) {
            // The privilege card name is shown only when non-empty. The else branch hides it so a
            // reused holder does not keep an earlier order's card.
            holder.tvPrivilegeCardName.setText(queuedOrder.getPrivilegeCardName());
            holder.tvPrivilegeCardName.setVisibility(View.VISIBLE);
        } else {
            holder.tvPrivilegeCardName.setVisibility(View.GONE);
        }
        // Reset to visible on every bind. The listType 4 goods branches and bindPhotoArea can hide
        // it again for this row.
        holder.lineThree.setVisibility(View.VISIBLE);
        int isColor = queuedOrder.getIsColor() == null ? 0 : queuedOrder.getIsColor();
        int versionType = PreferenceUtils.getInt("versionType");
        // The colour section needs isColor to be non-zero and versionType to be other than 2.
        // Example: isColor 1 with versionType 2 gives GONE, and isColor 1 with versionType 0 gives
        // VISIBLE.
        holder.rlSelectColor.setVisibility(isColor == 0 ? View.GONE : versionType == 2 ? View.GONE : View.VISIBLE);
        if (isColor != 0 && versionType != 2) {
            // 染色订单
            String orderStatusText = TextFormatUtils.getOrderStatus(orderStatus, queuedStatus);
            // The same condition guards the filling step, so colour widgets are only written while
            // the section is visible.
            bindColorInfo(queuedOrder, holder, orderStatusText);
        }
        if (listType != 2 && listType != 4) {
            // 队列或者订单
            holder.avHead.setAvatarUrl(queuedOrder.getHeadImgUrl());
            // Queue-style rows. A positive consume count shows the service count and the days
            // since the last order, with a null day count shown as 0. A zero or null count shows
            // the no-record text and clears the days label.
            if (queuedOrder.getConsumeCount() != null && queuedOrder.getConsumeCount() > 0) {
                holder.tvServeNum.setText(MessageFormat.format("已服务：{0}次", queuedOrder.getConsumeCount()));
                holder.tvDistanceTime.setText(MessageFormat.format("上次：{0}天前",
                        queuedOrder.getLastOrderTimeOfDay() == null ? 0 : queuedOrder.getLastOrderTimeOfDay()));
            } else {
                holder.tvServeNum.setText("暂无消费记录");
                holder.tvDistanceTime.setText("");
            }
            // The phone number is masked by userNumReplaceWithStar for display; the raw number is
            // used only when dialling.
            holder.tvCustomerTell.setText(MessageFormat.format("顾客手机：{0}",
                    TextFormatUtils.userNumReplaceWithStar(queuedOrder.getMobile())));
            holder.ivCutOrder.setVisibility(queuedOrder.getIsRepair() != null && queuedOrder.getIsRepair() == 1
                    ? View.VISIBLE : View.GONE);
            // The service line joins service items and then goods, through buildServiceText.
            String service = buildServiceText(queuedOrder);
            holder.tvServiceName.setText(service);
            // Defaults for this branch: the QR block is hidden and the big button is shown. The
            // nested listType and status branches may override both.
            holder.rlOrderQr.setVisibility(View.GONE);
            holder.tvBigBtn.setVisibility(View.VISIBLE);
            // The nested tests split this path by listType. Values above 2 show the craftsman,
            // status badge and conditional actions, and values of 1 or lower go to the queue
            // layout further down.
            if (listType > 1) {
                if (listType > 2) {
                    holder.tvCraftsman.setVisibility(View.VISIBLE);
                    holder.tvCraftsman.setText(MessageFormat.format("手艺人：{0}",
                            queuedOrder.getCraftsmanName() == null ? "未知" : queuedOrder.getCraftsmanName()));
                    holder.tvQueuedDate.setVisibility(View.GONE);
                    // The queue number applies only when queuedType is 1; every other type hides
                    // it.
                    holder.tvQueuedNo.setVisibility(queuedType == 1 ? View.VISIBLE : View.GONE);
                    holder.tvQueuedNo.setText(queuedOrder.getQueuedNo());
                    if (listType == 3) {
                        holder.tvQueuedOrder.setVisibility(View.VISIBLE);
                    }
                    // listType values from 4 up add the detail button and a time line built by
                    // buildQueuedTimeText.
                    if (listType >= 4) {
                        holder.tvCheckBtn.setVisibility(View.VISIBLE);
                        holder.tvQueuedDate.setVisibility(View.VISIBLE);
                        holder.tvQueuedDate.setText(buildQueuedTimeText(queuedStatus, queuedOrder));
                    }
                    String orderStatusText = TextFormatUtils.getOrderStatus(orderStatus, queuedStatus);
                    //order type status color
                    holder.tvOrderStatus.setVisibility(View.VISIBLE);
                    holder.tvOrderStatus.setText(orderStatusText);
                    // The status text colour and badge background follow queuedType: 1 uses one
                    // colour and drawable pair, and every other value uses the second pair.
                    holder.tvOrderStatus.setTextColor(ContextCompat.getColor(context,
                            queuedType == 1 ? R.color.order_status_text_002d : R.color.order_status_text_004e));
                    holder.rlOrderStatus.setBackgroundResource(queuedType == 1 ? R.drawable.order_status_bg_01ec
                            : R.drawable.order_status_bg_01c0);
                    holder.rlOrderStatus.setVisibility(View.VISIBLE);
                    holder.tvOrderQueuedType.setVisibility(View.VISIBLE);
                    // Badge letter: 排 for queuedType 1 and 预 for anything else, each with a
                    // matching background.
                    holder.tvOrderQueuedType.setText(queuedType == 1 ? "排" : "预");
                    holder.tvOrderQueuedType.setBackgroundResource(queuedType == 1 ? R.drawable.order_queued_type_bg_01f9 : R.drawable.order_queued_type_bg_01c1);
                    // Actions exist only for orderStatus 0 to 3. Example: status 3 shows the big
                    // button with one label and hides modify service; status 1 shows the other
                    // label and modify service; status -1 or 4 hides both. onClick compares the
                    // label text to pick the action.
                    if (orderStatus > -1 && orderStatus < 4) {
                        holder.tvBigBtn.setVisibility(showSelector ? View.GONE : View.VISIBLE);
                        holder.tvBigBtn.setText(context.getString(orderStatus == 3 ? R.string.big_btn_text_0476 : R.string.big_btn_text_0387));
                        holder.tvModifyService.setVisibility(orderStatus < 3 ? View.VISIBLE : View.GONE);
                    } else {
                        holder.tvBigBtn.setVisibility(View.GONE);
                        holder.tvModifyService.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvQueuedNo.setVisibility(queuedType == 1 ? View.VISIBLE : View.GONE);
                    // 取消时间
                    if (orderStatus == -1) {
                        holder.tvQueuedDate.setText(MessageFormat.format("订单取消时间：{0}",
                                DateTimeUtils.getTextTime(queuedOrder.getUpdateTime(), "yyyy-MM-dd HH:mm")));
                    } else if (orderStatus < 4) {
                        holder.tvQueuedDate.setText(MessageFormat.format("订单时间：{0}",
                                DateTimeUtils.getTextTime(queuedOrder.getCreateTime(), "yyyy-MM-dd HH:mm")));
                    } else if (orderStatus < 6) {
                        holder.tvQueuedDate.setText(MessageFormat.format("订单完成时间：{0}",
                                DateTimeUtils.getTextTime(queuedOrder.getUpdateTime(), "yyyy-MM-dd HH:mm")));
                    } else {
                        holder.tvQueuedDate.setText(MessageFormat.format("订单退款时间：{0}",
                                DateTimeUtils.getTextTime(queuedOrder.getUpdateTime(), "yyyy-MM-dd HH:mm")));
                    }
                    String orderStatusText = TextFormatUtils.getOrderStatus(orderStatus, queuedStatus);
                    //order type status color
                    holder.tvOrderStatus.setTextColor(ContextCompat.getColor(context,
                            queuedType == 1 ? R.color.order_status_text_002d : R.color.order_status_text_004e));
                    holder.rlOrderStatus.setBackgroundResource(queuedType == 1 ? R.drawable.order_status_bg_01ec
                            : R.drawable.order_status_bg_01c0);
                    holder.rlOrderStatus.setVisibility(View.VISIBLE);
                    holder.tvOrderQueuedType.setVisibility(View.VISIBLE);
                    holder.tvOrderQueuedType.setText(queuedType == 1 ? "排" : "预");
                    holder.tvOrderQueuedType.setBackgroundResource(queuedType == 1 ? R.drawable.order_queued_type_bg_01f9 : R.drawable.order_queued_type_bg_01c1);
                    holder.tvCheckBtn.setVisibility(View.VISIBLE);
                    holder.tvOrderStatus.setVisibility(View.VISIBLE);
                    holder.tvOrderStatus.setText(orderStatusText);
                    holder.tvBigBtn.setVisibility(View.GONE);
                    holder.tvModifyService.setVisibility(View.GONE);
                }
            } else {
                // listType 1 or lower. queuedType 1 rows show their number and the booking time
                // labelled as take-number time. Other rows hide the number and show the booking
                // time labelled as arrival time, formatted by getDateChineseName from a pattern
                // that includes seconds.
                if (queuedType == 1) {
                    // 取号
                    holder.tvQueuedNo.setVisibility(View.VISIBLE);
                    holder.tvQueuedNo.setText(queuedOrder.getQueuedNo());
                    holder.tvQueuedDate.setText(MessageFormat.format("取号时间：{0}",
                            DateTimeUtils.getTextTime(queuedOrder.getBookTime(), "yyyy-MM-dd HH:mm")));
                } else {
                    // 待到店时间
                    holder.tvQueuedDate.setText(MessageFormat.format("到店时间：{0}",
                            DateTimeUtils.getDateChineseName(queuedOrder.getBookTime(), "yyyy-MM-dd HH:mm:ss")));
                    holder.tvQueuedNo.setVisibility(View.GONE);
                }
                // Status badge for the queue layout, styled by queuedType in the same way as the
                // other branches.
                holder.rlOrderStatus.setVisibility(View.VISIBLE);
                holder.tvOrderQueuedType.setVisibility(View.VISIBLE);
                holder.tvOrderQueuedType.setText(queuedType == 1 ? "排" : "预");
                holder.tvOrderQueuedType.setBackgroundResource(queuedType == 1 ? R.drawable.order_queued_type_bg_01f9 : R.drawable.order_queued_type_bg_01c1);
                //order type status color
                holder.tvOrderStatus.setVisibility(View.VISIBLE);
                holder.tvOrderStatus.setText(TextFormatUtils.getOrderStatus(orderStatus, queuedStatus));
                holder.tvOrderStatus.setTextColor(ContextCompat.getColor(context,
                        queuedType == 1 ? R.color.order_status_text_002d : R.color.order_status_text_004e));
                holder.rlOrderStatus.setBackgroundResource(queuedType == 1 ? R.drawable.order_status_bg_01ec
                        : R.drawable.order_status_bg_01c0);
                String orderStatusStr = TextFormatUtils.getOrderStatus(orderStatus, queuedStatus);
                // The big button label is chosen from the status text: 收银中 gives one resource, 待支付
                // another, and any other status the third. onClick reads the label back and
                // compares it against these same resources, so changing a label here changes what
                // a tap does.
                holder.tvBigBtn.setText(context.getString("收银中".equals(orderStatusStr) ?
                        R.string.big_btn_text_0387 :
                        "待支付".equals(orderStatusStr) ?
                                R.string.big_btn_text_0476 :
                                R.string.big_btn_text_01fc));
                // Modify service is hidden for the 待支付 and 已转让 status texts and shown for every
                // other text.
                holder.tvModifyService.setVisibility("待支付".equals(orderStatusStr) ||
                        "已转让".equals(orderStatusStr) ?
                        View.GONE : View.VISIBLE);
                // This method makes it visible here and in the listType 3 path and does not hide
                // it on any path.
                holder.tvQueuedOrder.setVisibility(View.VISIBLE);
            }
            // Selection mode toggles the selector and the gap as a pair. The selected state is
            // read from the order object, so it survives recycling.
            holder.ivSelector.setVisibility(showSelector ?
                    View.VISIBLE : View.GONE);
            holder.ivSelector.setSelected(queuedOrder.isSelected());
            holder.gap.setVisibility(showSelector ? View.GONE : View.VISIBLE);
        } else {
            // Record layout for listType 2 and 4. The detail button is restyled with the
            // queuedType-1 colours, lineTwo is shown and the no-percent block is hidden, before
            // the order-type branches adjust them.
            holder.tvCheckBtn.setVisibility(View.VISIBLE);
            holder.tvCheckBtn.setTextColor(ContextCompat.getColor(context, R.color.order_status_text_002d));
            holder.tvCheckBtn.setBackgroundResource(R.drawable.order_status_bg_01ec);
            holder.lineTwo.setVisibility(View.VISIBLE);
            holder.llNoPercent.setVisibility(View.GONE);
            // Only listType 4 with a non-null orderType reaches here. orderType 0 or 4 has one
            // branch and 2, 3 or 6 another; other values keep only the defaults set above. A null
            // orderType falls through to the channel check.
            if (listType == 4 && queuedOrder.getOrderType() != null) {
                if (queuedOrder.getOrderType() == 0 || queuedOrder.getOrderType() == 4) {
                    holder.lineThree.setVisibility(View.GONE);
                    holder.rlLayoutInfo.setVisibility(View.VISIBLE);
                    holder.tvServiceTitle.setVisibility(View.VISIBLE);
                    holder.tvServiceName.setVisibility(View.VISIBLE);
                    holder.tvCustomerTell.setVisibility(View.GONE);
                    holder.tvSetDeduct.setVisibility(View.GONE);
                    holder.tvName.setVisibility(View.GONE);
                    holder.tvRecord.setVisibility(View.GONE);
                    // The claim tabs show for every goods order, type 0, but for activity orders,
                    // type 4, only when goodsStatus is set.
                    holder.rlClaimGoods.setVisibility(queuedOrder.getOrderType() == 0 ||
                            (queuedOrder.getOrderType() == 4 && queuedOrder.getGoodsStatus() != null) ?
                            View.VISIBLE : View.GONE);
                    holder.rvList.setVisibility(View.GONE);
                    holder.avHead.setAvatarUrl(queuedOrder.getHeadImgUrl());
                    // A consume count that is null or below 1 shows the no-record text instead of
                    // the count.
                    holder.tvServeNum.setText(queuedOrder.getConsumeCount() == null || queuedOrder.getConsumeCount() < 1 ?
                            "暂无消费记录" : MessageFormat.format("已服务：{0}次", queuedOrder.getConsumeCount()));
                    holder.ivCutOrder.setVisibility(queuedOrder.getIsRepair() != null && queuedOrder.getIsRepair() == 1
                            ? View.VISIBLE : View.GONE);
                    holder.tvCraftsman.setVisibility(View.VISIBLE);
                    holder.tvCraftsman.setText(MessageFormat.format("手艺人：{0}",
                            queuedOrder.getCraftsmanName() == null ? "未知" : queuedOrder.getCraftsmanName()));
                    holder.tvQueuedDate.setVisibility(View.VISIBLE);
                    holder.tvQueuedDate.setText(MessageFormat.format("支付时间：{0}",
                            queuedOrder.getPayTime() == null ? "" :
                                    DateTimeUtils.getTextTime(queuedOrder.getPayTime(), "yyyy-MM-dd HH:mm")));
                    holder.ivCutOrder.setVisibility(View.GONE);
                    holder.rlOrderStatus.setVisibility(View.GONE);
                    // goodsStatus 3 highlights the first claim tab, and any other value highlights
                    // the second, by swapping text colour and background; a background of 0 clears
                    // it. onClick acts only on the tab that is not highlighted.
                    boolean isSelected = queuedOrder.getGoodsStatus() != null && queuedOrder.getGoodsStatus() == 3;
                    holder.tvClaimGoodsOne.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.login_button_text_0187 : R.color.claim_goods_one_text_00a6));
                    holder.tvClaimGoodsOne.setBackgroundResource(isSelected ? R.drawable.claim_goods_one_bg_01f2 : 0);
                    holder.tvClaimGoodsTwo.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.claim_goods_one_text_00a6 : R.color.login_button_text_0187));
                    holder.tvClaimGoodsTwo.setBackgroundResource(isSelected ? 0 : R.drawable.claim_goods_one_bg_01f2);
                    // For goods orders, the no-percent block and lineTwo are complements keyed on
                    // isPercent being 1. Activity orders always show lineTwo.
                    if (queuedOrder.getOrderType() == 0) {
                        holder.llNoPercent.setVisibility(queuedOrder.getIsPercent() == 1 ? View.GONE : View.VISIBLE);
                        holder.lineTwo.setVisibility(queuedOrder.getIsPercent() == 1 ? View.VISIBLE : View.GONE);
                    } else {
                        holder.llNoPercent.setVisibility(View.GONE);
                        holder.lineTwo.setVisibility(View.VISIBLE);
                    }
                    holder.tvCraftsman.setVisibility(View.GONE);
                    holder.tvCustomerTell.setVisibility(View.GONE);
                    holder.rlOrderQr.setVisibility(View.GONE);
                    holder.tvQueuedNo.setVisibility(View.GONE);
                    holder.tvBigBtn.setVisibility(View.GONE);
                    holder.tvModifyService.setVisibility(View.GONE);
                    if (TextFormatUtils.listIsNotEmpty(queuedOrder.getGoodsOrderItems())) {
                        // Goods names are joined with 、, and a count suffix of two spaces and x is
                        // added when the count is set and not 1. Example: A with count 1 and B
                        // with count 3 give "A、B  x3".
                        StringBuilder stringBuilder = new StringBuilder();
                        StringBuilder builderName;
                        for (int j = 0; j < queuedOrder.getGoodsOrderItems().size(); j++) {
                            Integer serviceCount = queuedOrder.getGoodsOrderItems().get(j).getGoodsCount();
                            builderName = new StringBuilder(j == 0 ? "" : "、");
                            stringBuilder.append(builderName)
                                    .append(queuedOrder.getGoodsOrderItems().get(j).getGoodsName())
                                    .append(serviceCount == null || serviceCount == 1 ? "" :
                                            "  x" + queuedOrder.getGoodsOrderItems().get(j).getGoodsCount());
                        }
                        // The title depends on the order type: 商品名称 for goods orders and 活动名称 for
                        // activity orders.
                        holder.tvServiceTitle.setText(queuedOrder.getOrderType() == 0 ? "商品名称：" : "活动名称：");
                        holder.tvServiceName.setText(TextUtils.isEmpty(stringBuilder) ? "" : stringBuilder.toString());
                    }
                    holder.rlPayLayout.setVisibility(View.VISIBLE);
                    // A null actual amount is shown as getFloatValue of 0.
                    float actualAmount = queuedOrder.getActualAmount() == null ? 0 : queuedOrder.getActualAmount();
                    holder.tvPayMoney.setText(CommonUtils.getFloatValue(actualAmount));
                    // The repair suffix text and its visibility both key on isRepair equal to 1,
                    // so a null isRepair counts as not a repair.
                    holder.tvPayMoneyDescribe.setText(queuedOrder.getIsRepair() != null && queuedOrder.getIsRepair() == 1 ? "(重修单)" : "");
                    holder.tvPayMoneyDescribe.setVisibility(queuedOrder.getIsRepair() == null || queuedOrder.getIsRepair() != 1
                            ? View.GONE : View.VISIBLE);
                } else if (queuedOrder.getOrderType() == 2 || queuedOrder.getOrderType() == 3
                        || queuedOrder.getOrderType() == 6) {
                    // Order types 2, 3 and 6 show only the first goods item's name and hide most
                    // queue widgets.
                    holder.lineThree.setVisibility(View.GONE);
                    holder.rlLayoutInfo.setVisibility(View.VISIBLE);
                    holder.tvServiceTitle.setVisibility(View.VISIBLE);
                    holder.tvModifyService.setVisibility(View.GONE);
                    holder.tvServiceName.setVisibility(View.VISIBLE);
                    holder.tvCustomerTell.setVisibility(View.GONE);
                    holder.tvQueuedNo.setVisibility(View.GONE);
                    holder.tvName.setVisibility(View.GONE);
                    holder.tvRecord.setVisibility(View.GONE);
                    holder.tvSetDeduct.setVisibility(View.GONE);
                    holder.rlOrderStatus.setVisibility(View.GONE);
                    holder.rlClaimGoods.setVisibility(View.GONE);
                    holder.rvList.setVisibility(View.GONE);
                    holder.tvBigBtn.setVisibility(View.GONE);
                    holder.avHead.setAvatarUrl(queuedOrder.getHeadImgUrl());
                    holder.tvServeNum.setText(queuedOrder.getConsumeCount() == null || queuedOrder.getConsumeCount() < 1 ?
                            "暂无消费记录" : MessageFormat.format("已服务：{0}次", queuedOrder.getConsumeCount()));
                    holder.ivCutOrder.setVisibility(queuedOrder.getIsRepair() != null && queuedOrder.getIsRepair() == 1
                            ? View.VISIBLE : View.GONE);
                    holder.tvCraftsman.setVisibility(View.VISIBLE);
                    holder.tvCraftsman.setText(MessageFormat.format("手艺人：{0}",
                            queuedOrder.getCraftsmanName() == null ? "未知" : queuedOrder.getCraftsmanName()));
                    holder.tvServiceTitle.setText("商品名称：");
                    if (TextFormatUtils.listIsNotEmpty(queuedOrder.getGoodsOrderItems())) {
                        holder.tvServiceName.setText(queuedOrder.getGoodsOrderItems().get(0).getGoodsName());
                    }
                    holder.llNoPercent.setVisibility(queuedOrder.getIsPercent() == 1 ? View.GONE : View.VISIBLE);
                    holder.lineTwo.setVisibility(queuedOrder.getIsPercent() == 1 ? View.VISIBLE : View.GONE);
                    holder.tvCraftsman.setVisibility(View.GONE);
                    holder.tvQueuedDate.setVisibility(View.VISIBLE);
                    holder.tvQueuedDate.setText(MessageFormat.format("支付时间：{0}",
                            queuedOrder.getPayTime() == null ? "" :
                                    DateTimeUtils.getTextTime(queuedOrder.getPayTime(), "yyyy-MM-dd HH:mm")));
                    holder.rlPayLayout.setVisibility(View.VISIBLE);
                    // The paid total adds the member-card part to the actual amount, with each
                    // null taken as 0. Example: 30 from the card and 20 actual show getFloatValue
                    // of 50.
                    float memberCardAmount = queuedOrder.getMemberCardActualAmount() == null ? 0
                            : queuedOrder.getMemberCardActualAmount();
                    float actualAmount = queuedOrder.getActualAmount() == null ? 0 : queuedOrder.getActualAmount();
                    holder.tvPayMoney.setText(CommonUtils.getFloatValue(memberCardAmount + actualAmount));
                    holder.tvPayMoneyDescribe.setText("");
                    holder.tvPayMoneyDescribe.setVisibility(View.GONE);
                }
            } else if (queuedOrder.getChannel() != null && queuedOrder.getChannel() == 3) {
                // 记账类型
                holder.avHead.setAvatarUrl(R.mipmap.av_head_avatar_default_0081);
                // Channel 3 rows show a fixed default avatar instead of the customer's, hide the
                // customer info block, and show the fixed 记账订单 name together with the record
                // label.
                holder.rlLayoutInfo.setVisibility(View.GONE);
                holder.tvServiceTitle.setVisibility(View.VISIBLE);
                holder.tvModifyService.setVisibility(View.GONE);
                holder.tvServiceName.setVisibility(View.VISIBLE);
                holder.tvCustomerTell.setVisibility(View.GONE);
                holder.tvSetDeduct.setVisibility(View.GONE);
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvRecord.setVisibility(View.VISIBLE);
                holder.rlOrderStatus.setVisibility(View.GONE);
                holder.rlClaimGoods.setVisibility(View.GONE);
                holder.tvName.setText("记账订单");
                holder.tvBigBtn.setVisibility(View.GONE);
                holder.rvList.setVisibility(View.GONE);
                holder.tvCraftsman.setVisibility(View.VISIBLE);
                holder.tvCraftsman.setText(MessageFormat.format("手艺人：{0}",
                        queuedOrder.getCraftsmanName() == null ? "未知" : queuedOrder.getCraftsmanName()));
                String service = buildServiceText(queuedOrder);
                holder.tvServiceName.setText(service);
                holder.tvQueuedDate.setVisibility(View.VISIBLE);
                holder.tvQueuedDate.setText(buildQueuedTimeText(queuedStatus, queuedOrder));
                // llNoPercent and lineTwo are complements, and both depend on listType 4,
                // isPercent 0 and the status text 已完成. Example: listType 4, isPercent 0 and 已完成
                // show llNoPercent and hide lineTwo; the same order in listType 2 reverses that.
                holder.llNoPercent.setVisibility(listType == 4 && queuedOrder.getIsPercent() == 0 &&
                        "已完成".equals(TextFormatUtils.getOrderStatus(orderStatus, queuedStatus)) ? View.VISIBLE : View.GONE);
                holder.lineTwo.setVisibility(listType == 4 && queuedOrder.getIsPercent() == 0 &&
                        "已完成".equals(TextFormatUtils.getOrderStatus(orderStatus, queuedStatus)) ? View.GONE : View.VISIBLE);
                holder.rlPayLayout.setVisibility(View.VISIBLE);
                float actualAmount = queuedOrder.getActualAmount() == null ? 0 : queuedOrder.getActualAmount();
                holder.tvPayMoney.setText(CommonUtils.getFloatValue(actualAmount));
                holder.tvPayMoneyDescribe.setText(queuedOrder.getIsRepair() != null && queuedOrder.getIsRepair() == 1 ? "(重修单)" : "");
                holder.tvPayMoneyDescribe.setVisibility(queuedOrder.getIsRepair() == null || queuedOrder.getIsRepair() != 1
                        ? View.GONE : View.VISIBLE);
            } else {
                // Remaining record rows: orders in listType 2 outside channel 3, and listType 4
                // orders with no orderType and a channel other than 3.
                holder.rlLayoutInfo.setVisibility(View.VISIBLE);
                holder.tvServiceTitle.setVisibility(View.VISIBLE);
                holder.tvServiceName.setVisibility(View.VISIBLE);
                holder.tvCustomerTell.setVisibility(View.GONE);
                holder.tvSetDeduct.setVisibility(View.GONE);
                holder.tvName.setVisibility(View.GONE);
                holder.tvRecord.setVisibility(View.GONE);
                holder.rlOrderStatus.setVisibility(View.VISIBLE);
                holder.rlClaimGoods.setVisibility(View.GONE);
                holder.rvList.setVisibility(View.GONE);
                holder.tvBigBtn.setVisibility(View.GONE);
                holder.avHead.setAvatarUrl(queuedOrder.getHeadImgUrl());
                // 消费记录
                holder.tvServeNum.setText(queuedOrder.getConsumeCount() == null || queuedOrder.getConsumeCount() < 1 ?
                        "暂无消费记录" : MessageFormat.format("已服务：{0}次", queuedOrder.getConsumeCount()));
                holder.ivCutOrder.setVisibility(queuedOrder.getIsRepair() != null && queuedOrder.getIsRepair() == 1
                        ? View.VISIBLE : View.GONE);
                String service = buildServiceText(queuedOrder);
                holder.tvServiceName.setText(service);
                holder.llNoPercent.setVisibility(listType == 4 && queuedOrder.getIsPercent() == 0 &&
                        "已完成".equals(TextFormatUtils.getOrderStatus(orderStatus, queuedStatus)) ? View.VISIBLE : View.GONE);
                holder.lineTwo.setVisibility(listType == 4 && queuedOrder.getIsPercent() == 0 &&
                        "已完成".equals(TextFormatUtils.getOrderStatus(orderStatus, queuedStatus)) ? View.GONE : View.VISIBLE);
                holder.tvQueuedNo.setText(queuedOrder.getQueuedNo());
                holder.tvCraftsman.setVisibility(View.VISIBLE);
                holder.tvCraftsman.setText(MessageFormat.format("手艺人：{0}",
                        queuedOrder.getCraftsmanName() == null ? "未知" : queuedOrder.getCraftsmanName()));
                holder.tvCustomerTell.setVisibility(View.GONE);
                holder.rlOrderQr.setVisibility(View.GONE);
                // The queue number shows only for queuedType 1, as in the queue layout.
                holder.tvQueuedNo.setVisibility(queuedType == 1 ? View.VISIBLE : View.GONE);
                holder.tvOrderStatus.setVisibility(View.VISIBLE);
                holder.tvOrderStatus.setText(TextFormatUtils.getOrderStatus(orderStatus, queuedStatus));
                holder.tvOrderQueuedType.setVisibility(View.VISIBLE);
                holder.tvOrderQueuedType.setText(queuedType == 1 ? "排" : "预");
                holder.tvOrderQueuedType.setBackgroundResource(queuedType == 1 ? R.drawable.order_queued_type_bg_01f9 : R.drawable.order_queued_type_bg_01c1);
                holder.tvQueuedDate.setVisibility(View.VISIBLE);
                holder.tvQueuedDate.setText(buildQueuedTimeText(queuedStatus, queuedOrder));
                holder.tvBigBtn.setVisibility(View.GONE);
                holder.tvModifyService.setVisibility(View.GONE);
                // 没有未支付的显示支付金额
                if (orderStatus > -1 && orderStatus < 4) {
                    // Unpaid statuses 0 to 3 hide the amount. Other statuses, including -1, show
                    // it unless the status text check below hides it again.
                    holder.rlPayLayout.setVisibility(View.GONE);
                } else {
                    holder.rlPayLayout.setVisibility(View.VISIBLE);
                }
                float totalAmount = queuedOrder.getActualAmount() == null ? 0 : queuedOrder.getActualAmount();
                holder.tvPayMoney.setText(CommonUtils.getFloatValue(totalAmount));
                holder.tvPayMoneyDescribe.setText(queuedOrder.getIsRepair() != null && queuedOrder.getIsRepair() == 1 ? "(重修单)" : "");
                holder.tvPayMoneyDescribe.setVisibility(queuedOrder.getIsRepair() == null || queuedOrder.getIsRepair() != 1
                        ? View.GONE : View.VISIBLE);
                String orderStatusStr = TextFormatUtils.getOrderStatus(orderStatus, queuedStatus);
                // Cancelled, passed and revoked status texts get their own colour and background
                // and no amount. This runs after the amount block above, so it wins for those
                // rows.
                if ("已取消".equals(orderStatusStr) || "已过号".equals(orderStatusStr) || "已撤单".equals(orderStatusStr)) {
                    holder.rlPayLayout.setVisibility(View.GONE);
                    holder.tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.login_button_text_0187));
                    holder.rlOrderStatus.setBackgroundResource(R.drawable.order_status_bg_01d1);
                } else {
                    holder.tvOrderStatus.setTextColor(ContextCompat.getColor(context,
                            queuedType == 1 ? R.color.order_status_text_002d : R.color.order_status_text_004e));
                    holder.rlOrderStatus.setBackgroundResource(queuedType == 1 ? R.drawable.order_status_bg_01ec
                            : R.drawable.order_status_bg_01c0);
                }
            }
        }
        // Runs last because it reads the status text written to tvOrderStatus above and may hide
        // lineThree again.
        bindPhotoArea(holder, queuedOrder);
    }

    /**
     * 构建排队时间描述
     */
    private String buildQueuedTimeText(int queuedStatus, QueuedOrder queuedOrder) {
        // Queued statuses -1 and -4 share the cancel label, -2 uses the passed label and -3 the
        // revoked label, all with updateTime. A null result from getTextTime becomes "" so that
        // MessageFormat does not print the word null.
        switch (queuedStatus) {
            case -1:
            case -4:
                return MessageFormat.format("取消时间：{0}",
                        DateTimeUtils.getTextTime(queuedOrder.getUpdateTime(), "yyyy-MM-dd HH:mm") == null ?
                                "" : DateTimeUtils.getTextTime(queuedOrder.getUpdateTime(), "yyyy-MM-dd HH:mm"));
            case -2:
                return MessageFormat.format("过号时间：{0}",
                        DateTimeUtils.getTextTime(queuedOrder.getUpdateTime(), "yyyy-MM-dd HH:mm") == null ?
                                "" : DateTimeUtils.getTextTime(queuedOrder.getUpdateTime(), "yyyy-MM-dd HH:mm"));
            case -3:
                return MessageFormat.format("撤单时间：{0}",
                        DateTimeUtils.getTextTime(queuedOrder.getUpdateTime(), "yyyy-MM-dd HH:mm") == null ?
                                "" : DateTimeUtils.getTextTime(queuedOrder.getUpdateTime(), "yyyy-MM-dd HH:mm"));
            default:
                // Other queued statuses: orderStatus -1 still uses the cancel label. listType 2
                // with orderStatus 2 or 3 shows the booking time, labelled by queuedType; for
                // example queuedType 1 gives 取号时间. Everything else gets a pay-time label, taken
                // from updateTime in listType 2 and from payTime in other list types.
                if (queuedOrder.getOrderStatus() != null && queuedOrder.getOrderStatus() == -1) {
                    return MessageFormat.format("取消时间：{0}",
                            DateTimeUtils.getTextTime(queuedOrder.getUpdateTime(), "yyyy-MM-dd HH:mm") == null ?
                                    "" : DateTimeUtils.getTextTime(queuedOrder.getUpdateTime(), "yyyy-MM-dd HH:mm"));
                } else if (listType == 2 && queuedOrder.getOrderStatus() != null && (queuedOrder.getOrderStatus() == 2 || queuedOrder.getOrderStatus() == 3)) {
                    return MessageFormat.format("{0}：{1}", queuedOrder.getQueuedType() == null || queuedOrder.getQueuedType() != 1 ? "到店时间" : "取号时间",
                            DateTimeUtils.getTextTime(queuedOrder.getBookTime(), "yyyy-MM-dd HH:mm"));
                }
                return MessageFormat.format("支付时间：{0}",
                        DateTimeUtils.getTextTime(listType == 2 ? queuedOrder.getUpdateTime() : queuedOrder.getPayTime(),
                                "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 构建服务内容文本
     */
    private String buildServiceText(QueuedOrder queuedOrder) {
        // Service items come first, then goods, all joined with 、. Counts above 1 add x and the
        // count with no space. Example: Cut with count 1, Wash with count 2 and goods Gel with a
        // null count give "Cut、Washx2、Gel".
        List<QueuedOrder.OrderItem> orderItems = queuedOrder.getOrderItems();
        StringBuilder serviceName = new StringBuilder();
        StringBuilder name;
        int serviceCount;
        if (TextFormatUtils.listIsNotEmpty(orderItems)) {
            for (int j = 0; j < orderItems.size(); j++) {
                // 服务名称
                name = new StringBuilder(orderItems.get(j).getItemName());
                serviceCount = orderItems.get(j).getItemCount();
                name = serviceCount > 1 ? name.append("x").append(serviceCount) : name;
                serviceName.append(j > 0 ? "、" + name : name);
            }
        }
        // 商品组装
        List<QueuedOrder.GoodsOrderItem> goodsOrderItems = queuedOrder.getGoodsOrderItems();
        if (TextFormatUtils.listIsNotEmpty(goodsOrderItems)) {
            for (int j = 0; j < goodsOrderItems.size(); j++) {
                name = new StringBuilder(goodsOrderItems.get(j).getGoodsName());
                serviceCount = goodsOrderItems.get(j).getGoodsCount() == null ? 0 : goodsOrderItems.get(j).getGoodsCount();
                name = serviceCount > 1 ? name.append("x").append(serviceCount) : name;
                // The separator depends on whether anything has been written yet, so a goods-only
                // order does not start with 、.
                serviceName.append(TextUtils.isEmpty(serviceName) ? name : "、" + name);
            }
        }
        return serviceName.toString();
    }

    /**
     * 染色信息及进度
     */
    private void bindColorInfo(QueuedOrder queuedOrder, OrderListHolder holder, String orderStatusText) {
        // Shows the colour action and the user-choice label, and clears tvColor first, since the
        // holder may still carry an earlier order's progress text.
        holder.tvToColour.setVisibility(View.VISIBLE);
        holder.tvUserSelect.setVisibility(View.VISIBLE);
        holder.tvColor.setText("");
        String colorName = "";
        // When colours were chosen, only the first is shown: its name, or 暂无 when the name is
        // empty, and its icon when an icon URL exists, with the button labelled for mixing.
        // Without colours, the row asks staff to ask the customer about the colour, and the button
        // is labelled for choosing.
        if (TextFormatUtils.listIsNotEmpty(queuedOrder.getOrderColors())) {
            holder.tvToColour.setText("去调色");
            colorName = queuedOrder.getOrderColors().get(0).getColorName();
            if (!TextUtils.isEmpty(queuedOrder.getOrderColors().get(0).getColorIcon())) {
                holder.cvColorIconBg.setVisibility(View.VISIBLE);
                ImageUtils.setIcon(context, queuedOrder.getOrderColors().get(0).getColorIcon(),
                        R.mipmap.placeholder_0007, holder.ivColor);
            } else {
                holder.cvColorIconBg.setVisibility(View.GONE);
            }
            holder.tvColorName.setText(TextUtils.isEmpty(colorName) ? "暂无" : colorName);
            holder.tvColorName.setTextColor(context.getResources().getColor(R.color.color_name_text_0047));
        } else {
            holder.cvColorIconBg.setVisibility(View.GONE);
            holder.tvColorName.setText("用户未通过线上选色请主动询问颜色");
            holder.tvColorName.setTextColor(context.getResources().getColor(R.color.color_name_text_0047));
            holder.tvToColour.setText("去选色");
            holder.rlSchedule.setVisibility(View.GONE);
        }
        // A dye status with records switches the row to progress mode: the icon and user label are
        // hidden, tvColor gets the first colour's name and tvColorName the status text. Codes 11,
        // 12, 13, 20 and 21 map to fixed texts, other non-zero codes to an empty string, and 0 or
        // null to the failed text.
        if (queuedOrder.getDyeColorStatus() != null) {
            if (TextFormatUtils.listIsNotEmpty(queuedOrder.getDyeColorStatus().getRecords())) {
                holder.cvColorIconBg.setVisibility(View.GONE);
                holder.rlSchedule.setVisibility(View.VISIBLE);
                holder.tvColor.setText(colorName);
                int status = queuedOrder.getDyeColorStatus().getStatus() == null ? 0 : queuedOrder.getDyeColorStatus().getStatus();
                holder.tvColorName.setTextColor(context.getResources().getColor(R.color.color_name_text_00a4));
                holder.tvUserSelect.setVisibility(View.GONE);
                if (status != 0) {
                    switch (status) {
                        case 11:
                            holder.tvColorName.setText("等待执行");
                            break;
                        case 12:
                            holder.tvColorName.setText("执行中");
                            break;
                        case 13:
                            holder.tvColorName.setText("待取走");
                            break;
                        case 20:
                            holder.tvColorName.setText("已取消");
                            break;
                        case 21:
                            holder.tvColorName.setText("已完成");
                            break;
                        default:
                            holder.tvColorName.setText("");
                            break;
                    }
                } else {
                    holder.tvColorName.setText("执行失败");
                }
                // Segments are rebuilt from scratch on each bind so a reused holder does not stack
                // old segments.
                holder.llLayout.removeAllViews();
                // One segment per record, each 4 dp high with equal weight. showStatus 21 gets one
                // background, and every other value, including null, gets the other. Example:
                // records with 21, 21 and 11 draw two segments of the first style and one of the
                // second.
                for (int i = 0; i < queuedOrder.getDyeColorStatus().getRecords().size(); i++) {
                    View viewColor = LayoutInflater.from(context).inflate(R.layout.layout_order_list_view_color,
                            null);
                    View viewItems = viewColor.findViewById(R.id.view_items);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, CommonUtils.dip2px(context,
                            4), 1);
                    int showStatus = queuedOrder.getDyeColorStatus().getRecords().get(i).getShowStatus() == null ? 0 :
                            queuedOrder.getDyeColorStatus().getRecords().get(i).getShowStatus();
                    viewItems.setBackgroundResource(showStatus == 21 ? R.drawable.view_items_bg_01c5 :
                            R.drawable.view_items_bg_01d9);
                    holder.llLayout.addView(viewColor, lp);
                }
            } else {
                holder.rlSchedule.setVisibility(View.GONE);
            }
        } else {
            holder.rlSchedule.setVisibility(View.GONE);
        }
    }

    /**
     * 操作照片区域
     */
    private void bindPhotoArea(OrderListHolder holder, QueuedOrder queuedOrder) {
        // Photos are hidden for channel 3 orders, for any order with an orderType set, and for
        // orders with no bound customer. && binds tighter than ||, so the channel test is one
        // operand and the three tests are alternatives.
        String uid = queuedOrder.getUid();
        if (queuedOrder.getChannel() != null && queuedOrder.getChannel() == 3 || queuedOrder.getOrderType() != null
                || TextUtils.isEmpty(uid) || "0".equals(uid)) {
            holder.rlPhoto.setVisibility(View.GONE);
            // 去除到顶部的距离
            holder.rlSelectColor.setPadding(0, 0, 0, 0);
            holder.tvEditBtn.setVisibility(View.GONE);
        } else {
            // The decision uses the status text that bind wrote to tvOrderStatus, so
            // bindOrderHolder must set that text before calling this.
            String orderStatusText = holder.tvOrderStatus.getText().toString();
            if ("已取消".equals(orderStatusText) ||
                    "已撤单".equals(orderStatusText) ||
                    "已过号".equals(orderStatusText)) {
                holder.tvEditBtn.setVisibility(View.GONE);
                holder.lineThree.setVisibility(View.GONE);
                holder.rlPhoto.setVisibility(View.GONE);
                // 去除到顶部的距离
                holder.rlSelectColor.setPadding(0, 0, 0, 0);
            } else {
                holder.tvEditBtn.setVisibility(View.VISIBLE);
                holder.rlPhoto.setVisibility(View.VISIBLE);
                // A top padding of 12 dp separates the colour block from the photo area only when
                // the photo area shows; the other paths set it to zero.
                holder.rlSelectColor.setPadding(0, CommonUtils.dip2px(context, 12), 0, 0);
                List<CustomerHairstylesBean> hairList = queuedOrder.getUserHairstyleImages();
                if (TextFormatUtils.listIsNotEmpty(hairList)) {
                    // Photos are laid into fixed default slots. Each default slot first takes the
                    // first photo's order id, then is replaced by the photo with the same sort at
                    // index sort minus 1, so the slot order must follow sort starting at 1.
                    // Example: photos with sort 1 and 3 fill slots 0 and 2, and slot 1 stays
                    // default.
                    String orderId = hairList.get(0).getOrderId();
                    // True when the first photo belongs to this same order. It switches the button
                    // between the more-hairstyles and take-photo labels and is also passed to the
                    // row adapter and to the camera path.
                    boolean showMoreBtn = orderId.equals(queuedOrder.getOrderId());
                    List<CustomerHairstylesBean> cusHairData = CustomerHairstylesBean.genDefaultData();
                    for (CustomerHairstylesBean customerHairstylesBean : cusHairData) {
                        customerHairstylesBean.setOrderId(orderId);
                        int sort = customerHairstylesBean.getSort();
                        for (CustomerHairstylesBean hairPhoto : hairList) {
                            if (sort == hairPhoto.getSort()) {
                                // set keeps the list size, and the replaced default is dropped
                                // together with the order id just written to it, so the real photo
                                // keeps its own order id.
                                cusHairData.set(sort - 1, hairPhoto);
                                break;
                            }
                        }
                    }
                    // The slot list replaces the order's photo list, so later taps index the same
                    // slots that the row adapter shows.
                    queuedOrder.setUserHairstyleImages(cusHairData);
                    holder.rlPhoto.setBackgroundResource(0);
                    holder.tvTakePicTips.setVisibility(View.GONE);
                    holder.tvTakeBtn.setVisibility(View.VISIBLE);
                    holder.rvPhoto.setVisibility(View.VISIBLE);
                    // Horizontal scrolling is turned off so the slots stay fixed in the row.
                    holder.rvPhoto.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollHorizontally() {
                            return false;
                        }
                    });
                    holder.tvTakeBtn.setText(showMoreBtn ? "更多发型" : "拍照");
                    int resId = showMoreBtn ? R.drawable.res_id_00f0 : R.drawable.res_id_00d6;
                    holder.tvTakeBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0);
                    // A new row adapter is built on each bind, and its listeners capture this
                    // order and this holder.
                    OrderHairAdapter photoAdapter = new OrderHairAdapter(queuedOrder.getUserHairstyleImages(), showMoreBtn);
                    photoAdapter.setOnItemClickListener((adapter, view, position) -> onHairPhotoClick(photoAdapter, holder, queuedOrder, showMoreBtn, adapter, view,
                            position));
                    photoAdapter.setOnItemChildClickListener((adapter, view, position) -> onHairPhotoChildClick(photoAdapter, adapter, view, position));
                    holder.rvPhoto.setAdapter(photoAdapter);
                } else {
                    // 没有图片时显示添加图文背景
                    holder.rlPhoto.setBackgroundResource(R.drawable.photo_bg_01ce);
                    // Without photos, the area shows the add-photo background and the tip. Tapping
                    // the tip goes through the confirmation dialog in onClick.
                    holder.tvTakePicTips.setVisibility(View.VISIBLE);
                    holder.tvTakeBtn.setVisibility(View.GONE);
                    holder.rvPhoto.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A tap on a child view of a slot opens the camera screen for that slot. It passes the whole
     * slot list as JSON and a 1-based index; for example, position 2 passes 3. The order id, uid
     * and employeeId come from the tapped slot.
     */
    private void onHairPhotoChildClick(OrderHairAdapter photoAdapter, BaseQuickAdapter adapter, View view, int position) {
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        List<CustomerHairstylesBean> data = photoAdapter.getData();
        CustomerHairstylesBean item = data.get(position);
        String slotsJson = JSON.toJSONString(data);
        TakeCustomerHairActivity.go(context,
                item.getOrderId(),
                item.getUid(),
                item.getEmployeeId(),
                slotsJson,
                position + 1);
    }

    /**
     * A slot with no URL opens the camera for that index, and a slot with a URL opens the preview.
     */
    private void onHairPhotoClick(OrderHairAdapter photoAdapter, OrderListHolder holder, QueuedOrder queuedOrder, boolean showMoreBtn,
            BaseQuickAdapter adapter, View view, int position) {
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(photoAdapter.getData().get(position).getUrl())) {
            holder.startCamera(queuedOrder, showMoreBtn, position);
        } else {
            openImagePreview(queuedOrder, position);
        }
    }

    private void openImagePreview(QueuedOrder queuedOrder, int position) {
        List<CustomerHairstylesBean> exportList = new ArrayList<>();
        // The preview gets only slots that have a URL. Empty default slots are left out of the
        // pager list, so the tapped slot is looked up in that list for the index.
        for (CustomerHairstylesBean item : queuedOrder.getUserHairstyleImages()) {
            if (!TextUtils.isEmpty(item.getUrl())) {
                exportList.add(item);
            }
        }
        // The preview gets the slots that have a URL as JSON, plus the position of the tapped slot
        // among them. Example: slots A with a URL, B empty and C with a URL; tapping position 2
        // gives the list of A and C and index 1. indexOf relies on the bean's equals and returns
        // -1 when nothing matches.
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("list_tag", JSON.toJSON(exportList).toString());
        intent.putExtra("image_index", exportList.indexOf(queuedOrder.getUserHairstyleImages().get(position)));
        intent.putExtra("type", 0);
        intent.putExtra("order_id", queuedOrder.getOrderId());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items, and the footer adds 1 when it is on.
        return showFooter ? 1 + (listData == null ? 0 : listData.size()) : listData == null ? 0 : listData.size();
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public boolean isNodata() {
        return noData;
    }

    /**
     * The argument order is noData first. No refresh is triggered, so the caller must notify the
     * adapter for the footer to change.
     */
    public void setShowFooter(boolean noData, boolean showFooter) {
        this.showFooter = showFooter;
        this.noData = noData;
    }

    /**
     * Keeps the caller's list reference and refreshes every row.
     */
    public void setListData(List<QueuedOrder> data) {
        this.listData = data;
        notifyDataSetChanged();
    }

    public void setListener(OrderDeductListener orderDeductListener) {
        this.listener = orderDeductListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setActivity(Activity activity) {
    }

    public interface OnItemListener {

        void onItemLongClick();

        void onItemSelected(QueuedOrder queuedOrder);
    }

    /**
     * Refreshes all rows because selection mode changes the selector, gap and big button of every
     * row.
     */
    public void setShowSelector(boolean showSelector) {
        this.showSelector = showSelector;
        notifyDataSetChanged();
    }

    /**
     * Footer holder: the progress bar and the message text are the only views that bind touches.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final ProgressBar progressBar;
        private final TextView footerText;

        FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress_bar);
            footerText = itemView.findViewById(R.id.footer_text_03c2);
        }
    }

    class OrderListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.avatar_0060)
        AvatarView avHead;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.cv_color_icon_bg_00e3)
        CardView cvColorIconBg;
        @BindView(R.id.iv_color_028c)
        ImageView ivColor;
        @BindView(R.id.rl_color_04ac)
        RelativeLayout rlColor;
        @BindView(R.id.rl_schedule_055d)
        RelativeLayout rlSchedule;
        @BindView(R.id.tv_color_0773)
        TextView tvColor;
        @BindView(R.id.doing)
        TextView tvColorName;
        @BindView(R.id.ll_layout_034a)
        LinearLayout llLayout;
        @BindView(R.id.rl_hair_transplant_04e3)
        RelativeLayout rlHairTransplant;
        @BindView(R.id.rl_club_card_04ab)
        RelativeLayout rlClubCard;
        @BindView(R.id.tv_club_card_balance_076f)
        TextView tvClubCardBalance;
        @BindView(R.id.tv_club_card_discount_0770)
        TextView tvClubCardDiscount;
        @BindView(R.id.iv_order_type_02bf)
        ImageView ivOrderType;
        @BindView(R.id.tv_serve_num_0a17)
        TextView tvServeNum;
        @BindView(R.id.tv_queued_date_099f)
        TextView tvQueuedDate;
        @BindView(R.id.tv_name_090b)
        TextView tvName;
        @BindView(R.id.tv_user_select_0afa)
        TextView tvUserSelect;
        @BindView(R.id.tv_customer_tell_07d0)
        TextView tvCustomerTell;
        @BindView(R.id.rl_pay_layout_0537)
        RelativeLayout rlPayLayout;
        @BindView(R.id.ll_no_percent_0362)
        LinearLayout llNoPercent;
        @BindView(R.id.tv_pay_money_0958)
        TextView tvPayMoney;
        @BindView(R.id.tv_pay_money_describe_0959)
        TextView tvPayMoneyDescribe;
        @BindView(R.id.iv_cut_order_0291)
        ImageView ivCutOrder;
        @BindView(R.id.tv_craftsman_07b6)
        TextView tvCraftsman;
        @BindView(R.id.tv_service_title_0a28)
        TextView tvServiceTitle;
        @BindView(R.id.tv_service_name_0a1e)
        TextView tvServiceName;
        @BindView(R.id.gap_01fd)
        View gap;
        @BindView(R.id.rl_order_bg_052a)
        RelativeLayout rlOrderBg;
        @BindView(R.id.iv_sex_02e2)
        ImageView ivSex;
        @BindView(R.id.tv_distance_time_0802)
        TextView tvDistanceTime;
        @BindView(R.id.rl_layout_info_0505)
        RelativeLayout rlLayoutInfo;
        @BindView(R.id.iv_selector_02dc)
        ImageView ivSelector;
        @BindView(R.id.tv_to_colour_0ac2)
        TextView tvToColour;
        @BindView(R.id.line_two)
        View lineTwo;
        @BindView(R.id.line_three)
        View lineThree;
        @BindView(R.id.rl_order_qr_052e)
        RelativeLayout rlOrderQr;
        @BindView(R.id.rl_claim_goods_04a9)
        RelativeLayout rlClaimGoods;
        @BindView(R.id.tv_queued_no_09a0)
        TextView tvQueuedNo;
        @BindView(R.id.tv_order_status_094a)
        TextView tvOrderStatus;
        @BindView(R.id.rl_order_status_052f)
        RelativeLayout rlOrderStatus;
        @BindView(R.id.tv_order_queued_type_0948)
        TextView tvOrderQueuedType;
        @BindView(R.id.tv_record_09b6)
        TextView tvRecord;
        @BindView(R.id.tv_set_deduct_0a2d)
        TextView tvSetDeduct;
        @BindView(R.id.tv_claim_goods_one_0768)
        TextView tvClaimGoodsOne;
        @BindView(R.id.tv_claim_goods_two_0769)
        TextView tvClaimGoodsTwo;
        @BindView(R.id.list_view_05e1)
        RecyclerView rvList;
        @BindView(R.id.tv_big_btn_0726)
        TextView tvBigBtn;
        @BindView(R.id.rl_photo_053e)
        RelativeLayout rlPhoto;
        @BindView(R.id.tv_take_pic_tips_0a84)
        TextView tvTakePicTips;
        @BindView(R.id.rv_photo_05ec)
        RecyclerView rvPhoto;
        @BindView(R.id.tv_take_btn_0a81)
        TextView tvTakeBtn;
        @BindView(R.id.tv_edit_080f)
        TextView tvEdit;
        @BindView(R.id.tv_edit_btn_0810)
        TextView tvEditBtn;
        @BindView(R.id.rl_select_color_056a)
        RelativeLayout rlSelectColor;
        @BindView(R.id.tv_modify_service_08fc)
        TextView tvModifyService;
        @BindView(R.id.tv_queued_order_09a2)
        TextView tvQueuedOrder;
        @BindView(R.id.tv_check_btn_075c)
        TextView tvCheckBtn;
        @BindView(R.id.tv_privilege_card_name_097c)
        TextView tvPrivilegeCardName;

        OrderListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Some ids in the list have no field in this holder; they are matched only inside the
         * switch.
         */
        @Override
        @OnClick({R.id.tv_queued_order_09a2, R.id.avatar_0060, R.id.tv_customer_name, R.id.tv_customer_tell_07d0, R.id.tv_modify_service_08fc, R.id.view_0760, R.id.view_0287, R.id.tv_big_btn_0726,
                R.id.rl_order_bg_052a, R.id.tv_check_btn_075c, R.id.view_0868, R.id.view_0ad7, R.id.tv_set_deduct_0a2d, R.id.tv_claim_goods_one_0768, R.id.tv_claim_goods_two_0769, R.id.tv_take_btn_0a81,
                R.id.tv_take_pic_tips_0a84, R.id.tv_edit_btn_0810, R.id.cv_color_icon_bg_00e3, R.id.tv_to_colour_0ac2})
        public void onClick(View v) {
            //处理重复点击
            if (CommonUtils.isButtonFastDoubleClick()) {
                // Fast repeated taps are dropped before anything else happens.
                return;
            }
            int position = getLayoutPosition();
            //规避可能出现的数组越界异常
            if (position == RecyclerView.NO_POSITION || listData == null || position >= listData.size()) {
                // Rejects a footer, a removed row or a stale position with a toast instead of
                // reading past the end of the list.
                ToastUtils.showToast(context, context.getString(R.string.toast_04f0, 3));
                return;
            }
            QueuedOrder queuedOrder = listData.get(position);
            if (queuedOrder == null) {
                return;
            }
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.tv_big_btn_0726:
                    // The action follows the label that bind put on the button. The 01fc text asks
                    // for confirmation of completion, 0387 opens checkout, and any other text
                    // opens the settle-check screen. In the HTML message, '' is MessageFormat's
                    // escape for one quote, so the font tag gets color='#EE414E'.
                    String btnText = tvBigBtn.getText().toString();
                    if (context.getString(R.string.big_btn_text_01fc).equals(btnText)) {
                        // 确认服务完成
                        showConfirmDialog(1, context.getString(R.string.title_0371),
                                MessageFormat.format("确认已经服务完顾客<font color=''#EE414E''>{0}</font>吗？",
                                        TextFormatUtils.userNameReplace(queuedOrder.getNickname(), 12)),
                                context.getString(R.string.confirm_006f), queuedOrder);
                    } else {
                        if (context.getString(R.string.big_btn_text_0387).equals(btnText)) {
                            // 收银
                            intent.putExtra("type", 0);
                            intent.putExtra("qrcodeUrl", queuedOrder.getSettleQrcodeUrl());
                            intent.putExtra("money", queuedOrder.getTotalAmount());
                            intent.putExtra("storeId", PreferenceUtils.getString("storeId"));
                            intent.putExtra("storeName", PreferenceUtils.getString("storeName"));
                            // The check flag is true unless the order is channel 2, has a QR code
                            // URL, and listType is below 2 or exactly 3. Example: a channel 2
                            // order with a URL gives false in listType 3 and true in listType 4.
                            // && binds tighter than ||.
                            intent.putExtra("isShowCheck", queuedOrder.getChannel() == null || queuedOrder.getChannel() != 2
                                    || TextUtils.isEmpty(queuedOrder.getQrcodeUrl()) ||
                                    listType >= 2 && listType != 3);
                            intent.putExtra("uid", queuedOrder.getUid());
                            intent.putExtra("orderId", queuedOrder.getOrderId());
                            intent.putExtra("listType", listType);
                            intent.putExtra("isRepair", queuedOrder.getIsRepair() != null && queuedOrder.getIsRepair() == 1);
                            intent.setClass(context, NewBalanceActivity.class);
                            context.startActivity(intent);
                        } else {
                            // 开单
                            openSettleCheck(queuedOrder);
                        }
                    }
                    break;
                case R.id.view_0287:
                case R.id.view_0760:
                    // Both ids open the QR code screen in mode 3 with the order's QR URL.
                    intent.putExtra("type", 3);
                    intent.putExtra("qrcodeUrl", queuedOrder.getQrcodeUrl());
                    intent.setClass(context, CommonQRCodeActivity.class);
                    context.startActivity(intent);
                    break;
                case R.id.tv_customer_name:
                case R.id.avatar_0060:
                    // 用户详情
                    if (TextUtils.isEmpty(queuedOrder.getUid()) ||
                            "0".equals(queuedOrder.getUid())) {
                        // Customer detail needs a bound uid; an empty uid or "0" shows a toast and
                        // returns without starting anything.
                        ToastUtils.showToast(context, "暂无该顾客详情", 3);
                        return;
                    }
                    intent.putExtra("uid", queuedOrder.getUid());
                    intent.putExtra("mobile", queuedOrder.getMobile());
                    intent.putExtra("storeId", queuedOrder.getStoreId());
                    intent.putExtra("orderId", queuedOrder.getOrderId());
                    intent.putExtra("craftsmanId", queuedOrder.getCraftsmanId());
                    intent.setClass(context, MemberMangmentDetailsActivity.class);
                    context.startActivity(intent);
                    break;
                case R.id.tv_customer_tell_07d0:
                    // Type 0 is the only value passed to confirmCall in this class; whether a
                    // dialog appears then depends on listType.
                    confirmCall(0, queuedOrder);
                    break;
                case R.id.tv_check_btn_075c:
                    // openType 0 opens the detail for viewing; 1 is used after the repair-order
                    // check.
                    openOrderDetail(0, queuedOrder);
                    break;
                case R.id.tv_set_deduct_0a2d:
                    //开单扣次
                    listener.orderListDeductInterface(0, position);
                    break;
                case R.id.tv_claim_goods_one_0768:
                    // 全部领取
                    boolean allClaimed = queuedOrder.getGoodsStatus() != null &&
                            queuedOrder.getGoodsStatus() == 3;
                    // Tab one sends action 1 only while goodsStatus is not 3, and tab two sends
                    // action 2 only when it is 3. Each matches the tab that bind left
                    // un-highlighted.
                    if (!allClaimed) {
                        listener.orderListDeductInterface(1, position);
                    }
                    break;
                case R.id.tv_claim_goods_two_0769:
                    // 部分领取
                    boolean isAllClaimed = queuedOrder.getGoodsStatus() != null &&
                            queuedOrder.getGoodsStatus() == 3;
                    if (isAllClaimed) {
                        listener.orderListDeductInterface(2, position);
                    }
                    break;
                case R.id.view_0868: {
                    // The hair manager gets the whole order as JSON. The two entry points differ
                    // only in the starting page index, 0 or 2.
                    Intent hairIntent = new Intent(context, CusHairManagerActivity.class);
                    hairIntent.putExtra("bean", JSON.toJSON(queuedOrder).toString());
                    hairIntent.putExtra("toPageIndex", 0);
                    hairIntent.putExtra("type", 0);
                    context.startActivity(hairIntent);
                    break;
                }
                case R.id.view_0ad7: {
                    Intent hairIntent = new Intent(context, CusHairManagerActivity.class);
                    hairIntent.putExtra("bean", JSON.toJSON(queuedOrder).toString());
                    hairIntent.putExtra("toPageIndex", 2);
                    hairIntent.putExtra("type", 0);
                    context.startActivity(hairIntent);
                    break;
                }
                case R.id.tv_modify_service_08fc: {
                    // 修改服务
                    List<QueuedOrder.OrderItem> serviceList = new ArrayList<>();
                    // Services are copied as they are, and each goods item is converted into an
                    // OrderItem with type 1, so the modify screen receives one combined list.
                    // Example: one service plus two goods give three items, with the last two
                    // typed 1.
                    if (TextFormatUtils.listIsNotEmpty(queuedOrder.getOrderItems())) {
                        serviceList.addAll(queuedOrder.getOrderItems());
                    }
                    List<QueuedOrder.GoodsOrderItem> goodsOrderItems = queuedOrder.getGoodsOrderItems();
                    if (TextFormatUtils.listIsNotEmpty(goodsOrderItems)) {
                        for (int i = 0; i < goodsOrderItems.size(); i++) {
                            QueuedOrder.OrderItem orderItem = new QueuedOrder.OrderItem();
                            orderItem.setCategoryId(goodsOrderItems.get(i).getCategoryId());
                            orderItem.setItemName(goodsOrderItems.get(i).getGoodsName());
                            orderItem.setItemCount(goodsOrderItems.get(i).getGoodsCount());
                            orderItem.setItemPrice(goodsOrderItems.get(i).getSellPrice());
                            orderItem.setItemId(goodsOrderItems.get(i).getGoodsId());
                            orderItem.setType(1);
                            serviceList.add(orderItem);
                        }
                    }
                    intent.putExtra("pageType", 0);
                    intent.putExtra("uid", queuedOrder.getUid());
                    intent.putExtra("orderId", queuedOrder.getOrderId());
                    intent.putExtra("craftsmanId", queuedOrder.getCraftsmanId());
                    intent.putExtra("serviceList", JSON.toJSON(serviceList).toString());
                    intent.putExtra("listType", listType);
                    intent.setClass(context, ModifyServiceActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case R.id.tv_to_colour_0ac2:
                    // With colours chosen, an order with no dye records yet opens the mixing home
                    // with the device count, and one with records opens the execute screen. With
                    // no colours, the web palette opens in choose mode.
                    if (TextFormatUtils.listIsNotEmpty(queuedOrder.getOrderColors())) {
                        QueuedOrder.DyeColorStatus dyeColorStatus = queuedOrder.getDyeColorStatus();
                        if (dyeColorStatus == null || !TextFormatUtils.listIsNotEmpty(dyeColorStatus.getRecords())) {
                            context.startActivity(new Intent(context, MixColorHomeActivity.class)
                                    .putExtra("orderId", queuedOrder.getOrderId())
                                    .putExtra("uid", queuedOrder.getUid())
                                    .putExtra("device_count", queuedOrder.getDyeDeviceCount()));
                        } else {
                            MixColorExecuteActivity.go(context, queuedOrder.getOrderId(), queuedOrder.getUid());
                        }
                    } else {
                        context.startActivity(new Intent(context, CommonWebViewActivity.class)
                                .putExtra("type", "dye_color_palette")
                                .putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_dyeing/index" +
                                        ".html#/index?type=0")
                                .putExtra("orderId", queuedOrder.getOrderId())
                                .putExtra("uid", queuedOrder.getUid())
                                .putExtra("deviceCount", queuedOrder.getDyeDeviceCount())
                                .putExtra("isChoose", true));
                    }
                    break;
                case R.id.tv_edit_btn_0810:
                    //编辑客户备注等
                    context.startActivity(new Intent(context, CustomerFilesActivity.class)
                            .putExtra("uid", queuedOrder.getUid())
                            .putExtra("orderId", queuedOrder.getOrderId())
                            .putExtra("craftsmanId", queuedOrder.getCraftsmanId()));
                    break;
                case R.id.cv_color_icon_bg_00e3:
                    String orderStatusText = tvOrderStatus.getText().toString();
                    // bindColorInfo makes the icon visible only when the order has colours, so a
                    // first colour exists whenever this icon can be tapped.
                    List<QueuedOrder.OrderColor> orderColors = queuedOrder.getOrderColors();
                    context.startActivity(new Intent(context, CommonWebViewActivity.class)
                            .putExtra("type", "dye_color_palette")
                            .putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_dyeing/index" +
                                    ".html#/index?type=0&colorId=" + orderColors.get(0).getColorId())
                            .putExtra("orderId", queuedOrder.getOrderId())
                    );
                    break;
                case R.id.tv_take_pic_tips_0a84:
                    // 拍照前提示
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context)
                            .setTitleText("温馨提示")
                            .setContentText("拍照前，请先与顾客沟通\n上传的发型照片仅手艺人与顾客可见，顾客可自主删除")
                            .setConfirmText("已沟通")
                            .setConfirmClickListener(dialog -> {
                                // Confirming the tip dialog starts the camera for slot 0 with no
                                // slot JSON.
                                startCamera(queuedOrder, false, 0);
                                dialog.dismissWithAnimation();
                            });
                    sweetAlertDialog.show();
                    sweetAlertDialog.setContentGravity(Gravity.CENTER);
                    break;
                case R.id.tv_take_btn_0a81:
                    // 拍照
                    if (tvTakeBtn.getText().toString().equals("更多发型")) {
                        //跳转至客户照片列表
                        context.startActivity(new Intent(context, ReferencePhotoHistoryActivity.class).putExtra("uid", queuedOrder.getUid()));
                        return;
                    }
                    // The label is compared with the literal text that bindPhotoArea sets. The
                    // 更多发型 label goes to the photo history screen and returns; any other label
                    // starts the camera for slot 0.
                    startCamera(queuedOrder, false, 0);
                    break;
                case R.id.tv_queued_order_09a2:
                    // 操作
                    showOperationMenu(v, queuedOrder);
                    break;
                default:
                    break;
            }
        }

        private void showOperationMenu(View view, QueuedOrder queuedOrder) {
            // A null status counts as 0, as it does when the row is bound.
            List<String> menuItems = buildMenuItems(queuedOrder.getOrderStatus() == null ? 0 : queuedOrder.getOrderStatus(),
                    queuedOrder.getQueuedStatus() == null ? 0 : queuedOrder.getQueuedStatus(), queuedOrder.getUid());
            // Menu entries depend on order status, queued status, uid and listType, and the chosen
            // entry is handled by its text.
            OptionPopupWindow optionPopupWindow = new OptionPopupWindow(context, menuItems);
            optionPopupWindow.setItemClickListener((position, itemStr) -> onMenuItemSelected(queuedOrder, optionPopupWindow, position, itemStr));
            int[] location = new int[2];
            // 获取view的位置信息，然后存放于location中
            view.getLocationOnScreen(location);
            // The cast needs the context to be an AppCompatActivity, and the second value from
            // getWidthAndHeight is used as the screen height.
            int off = 0;
            // 屏幕高度
            int screenHeight = CommonUtils.getWidthAndHeight((AppCompatActivity) context)[1];
            // In the lower third of the screen the popup moves up by 46 dp per item plus 25 dp;
            // otherwise it moves down by 6 dp. Example: 4 items give -(4*46+25) = -209 dp.
            if (location[1] > screenHeight * 2 / 3) {
                off = -(menuItems.size() * 46 + 25);
            } else {
                off = 6;
            }
            optionPopupWindow.setOff(0, CommonUtils.dip2px(context, off));
            optionPopupWindow.show(3, view);
        }

        private void onMenuItemSelected(QueuedOrder queuedOrder, OptionPopupWindow optionPopupWindow, int position,
                                        String itemStr) {
            // Items are matched by their literal text, so the strings in the menu array must equal
            // these cases; any other text falls to default. 过号 goes through a confirm dialog
            // first, while 撤销订单 opens the apply screen directly with type 1.
            switch (itemStr) {
                case "查看订单":
                    openOrderDetail(0, queuedOrder);
                    break;
                case "过号":
                    showConfirmDialog(2, context.getString(R.string.string_04cd),
                            context.getString(R.string.string_012e), context.getString(R.string.string_011b), queuedOrder);
                    break;
                case "撤销订单":
                    openApplyPassOrder(queuedOrder, 1);
                    break;
                case "换人服务":
                    Intent intent = new Intent();
                    intent.putExtra("queuedId", queuedOrder.getId());
                    intent.setClass(context, ChangeBarberActivity.class);
                    context.startActivity(intent);
                    break;
                case "重新结算":
                    showConfirmDialog(3, context.getString(R.string.title_0371),
                            context.getString(R.string.string_03d4),
                            context.getString(R.string.string_03c9), queuedOrder);
                    break;
                case "设置重修单":
                    // Repair needs a bound uid and an order not already marked as a repair. Either
                    // failure shows a toast and returns before the dismiss at the end.
                    if (TextUtils.isEmpty(queuedOrder.getUid()) || "0".equals(queuedOrder.getUid())) {
                        ToastUtils.showToast(context, "该订单未绑定用户，不可设置", 3);
                        return;
                    }
                    if (queuedOrder.getIsRepair() != null && queuedOrder.getIsRepair() == 1) {
                        ToastUtils.showToast(context, context.getString(R.string.toast_0151), 3);
                        return;
                    }
                    setRepairOrder(queuedOrder);
                    break;
                case "顾客订阅消息":
                    showSubscribeList(queuedOrder);
                    break;
                default:
                    break;
            }
            if (optionPopupWindow != null) {
                optionPopupWindow.dismiss();
            }
        }

        private void showSubscribeList(QueuedOrder queuedOrder) {
            // Loads the customer's subscriptions and shows them in a dialog, or a toast when the
            // list is empty.
            loadingDialog.show();
            new MerchantApi(ApiUrls.apiHost).getUserMsgSubscribeList(
                    queuedOrder.getUid(), new HttpResultObserver<BaseModel<List<MessageRecord>>>() {
                        @Override
                        protected void onSuccess(BaseModel<List<MessageRecord>> response) {
                            if (context == null) {
                                return;
                            }
                            loadingDialog.dismiss();
                            if (TextFormatUtils.listIsNotEmpty(response.getResult())) {
                                SubscribeListDialog subscribeListDialog = new SubscribeListDialog(context);
                                subscribeListDialog.show();
                                subscribeListDialog.setData("订阅列表", response.getResult());
                            } else {
                                ToastUtils.showToast(context, "没有顾客订阅数据");
                            }
                        }

                        @Override
                        protected void onFailure(String message) {
                            if (context == null) {
                                return;
                            }
                            loadingDialog.dismiss();
                            ToastUtils.showToast(context, message, 2);
                        }
                    });
        }

        private List<String> buildMenuItems(int orderStatus, int queuedStatus, String uid) {
            // Entries are taken by index from the string array, which needs at least 7 items.
            // Status 0 or 1 adds entries 0, 1 and 4, unless queuedStatus is -5. Status 2 or 3 adds
            // 3 and 4, plus 2 for status 3 only. These two ranges never overlap, so entry 4
            // appears at most once.
            String[] menuList = context.getResources().getStringArray(R.array.menu_list_items_0010);
            List<String> menuItems = new ArrayList<>();
            if ((orderStatus == 0 || orderStatus == 1) && queuedStatus != -5) {
                menuItems.add(menuList[0]);
                menuItems.add(menuList[1]);
                menuItems.add(menuList[4]);
            }
            if (orderStatus == 2 || orderStatus == 3) {
                if (orderStatus == 3) {
                    menuItems.add(menuList[2]);
                }
                menuItems.add(menuList[3]);
                menuItems.add(menuList[4]);
            }
            // Entry 5 is added for listType values other than 0 and 1, except that listType 3 adds
            // it only when the status text is 待支付.
            if (listType != 0 && listType != 1) {
                if (listType == 3 && !TextFormatUtils.getOrderStatus(orderStatus, queuedStatus).equals("待支付")) {
                } else {
                    menuItems.add(menuList[5]);
                }
            }
            // Entry 6 needs a queue-style listType and a bound uid. Example: status 1,
            // queuedStatus 0, listType 0 and a uid give entries 0, 1, 4 and 6.
            if (listType != 2 && listType != 4 && !TextUtils.isEmpty(uid) && !"0".equals(uid)) {
                menuItems.add(menuList[6]);
            }
            return menuItems;
        }

        private void reSettle(QueuedOrder queuedOrder) {
            // Re-settles the order; on success it sends the refresh broadcast so that list screens
            // reload.
            loadingDialog.show();
            new MerchantApi(ApiUrls.apiHost).reStandbySettle(queuedOrder.getOrderId(),
                    new HttpResultObserver<BaseModel<String>>() {
                        @Override
                        protected void onSuccess(BaseModel<String> response) {
                            if (context == null) {
                                return;
                            }
                            loadingDialog.dismiss();
                            sendRefreshBroadcast();
                            ToastUtils.showToast(context, "重新结算成功", 1);
                        }

                        @Override
                        protected void onFailure(String message) {
                            if (context == null) {
                                return;
                            }
                            loadingDialog.dismiss();
                            ToastUtils.showToast(context, message, 2);
                        }
                    });
        }

        private void onConfirmDialogClick(int type, QueuedOrder queuedOrder, SweetAlertDialog sweetAlertDialog) {
            // The dialog closes first. Type codes are 0 dial, 1 complete, 2 pass and 3 re-settle,
            // matching the showConfirmDialog callers.
            sweetAlertDialog.dismissWithAnimation();
            switch (type) {
                case 0:
                    // 拨打电话
                    callPhone(queuedOrder.getMobile());
                    break;
                case 1:
                    // 完成
                    JSONObject params = new JSONObject();
                    // Completion posts the queued id with status 3.
                    params.put("queuedId", queuedOrder.getId());
                    params.put("status", 3);
                    completeQueuedOrder(params, queuedOrder);
                    break;
                case 2:
                    // 过号操作
                    openApplyPassOrder(queuedOrder, 0);
                    // Passing opens the apply screen with type 0, while the revoke menu entry uses
                    // type 1.
                    break;
                case 3:
                    reSettle(queuedOrder);
                    break;
                default:
                    break;
            }
        }

        private void showConfirmDialog(int type, String title, String content, String confirmBtn,
                                       QueuedOrder queuedOrder) {
            // The confirm listener captures the type and dispatches it in onConfirmDialogClick.
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, 0)
                    .setTitleText(title)
                    .setContentText(content)
                    .setConfirmText(confirmBtn)
                    .setCancelText(context.getString(R.string.cancel_005e))
                    .setConfirmClickListener(dialog -> onConfirmDialogClick(type, queuedOrder
                            , dialog));
            sweetAlertDialog.show();
            // Types 0 and 1 carry font tags in their content, so after show the content view's
            // text is replaced with the parsed HTML. Types 2 and 3 show plain text.
            if (type < 2) {
                TextView tvMessage = sweetAlertDialog.findViewById(R.id.content_text);
                tvMessage.setText(Html.fromHtml(content));
            }
        }

        private void openSettleCheck(QueuedOrder queuedOrder) {
            // Settle check always enables the check option and passes the store id and name from
            // preferences.
            Intent intent = new Intent(context, CommonSettleCheckActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("qrcodeUrl", queuedOrder.getSettleQrcodeUrl());
            intent.putExtra("storeId", PreferenceUtils.getString("storeId"));
            intent.putExtra("storeName", PreferenceUtils.getString("storeName"));
            intent.putExtra("listType", listType);
            intent.putExtra("orderId", queuedOrder.getOrderId());
            intent.putExtra("isShowCheck", true);
            context.startActivity(intent);
        }

        private void openOrderDetail(int openType, QueuedOrder queuedOrder) {
            // Because orderType is an Integer, Java picks the Serializable putExtra overload, so a
            // null type is passed through rather than unboxed.
            Integer orderType = queuedOrder.getOrderType();
            Intent intent = new Intent();
            intent.putExtra("orderType", orderType);
            intent.putExtra("openType", openType);
            intent.putExtra("orderId", queuedOrder.getOrderId());
            intent.putExtra("uid", queuedOrder.getUid());
            intent.setClass(context, CheckOrderDetailActivity.class);
            context.startActivity(intent);
        }

        private void openApplyPassOrder(QueuedOrder queuedOrder, int type) {
            // The first name is filled only when sex is above 0 and the first name is non-empty,
            // and is then formatted with the sex suffix; otherwise it is an empty string. The
            // nickname passes through userNameReplace with 10.
            StringBuilder firstName = new StringBuilder(TextUtils.isEmpty(queuedOrder.getFirstName())
                    ? "" : queuedOrder.getFirstName());
            Intent intent = new Intent();
            intent.putExtra("smallPic", queuedOrder.getHeadImgUrl());
            intent.putExtra("sex", queuedOrder.getSex());
            intent.putExtra("nickName", TextFormatUtils.userNameReplace(queuedOrder.getNickname(), 10));
            intent.putExtra("firstName", queuedOrder.getSex() != null && queuedOrder.getSex() > 0 &&
                    !TextUtils.isEmpty(firstName) ? context.getString(R.string.string_0042, firstName.append(TextFormatUtils.getCusSex(queuedOrder.getSex())))
                    : "");
            intent.putExtra("tell", queuedOrder.getMobile());
            intent.putExtra("queuedId", queuedOrder.getId());
            intent.putExtra("type", type);
            intent.putExtra("uid", queuedOrder.getUid());
            intent.putExtra("id", queuedOrder.getOrderId());
            intent.setClass(context, ApplyPassOrderActivity.class);
            context.startActivity(intent);
        }

        private void sendRefreshBroadcast() {
            // The refresh is a broadcast with a fixed action string; receivers must register that
            // exact action.
            Intent intent = new Intent("prilarex.xinmei.refresh.main.list");
            context.sendBroadcast(intent);
        }

        private void setRepairOrder(QueuedOrder queuedOrder) {
            loadingDialog.show();
            // Looks up the customer's last order. An empty result field means there is none and
            // the repair setting is refused; otherwise the detail opens with openType 1.
            new MerchantApi(ApiUrls.apiHost).queryLastOrderId(queuedOrder.getUid(), new HttpResultObserver<JSONObject>() {
                @Override
                protected void onSuccess(JSONObject result) {
                    if (context == null) {
                        return;
                    }
                    loadingDialog.dismiss();
                    if (TextUtils.isEmpty(result.getString("result"))) {
                        ToastUtils.showToast(context, "未找到顾客上次订单，不可设置", 3);
                    } else {
                        openOrderDetail(1, queuedOrder);
                    }
                }

                @Override
                protected void onFailure(String message) {
                    if (context == null) {
                        return;
                    }
                    loadingDialog.dismiss();
                    ToastUtils.showToast(context, message, 2);
                }
            });
        }

        private void completeQueuedOrder(JSONObject params, QueuedOrder queuedOrder) {
            loadingDialog.show();
            // Marks the queued order complete. On success it refreshes the lists and, for roleType
            // -1 or 2, goes straight to checkout with the same extras as the big button's checkout
            // path.
            new MerchantApi(ApiUrls.apiHost).modifyQueuedStatus(params, new HttpResultObserver<BaseModel<Integer>>() {
                @Override
                protected void onSuccess(BaseModel<Integer> result) {
                    if (context == null) {
                        return;
                    }
                    loadingDialog.dismiss();
                    ToastUtils.showToast(context, "已完成", 1);
                    sendRefreshBroadcast();
                    int roleType = PreferenceUtils.getInt("roleType");
                    if (roleType == -1 || roleType == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 0);
                        intent.putExtra("qrcodeUrl", queuedOrder.getSettleQrcodeUrl());
                        intent.putExtra("money", queuedOrder.getTotalAmount());
                        intent.putExtra("storeId", PreferenceUtils.getString("storeId"));
                        intent.putExtra("storeName", PreferenceUtils.getString("storeName"));
                        intent.putExtra("isShowCheck", queuedOrder.getChannel() == null || queuedOrder.getChannel() != 2 ||
                                TextUtils.isEmpty(queuedOrder.getQrcodeUrl()) ||
                                listType >= 2 && listType != 3);
                        intent.putExtra("uid", queuedOrder.getUid());
                        intent.putExtra("orderId", queuedOrder.getOrderId());
                        intent.putExtra("listType", listType);
                        intent.putExtra("isRepair", queuedOrder.getIsRepair() != null && queuedOrder.getIsRepair() == 1);
                        intent.setClass(context, NewBalanceActivity.class);
                        context.startActivity(intent);
                    }
                }

                @Override
                protected void onFailure(String message) {
                    if (context == null) {
                        return;
                    }
                    loadingDialog.dismiss();
                    ToastUtils.showToast(context, message, 2);
                }
            });
        }

        public void callPhone(String phone) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // An empty number does nothing, and a failure to start, such as no dialer being
            // available, shows a toast.
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showToast(context, context.getString(R.string.toast_0136), 3);
            }
        }

        private void confirmCall(int type, QueuedOrder queuedOrder) {
            // A missing mobile number shows a toast first. With type 0, listType 2 or lower asks
            // for confirmation in a dialog, with the listType 2 wording leaving out the visit
            // reminder; a higher listType dials directly.
            if (TextUtils.isEmpty(queuedOrder.getMobile())) {
                ToastUtils.showToast(context, "未获取到顾客手机号码，无法拨打电话", 3);
                return;
            }
            if (type != 0 || listType <= 2) {
                showConfirmDialog(0, context.getString(R.string.title_0371), MessageFormat.format(listType == 2 ? "是否确认给用户<font color=''#EE414E''>{0}</font>拨打电话？" : "是否确认给用户<font color=''#EE414E''>{0}</font>拨打电话，提醒到店接受服务？",
                        TextFormatUtils.userNameReplace(queuedOrder.getNickname(), 9)),
                        context.getString(R.string.confirm_006f), queuedOrder);
            } else {
                callPhone(queuedOrder.getMobile());
            }
        }

        public void startCamera(QueuedOrder queuedOrder, boolean showMoreBtn, int index) {
            // Slot JSON is sent only when the photos belong to this order. The index is made
            // 1-based, and the order's craftsman id goes where the child-click path passes the
            // slot's employeeId.
            List<CustomerHairstylesBean> userHairstyleImages = queuedOrder.getUserHairstyleImages();
            String slotsJson = showMoreBtn ? JSON.toJSONString(queuedOrder.getUserHairstyleImages()) : "";
            TakeCustomerHairActivity.go(context, queuedOrder.getOrderId(), queuedOrder.getUid(), queuedOrder.getCraftsmanId(), slotsJson, index + 1);
        }
    }

}
