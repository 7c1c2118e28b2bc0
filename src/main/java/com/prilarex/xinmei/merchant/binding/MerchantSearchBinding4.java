/*
 * Wraps the merchant_search4 layout, exposing a tab bar binding, a nav bar binding, two lists and
 * a label. The inflate overloads inflate the layout and pass the root to bind. bind checks five
 * ids in order, wraps the two included views in their own bindings, and casts the root to
 * RelativeLayout last.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

public final class MerchantSearchBinding4 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by TabBarBinding.bind from the view under R.id.filter_bar.
   */
  @NonNull
  public final TabBarBinding emptyState;

  @NonNull
  public final NavBarBinding titleBar;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final TextView labelA;

  private MerchantSearchBinding4(@NonNull RelativeLayout rootView,
      @NonNull TabBarBinding emptyState, @NonNull NavBarBinding titleBar,
      @NonNull RecyclerView topList, @NonNull RecyclerView bottomList,
      @NonNull TextView labelA) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.titleBar = titleBar;
    this.topList = topList;
    this.bottomList = bottomList;
    this.labelA = labelA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantSearchBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantSearchBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching is the addView step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.merchant_search4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantSearchBinding4 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      id = R.id.filter_bar;
      // Looked up as a plain View and null-checked before wrapping, so TabBarBinding.bind never
      // gets null.
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      TabBarBinding binding_emptyState = TabBarBinding.bind(emptyState);

      id = R.id.actions;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      NavBarBinding binding_titleBar = NavBarBinding.bind(titleBar);

      id = R.id.top_list;
      RecyclerView topList = rootView.findViewById(id);
      if (topList == null) {
        break missingId;
      }

      // bottomList comes from list_view_05e1 while topList comes from top_list; both are
      // RecyclerViews, so swapping the ids would still compile.
      id = R.id.list_view_05e1;
      RecyclerView bottomList = rootView.findViewById(id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.label_a_08da;
      TextView labelA = rootView.findViewById(id);
      if (labelA == null) {
        break missingId;
      }

      return new MerchantSearchBinding4((RelativeLayout) rootView, binding_emptyState,
          binding_titleBar, topList, bottomList, labelA);
    }
    // Reached only through break, with id holding the failed id, so a missing top_list puts
    // ":id/top_list" at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
