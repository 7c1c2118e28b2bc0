/*
 * Binds the pager_screen layout under a RelativeLayout root. bind looks up five included sections
 * and wraps each in its own binding class, then finds the ViewPager and a separate bottom bar.
 * viewPager, goodsBar and tabHeader are aliases for the same objects as pager, headerSection and
 * summarySection, so work done through either name acts on one view. bind also gives the summary
 * section's dateText the id R.id.dateText, so that view answers to the new id for the rest of its
 * life.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.prilarex.xinmei.merchant.R;

public final class PagerScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the view found under bottom_section.
   */
  @NonNull
  public final TabBarBinding bottomSection;

  @NonNull
  public final ImageTextPairBinding contentSection;

  @NonNull
  public final SearchBarInnerBinding headerSection;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final NavBarBinding summarySection;

  @NonNull
  public final MerchantBadgeBinding tabsSection;

    // Views its screens read, looked up in bind like the others.
    public final ViewPager viewPager;

    /**
     * Wraps the view found under bottom_bar. This is the only one of the last four fields that is
     * not an alias.
     */
    public final PagerScreenBottomBarBinding bottomBar;

    /**
     * Same object as headerSection.
     */
    public final SearchBarInnerBinding goodsBar;

    /**
     * Same object as summarySection.
     */
    public final NavBarBinding tabHeader;


  private PagerScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchBarInnerBinding headerSection, @NonNull TabBarBinding bottomSection,
      @NonNull ImageTextPairBinding contentSection, @NonNull MerchantBadgeBinding tabsSection,
      @NonNull NavBarBinding summarySection, @NonNull ViewPager pager,
            ViewPager viewPager, PagerScreenBottomBarBinding bottomBar, SearchBarInnerBinding goodsBar, NavBarBinding tabHeader) {
        this.viewPager = viewPager;
        this.bottomBar = bottomBar;
        this.goodsBar = goodsBar;
        this.tabHeader = tabHeader;
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.contentSection = contentSection;
    this.headerSection = headerSection;
    this.pager = pager;
    this.summarySection = summarySection;
    this.tabsSection = tabsSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each id is recorded before its lookup. For example, if header_section resolves but
      // bottom_section does not, the exception names bottom_section and the later sections are
      // never bound.
      id = R.id.header_section;
      View headerSection = rootView.findViewById(id);
      if (headerSection == null) {
        break missingId;
      }
      SearchBarInnerBinding binding_headerSection = SearchBarInnerBinding.bind(headerSection);

      id = R.id.bottom_section;
      View bottomSection = rootView.findViewById(id);
      if (bottomSection == null) {
        break missingId;
      }
      TabBarBinding binding_bottomSection = TabBarBinding.bind(bottomSection);

      id = R.id.content_section;
      View contentSection = rootView.findViewById(id);
      if (contentSection == null) {
        break missingId;
      }
      ImageTextPairBinding binding_contentSection = ImageTextPairBinding.bind(contentSection);

      id = R.id.tabs_section;
      View tabsSection = rootView.findViewById(id);
      if (tabsSection == null) {
        break missingId;
      }
      MerchantBadgeBinding binding_tabsSection = MerchantBadgeBinding.bind(tabsSection);

      id = R.id.summary_section;
      View summarySection = rootView.findViewById(id);
      if (summarySection == null) {
        break missingId;
      }
      NavBarBinding binding_summarySection = NavBarBinding.bind(summarySection);
      // The card orders screen compares dateText for the summary's date.
      binding_summarySection.dateText.setId(R.id.dateText);

      // The dateText id change above has already happened by this point, so a missing pager throws
      // with that id already altered.
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The service picker's pages, goods bar and tab header are the page's own pager, search bar
      // and nav bar (one of each on the page); its bottom bar is its own.
      ViewPager viewPager = pager;
      // This lookup does not go through id. It throws its own exception with the same message
      // format, so the handler after the block never sees a missing bottom_bar.
      View bottomBarView = rootView.findViewById(R.id.bottom_bar);
      if (bottomBarView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.bottom_bar)));
      }
      PagerScreenBottomBarBinding bottomBar = PagerScreenBottomBarBinding.bind(bottomBarView);
      // Aliases reuse the bindings built above, so no second SearchBarInnerBinding or
      // NavBarBinding is created.
      SearchBarInnerBinding goodsBar = binding_headerSection;
      NavBarBinding tabHeader = binding_summarySection;
      // The cast to RelativeLayout comes last, so a root of another class fails with a
      // ClassCastException only after every lookup has passed.
      return new PagerScreenBinding((RelativeLayout) rootView, binding_headerSection,
          binding_bottomSection, binding_contentSection, binding_tabsSection,
          binding_summarySection, pager, viewPager, bottomBar, goodsBar, tabHeader);
    }
    // Reached only by a break inside the block, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
