/*
 * Binds R.layout.v_list_refresh, a screen rooted in a RelativeLayout with a header, a RecyclerView
 * and a SwipeRefreshLayout. inflate creates the tree and passes it to bind, which finds two
 * included sections and hands each to its own binding class's bind, then finds the list and the
 * refresh layout. Any id that comes back null ends binding with a NullPointerException naming it.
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

public final class ListRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Built by TabBarBinding.bind from the view with id toolbar, not from one with id header.
   */
  @NonNull
  public final TabBarBinding header;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ListRefreshBinding(@NonNull RelativeLayout root, @NonNull TabBarBinding header,
      @NonNull NavBarBinding toolbar, @NonNull RecyclerView listView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.header = header;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_list_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each include is passed to its binding's bind right after it is found, so an earlier bind
      // call has run even if a later id is missing.
      id = R.id.toolbar;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      TabBarBinding headerBinding = TabBarBinding.bind(header);

      // The second include is looked up under emptyState and bound with NavBarBinding.bind.
      id = R.id.emptyState;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      NavBarBinding toolbarBinding = NavBarBinding.bind(toolbar);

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

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // lookups.
      return new ListRefreshBinding((RelativeLayout) rootView, headerBinding, toolbarBinding,
          listView, refreshLayout);
    }
    // Reached only through a break; id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
