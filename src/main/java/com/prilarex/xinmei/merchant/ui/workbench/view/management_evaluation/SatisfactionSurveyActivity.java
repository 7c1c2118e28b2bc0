/*
 * Shows a satisfaction dashboard for the store in preferences: this month's dissatisfied count and
 * satisfaction rate, today's values, and two change values, each with a sign, color and arrow.
 * initData reads the store, the admin flag and, for non-admins only, craftsmanId, then requests
 * the statistics once. statPlatformSatisfactionSucc fills the views. Clicks open AllSurveyActivity
 * with type 2, open ServiceEvaluationActivity, or load a store or craftsman detail web page built
 * by openWebPage.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation;

import com.prilarex.xinmei.merchant.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.MerchantHomeBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.EvaluationStatistics;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.presenter.PlatformSatisfactionPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.view.PlatformSatisfactionView;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.ServiceEvaluationActivity;

import java.text.MessageFormat;

/**
 * 满意度评价
 */
public class SatisfactionSurveyActivity extends BaseMvpActivity<MerchantHomeBinding2, PlatformSatisfactionPresenter> implements PlatformSatisfactionView {

    TextView badReviewCountText;
    TextView descriptionText;
    TextView todayBadReviewText;
    TextView todaySatisfactionText;
    TextView badReviewChangeText;
    TextView satisfactionChangeText;
    ImageView badReviewArrow;
    ImageView satisfactionArrow;
    private String storeId;
    private String craftsmanId;
    private String storeName;
    /**
     * Controls whether craftsmanId is loaded and whether the web page URL carries employeeId.
     */
    private boolean isAdmin;//是否是管理员

    /**
     * 跳转到当前界面入口方法
     */
    public static void createSatisfactionSurvey(Context context) {
        context.startActivity(new Intent(context, SatisfactionSurveyActivity.class));
    }

    private void initViews() {
        badReviewCountText = binding.badReviewCountText;
        descriptionText = binding.descriptionText;
        todayBadReviewText = binding.todayBadReviewText;
        todaySatisfactionText = binding.todaySatisfactionText;
        badReviewChangeText = binding.badReviewChangeText;
        satisfactionChangeText = binding.satisfactionChangeText;
        badReviewArrow = binding.badReviewArrow;
        satisfactionArrow = binding.satisfactionArrow;
        // All four layouts send their clicks to this activity's onClick, which switches on the
        // view id.
        binding.notSatisfiedLayout.setOnClickListener(this);
        binding.storeDetailLayout.setOnClickListener(this);
        binding.craftsmanDetailLayout.setOnClickListener(this);
        binding.serviceEvaluationLayout.setOnClickListener(this);
    }

    /**
     * 打开web端统计页
     *
     * @param type 0为手艺人，1为门店
     */
    private void openWebPage(int type) {
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //type=0为手艺人，1为门店
        String craftsmanPage = "/html5/root/common/page/platform_web/satisfaction-info.html#/employee_detail";
        String storePage = "/html5/root/common/page/platform_web/satisfaction-info.html#/store_detail";
        // Example for type 1 as a non-admin: wxHost plus the store page, then
        // "?isAdmin=false&storeId=<id>&storeName=<encoded
        // name>&employeeId=<craftsmanId>&timestemp=<now>". Admins get no employeeId. Only
        // storeName is URI-encoded.
        intent.putExtra("url", ApiUrls.wxHost + (type == 0 ? craftsmanPage + "?isAdmin=" : storePage + "?isAdmin=")
                + isAdmin + "&storeId=" + storeId + "&storeName=" + Uri.encode(storeName)
                + (isAdmin ? "" : ("&employeeId=" + craftsmanId)) + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
        startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "满意度评价");
        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");
        // Without a storeId a toast is shown and finish is posted after AppConfig.delayMillis, and
        // the statistics request below still goes out.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this, getString(R.string.toast_0349), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        descriptionText.setText("1、数据为实时统计的数据；\n" +
                "2、每增加一个用户满意或不满意评价，数据会同步更新；\n" +
                "3、满意值，为根据用户填写满意度评价，综合计算出的数值；\n" +
                "4、门店的满意值为针对门店整体计算出的数值；\n" +
                "5、手艺人的满意值单个手艺人的数值；");
        isAdmin = PreferenceUtils.getBoolean("isAdiminLogin");
        // craftsmanId stays null for admins, so their statistics request carries no craftsman.
        if (!isAdmin) {
            craftsmanId = PreferenceUtils.getString("craftsmanId");
        }
        progressDialog.show();
        presenter.statPlatformSatisfaction(craftsmanId, storeId);
    }

    @Override
    protected PlatformSatisfactionPresenter createPresenter() {
        return new PlatformSatisfactionPresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.addressLayout:
                // Type 2 makes AllSurveyActivity start with the dissatisfied filter label, since
                // any type other than 0 or 1 maps to it.
                AllSurveyActivity.createAllSurvey(this, 2);
                break;
            case R.id.settingsLayout:
                //type=0为手艺人，1为门店
                openWebPage(1);
                break;
            case R.id.couponLayout:
                openWebPage(0);
                break;
            case R.id.orderLayout:
                ServiceEvaluationActivity.createServiceEvaluation(this);
                break;
        }
    }

    @Override
    public void statPlatformSatisfactionFail(String message) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, message, 2);
    }

    @Override
    public void statPlatformSatisfactionSucc(EvaluationStatistics object) {
        progressDialog.dismiss();
        // A null result only dismisses the dialog and leaves the views unchanged.
        if (object != null) {
            badReviewCountText.setText(MessageFormat.format("本月不满意数:{0}   本月满意率:{1}", object.getCurrentMonthBadReview(), object.getCurrentMonthSatisfactionRate()));
            todayBadReviewText.setText(String.valueOf(object.getTodayBadReview()));
            todaySatisfactionText.setText(String.valueOf(object.getTodaySatisfactionValue()));
            // A "+" is added only to positive values, and negatives keep their own minus sign: 3
            // becomes "+3", -2 stays "-2", 0 stays "0". intValue() requires both change values to
            // be non-null.
            badReviewChangeText.setText(MessageFormat.format("{0}{1}", object.getChangeBadReview().intValue() > 0 ? "+" : "", String.valueOf(object.getChangeBadReview())));
            satisfactionChangeText.setText(MessageFormat.format("{0}{1}", object.getChangeSatisfactionValue().intValue() <= 0 ? "" : "+", String.valueOf(object.getChangeSatisfactionValue())));
            // A bad-review change of zero or more uses the first color and arrow, and a negative
            // one the other. For the satisfaction change the test is < 0, so zero shares the color
            // and arrow of a positive value.
            badReviewChangeText.setTextColor(getResources().getColor(object.getChangeBadReview().intValue() >= 0 ? R.color.bad_review_change_text_text_0043 : R.color.order_status_text_002d));
            satisfactionChangeText.setTextColor(getResources().getColor(object.getChangeSatisfactionValue().intValue() < 0 ? R.color.order_status_text_002d : R.color.bad_review_change_text_text_0043));
            badReviewArrow.setImageResource(object.getChangeBadReview().intValue() >= 0 ? R.mipmap.bad_review_arrow_icon_0015 : R.mipmap.bad_review_arrow_icon_0011);
            satisfactionArrow.setImageResource(object.getChangeSatisfactionValue().intValue() < 0 ? R.mipmap.bad_review_arrow_icon_0011 : R.mipmap.bad_review_arrow_icon_0015);
        }
    }
}
