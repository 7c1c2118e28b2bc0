/*
 * Gives the workbench screen typed, non-null references to 68 parts of an inflated
 * workbench_fragment layout: 67 child views plus a nested WorkbenchToolbarBinding. Both inflate
 * overloads end in bind, which looks up each id beneath the root in a fixed order. It stops at the
 * first lookup that returns null and reports that id's resource name in a NullPointerException.
 * When every lookup succeeds, the view under workbench_fragment_c goes to
 * WorkbenchToolbarBinding.bind, and all results go positionally to the private constructor. The
 * root must be a LinearLayout, and each found view must match its declared class.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.MyScrollView;

/**
 * Binds com.prilarex.xinmei.merchant.R.layout.workbench_fragment. Written from what its users read (ui/workbench/view/WorkbenchFragment.java).
 */
public final class WorkbenchFragmentBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the view bind received, cast to LinearLayout only after every
     * child lookup has passed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView statisticsList;

    /**
     * Declared as the androidx ViewPager, so the view under workbench_fragment_q0 must be that
     * class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ViewPager bannerPager;

    @NonNull
    public final LinearLayout bannerIndicators;

    /**
     * Typed as the app's MyScrollView, so a plain ScrollView under the same id would fail the cast
     * in bind.
     */
    @NonNull
    public final MyScrollView scrollView;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final TextView refreshButton;

    @NonNull
    public final TextView currentMonthIncome;

    @NonNull
    public final TextView todayIncome;

    @NonNull
    public final TextView onlinePay;

    @NonNull
    public final TextView otherIncome;

    @NonNull
    public final TextView todayBuyCard;

    @NonNull
    public final TextView todayConsumeCard;

    @NonNull
    public final TextView newOldFitCustomer;

    /**
     * Many fields here are RelativeLayouts, while the root and a few containers are LinearLayouts.
     * Changing a container's class in the XML needs the matching field type changed too.
     */
    @NonNull
    public final RelativeLayout summaryView;

    @NonNull
    public final RelativeLayout summaryLayout;

    @NonNull
    public final RelativeLayout realTimeSummaryView;

    /**
     * Bound from R.id.real_time_order_layout rather than a workbench_fragment_ id, so the XML can
     * be searched by a readable id for this one.
     */
    @NonNull
    public final RelativeLayout realTimeOrderLayout;

    @NonNull
    public final TextView totalOrderCount;

    @NonNull
    public final TextView inServiceCount;

    /**
     * Three RecyclerView fields come from separate ids, so each needs its own adapter and layout
     * manager set by the code that uses this binding.
     */
    @NonNull
    public final RecyclerView craftsmanList;

    @NonNull
    public final RecyclerView menuGrid;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LinearLayout tradeLayout;

    /**
     * Bound from R.id.trade_view, so the field name and the id name differ. Search the XML by the
     * id.
     */
    @NonNull
    public final RelativeLayout overviewLayout;

    @NonNull
    public final ImageView rankIcon;

    /**
     * Typed as the app's AvatarView but bound from R.id.tv_rank. The view with that id must be an
     * AvatarView or subclass.
     */
    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final TextView craftsmanName;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tradeHint;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView orderAchievementGrowth;

    /**
     * Not the same view as performanceLayout, which is bound from R.id.order_achievement. This one
     * comes from workbench_fragment_k0.
     */
    @NonNull
    public final TextView orderAchievement;

    @NonNull
    public final TextView incomeGrowth;

    @NonNull
    public final TextView incomeSum;

    @NonNull
    public final TextView employeeAchievementGrowth;

    @NonNull
    public final TextView employeeAchievement;

    @NonNull
    public final TextView growthTakeNumber;

    @NonNull
    public final TextView takeNumber;

    @NonNull
    public final TextView growthPayNumber;

    @NonNull
    public final TextView payNumber;

    @NonNull
    public final TextView growthCustomerPrice;

    @NonNull
    public final TextView customerPrice;

    @NonNull
    public final RelativeLayout statisticsLayout;

    @NonNull
    public final RelativeLayout achievementDataLayout;

    /**
     * Bound from R.id.income_layout, so the field name does not follow its id.
     */
    @NonNull
    public final RelativeLayout commissionLayout;

    /**
     * Declared as plain View, so any view class under its id passes. Only absence of the id fails
     * bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout tradeStatsLayout;

    @NonNull
    public final RelativeLayout tradeTabBackground;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView hintText1;

    @NonNull
    public final RelativeLayout changeHintLayout;

    @NonNull
    public final TextView changeHintText;

    @NonNull
    public final TextView hintText2;

    @NonNull
    public final TextView hintText3;

    @NonNull
    public final TextView hintText4;

    @NonNull
    public final TextView monthTab;

    @NonNull
    public final TextView dayTab;

    /**
     * Bound from R.id.order_achievement, which shares a name pattern with the orderAchievement
     * field but not its id.
     */
    @NonNull
    public final RelativeLayout performanceLayout;

    /**
     * Bound from R.id.employee_layout, so the field name and the id differ.
     */
    @NonNull
    public final RelativeLayout detailLayout;

    @NonNull
    public final RelativeLayout scheduleContainer;

    @NonNull
    public final RecyclerView scheduleList;

    @NonNull
    public final TextView emptyScheduleText;

    @NonNull
    public final TextView xiaomeiContentText;

    @NonNull
    public final TextView xiaomeiCountText;

    /**
     * Typed as plain View like divider, so bind checks only that the id is present.
     */
    @NonNull
    public final View f;

    /**
     * Also plain View; its only requirement is that the id exists beneath the root.
     */
    @NonNull
    public final View e;

    /**
     * Plain View as well, found before the toolbar lookup, so if it is missing, the toolbar view
     * is never checked.
     */
    @NonNull
    public final View c0;

    /**
     * Holds a nested binding instead of a view. It is built in bind from the view under
     * workbench_fragment_c, after every other lookup has passed.
     */
    @NonNull
    public final WorkbenchToolbarBinding toolbarBinding;

    /**
     * Has 69 positional parameters with many repeated types, so swapping two TextViews in the call
     * in bind compiles but wires the wrong views. Keep this list, the assignments and the call in
     * bind in the same order.
     */
    private WorkbenchFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView statisticsList,
            @NonNull ViewPager bannerPager,
            @NonNull LinearLayout bannerIndicators,
            @NonNull MyScrollView scrollView,
            @NonNull TextView pageTitle,
            @NonNull TextView refreshButton,
            @NonNull TextView currentMonthIncome,
            @NonNull TextView todayIncome,
            @NonNull TextView onlinePay,
            @NonNull TextView otherIncome,
            @NonNull TextView todayBuyCard,
            @NonNull TextView todayConsumeCard,
            @NonNull TextView newOldFitCustomer,
            @NonNull RelativeLayout summaryView,
            @NonNull RelativeLayout summaryLayout,
            @NonNull RelativeLayout realTimeSummaryView,
            @NonNull RelativeLayout realTimeOrderLayout,
            @NonNull TextView totalOrderCount,
            @NonNull TextView inServiceCount,
            @NonNull RecyclerView craftsmanList,
            @NonNull RecyclerView menuGrid,
            @NonNull RelativeLayout headerLayout,
            @NonNull LinearLayout tradeLayout,
            @NonNull RelativeLayout overviewLayout,
            @NonNull ImageView rankIcon,
            @NonNull AvatarView avatarView,
            @NonNull TextView craftsmanName,
            @NonNull TextView titleText,
            @NonNull TextView tradeHint,
            @NonNull TextView rankText,
            @NonNull TextView orderAchievementGrowth,
            @NonNull TextView orderAchievement,
            @NonNull TextView incomeGrowth,
            @NonNull TextView incomeSum,
            @NonNull TextView employeeAchievementGrowth,
            @NonNull TextView employeeAchievement,
            @NonNull TextView growthTakeNumber,
            @NonNull TextView takeNumber,
            @NonNull TextView growthPayNumber,
            @NonNull TextView payNumber,
            @NonNull TextView growthCustomerPrice,
            @NonNull TextView customerPrice,
            @NonNull RelativeLayout statisticsLayout,
            @NonNull RelativeLayout achievementDataLayout,
            @NonNull RelativeLayout commissionLayout,
            @NonNull View divider,
            @NonNull LinearLayout tradeStatsLayout,
            @NonNull RelativeLayout tradeTabBackground,
            @NonNull RelativeLayout bottomLayout,
            @NonNull TextView hintText1,
            @NonNull RelativeLayout changeHintLayout,
            @NonNull TextView changeHintText,
            @NonNull TextView hintText2,
            @NonNull TextView hintText3,
            @NonNull TextView hintText4,
            @NonNull TextView monthTab,
            @NonNull TextView dayTab,
            @NonNull RelativeLayout performanceLayout,
            @NonNull RelativeLayout detailLayout,
            @NonNull RelativeLayout scheduleContainer,
            @NonNull RecyclerView scheduleList,
            @NonNull TextView emptyScheduleText,
            @NonNull TextView xiaomeiContentText,
            @NonNull TextView xiaomeiCountText,
            @NonNull View f,
            @NonNull View e,
            @NonNull View c0,
            @NonNull WorkbenchToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.statisticsList = statisticsList;
        this.bannerPager = bannerPager;
        this.bannerIndicators = bannerIndicators;
        this.scrollView = scrollView;
        this.pageTitle = pageTitle;
        this.refreshButton = refreshButton;
        this.currentMonthIncome = currentMonthIncome;
        this.todayIncome = todayIncome;
        this.onlinePay = onlinePay;
        this.otherIncome = otherIncome;
        this.todayBuyCard = todayBuyCard;
        this.todayConsumeCard = todayConsumeCard;
        this.newOldFitCustomer = newOldFitCustomer;
        this.summaryView = summaryView;
        this.summaryLayout = summaryLayout;
        this.realTimeSummaryView = realTimeSummaryView;
        this.realTimeOrderLayout = realTimeOrderLayout;
        this.totalOrderCount = totalOrderCount;
        this.inServiceCount = inServiceCount;
        this.craftsmanList = craftsmanList;
        this.menuGrid = menuGrid;
        this.headerLayout = headerLayout;
        this.tradeLayout = tradeLayout;
        this.overviewLayout = overviewLayout;
        this.rankIcon = rankIcon;
        this.avatarView = avatarView;
        this.craftsmanName = craftsmanName;
        this.titleText = titleText;
        this.tradeHint = tradeHint;
        this.rankText = rankText;
        this.orderAchievementGrowth = orderAchievementGrowth;
        this.orderAchievement = orderAchievement;
        this.incomeGrowth = incomeGrowth;
        this.incomeSum = incomeSum;
        this.employeeAchievementGrowth = employeeAchievementGrowth;
        this.employeeAchievement = employeeAchievement;
        this.growthTakeNumber = growthTakeNumber;
        this.takeNumber = takeNumber;
        this.growthPayNumber = growthPayNumber;
        this.payNumber = payNumber;
        this.growthCustomerPrice = growthCustomerPrice;
        this.customerPrice = customerPrice;
        this.statisticsLayout = statisticsLayout;
        this.achievementDataLayout = achievementDataLayout;
        this.commissionLayout = commissionLayout;
        this.divider = divider;
        this.tradeStatsLayout = tradeStatsLayout;
        this.tradeTabBackground = tradeTabBackground;
        this.bottomLayout = bottomLayout;
        this.hintText1 = hintText1;
        this.changeHintLayout = changeHintLayout;
        this.changeHintText = changeHintText;
        this.hintText2 = hintText2;
        this.hintText3 = hintText3;
        this.hintText4 = hintText4;
        this.monthTab = monthTab;
        this.dayTab = dayTab;
        this.performanceLayout = performanceLayout;
        this.detailLayout = detailLayout;
        this.scheduleContainer = scheduleContainer;
        this.scheduleList = scheduleList;
        this.emptyScheduleText = emptyScheduleText;
        this.xiaomeiContentText = xiaomeiContentText;
        this.xiaomeiCountText = xiaomeiCountText;
        this.f = f;
        this.e = e;
        this.c0 = c0;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns the LinearLayout type, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkbenchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_* attributes produce no layout params, and the
        // caller attaches the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkbenchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // R is fully qualified here because this file does not import it. attachToRoot stays false
        // so the layout root, not the parent, is returned and bound.
        View root = inflater.inflate(com.prilarex.xinmei.merchant.R.layout.workbench_fragment, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent. The view is added before bind, so a
            // missing id throws after it is already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkbenchFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after any break it still holds the id whose
        // lookup failed.
        int id;
        // The labelled block serves as a forward jump: each failed check breaks out, skipping the
        // return, and control reaches the error path after the block.
        missingId: {
            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_k;
            // findViewById searches the root and its descendants, and the generic result is cast
            // to the variable's type. A view of another class throws ClassCastException here
            // instead of reaching the null check.
            RecyclerView statisticsList = rootView.findViewById(id);
            if (statisticsList == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_q0;
            ViewPager bannerPager = rootView.findViewById(id);
            if (bannerPager == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_i;
            LinearLayout bannerIndicators = rootView.findViewById(id);
            if (bannerIndicators == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_j;
            MyScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // Most ids in this method end in a short letter suffix that says nothing about the
            // view. Map a field to the XML through the id used in its lookup, not through the
            // field name.
            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_f0;
            TextView pageTitle = rootView.findViewById(id);
            if (pageTitle == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_R;
            TextView refreshButton = rootView.findViewById(id);
            if (refreshButton == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_S;
            TextView currentMonthIncome = rootView.findViewById(id);
            if (currentMonthIncome == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_l0;
            TextView todayIncome = rootView.findViewById(id);
            if (todayIncome == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_W;
            TextView onlinePay = rootView.findViewById(id);
            if (onlinePay == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_X;
            TextView otherIncome = rootView.findViewById(id);
            if (otherIncome == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_j0;
            TextView todayBuyCard = rootView.findViewById(id);
            if (todayBuyCard == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_L;
            TextView todayConsumeCard = rootView.findViewById(id);
            if (todayConsumeCard == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_U;
            TextView newOldFitCustomer = rootView.findViewById(id);
            if (newOldFitCustomer == null) {
                break missingId;
            }

            // Checks run in field order, so if both this id and workbench_fragment_u are absent,
            // only workbench_fragment_z appears in the message. The second shows up on the next
            // run after the first is restored.
            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_z;
            RelativeLayout summaryView = rootView.findViewById(id);
            if (summaryView == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_u;
            RelativeLayout summaryLayout = rootView.findViewById(id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_y;
            RelativeLayout realTimeSummaryView = rootView.findViewById(id);
            if (realTimeSummaryView == null) {
                break missingId;
            }

            // One of the few lookups that uses a readable id instead of a workbench_fragment_ one.
            id = com.prilarex.xinmei.merchant.R.id.real_time_order_layout;
            RelativeLayout realTimeOrderLayout = rootView.findViewById(id);
            if (realTimeOrderLayout == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_D;
            TextView totalOrderCount = rootView.findViewById(id);
            if (totalOrderCount == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_m0;
            TextView inServiceCount = rootView.findViewById(id);
            if (inServiceCount == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_B;
            RecyclerView craftsmanList = rootView.findViewById(id);
            if (craftsmanList == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_A;
            RecyclerView menuGrid = rootView.findViewById(id);
            if (menuGrid == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_v;
            RelativeLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_g;
            LinearLayout tradeLayout = rootView.findViewById(id);
            if (tradeLayout == null) {
                break missingId;
            }

            // The RelativeLayout stored as overviewLayout comes from R.id.trade_view.
            id = com.prilarex.xinmei.merchant.R.id.trade_view;
            RelativeLayout overviewLayout = rootView.findViewById(id);
            if (overviewLayout == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_d;
            ImageView rankIcon = rootView.findViewById(id);
            if (rankIcon == null) {
                break missingId;
            }

            // The view under tv_rank is cast to AvatarView. If the XML declares a TextView there,
            // the cast fails before the null check.
            id = com.prilarex.xinmei.merchant.R.id.tv_rank;
            AvatarView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            // Uses R.id.craftsman_name, so the id and the field name match here.
            id = com.prilarex.xinmei.merchant.R.id.craftsman_name;
            TextView craftsmanName = rootView.findViewById(id);
            if (craftsmanName == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_N;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_E;
            TextView tradeHint = rootView.findViewById(id);
            if (tradeHint == null) {
                break missingId;
            }

            // Readable id R.id.rank_text, which is distinct from the tv_rank id used for
            // avatarView.
            id = com.prilarex.xinmei.merchant.R.id.rank_text;
            TextView rankText = rootView.findViewById(id);
            if (rankText == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_K;
            TextView orderAchievementGrowth = rootView.findViewById(id);
            if (orderAchievementGrowth == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_k0;
            TextView orderAchievement = rootView.findViewById(id);
            if (orderAchievement == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_H;
            TextView incomeGrowth = rootView.findViewById(id);
            if (incomeGrowth == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_i0;
            TextView incomeSum = rootView.findViewById(id);
            if (incomeSum == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_F;
            TextView employeeAchievementGrowth = rootView.findViewById(id);
            if (employeeAchievementGrowth == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_g0;
            TextView employeeAchievement = rootView.findViewById(id);
            if (employeeAchievement == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_I;
            TextView growthTakeNumber = rootView.findViewById(id);
            if (growthTakeNumber == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_Y;
            TextView takeNumber = rootView.findViewById(id);
            if (takeNumber == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_J;
            TextView growthPayNumber = rootView.findViewById(id);
            if (growthPayNumber == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_Z;
            TextView payNumber = rootView.findViewById(id);
            if (payNumber == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_G;
            TextView growthCustomerPrice = rootView.findViewById(id);
            if (growthCustomerPrice == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_h0;
            TextView customerPrice = rootView.findViewById(id);
            if (customerPrice == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_q;
            RelativeLayout statisticsLayout = rootView.findViewById(id);
            if (statisticsLayout == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_x;
            RelativeLayout achievementDataLayout = rootView.findViewById(id);
            if (achievementDataLayout == null) {
                break missingId;
            }

            // The RelativeLayout stored as commissionLayout comes from R.id.income_layout.
            id = com.prilarex.xinmei.merchant.R.id.income_layout;
            RelativeLayout commissionLayout = rootView.findViewById(id);
            if (commissionLayout == null) {
                break missingId;
            }

            // Typed as View, so this lookup can fail only because the id is absent, never because
            // of a class mismatch.
            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_p0;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_h;
            LinearLayout tradeStatsLayout = rootView.findViewById(id);
            if (tradeStatsLayout == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_r;
            RelativeLayout tradeTabBackground = rootView.findViewById(id);
            if (tradeTabBackground == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_o;
            RelativeLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_b0;
            TextView hintText1 = rootView.findViewById(id);
            if (hintText1 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_m;
            RelativeLayout changeHintLayout = rootView.findViewById(id);
            if (changeHintLayout == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_M;
            TextView changeHintText = rootView.findViewById(id);
            if (changeHintText == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_Q;
            TextView hintText2 = rootView.findViewById(id);
            if (hintText2 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_O;
            TextView hintText3 = rootView.findViewById(id);
            if (hintText3 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_P;
            TextView hintText4 = rootView.findViewById(id);
            if (hintText4 == null) {
                break missingId;
            }

            // Uses R.id.tv_month and, next, R.id.tv_day. If both are absent, only tv_month is
            // reported.
            id = com.prilarex.xinmei.merchant.R.id.tv_month;
            TextView monthTab = rootView.findViewById(id);
            if (monthTab == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.tv_day;
            TextView dayTab = rootView.findViewById(id);
            if (dayTab == null) {
                break missingId;
            }

            // Stored as performanceLayout, not orderAchievement; the id's name matches the other
            // field, so check which one a change targets.
            id = com.prilarex.xinmei.merchant.R.id.order_achievement;
            RelativeLayout performanceLayout = rootView.findViewById(id);
            if (performanceLayout == null) {
                break missingId;
            }

            // The RelativeLayout stored as detailLayout comes from R.id.employee_layout.
            id = com.prilarex.xinmei.merchant.R.id.employee_layout;
            RelativeLayout detailLayout = rootView.findViewById(id);
            if (detailLayout == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_l;
            RelativeLayout scheduleContainer = rootView.findViewById(id);
            if (scheduleContainer == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_C;
            RecyclerView scheduleList = rootView.findViewById(id);
            if (scheduleList == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_V;
            TextView emptyScheduleText = rootView.findViewById(id);
            if (emptyScheduleText == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_n0;
            TextView xiaomeiContentText = rootView.findViewById(id);
            if (xiaomeiContentText == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_o0;
            TextView xiaomeiCountText = rootView.findViewById(id);
            if (xiaomeiCountText == null) {
                break missingId;
            }

            // Plain View lookup; together with e and c0, these are the last checks before the
            // toolbar view.
            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_f;
            View f = rootView.findViewById(id);
            if (f == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_e;
            View e = rootView.findViewById(id);
            if (e == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_c0;
            View c0 = rootView.findViewById(id);
            if (c0 == null) {
                break missingId;
            }

            // The toolbar view is found and null-checked here, so a missing include is reported by
            // this method's own message before any nested binding runs.
            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_c;
            View toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            // Runs only after all 67 direct lookups have passed. Any exception thrown by the
            // nested bind is not caught here and propagates to this method's caller.
            WorkbenchToolbarBinding toolbarBinding = WorkbenchToolbarBinding.bind(toolbarView);

            // Reached only when every lookup succeeded. The root is cast to LinearLayout only at
            // this point, so a root of another class fails here after all child checks.
            return new WorkbenchFragmentBinding((LinearLayout) rootView, statisticsList, bannerPager, bannerIndicators, scrollView, pageTitle, refreshButton, currentMonthIncome, todayIncome, onlinePay, otherIncome, todayBuyCard, todayConsumeCard, newOldFitCustomer, summaryView, summaryLayout, realTimeSummaryView, realTimeOrderLayout, totalOrderCount, inServiceCount, craftsmanList, menuGrid, headerLayout, tradeLayout, overviewLayout, rankIcon, avatarView, craftsmanName, titleText, tradeHint, rankText, orderAchievementGrowth, orderAchievement, incomeGrowth, incomeSum, employeeAchievementGrowth, employeeAchievement, growthTakeNumber, takeNumber, growthPayNumber, payNumber, growthCustomerPrice, customerPrice, statisticsLayout, achievementDataLayout, commissionLayout, divider, tradeStatsLayout, tradeTabBackground, bottomLayout, hintText1, changeHintLayout, changeHintText, hintText2, hintText3, hintText4, monthTab, dayTab, performanceLayout, detailLayout, scheduleContainer, scheduleList, emptyScheduleText, xiaomeiContentText, xiaomeiCountText, f, e, c0, toolbarBinding);
        }
        // getResourceName gives the failed id in package:type/entry form. For example, the name
        // ends in :id/workbench_fragment_k when the first lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is named, and the exception type is NullPointerException, so
        // callers can tell it apart from a null dereference only by its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
