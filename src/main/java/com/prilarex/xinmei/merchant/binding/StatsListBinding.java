/*
 * Inflates or wraps the stats_list layout and holds a NavBarBinding header, a body panel, a
 * RecyclerView and three text views. bind checks included_header and wraps it, then body_panel,
 * group_view, stats_recycler, the three stats texts and fourth_text, in order. The first absent id
 * stops the search and throws a NullPointerException naming it. The root must be a RelativeLayout.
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

public final class StatsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the included_header view, so the header's children are reached
   * through it.
   */
  @NonNull
  public final NavBarBinding includedHeader;

  @NonNull
  public final RelativeLayout bodyPanel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Only bind calls this, once all eight lookups and the header binding succeed.
   */
  private StatsListBinding(@NonNull RelativeLayout rootView, @NonNull NavBarBinding includedHeader,
      @NonNull RelativeLayout bodyPanel, @NonNull RelativeLayout groupView,
      @NonNull RecyclerView list, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.bodyPanel = bodyPanel;
    this.list = list;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind to cast, not the parent.
    View root = inflater.inflate(R.layout.stats_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.included_header;
      View includedHeader = rootView.findViewById(id);
      if (includedHeader == null) {
        break missingId;
      }
      // NavBarBinding.bind runs only after the included view has been found.
      NavBarBinding binding_includedHeader = NavBarBinding.bind(includedHeader);

      id = R.id.body_panel;
      RelativeLayout bodyPanel = rootView.findViewById(id);
      if (bodyPanel == null) {
        break missingId;
      }

      // findViewById is generic, so assigning to RelativeLayout casts the result; a view of
      // another type under this id throws ClassCastException instead of breaking to the named
      // throw.
      id = R.id.group_view;
      RelativeLayout groupView = rootView.findViewById(id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.stats_recycler;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.stats_first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.stats_second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.stats_third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another type throws ClassCastException after all checks
      // pass.
      return new StatsListBinding((RelativeLayout) rootView, binding_includedHeader, bodyPanel,
          groupView, list, firstText, secondText, thirdText, fourthText);
    }
    // id holds the first failed lookup, e.g. "Missing required view with ID:
    // com.prilarex.xinmei.merchant:id/stats_recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
