/*
 * Wraps the inflated merchant_home layout so callers reach its views through typed fields instead
 * of repeated findViewById calls. Both inflate overloads end in bind. bind looks up twelve views
 * in a fixed order and hands the statusBar, footer and header views to their own binding classes.
 * It then either builds the binding or throws, naming the first absent id. The private constructor
 * keeps eight of the views as public fields plus the root; icon, bottomLayout, text and footerText
 * must exist but are not kept.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class MerchantHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so the layout's top element
   * must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the view with id statusBar, typed as SearchBarInnerBinding rather
   * than a raw View.
   */
  @NonNull
  public final SearchBarInnerBinding statusBar;

  @NonNull
  public final TabBarBinding footer;

  @NonNull
  public final NavBarBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  /**
   * icon, bottomLayout, text and footerText arrive here only as the result of bind's presence
   * checks; no field holds them, so callers cannot reach them through this binding.
   */
  private MerchantHomeBinding(@NonNull RelativeLayout rootView, @NonNull SearchBarInnerBinding statusBar,
      @NonNull TabBarBinding footer, @NonNull NavBarBinding header, @NonNull ImageView icon,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView text, @NonNull TextView countText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.footer = footer;
    this.header = header;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment, so the root's layout_ attributes get no
   * parent to resolve against.
   */
  @NonNull
  public static MerchantHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params and the view is added explicitly below; a true attachToParent needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.merchant_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw with id still holding the id just tried; if several views are missing, only the first
    // in this order is reported.
    missingId: {
      id = R.id.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // The included view is wrapped here, before the remaining lookups run.
      SearchBarInnerBinding binding_statusBar = SearchBarInnerBinding.bind(statusBar);

      id = R.id.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      TabBarBinding binding_footer = TabBarBinding.bind(footer);

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NavBarBinding binding_header = NavBarBinding.bind(header);

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new MerchantHomeBinding((RelativeLayout) rootView, binding_statusBar, binding_footer,
          binding_header, icon, recyclerView, bottomLayout, contentLayout, titleText, subtitleText,
          text, countText, footerText);
    }
    // getResourceName turns the int id into a string of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
