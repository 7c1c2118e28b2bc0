/*
 * Inflates or wraps the recycler_header layout and holds an included title binding, a RecyclerView
 * and an empty-state text. bind finds included_title and wraps it with ItemTitleBinding.bind, then
 * checks list and empty_text. It throws a NullPointerException naming the first absent id, and it
 * requires a RelativeLayout root.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class RecyclerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view under the included_title id, wrapped in ItemTitleBinding so its children
   * are typed.
   */
  @NonNull
  public final ItemTitleBinding includedHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  private RecyclerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemTitleBinding includedHeader, @NonNull RecyclerView list,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.recycler_header, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.included_title;
      View includedHeader = rootView.findViewById(id);
      if (includedHeader == null) {
        break missingId;
      }
      // Runs only once the included view is found, so ItemTitleBinding.bind never sees null.
      ItemTitleBinding binding_includedHeader = ItemTitleBinding.bind(includedHeader);

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, after the
      // three lookups succeed.
      return new RecyclerHeaderBinding((RelativeLayout) rootView, binding_includedHeader, list,
          emptyText);
    }
    // Example message: "Missing required view with ID: com.prilarex.xinmei.merchant:id/empty_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
