/*
 * Inflates or wraps the nested_recycler layout and holds its included header binding, a
 * NestedScrollView, a RecyclerView and two text views. Both inflate overloads delegate to bind.
 * bind first finds included_bar and wraps it with ItemHeaderBinding.bind, then checks the
 * remaining ids in order. The first null stops the search and throws a NullPointerException naming
 * it, and the root must be a LinearLayout.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class NestedRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the included_bar view rather than the raw view, so that header's
   * children are reached through this object.
   */
  @NonNull
  public final ItemHeaderBinding includedBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private NestedRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHeaderBinding includedBar, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.includedBar = includedBar;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind casts; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.nested_recycler, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedRecyclerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.included_bar;
      View includedBar = rootView.findViewById(id);
      if (includedBar == null) {
        break missingId;
      }
      // ItemHeaderBinding.bind is reached only after the included root's null check, so it never
      // gets null.
      ItemHeaderBinding binding_includedBar = ItemHeaderBinding.bind(includedBar);

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nested_subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.nested_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // pass.
      return new NestedRecyclerBinding((LinearLayout) rootView, binding_includedBar, scrollView,
          recyclerView, subtitleText, titleText);
    }
    // Example: if recycler_view is absent, the message ends in
    // "com.prilarex.xinmei.merchant:id/recycler_view". Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
