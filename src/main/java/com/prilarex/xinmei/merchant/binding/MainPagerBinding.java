/*
 * Binds main_pager, a RelativeLayout root holding four includes and a ScrollViewPager. bind finds
 * each include as a plain View and, right after its null check, wraps it in its own binding:
 * SearchBarInnerBinding, MerchantBadgeBinding, TabBarBinding or NavBarBinding. It then finds the
 * pager. The first missing id leaves the labeled block, and the method throws a
 * NullPointerException with that id's resource name. inflate inflates the layout, adds it to the
 * parent when asked, then binds.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.ScrollViewPager;

public final class MainPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Built from the view with the titleBar id.
   */
  @NonNull
  public final SearchBarInnerBinding headerBar;

  /**
   * The NavBarBinding of the actions include.
   */
  @NonNull
  public final NavBarBinding content;

  @NonNull
  public final ScrollViewPager pager;

  /**
   * The toolbar and filter-bar bindings are built in bind and passed here, but only headerBar,
   * content and pager are stored.
   */
  private MainPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchBarInnerBinding headerBar, @NonNull MerchantBadgeBinding toolbar,
      @NonNull TabBarBinding searchBar, @NonNull NavBarBinding content,
      @NonNull ScrollViewPager pager) {
    this.root = rootView;
    this.headerBar = headerBar;
    this.content = content;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainPagerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.titleBar;
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }
      SearchBarInnerBinding binding_headerBar = SearchBarInnerBinding.bind(headerBar);

      id = R.id.toolbar_023e;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Although it is not stored, this nested bind still runs, and anything it throws stops this
      // bind.
      MerchantBadgeBinding binding_toolbar = MerchantBadgeBinding.bind(toolbar);

      id = R.id.filter_bar;
      View searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }
      // The filter_bar include is bound as a TabBarBinding even though the local is called
      // searchBar.
      TabBarBinding binding_searchBar = TabBarBinding.bind(searchBar);

      id = R.id.actions;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      NavBarBinding binding_content = NavBarBinding.bind(content);

      id = R.id.pager_0b90;
      ScrollViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all five lookups pass.
      return new MainPagerBinding((RelativeLayout) rootView, binding_headerBar, binding_toolbar,
          binding_searchBar, binding_content, pager);
    }
    // id holds the lookup whose check failed; getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.main_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
