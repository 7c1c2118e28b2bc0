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
 * Binds the four TextViews of R.layout.v_report_item. The root must be a LinearLayout, and all
 * four views are required.
 */
public final class StatsRowBinding implements ViewBinding {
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

  private StatsRowBinding(@NonNull LinearLayout root, @NonNull TextView statsLabel,
      @NonNull TextView statsUnit, @NonNull TextView statsNumber, @NonNull TextView statsValue) {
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
    // Inflated without attaching, so the returned view is the layout root. It is attached below
    // only on request.
    View root = inflater.inflate(R.layout.v_report_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsRowBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the chain. id keeps its value, so the exception names that view.
    missingId: {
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new StatsRowBinding((LinearLayout) rootView, statsLabel, statsUnit, statsNumber,
          statsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
