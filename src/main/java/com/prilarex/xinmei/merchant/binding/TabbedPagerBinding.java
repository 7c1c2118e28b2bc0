/*
 * Gives typed access to the views of tabbed_pager, whose root is a LinearLayout. bind finds each
 * view by id under the root, wraps the titleBar, footer_view, actions and bottom_bar includes in
 * binding classes, and stores the results through the private constructor. The inflate methods
 * build the layout first and then call bind. A missing id stops binding with a
 * NullPointerException that names that id.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TabToolbarBinding over the layout included under actions.
   */
  @NonNull
  public final TabToolbarBinding bottmToolbar;

  @NonNull
  public final ImageView expressLogo;

  @NonNull
  public final RelativeLayout rlTabbar;

  /**
   * A TabLayout from tab_customer. tabLayout is a separate TabLayout from tab_layout. Nothing in
   * this binding connects either one to a ViewPager; the screen code has to do that.
   */
  @NonNull
  public final TabLayout tabCustomer;

  /**
   * TripleTextItemBinding over the footer_view include, despite the tab in its name.
   */
  @NonNull
  public final TripleTextItemBinding tabView;

  /**
   * An ItemTitleBinding. titleBar, declared further down, is a NavBarBinding; the two names differ
   * only in letter case.
   */
  @NonNull
  public final ItemTitleBinding titlebar;

  /**
   * From pager_0b90. viewPager differs from this field only in letter case and comes from
   * view_pager, so the two names refer to different pagers.
   */
  @NonNull
  public final ViewPager viewpager;

    // Views its screens read, looked up in bind like the others.
    public final RelativeLayout contentLayout;

    public final ImageView imageView;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public final NavBarBinding bottomBar;

    public final NavBarBinding tabHeader;

    public final NavBarBinding titleBar;


  /**
   * Called only from bind, in this parameter order. The neighbouring ImageView, TabLayout and
   * ViewPager parameters of each group must keep their places for the right views to reach the
   * right fields.
   */
  private TabbedPagerBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ItemTitleBinding titlebar, @NonNull TripleTextItemBinding tabView,
      @NonNull TabToolbarBinding bottmToolbar, @NonNull ImageView expressLogo,
      @NonNull RelativeLayout rlTabbar, @NonNull TabLayout tabCustomer,
      @NonNull TextView toolName, @NonNull ViewPager viewpager,
            RelativeLayout contentLayout, ImageView imageView, TabLayout tabLayout, ViewPager viewPager, NavBarBinding bottomBar, NavBarBinding tabHeader) {
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.bottomBar = bottomBar;
        this.tabHeader = tabHeader;
        this.titleBar = bottomBar;
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.tabView = tabView;
    this.bottmToolbar = bottmToolbar;
    this.expressLogo = expressLogo;
    this.rlTabbar = rlTabbar;
    this.tabCustomer = tabCustomer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same two-stage check as the other bindings. Example: if label_view2 is absent, app_bar,
   * titleBar, footer_view, actions, image_view_02d4, panel_a and tab_customer are found and the
   * three includes are bound, then id becomes R.id.label_view2 and the break fires.
   */
  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // Found by id like the others, even though the constructor stores it in no field.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.titleBar;
      View titlebar2 = rootView.findViewById(id);
      if (titlebar2 == null) {
        break missingId;
      }
      ItemTitleBinding titlebar = ItemTitleBinding.bind(titlebar2);
      id = R.id.footer_view;
      View tabView2 = rootView.findViewById(id);
      if (tabView2 == null) {
        break missingId;
      }
      TripleTextItemBinding tabView = TripleTextItemBinding.bind(tabView2);
      id = R.id.actions;
      View bottmToolbar2 = rootView.findViewById(id);
      if (bottmToolbar2 == null) {
        break missingId;
      }
      TabToolbarBinding bottmToolbar = TabToolbarBinding.bind(bottmToolbar2);
      id = R.id.image_view_02d4;
      ImageView expressLogo = rootView.findViewById(id);
      if (expressLogo == null) {
        break missingId;
      }
      id = R.id.panel_a;
      RelativeLayout rlTabbar = rootView.findViewById(id);
      if (rlTabbar == null) {
        break missingId;
      }
      id = R.id.tab_customer;
      TabLayout tabCustomer = rootView.findViewById(id);
      if (tabCustomer == null) {
        break missingId;
      }
      id = R.id.label_view2;
      TextView toolName = rootView.findViewById(id);
      if (toolName == null) {
        break missingId;
      }
      id = R.id.pager_0b90;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Second stage. Each check throws with its own id and runs only after the first stage has
      // found every view.
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.content_layout)));
      }
      ImageView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.image_view)));
      }
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tab_layout)));
      }
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.view_pager)));
      }
      View bottomBarView = rootView.findViewById(R.id.bottom_bar);
      if (bottomBarView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.bottom_bar)));
      }
      // bottom_bar is confirmed to exist before it is wrapped as a NavBarBinding.
      NavBarBinding bottomBar = NavBarBinding.bind(bottomBarView);
      // The coupon page's header texts sit in its one nav bar.
      NavBarBinding tabHeader = bottomBar;
      // The cast to LinearLayout comes after all lookups, so a root of another type fails here
      // with a ClassCastException rather than a missing-view error.
      return new TabbedPagerBinding((LinearLayout) rootView, appBar, titlebar, tabView,
          bottmToolbar, expressLogo, rlTabbar, tabCustomer, toolName, viewpager, contentLayout, imageView, tabLayout, viewPager, bottomBar, tabHeader);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs. Attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
