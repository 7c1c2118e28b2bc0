/*
 * Binds the linear_text layout under a LinearLayout root. bind performs nine lookups in a fixed
 * order: seven TextViews, which the constructor stores in final fields, and two LinearLayout rows,
 * which are only checked for presence. The ids in bind decide which view each field holds. For
 * example, closeButton comes from hint_text_0099, messageText from first_value and titleText from
 * fifth_value. The first missing id ends binding with a NullPointerException that names it.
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

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView mallButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView agreeText;

  /**
   * Typed as TextView and filled from the id view_0a08.
   */
  @NonNull
  public final TextView agreeCheckBox;

  /**
   * Arguments are matched by position. firstRow and secondRow sit between messageText and
   * closeText in this list, but no field is assigned from them.
   */
  private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull TextView messageText, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull TextView closeText,
      @NonNull TextView mallButton, @NonNull TextView titleText, @NonNull TextView agreeText,
      @NonNull TextView agreeCheckBox) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.closeText = closeText;
    this.mallButton = mallButton;
    this.titleText = titleText;
    this.agreeText = agreeText;
    this.agreeCheckBox = agreeCheckBox;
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
    // With attachToParent true, parent must be non-null, because the root is added to it after
    // inflation.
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
    // id is set before each lookup so the throw after the block can name the miss. For example, if
    // hint_text_0099 and first_value resolve but first_row does not, the message names first_row.
    missingId: {
      id = R.id.hint_text_0099;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.first_value;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.first_row;
      // The two rows are required for bind to succeed, even though no field keeps them.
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
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.view_0997;
      // The view under view_0997 is held as mallButton.
      TextView mallButton = rootView.findViewById(id);
      if (mallButton == null) {
        break missingId;
      }

      id = R.id.fifth_value;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_status_0a01;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.view_0a08;
      TextView agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      // The cast to LinearLayout follows all nine lookups, so a root of another class fails with a
      // ClassCastException instead of naming a missing view.
      return new LinearTextBinding((LinearLayout) rootView, closeButton, messageText, firstRow,
          secondRow, closeText, mallButton, titleText, agreeText, agreeCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
