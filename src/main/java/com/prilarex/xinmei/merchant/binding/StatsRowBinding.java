/*
 * inflate creates the v_report_item tree and passes its root to bind, which resolves the views in
 * order and constructs the binding only when each is found. The four stats views use a labeled
 * block with one shared throw at its end, while the four choice texts throw directly; both report
 * the missing id's resource name in a NullPointerException. An instance holds only references into
 * the tree, reached through getRoot and the fields.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

/**
 * Binds the TextViews of R.layout.v_report_item: its four stats texts and the four choices (first
 * to fourth text) of the dialog that shows it. The root must be a LinearLayout, and all eight views
 * are required.
 */
public final class StatsRowBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView statsLabel;

  @NonNull
  public final TextView statsUnit;

  @NonNull
  public final TextView statsNumber;

  @NonNull
  public final TextView statsValue;

    // Views its screens read, looked up in bind like the others.
    public final TextView firstText;

    /**
     * Declared second among the choice texts, after firstText; the constructor's parameters and
     * bind's call follow this same order, so keep the two in step when adding or moving one.
     */
    public final TextView fourthText;

    public final TextView secondText;

    public final TextView thirdText;


  /**
   * Private and called only from bind, after all eight views were found.
   */
  private StatsRowBinding(@NonNull LinearLayout root, @NonNull TextView statsLabel,
      @NonNull TextView statsUnit, @NonNull TextView statsNumber, @NonNull TextView statsValue,
            TextView firstText, TextView fourthText, TextView secondText, TextView thirdText) {
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    this.root = root;
    this.statsLabel = statsLabel;
    this.statsUnit = statsUnit;
    this.statsNumber = statsNumber;
    this.statsValue = statsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; attaching is a separate
    // addView that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The stats lookups run as label, unit, number, value, and id is set before each one, so the
      // shared throw names the first that is missing.
      id = R.id.statsLabel;
      TextView statsLabel = rootView.findViewById(id);
      if (statsLabel == null) {
        break missingId;
      }

      id = R.id.statsUnit;
      TextView statsUnit = rootView.findViewById(id);
      if (statsUnit == null) {
        break missingId;
      }

      id = R.id.statsNumber;
      TextView statsNumber = rootView.findViewById(id);
      if (statsNumber == null) {
        break missingId;
      }

      id = R.id.statsValue;
      TextView statsValue = rootView.findViewById(id);
      if (statsValue == null) {
        break missingId;
      }

      // These four throw at once, each with its own id in the message, and never reach the shared
      // throw.
      TextView firstText = rootView.findViewById(R.id.first_text);
      if (firstText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.first_text)));
      }
      TextView fourthText = rootView.findViewById(R.id.fourth_text);
      if (fourthText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.fourth_text)));
      }
      TextView secondText = rootView.findViewById(R.id.second_text);
      if (secondText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.second_text)));
      }
      TextView thirdText = rootView.findViewById(R.id.third_text);
      if (thirdText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.third_text)));
      }
      // The LinearLayout cast comes after all eight lookups; a root of another type throws
      // ClassCastException here.
      return new StatsRowBinding((LinearLayout) rootView, statsLabel, statsUnit, statsNumber,
          statsValue, firstText, fourthText, secondText, thirdText);
    }
    // Reached only through a break in the stats group, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
