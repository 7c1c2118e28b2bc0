/*
 * Binds the scroll_pager layout: inflate builds it and hands the root to bind, which finds the
 * toolbar, a container, five texts and a ScrollViewPager by id in a fixed order and passes them to
 * the private constructor. The first missing id stops the lookups and is named in a
 * NullPointerException, and the root must be a RelativeLayout.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.ScrollViewPager;

public final class ScrollPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NavBarBinding toolbar;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView onlineTab;

  @NonNull
  public final TextView bookkeepingTab;

  @NonNull
  public final TextView thirdTab;

  @NonNull
  public final TextView catalogueButton;

  @NonNull
  public final ScrollViewPager viewPager;

  /**
   * Arguments bind by position. relativeContainer is required by bind but not stored.
   */
  private ScrollPagerBinding(@NonNull RelativeLayout rootView, @NonNull NavBarBinding toolbar,
      @NonNull RelativeLayout relativeContainer, @NonNull TextView summaryText,
      @NonNull TextView onlineTab, @NonNull TextView bookkeepingTab, @NonNull TextView thirdTab,
      @NonNull TextView catalogueButton, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    // Here the toolbar's NavBarBinding is kept as a field, so its child views are reached through
    // it.
    this.toolbar = toolbar;
    // The five texts hold pager_text_1 to pager_text_5, in order.
    this.summaryText = summaryText;
    this.onlineTab = onlineTab;
    this.bookkeepingTab = bookkeepingTab;
    this.thirdTab = thirdTab;
    this.catalogueButton = catalogueButton;
    // A custom ScrollViewPager found under R.id.view_pager, the last lookup in bind.
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines because LayoutInflater would return the parent instead
    // of the layout root when attaching; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.scroll_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollPagerBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs right after the toolbar is found, before the six remaining lookups,
      // so it runs even if a later view is missing.
      NavBarBinding binding_toolbar = NavBarBinding.bind(toolbar);

      id = R.id.relative_container;
      RelativeLayout relativeContainer = rootView.findViewById(id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.pager_text_1;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.pager_text_2;
      TextView onlineTab = rootView.findViewById(id);
      if (onlineTab == null) {
        break missingId;
      }

      id = R.id.pager_text_3;
      TextView bookkeepingTab = rootView.findViewById(id);
      if (bookkeepingTab == null) {
        break missingId;
      }

      id = R.id.pager_text_4;
      TextView thirdTab = rootView.findViewById(id);
      if (thirdTab == null) {
        break missingId;
      }

      id = R.id.pager_text_5;
      TextView catalogueButton = rootView.findViewById(id);
      if (catalogueButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds; another root type
      // then throws ClassCastException.
      return new ScrollPagerBinding((RelativeLayout) rootView, binding_toolbar, relativeContainer,
          summaryText, onlineTab, bookkeepingTab, thirdTab, catalogueButton, viewPager);
    }
    // Reached only through a break, with id holding the first missing view's id, which is turned
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
