/*
 * Shows a read-only view of one coupon's settings for a chosen coupon source. initData reads
 * storeName, couponId and index from the launching intent, sets the toolbar title and hides panels
 * according to index, then asks the presenter for the coupon when couponId is non-empty. The
 * presenter answers through getCouponInfoSucc or getCouponInfoFail, and each of them closes the
 * progress dialog that initData opened. The quantity section is shown only while index is 0, and
 * index is also handed to the confirmation dialog opened from the toolbar's right-hand button.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RecyclerPageBinding;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.dialog.ClubCardEffectDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.presenter.CouponEditPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.PriceItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.Coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看优惠券信息页面，index 区分优惠券类型
 */
public class CouponDetailsActivity extends BaseMvpActivity<RecyclerPageBinding, CouponEditPresenter>
        implements TagSelectAdapter.OnItemClickListener2, CouponInfoView {

    /**
     * 当前门店
     */
    TextView tvStoreName;
    /**
     * 优惠券名称
     */
    TextView tvCouponName;
    /**
     * 优惠金额
     */
    TextView tvAmount;
    /**
     * 使用范围
     */
    TextView tvUseRange;
    /**
     * 有效期
     */
    TextView tvDate;
    /**
     * 用户范围
     */
    TextView tvUserRange;
    /**
     * 总发放数
     */
    TextView tvTotalCount;
    /**
     * 每人可领取数量
     */
    TextView tvUserLimit;
    /**
     * These three, with tvUserLimit, tvTotalCount, tvLimitTitle and the second and third dividers,
     * form the quantity section that setSectionVisibility shows or hides as one group.
     */
    TextView tvReceiveCount;
    TextView tvRemainCount;
    TextView tvLimitTitle;

    TextView tvOncePerPerson;

    /**
     * 进店有礼、邀请有奖、生日提醒等 标题
     */
    TextView title;
    /**
     * Shows the coupon's isShare flag as 是 or 否.
     */
    TextView tvIsCardCoupon;
    /**
     * Panels hidden per index in initData; topLayout also has its padding replaced for indexes 3,
     * 7 and 8.
     */
    RelativeLayout topLayout;
    RelativeLayout layoutBottom;
    RelativeLayout layoutCenter;
    View line0;
    View line1;
    View line2;
    private String discountValue;
    private String fullCutValue;
    private String startDate;
    private String endDate;
    /**
     * Coupon source from the intent extra, 0 when absent; values 0 to 8 pick the toolbar title and
     * the hidden panels in initData, onItemClick may overwrite it, and showConfirmDialog passes on
     * its current value.
     */
    private int index = 0;
    /**
     * Set from the loaded coupon: 0 renders a discount-rate coupon, any other value an amount-off
     * coupon.
     */
    private int discountType = 0;

    /**
     * Built from the coupon's item list in getCouponInfoSucc; created on first use and only
     * appended to.
     */
    private List<StoreBasicItemModel.ItemsBean> listService;
    /**
     * The starting values of validDay and limitGet are replaced once a coupon loads.
     */
    private int validDay = 20;
    private int limitTotal;
    private int limitGet = 1;
    private String storeName, couponId;
    /**
     * Set per index in initData for some sources, then replaced by the coupon's own value when it
     * loads.
     */
    private int limitUser = 0;
    /**
     * Copies binding views into the fields above so every other method can use them, which is why
     * initData calls it before touching any view. It also labels the shared toolbar's right
     * button, whose click opens the confirmation dialog.
     */
    private void initViews() {
        tvStoreName = binding.tvStoreName;
        tvCouponName = binding.titleView;
        tvAmount = binding.tvAmount;
        tvUseRange = binding.tvUseRange;
        tvDate = binding.tvDate;
        tvUserRange = binding.tvUserRange;
        tvTotalCount = binding.subtitleView;
        tvUserLimit = binding.tvUserLimit;
        tvReceiveCount = binding.tvReceiveCount;
        tvRemainCount = binding.tvRemainCount;
        tvLimitTitle = binding.tvLimitTitle;
        tvIsCardCoupon = binding.tvIsCardCoupon;
        tvOncePerPerson = binding.tvOncePerPerson;
        line0 = binding.dividerView1;
        line1 = binding.dividerView2;
        line2 = binding.dividerView3;
        title = binding.labelView3;
        layoutCenter = binding.middlePanel;
        layoutBottom = binding.bottomPanel;
        topLayout = binding.topPanel;
        ((TextView) findViewById(R.id.tv_right)).setText("删除");
    }

    /**
     * 数量相关控件的显示/隐藏，隐藏时每人可领取数置为0
     */
    private void setSectionVisibility(int visibility) {
        tvUserLimit.setVisibility(visibility);
        tvReceiveCount.setVisibility(visibility);
        tvRemainCount.setVisibility(visibility);
        line1.setVisibility(visibility);
        tvTotalCount.setVisibility(visibility);
        tvLimitTitle.setVisibility(visibility);
        line2.setVisibility(visibility);
        // Hiding resets the per-person field to "0", so if onItemClick later shows the section
        // again it displays 0 rather than the earlier limit.
        if (visibility == View.GONE) {
            tvUserLimit.setText("0");
        }
    }

    @Override
    public void getCouponInfoFail(String msg) {
        // Closes the loading dialog opened in initData before the presenter's message is shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, msg, 2);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getCouponInfoSucc(Coupon item) {
        // A null coupon leaves every field as initData set it; only the dialog is closed.
        if (item != null) {
            tvCouponName.setText(item.getName());
            discountType = item.getDiscountType();
            // Discount-rate coupon: the formatted full-cut amount becomes a 满X元立享 prefix unless it
            // is "0". For example discount "8.5" with full-cut "100" reads 满100元立享8.5折券, and with
            // full-cut "0" just 8.5折券.
            if (discountType == 0) {
                discountValue = CommonUtils.getDecimal2PointValue(String.valueOf(item.getDiscount()));
                fullCutValue = CommonUtils.getDecimal2PointValue(String.valueOf(item.getFullCutMoney()));
                String fullCutPrefix = fullCutValue.equals("0")?"":("满"+fullCutValue+"元立享");
                tvAmount.setText(fullCutPrefix + discountValue+"折券");
            } else {
                // 满减值为空或为0时显示立减
                if (TextUtils.isEmpty(String.valueOf(item.getFullCutMoney())) || "0".equals(CommonUtils.getDecimal2PointValue(String.valueOf(item.getFullCutMoney())))) {
                    discountValue = CommonUtils.getDecimal2PointValue(String.valueOf(item.getDiscount()));
                    tvAmount.setText("立减"+discountValue+"元");
                } else {
                // A threshold is present: full-cut 100 and discount 20 render 满100元减20元.
                discountValue = CommonUtils.getDecimal2PointValue(String.valueOf(item.getDiscount()));
                fullCutValue = CommonUtils.getDecimal2PointValue(String.valueOf(item.getFullCutMoney()));
                tvAmount.setText("满" + fullCutValue+"元减"+discountValue+"元");
                }
            }

            // validType 1 counts days from receipt, with 0 days meaning unlimited, so 7 shows
            // 领取后7天. Otherwise the fixed dates are used only when both are present; if either is
            // missing only the hint 设置 is set.
            if (item.getValidType() == 1) {
                // 领取后有效天数
                validDay = item.getValidDay();
                tvDate.setText(validDay == 0 ? "无限制" : ("领取后"+validDay+"天"));
            } else if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                // 固定时段
                startDate = DateTimeUtils.formatDate(item.getStartTime(),"yyyy-MM-dd", "yyyy-MM-dd");
                // Both dates are parsed and re-printed with the same yyyy-MM-dd pattern, then
                // joined with " - ".
                endDate = DateTimeUtils.formatDate(item.getEndTime(),"yyyy-MM-dd", "yyyy-MM-dd");
                tvDate.setText(startDate+" - "+endDate);
            } else {
                tvDate.setHint("设置");
            }

            limitUser = item.getLimitUser();
            // Values other than 0, 1 and 2 leave the user-range text unchanged.
            switch (limitUser) {
                case 0:
                    tvUserRange.setText("全部用户");
                    break;
                case 1:
                    tvUserRange.setText("门店新用户");
                    break;
                case 2:
                    tvUserRange.setText("门店老用户");
                    break;
                default:
                    break;
            }
            // The total and per-person limit are written even when setSectionVisibility has hidden
            // their views.
            limitTotal = item.getLimitTotal();
            tvTotalCount.setText(String.valueOf(limitTotal));
            limitGet = item.getLimitGet();
            tvUserLimit.setText(String.valueOf(limitGet));
            // A flag equal to 1 shows 是, any other value 否.
            tvIsCardCoupon.setText(item.getIsShare() == 1 ? "是" : "否");
            tvOncePerPerson.setText(item.getIsSharePrivilege() == 1 ? "是" : "否");

            List<PriceItem> listItems = item.getCiList();
            int itemType = item.getItemType();
            // itemType 0 means every item applies. Otherwise the list is used only when it is
            // non-empty, and an empty list leaves the use-range text unchanged.
            if (itemType == 0) {
                tvUseRange.setText("全部可用");
            }
            else if (TextFormatUtils.listIsNotEmpty(listItems)) {
                StringBuilder useRangeStr = new StringBuilder();
                // Each entry is copied into listService and its name joined with a full-width
                // comma, so items A and B give A，B; the first entry starts the builder instead of
                // appending.
                for (int i = 0; i < listItems.size(); i++) {
                    StoreBasicItemModel.ItemsBean serviceItem = new StoreBasicItemModel.ItemsBean();
                    serviceItem.setName(listItems.get(i).getItemName());
                    serviceItem.setId(listItems.get(i).getItemId());
                    serviceItem.setPrice(listItems.get(i).getItemPrice());
                    if (listService == null) {
                        listService = new ArrayList<>();
                    }
                    listService.add(serviceItem);
                    if (i == 0) {
                        useRangeStr = new StringBuilder(listItems.get(i).getItemName());
                    }
                    else {
                        useRangeStr.append("，").append(listItems.get(i).getItemName());
                    }
                }
                tvUseRange.setText(useRangeStr.toString());
            }
        }
        // Runs whether or not the coupon was null.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        super.initData();
        // Views are bound here before anything below touches them.
        initViews();

        Intent intent = getIntent();
        if (null != intent) {
            intent.getStringExtra("storeId");
            storeName = intent.getStringExtra("storeName");
            couponId = intent.getStringExtra("couponId");
            index = intent.getIntExtra("index",0);
        }
        // A missing store name leaves only the 当前门店: prefix.
        tvStoreName.setText("当前门店:" + (TextUtils.isEmpty(storeName) ? "" : storeName));
        // Index picks the toolbar title and which panels disappear. Indexes 1, 4, 5 and 6 hide the
        // middle and bottom panels, 2 hides only the middle one, and 3, 7 and 8 also hide the
        // store name, title and top divider. Indexes 2, 4, 5 and 6 set limitUser to 0, 3 sets it
        // to 2, and any other index keeps the default layout.
        switch (index) {
            case 0:
                initToolbar(this, "进店有礼优惠券");
                title.setText("进店有礼");
                break;
            case 1:
                initToolbar(this, "邀请有奖优惠券");
                title.setText("邀请有奖");
                layoutCenter.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                break;
            case 2:
                initToolbar(this, "生日提醒优惠券");
                title.setText("生日提醒");
                layoutCenter.setVisibility(View.GONE);
                limitUser = 0;
                break;
            case 3:
                initToolbar(this, "服务提醒优惠券");
                layoutCenter.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                tvStoreName.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                line0.setVisibility(View.GONE);
                // With the title row gone, the top panel's top padding is zeroed and 15dp,
                // converted to pixels for this screen, is applied to its left, right and bottom.
                int padding = CommonUtils.dip2px(this, 15);
                topLayout.setPadding(padding, 0, padding, padding);
                limitUser = 2;
                break;
            case 4:
                initToolbar(this, "积分兑换优惠券");
                title.setText("积分兑换");
                layoutCenter.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                limitUser = 0;
                break;
            case 5:
                initToolbar(this, "满意度评价有礼优惠券");
                title.setText("满意度评价有礼");
                layoutCenter.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                limitUser = 0;
                break;
            case 6:
                initToolbar(this, "定向发券优惠券");
                title.setText("定向发券");
                layoutCenter.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                limitUser = 0;
                break;
            case 7:
            case 8:
                //会员卡优惠券  营销活动优惠券
                String sourceName = (index == 7 ? "会员卡" : "营销活动");
                initToolbar(this, sourceName+"优惠券");
                layoutCenter.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                tvStoreName.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                line0.setVisibility(View.GONE);
                // Same padding change as index 3.
                int padding2 = CommonUtils.dip2px(this, 15);
                topLayout.setPadding(padding2, 0, padding2, padding2);
                break;
            default:
                break;
        }

        // The request and its loading dialog start only when there is a coupon id; without one no
        // request is made and no callback fills the views.
        if (!TextUtils.isEmpty(couponId)) {
            progressDialog.show();
            presenter.getCouponInfo(couponId);
        }
        //进店有礼显示  其他不显示
        setSectionVisibility(index != 0 ? View.GONE :View.VISIBLE);
    }

    @Override
    protected CouponEditPresenter createPresenter() {
        return new CouponEditPresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that come too soon after the previous one are dropped, after super.onClick has
        // already run.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_right:
                showConfirmDialog();
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(View view, int position, String itemName) {
        // Position replaces index, so a later confirmation dialog receives the newly selected
        // position, and only position 0 shows the quantity section.
        index = position;
        setSectionVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void getAddCouponSucc() {

    }

    @Override
    public void getAddCouponFail(String msg) {

    }

    private void showConfirmDialog() {
        // Confirming only dismisses the dialog with its animation; nothing else happens here.
        ClubCardEffectDialog dialog = new ClubCardEffectDialog(CouponDetailsActivity.this, index);
        dialog.setOnConfimClickListener(BaseAnimDialog::dismissWithAnimation);
        dialog.show();
    }

}
