/*
 * Binds the RelativeLayout root of R.layout.order_detail and its child layouts, labels and
 * separators to typed fields. inflate inflates the layout and hands the root to bind. bind casts
 * the root, looks up each child id in a fixed order, and breaks to a single NullPointerException
 * naming the first id it cannot find. Only when every lookup succeeds does it call the private
 * constructor, which stores references. The root is reachable both through getRoot and through the
 * container field, and both return the same object.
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

public final class OrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root as both the first and the second
   * constructor argument.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout actionLayout;

  /**
   * Found by R.id.rl_club_card_04ab. The id does not follow the field name.
   */
  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final RelativeLayout quantityLayout;

  @NonNull
  public final RelativeLayout statusLayout;

  /**
   * Found by R.id.extra_layout_0544.
   */
  @NonNull
  public final RelativeLayout extraLayout;

  @NonNull
  public final RelativeLayout summaryLayout;

  /**
   * labelB, labelC and labelE come from R.id.label_b_076e, R.id.label_c_07a6 and
   * R.id.label_e_0859.
   */
  @NonNull
  public final TextView labelB;

  @NonNull
  public final TextView labelC;

  @NonNull
  public final TextView labelE;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView titleText;

  /**
   * Found by R.id.value_a_0a1d.
   */
  @NonNull
  public final TextView valueA;

  @NonNull
  public final View separatorA;

  @NonNull
  public final View separatorB;

  @NonNull
  public final View separatorC;

  /**
   * Only stores references. Its parameters are positional and must match the argument order in
   * bind, where runs of RelativeLayout and TextView arguments would still compile if swapped.
   */
  private OrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull RelativeLayout actionLayout, @NonNull RelativeLayout detailLayout,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout priceLayout,
      @NonNull RelativeLayout quantityLayout, @NonNull RelativeLayout statusLayout,
      @NonNull RelativeLayout extraLayout, @NonNull RelativeLayout summaryLayout,
      @NonNull TextView labelA, @NonNull TextView labelB, @NonNull TextView labelC,
      @NonNull TextView labelD, @NonNull TextView labelE, @NonNull TextView remarkText,
      @NonNull TextView serviceText, @NonNull TextView titleText, @NonNull TextView valueA,
      @NonNull TextView valueB, @NonNull View separatorA, @NonNull View separatorB,
      @NonNull View separatorC, @NonNull View separatorD) {
    this.rootView = rootView;
    this.container = container;
    this.actionLayout = actionLayout;
    this.detailLayout = detailLayout;
    this.footerLayout = footerLayout;
    this.priceLayout = priceLayout;
    this.quantityLayout = quantityLayout;
    this.statusLayout = statusLayout;
    this.extraLayout = extraLayout;
    this.summaryLayout = summaryLayout;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelE = labelE;
    this.serviceText = serviceText;
    this.titleText = titleText;
    this.valueA = valueA;
    this.separatorA = separatorA;
    this.separatorB = separatorB;
    this.separatorC = separatorC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, while a non-null parent still supplies its
    // layout params. parent must be non-null when attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the child views, the root is not looked up. bind casts it before any search, so a root
   * that is not a RelativeLayout fails with ClassCastException before a single id is checked.
   */
  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // The root layout is also exposed as a field of its own.
    RelativeLayout container = (RelativeLayout) rootView;
    // The id of the first missing child is reported below.
    int id;
    // Each step sets id and then searches. A break skips the return and reaches the throw with id
    // naming the failed lookup. For example, if action_layout is found but rl_club_card_04ab is
    // not, the message names rl_club_card_04ab.
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.rl_club_card_04ab;
      RelativeLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout_0503;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      RelativeLayout quantityLayout = rootView.findViewById(id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      RelativeLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.extra_layout_0544;
      RelativeLayout extraLayout = rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      RelativeLayout summaryLayout = rootView.findViewById(id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.label_a;
      TextView labelA = rootView.findViewById(id);
      if (labelA == null) {
        break missingId;
      }

      id = R.id.label_b_076e;
      TextView labelB = rootView.findViewById(id);
      if (labelB == null) {
        break missingId;
      }

      id = R.id.label_c_07a6;
      TextView labelC = rootView.findViewById(id);
      if (labelC == null) {
        break missingId;
      }

      id = R.id.label_d_07f5;
      TextView labelD = rootView.findViewById(id);
      if (labelD == null) {
        break missingId;
      }

      id = R.id.label_e_0859;
      TextView labelE = rootView.findViewById(id);
      if (labelE == null) {
        break missingId;
      }

      id = R.id.remark_text_085c;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.service_text;
      TextView serviceText = rootView.findViewById(id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.title_text_09fa;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_a_0a1d;
      TextView valueA = rootView.findViewById(id);
      if (valueA == null) {
        break missingId;
      }

      // valueB is looked up by R.id.tv_service_title_0a28.
      id = R.id.tv_service_title_0a28;
      TextView valueB = rootView.findViewById(id);
      if (valueB == null) {
        break missingId;
      }

      id = R.id.separator_a;
      View separatorA = rootView.findViewById(id);
      if (separatorA == null) {
        break missingId;
      }

      id = R.id.separator_b;
      View separatorB = rootView.findViewById(id);
      if (separatorB == null) {
        break missingId;
      }

      id = R.id.separator_c;
      View separatorC = rootView.findViewById(id);
      if (separatorC == null) {
        break missingId;
      }

      id = R.id.separator_d_0b6b;
      View separatorD = rootView.findViewById(id);
      if (separatorD == null) {
        break missingId;
      }

      // container appears twice because the constructor takes the root and the container field as
      // separate parameters.
      return new OrderDetailBinding(container, container, actionLayout, detailLayout,
          footerLayout, priceLayout, quantityLayout, statusLayout, extraLayout, summaryLayout,
          labelA, labelB, labelC, labelD, labelE, remarkText, serviceText, titleText, valueA,
          valueB, separatorA, separatorB, separatorC, separatorD);
    }
    // Reached only through a break. It resolves the id left in id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
