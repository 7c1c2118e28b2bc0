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

/**
 * Typed handles to the views of the merchant_main layout, looked up once in bind so callers avoid
 * repeated findViewById calls. Every public field is non-null because bind throws instead of
 * returning a binding with a view missing.
 */
public final class MerchantMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final NavBarBinding header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final TextView textSixteen;

  @NonNull
  public final TextView textSeventeen;

  @NonNull
  public final TextView textEighteen;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, and only after every lookup there has succeeded.
   */

    // Views its screens read, looked up in bind like the others.
    public final NavBarBinding titleBar;

  private MerchantMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout header,
      @NonNull AvatarView avatar, @NonNull NavBarBinding header1, @NonNull ImageView image,
      @NonNull ImageView image1, @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
      @NonNull LinearLayout sectionThree, @NonNull RelativeLayout contentLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
      @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven,
      @NonNull TextView textTwelve, @NonNull TextView textThirteen, @NonNull TextView textFourteen,
      @NonNull TextView textFifteen, @NonNull TextView textSixteen, @NonNull TextView textSeventeen,
      @NonNull TextView textEighteen, @NonNull TextView nameView, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull ViewPager viewPager,
            NavBarBinding titleBar) {
        this.titleBar = titleBar;
    this.rootView = rootView;
    this.avatar = avatar;
    this.header = header1;
    this.image = image1;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.textEighteen = textEighteen;
    this.nameView = nameView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.viewPager = viewPager;
  }

  /**
   * The root of the inflated layout, to attach to a parent or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root are not resolved against any container,
   * and nothing is attached.
   */
  @NonNull
  public static MerchantMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, parent.addView is called on
   * it and a null parent throws NullPointerException.
   */
  @NonNull
  public static MerchantMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards. This makes inflate return the
    // layout's own root, so bind searches from it. Passing true would return parent instead.
    View root = inflater.inflate(R.layout.merchant_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root inflated from merchant_main and must be a RelativeLayout. Otherwise
   * the cast at the end throws ClassCastException, even after all lookups pass.
   */
  @NonNull
  public static MerchantMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    // A labeled block lets any failed lookup jump straight to the error, with id still holding the
    // id that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one is
      // reported.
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

      id = R.id.header;
      // The header id marks an included layout. Its root view is handed to NavBarBinding.bind,
      // which resolves the views inside the include.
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
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      LinearLayout sectionOne = rootView.findViewById(id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      LinearLayout sectionTwo = rootView.findViewById(id);
      if (sectionTwo == null) {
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
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = rootView.findViewById(id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textSix;
      TextView textSix = rootView.findViewById(id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.textSeven;
      TextView textSeven = rootView.findViewById(id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.textEight;
      TextView textEight = rootView.findViewById(id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView textNine = rootView.findViewById(id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView textTen = rootView.findViewById(id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.textEleven;
      TextView textEleven = rootView.findViewById(id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.textTwelve;
      TextView textTwelve = rootView.findViewById(id);
      if (textTwelve == null) {
        break missingId;
      }

      id = R.id.tv_acc_income;
      TextView textThirteen = rootView.findViewById(id);
      if (textThirteen == null) {
        break missingId;
      }

      id = R.id.tv_integral_bottom;
      TextView textFourteen = rootView.findViewById(id);
      if (textFourteen == null) {
        break missingId;
      }

      id = R.id.tv_cash_bottom;
      TextView textFifteen = rootView.findViewById(id);
      if (textFifteen == null) {
        break missingId;
      }

      id = R.id.tv_collect_bottom;
      TextView textSixteen = rootView.findViewById(id);
      if (textSixteen == null) {
        break missingId;
      }

      id = R.id.tv_package_bottom;
      TextView textSeventeen = rootView.findViewById(id);
      if (textSeventeen == null) {
        break missingId;
      }

      id = R.id.tv_vone_bottom;
      TextView textEighteen = rootView.findViewById(id);
      if (textEighteen == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.user_info_divider;
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View dividerTwo = rootView.findViewById(id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching the return type of getRoot.
      View titleBarView = rootView.findViewById(R.id.title_bar);
      if (titleBarView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.title_bar)));
      }
      NavBarBinding titleBar = NavBarBinding.bind(titleBarView);
      return new MerchantMainBinding((RelativeLayout) rootView, header, avatar, binding_header,
          image, image1, sectionOne, sectionTwo, sectionThree, contentLayout, tabLayout, textOne,
          textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen,
          textEleven, textTwelve, textThirteen, textFourteen, textFifteen, textSixteen,
          textSeventeen, textEighteen, nameView, dividerOne, dividerTwo, viewPager, titleBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
