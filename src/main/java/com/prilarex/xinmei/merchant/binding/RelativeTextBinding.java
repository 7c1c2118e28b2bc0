/*
 * Binds the relative_text layout under a RelativeLayout root. bind looks up ten child views by id
 * in a fixed order and stops at the first absent one with a NullPointerException naming it.
 * containerLayout is not a lookup but the root itself, so it and getRoot return the same object.
 * unitText, valueText and the divider must exist for bind to succeed, but the constructor assigns
 * only the root and eight other fields.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class RelativeTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RelativeLayout contentRow;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  /**
   * contentRow comes before containerLayout here, while the fields are declared the other way
   * round. Arguments must follow this positional order.
   */
  private RelativeTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRow, @NonNull RelativeLayout containerLayout,
      @NonNull TextView noteText, @NonNull TextView priceText, @NonNull TextView unitText,
      @NonNull TextView quantityText, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull TextView totalText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.contentRow = contentRow;
    this.noteText = noteText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the inflated root is added to it
    // afterwards.
    View root = inflater.inflate(R.layout.relative_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups stop at the first absent id. For example, if content_row and row_note_text
    // resolve but row_price_text does not, the exception names row_price_text.
    missingId: {
      id = R.id.content_row;
      RelativeLayout contentRow = rootView.findViewById(id);
      if (contentRow == null) {
        break missingId;
      }

      // This cast runs right after the content_row lookup and before the text lookups. A root that
      // is not a RelativeLayout therefore fails with a ClassCastException, even if later ids are
      // also missing.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.row_note_text;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.row_price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      // unit_text and row_value_text are required for bind to return, though no field holds them.
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.row_quantity_text;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.row_subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.row_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.row_value_text;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.row_total_text;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.row_divider;
      // The divider is looked up as a plain View, so a view of any class under row_divider passes.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast a second time here. This is the same object as containerLayout, so the
      // two fields refer to one view.
      return new RelativeTextBinding((RelativeLayout) rootView, contentRow, containerLayout,
          noteText, priceText, unitText, quantityText, subtitleText, titleText, valueText,
          totalText, viewLine);
    }
    // Only reached after a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
