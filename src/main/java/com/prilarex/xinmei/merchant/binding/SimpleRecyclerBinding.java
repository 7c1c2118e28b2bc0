/*
 * Inflates or wraps the simple_recycler layout and holds its single RecyclerView; bind throws a
 * NullPointerException naming simple_list when that view is absent.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class SimpleRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  private SimpleRecyclerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.simple_recycler, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRecyclerBinding bind(@NonNull View rootView) {
    // With only one view, no labeled block or id variable is needed; the lookup is checked
    // directly.
    RecyclerView list = rootView.findViewById(R.id.simple_list);
    if (list == null) {
      // Example message: "Missing required view with ID:
      // com.prilarex.xinmei.merchant:id/simple_list".
      String missingId = rootView.getResources().getResourceName(R.id.simple_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new SimpleRecyclerBinding((LinearLayout) rootView, list);
  }
}
