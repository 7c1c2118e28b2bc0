/*
 * Holds typed references to the views of the merchant_main layout: an avatar, a tab layout and a
 * view pager, two nav-bar bindings, and a long run of text views and dividers. inflate builds the
 * tree from R.layout.merchant_main and passes the root to bind. bind walks the IDs in a fixed
 * order inside a labeled block and breaks out on the first miss so the closing code can report it.
 * It then looks up title_bar separately and throws straight away if that view is absent. The
 * private constructor runs only after every lookup succeeds, so a returned instance has every
 * field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;

public final class MerchantMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * NavBarBinding built from the view with ID header; the constructor fills it from header1, not
   * from its AppBarLayout parameter that is also named header.
   */
  @NonNull
  public final NavBarBinding header;

  /**
   * Found at R.id.layout_one, the second ImageView looked up; the first, at R.id.layout, is
   * required by bind but not kept.
   */
  @NonNull
  public final ImageView ivSex;

  /**
   * Taken from R.id.sectionOne, while layoutLeftAction comes from R.id.sectionTwo; a third
   * LinearLayout at R.id.section_two must also exist but gets no field.
   */
  @NonNull
  public final LinearLayout layoutRightAction;

  @NonNull
  public final LinearLayout layoutLeftAction;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Looked up from R.id.tabs; this binding only holds it and the viewPager field and does nothing
   * to link the two.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Comes from R.id.tv_amount. Several text fields here use IDs unrelated to their names, such as
   * tvNickname from R.id.textEight and tvMobile from R.id.tvConnect, so check bind before renaming
   * or editing the layout.
   */
  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView couponListText;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSectionTop;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView tvMemberCardCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView addCheckOrderText;

  @NonNull
  public final TextView tvPrivilegeCount;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvDaysSinceService;

  @NonNull
  public final TextView tvServiceCount;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvOpenCard;

  @NonNull
  public final TextView textEighteen;

  @NonNull
  public final TextView tvCardCount;

  @NonNull
  public final View viewDividerTop;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final ViewPager viewPager;


    // Views its screens read, looked up in bind like the others.
    public final NavBarBinding titleBar;

  /**
   * Takes every looked-up view, including the AppBarLayout, the R.id.layout ImageView and the
   * section_two LinearLayout, but assigns only those that have fields; it performs no checks of
   * its own.
   */
  private MerchantMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout header,
      @NonNull AvatarView avatar, @NonNull NavBarBinding header1, @NonNull ImageView image,
      @NonNull ImageView ivSex, @NonNull LinearLayout layoutRightAction,
      @NonNull LinearLayout layoutLeftAction, @NonNull LinearLayout sectionThree,
      @NonNull RelativeLayout contentLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvRecharge, @NonNull TextView couponListText,
      @NonNull TextView tvCouponCount, @NonNull TextView tvScore, @NonNull TextView tvSectionTop,
      @NonNull TextView orderText, @NonNull TextView tvMemberCardCount,
      @NonNull TextView tvNickname, @NonNull TextView tvConsume, @NonNull TextView tvMobile,
      @NonNull TextView addCheckOrderText, @NonNull TextView tvPrivilegeCount,
      @NonNull TextView tvRemark, @NonNull TextView tvDaysSinceService,
      @NonNull TextView tvServiceCount, @NonNull TextView tvUpgrade, @NonNull TextView tvOpenCard,
      @NonNull TextView textEighteen, @NonNull TextView tvCardCount, @NonNull View viewDividerTop,
      @NonNull View viewDividerBottom, @NonNull ViewPager viewPager,
            NavBarBinding titleBar) {
        this.titleBar = titleBar;
    this.rootView = rootView;
    this.avatar = avatar;
    this.header = header1;
    this.ivSex = ivSex;
    this.layoutRightAction = layoutRightAction;
    this.layoutLeftAction = layoutLeftAction;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.tvRecharge = tvRecharge;
    this.couponListText = couponListText;
    this.tvCouponCount = tvCouponCount;
    this.tvScore = tvScore;
    this.tvSectionTop = tvSectionTop;
    this.orderText = orderText;
    this.tvMemberCardCount = tvMemberCardCount;
    this.tvNickname = tvNickname;
    this.tvConsume = tvConsume;
    this.tvMobile = tvMobile;
    this.addCheckOrderText = addCheckOrderText;
    this.tvPrivilegeCount = tvPrivilegeCount;
    this.tvRemark = tvRemark;
    this.tvDaysSinceService = tvDaysSinceService;
    this.tvServiceCount = tvServiceCount;
    this.tvUpgrade = tvUpgrade;
    this.tvOpenCard = tvOpenCard;
    this.textEighteen = textEighteen;
    this.tvCardCount = tvCardCount;
    this.viewDividerTop = viewDividerTop;
    this.viewDividerBottom = viewDividerBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build suitable layout params for the root without attaching
    // it; the branch below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.merchant_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    // Because id is set before each lookup, the error after the block names the first absent view.
    // With everything through R.id.tabs present and R.id.tv_amount missing, id holds
    // R.id.tv_amount and none of the later text views are searched.
    missingId: {
      id = R.id.content_appbar;
      AppBarLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AvatarView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The header container is null-checked before NavBarBinding.bind runs, so that nested bind
      // never receives null; anything it throws propagates out of this method.
      id = R.id.header;
      View header2 = rootView.findViewById(id);
      if (header2 == null) {
        break missingId;
      }
      NavBarBinding binding_header = NavBarBinding.bind(header2);

      id = R.id.layout;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_one;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      LinearLayout layoutRightAction = rootView.findViewById(id);
      if (layoutRightAction == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      LinearLayout layoutLeftAction = rootView.findViewById(id);
      if (layoutLeftAction == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionThree = rootView.findViewById(id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.middle_content;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView couponListText = rootView.findViewById(id);
      if (couponListText == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView tvCouponCount = rootView.findViewById(id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView tvSectionTop = rootView.findViewById(id);
      if (tvSectionTop == null) {
        break missingId;
      }

      id = R.id.textSix;
      TextView orderText = rootView.findViewById(id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.textSeven;
      TextView tvMemberCardCount = rootView.findViewById(id);
      if (tvMemberCardCount == null) {
        break missingId;
      }

      id = R.id.textEight;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvConsume = rootView.findViewById(id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.textEleven;
      TextView addCheckOrderText = rootView.findViewById(id);
      if (addCheckOrderText == null) {
        break missingId;
      }

      id = R.id.textTwelve;
      TextView tvPrivilegeCount = rootView.findViewById(id);
      if (tvPrivilegeCount == null) {
        break missingId;
      }

      id = R.id.tv_acc_income;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_integral_bottom;
      TextView tvDaysSinceService = rootView.findViewById(id);
      if (tvDaysSinceService == null) {
        break missingId;
      }

      id = R.id.tv_cash_bottom;
      TextView tvServiceCount = rootView.findViewById(id);
      if (tvServiceCount == null) {
        break missingId;
      }

      id = R.id.tv_collect_bottom;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_package_bottom;
      TextView tvOpenCard = rootView.findViewById(id);
      if (tvOpenCard == null) {
        break missingId;
      }

      id = R.id.tv_vone_bottom;
      TextView textEighteen = rootView.findViewById(id);
      if (textEighteen == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView tvCardCount = rootView.findViewById(id);
      if (tvCardCount == null) {
        break missingId;
      }

      id = R.id.user_info_divider;
      View viewDividerTop = rootView.findViewById(id);
      if (viewDividerTop == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDividerBottom = rootView.findViewById(id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // title_bar is looked up after the labeled checks and throws directly rather than breaking.
      // If view_pager and title_bar are both absent, the message names view_pager because that
      // break happens first.
      View titleBarView = rootView.findViewById(R.id.title_bar);
      if (titleBarView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.title_bar)));
      }
      // A second NavBarBinding, independent of the one built from R.id.header; both container
      // views must exist.
      NavBarBinding titleBar = NavBarBinding.bind(titleBarView);
      // The cast needs the merchant_main root to be a RelativeLayout; otherwise a
      // ClassCastException is thrown after all the lookups have passed.
      return new MerchantMainBinding((RelativeLayout) rootView, header, avatar, binding_header,
          image, ivSex, layoutRightAction, layoutLeftAction, sectionThree, contentLayout,
          tabLayout, tvRecharge, couponListText, tvCouponCount, tvScore, tvSectionTop, orderText,
          tvMemberCardCount, tvNickname, tvConsume, tvMobile, addCheckOrderText, tvPrivilegeCount,
          tvRemark, tvDaysSinceService, tvServiceCount, tvUpgrade, tvOpenCard, textEighteen,
          tvCardCount, viewDividerTop, viewDividerBottom, viewPager, titleBar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
