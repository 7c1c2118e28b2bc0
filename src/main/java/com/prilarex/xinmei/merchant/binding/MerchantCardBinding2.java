/*
 * Wraps the merchant_card2 layout, exposing its icon and three row containers as final fields. The
 * inflate overloads inflate the layout and pass the root to bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up five ids in order, including a title TextView, and
 * returns only when all are present, casting the root to ConstraintLayout at the end.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class MerchantCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout privilegeCardRow;

  @NonNull
  public final ConstraintLayout secondCardRow;

  @NonNull
  public final ConstraintLayout clubCardRow;

  private MerchantCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout privilegeCardRow, @NonNull ConstraintLayout secondCardRow,
      @NonNull TextView titleView, @NonNull ConstraintLayout clubCardRow) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.privilegeCardRow = privilegeCardRow;
    this.secondCardRow = secondCardRow;
    this.clubCardRow = clubCardRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached from any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.merchant_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCardBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its id.
    int id;
    // A break from any failed lookup skips the return and lands on the throw below, with id still
    // set to the id that failed.
    missingId: {
      id = R.id.icon_00b5;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.row_a;
      ConstraintLayout privilegeCardRow = rootView.findViewById(id);
      if (privilegeCardRow == null) {
        break missingId;
      }

      id = R.id.row_b;
      ConstraintLayout secondCardRow = rootView.findViewById(id);
      if (secondCardRow == null) {
        break missingId;
      }

      // This id comes from the app R rather than a literal. It must still resolve to a
      // TextView in this layout, or the lookup breaks out like the others.
      id = R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.row_c;
      ConstraintLayout clubCardRow = rootView.findViewById(id);
      if (clubCardRow == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout passes all five checks and then throws ClassCastException.
      return new MerchantCardBinding2((ConstraintLayout) rootView, iconView, privilegeCardRow, secondCardRow,
          titleView, clubCardRow);
    }
    // getResourceName turns the numeric id into its full name, so a missing row_b gives a message
    // ending in ":id/row_b".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
