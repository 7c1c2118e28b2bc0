/*
 * Wraps the merchant_badge layout so callers reach its badge, button, icon and text views through
 * final fields instead of repeated lookups. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and hand the root to bind, or they call bind directly on a
 * root inflated elsewhere. bind checks each id in a fixed order and fails on the first absent
 * view, so a returned binding holds only non-null views.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.BadgeView;

public final class MerchantBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView labelA;

  private MerchantBadgeBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView badgeView,
      @NonNull Button actionButton, @NonNull ImageView iconView,
      @NonNull RelativeLayout container, @NonNull TextView labelB, @NonNull TextView labelA) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.container = container;
    this.labelA = labelA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.merchant_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantBadgeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      id = R.id.badge_view;
      BadgeView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.action_button_008a;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_view_02df;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // container is the root itself, cast here, so a root that is not a RelativeLayout throws
      // ClassCastException before label_b_09da is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.label_b_09da;
      TextView labelB = rootView.findViewById(id);
      if (labelB == null) {
        break missingId;
      }

      id = R.id.label_a_0ad4;
      TextView labelA = rootView.findViewById(id);
      if (labelA == null) {
        break missingId;
      }

      return new MerchantBadgeBinding((RelativeLayout) rootView, badgeView, actionButton, iconView,
          container, labelB, labelA);
    }
    // Reached only through a break, so id is the last id tried; if action_button_008a is missing,
    // the message ends with that id's full resource name, such as ":id/action_button_008a".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
