/*
 * Inflates the flow_tab layout or wraps an existing view of it, and exposes the root and four of
 * its views as final fields. Both inflate overloads end in bind. bind checks nine ids in a fixed
 * order inside a labeled block. The first id that finds nothing leaves the block and becomes a
 * NullPointerException naming that id. Included layouts are wrapped in their own binding types as
 * soon as they are found, before the next lookup runs.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.FlowLayout;

public final class FlowTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final SearchToolbarBinding headerBinding;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only flowLayout, headerBinding, contentContainer and viewPager are stored. The other five
   * arguments still have to be found for bind to reach this call.
   */
  private FlowTabBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull TwoTextRowBinding titleBarBinding, @NonNull ItemHeaderBinding itemTitleBanrBinding,
      @NonNull SearchToolbarBinding headerBinding, @NonNull ImageView contentBg,
      @NonNull RelativeLayout inputLayout, @NonNull RelativeLayout contentContainer,
      @NonNull TabLayout productTitles, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.headerBinding = headerBinding;
    this.contentContainer = contentContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned tree is detached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout parameters without the view being
    // added twice; the add, if any, happens just below.
    View root = inflater.inflate(R.layout.flow_tab, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowTabBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom, so when several views are missing, the earliest one is
      // reported. For example, with both contentBg and viewPager absent, the message names
      // contentBg.
      id = R.id.flowLayout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.navhome_header_bar;
      View titleBarBinding = rootView.findViewById(id);
      if (titleBarBinding == null) {
        break missingId;
      }
      TwoTextRowBinding binding_titleBarBinding = TwoTextRowBinding.bind(titleBarBinding);

      id = R.id.title_bar;
      View itemTitleBanrBinding = rootView.findViewById(id);
      if (itemTitleBanrBinding == null) {
        break missingId;
      }
      ItemHeaderBinding binding_itemTitleBanrBinding = ItemHeaderBinding.bind(itemTitleBanrBinding);

      id = R.id.header_bar;
      View headerBinding = rootView.findViewById(id);
      if (headerBinding == null) {
        break missingId;
      }
      SearchToolbarBinding binding_headerBinding = SearchToolbarBinding.bind(headerBinding);

      id = R.id.contentBg;
      ImageView contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      RelativeLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.product_titles;
      TabLayout productTitles = rootView.findViewById(id);
      if (productTitles == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new FlowTabBinding((RelativeLayout) rootView, flowLayout, binding_titleBarBinding,
          binding_itemTitleBanrBinding, binding_headerBinding, contentBg, inputLayout,
          contentContainer, productTitles, viewPager);
    }
    // Reached only through a break, so id holds the id that was not found. getResourceName turns
    // it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
