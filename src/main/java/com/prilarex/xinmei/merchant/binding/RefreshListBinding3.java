/*
 * Binds R.layout.m_fragment_refresh_list, a list screen rooted in a RelativeLayout with four
 * included sections, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree and passes
 * it to bind, which finds each include, passes it to its own binding class's bind, then finds the
 * list and the refresh layout. The second set of fields holds no views of its own: bind fills them
 * with the same objects as the first set. Any missing id ends binding with a NullPointerException
 * naming it.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Built by SearchBarInnerBinding.bind from the view with id header.
   */
  @NonNull
  public final SearchBarInnerBinding header;

  @NonNull
  public final TabBarBinding toolbar;

  /**
   * Built by NavBarBinding.bind from the view with id emptyState.
   */
  @NonNull
  public final NavBarBinding emptyState;

  /**
   * The only include with no alias field; built by SimpleTextBinding.bind from the id errorState.
   */
  @NonNull
  public final SimpleTextBinding errorState;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

    // Views its screens read, looked up in bind like the others.
    public final RecyclerView rcvList;

    /**
     * The same RecyclerView as listView and rcvList, so an adapter set through any of the three
     * replaces one set through another.
     */
    public final RecyclerView rvCoupon;

    /**
     * The same SwipeRefreshLayout as refreshLayout; a refresh listener set through either replaces
     * the other's.
     */
    public final SwipeRefreshLayout swipeRefreshWidget;

    public final SearchBarInnerBinding includeBottom;

    public final TabBarBinding includeEmpty;

    public final NavBarBinding includeTitle;

    public final NavBarBinding includeTotal;


  /**
   * Stores aliases and originals in separate fields, though bind passes the same objects for both.
   */
  private RefreshListBinding3(@NonNull RelativeLayout root, @NonNull SearchBarInnerBinding header,
      @NonNull TabBarBinding toolbar, @NonNull NavBarBinding emptyState,
      @NonNull SimpleTextBinding errorState, @NonNull RecyclerView listView,
      @NonNull SwipeRefreshLayout refreshLayout,
            RecyclerView rcvList, RecyclerView rvCoupon, SwipeRefreshLayout swipeRefreshWidget, SearchBarInnerBinding includeBottom, TabBarBinding includeEmpty, NavBarBinding includeTitle, NavBarBinding includeTotal) {
        this.rcvList = rcvList;
        this.rvCoupon = rvCoupon;
        this.swipeRefreshWidget = swipeRefreshWidget;
        this.includeBottom = includeBottom;
        this.includeEmpty = includeEmpty;
        this.includeTitle = includeTitle;
        this.includeTotal = includeTotal;
    this.root = root;
    this.header = header;
    this.toolbar = toolbar;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_fragment_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each include is bound right after it is found, so the bind calls of earlier includes have
      // run even when a later id is missing.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      SearchBarInnerBinding headerBinding = SearchBarInnerBinding.bind(header);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TabBarBinding toolbarBinding = TabBarBinding.bind(toolbar);

      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      NavBarBinding emptyStateBinding = NavBarBinding.bind(emptyState);

      id = R.id.errorState;
      View errorState = rootView.findViewById(id);
      if (errorState == null) {
        break missingId;
      }
      SimpleTextBinding errorStateBinding = SimpleTextBinding.bind(errorState);

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The performance and coupon pickers' list, refresh layout, search bar, empty state and nav
      // bars are the page's own (one of each on the page).
      RecyclerView rcvList = listView;
      RecyclerView rvCoupon = listView;
      SwipeRefreshLayout swipeRefreshWidget = refreshLayout;
      SearchBarInnerBinding includeBottom = headerBinding;
      TabBarBinding includeEmpty = toolbarBinding;
      NavBarBinding includeTitle = emptyStateBinding;
      // includeTitle and includeTotal receive the same NavBarBinding as emptyState, so a change
      // made through one shows through the others.
      NavBarBinding includeTotal = emptyStateBinding;
      // The RelativeLayout cast runs after all six lookups; a root of another type throws
      // ClassCastException here.
      return new RefreshListBinding3((RelativeLayout) rootView, headerBinding, toolbarBinding,
          emptyStateBinding, errorStateBinding, listView, refreshLayout, rcvList, rvCoupon, swipeRefreshWidget, includeBottom, includeEmpty, includeTitle, includeTotal);
    }
    // Reached only through a break; id holds the lookup that returned null, reported as a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
