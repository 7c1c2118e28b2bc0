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
 * Handles for R.layout.linear_text, whose root must be a LinearLayout. first_row and second_row
 * are required by bind but not exposed.
 */
public final class LinearTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView fifthValue;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final TextView thirdValue;

  /**
   * Argument order follows bind's lookup order, not field order. Since most arguments are
   * TextViews, swapping adjacent ones still compiles and silently exchanges the fields.
   */
  private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstLabel,
      @NonNull TextView firstValue, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull TextView fourthValue,
      @NonNull TextView secondLabel, @NonNull TextView fifthValue, @NonNull TextView secondValue,
      @NonNull TextView thirdValue) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.fourthValue = fourthValue;
    this.secondLabel = secondLabel;
    this.fifthValue = fifthValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. The view is added separately so that bind gets this
    // layout's root.
    View root = inflater.inflate(R.layout.linear_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.hint_text_0099;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.first_value;
      TextView firstValue = rootView.findViewById(id);
      if (firstValue == null) {
        break missingId;
      }

      // Both row containers must be present. Dropping either id makes bind throw even though no
      // field holds them.
      id = R.id.first_row;
      LinearLayout firstRow = rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.view_00bc;
      TextView fourthValue = rootView.findViewById(id);
      if (fourthValue == null) {
        break missingId;
      }

      id = R.id.view_0997;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.fifth_value;
      TextView fifthValue = rootView.findViewById(id);
      if (fifthValue == null) {
        break missingId;
      }

      id = R.id.tv_status_0a01;
      TextView secondValue = rootView.findViewById(id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.view_0a08;
      TextView thirdValue = rootView.findViewById(id);
      if (thirdValue == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root of another type passes the id checks and then
      // throws ClassCastException.
      return new LinearTextBinding((LinearLayout) rootView, firstLabel, firstValue, firstRow,
          secondRow, fourthValue, secondLabel, fifthValue, secondValue, thirdValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
