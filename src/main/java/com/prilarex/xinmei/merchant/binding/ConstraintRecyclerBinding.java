/*
 * Gives typed access to the views of the constraint_recycler layout. inflate builds the layout and
 * passes its root to bind. bind looks up four child views by id in a fixed order, wraps three of
 * them in their own binding classes, and stores them in final fields. The first id that is not
 * found stops binding with a NullPointerException that names it. getRoot returns the
 * ConstraintLayout that bind was given.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class ConstraintRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SearchBarInnerBinding headerSection;

  @NonNull
  public final NavBarBinding summarySection;

  @NonNull
  public final TabBarBinding2 toolbarSection;

  private ConstraintRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchBarInnerBinding headerSection, @NonNull TabBarBinding2 toolbarSection,
      @NonNull NavBarBinding summarySection, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.headerSection = headerSection;
    this.summarySection = summarySection;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout
    // parameters. The root is added afterwards when attachToParent is true, which needs a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.constraint_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintRecyclerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this block skips the return and reaches the throw below. For example, if
    // search_header is found but toolbar_section is not, id still holds R.id.toolbar_section and
    // the message names that resource.
    missingId: {
      id = R.id.search_header;
      View headerSection = rootView.findViewById(id);
      if (headerSection == null) {
        break missingId;
      }
      SearchBarInnerBinding binding_headerSection = SearchBarInnerBinding.bind(headerSection);

      id = R.id.toolbar_section;
      View toolbarSection = rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }
      TabBarBinding2 binding_toolbarSection = TabBarBinding2.bind(toolbarSection);

      id = R.id.summary_section;
      View summarySection = rootView.findViewById(id);
      if (summarySection == null) {
        break missingId;
      }
      NavBarBinding binding_summarySection = NavBarBinding.bind(summarySection);

      id = R.id.record_list;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails with a ClassCastException rather than a missing-view error.
      return new ConstraintRecyclerBinding((ConstraintLayout) rootView, binding_headerSection,
          binding_toolbarSection, binding_summarySection, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
