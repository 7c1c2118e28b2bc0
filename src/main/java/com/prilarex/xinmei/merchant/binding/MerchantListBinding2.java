/*
 * Binds the merchant_list layout, exposing its list, several text views, a divider and a nested
 * search-bar binding. bind checks each ID in turn. For the two included sections, it first finds
 * the container view and then hands it to that section's own binding class, so a nested binding is
 * built only on a view known to exist. Any absent ID stops the lookup and raises a
 * NullPointerException carrying that ID's resource name.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class MerchantListBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by SearchBarInnerBinding.bind from the view with ID content_information, not from an ID
   * matching this field's name.
   */
  @NonNull
  public final SearchBarInnerBinding status;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final TextView selectLabelView;

  @NonNull
  public final TextView templateTextView;

  @NonNull
  public final TextView storeNameView;

  @NonNull
  public final TextView selectHintView;

  @NonNull
  public final View divider;

  /**
   * Receives the nav bar binding and the payment view from bind but stores only the fields
   * declared above.
   */
  private MerchantListBinding2(@NonNull RelativeLayout rootView, @NonNull SearchBarInnerBinding status,
      @NonNull NavBarBinding header, @NonNull RecyclerView recyclerView,
      @NonNull TextView createButton, @NonNull TextView selectLabelView, @NonNull TextView templateTextView,
      @NonNull TextView storeNameView, @NonNull TextView selectHintView, @NonNull View paymentView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.status = status;
    this.recyclerView = recyclerView;
    this.createButton = createButton;
    this.selectLabelView = selectLabelView;
    this.templateTextView = templateTextView;
    this.storeNameView = storeNameView;
    this.selectHintView = selectHintView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false applies that parent's layout params; with
    // attachToParent true, parent must not be null for addView.
    View root = inflater.inflate(R.layout.merchant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantListBinding2 bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the ID being searched when a break fires. For example, with
    // content_information and header present but recycler_view absent, id is R.id.recycler_view
    // and that name goes into the message.
    missingId: {
      id = R.id.content_information;
      View status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }
      // The null check above runs first, so SearchBarInnerBinding.bind never receives a null view;
      // anything it throws passes out of this method unchanged.
      SearchBarInnerBinding binding_status = SearchBarInnerBinding.bind(status);

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // header must exist and bind as a NavBarBinding even though this class exposes no field for
      // it, so a layout without it cannot be bound.
      NavBarBinding binding_header = NavBarBinding.bind(header);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.merchantNumber;
      TextView createButton = rootView.findViewById(id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.tab;
      TextView selectLabelView = rootView.findViewById(id);
      if (selectLabelView == null) {
        break missingId;
      }

      id = R.id.tab_two;
      TextView templateTextView = rootView.findViewById(id);
      if (templateTextView == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView storeNameView = rootView.findViewById(id);
      if (storeNameView == null) {
        break missingId;
      }

      id = R.id.validateQrcode;
      TextView selectHintView = rootView.findViewById(id);
      if (selectHintView == null) {
        break missingId;
      }

      // paymentView is required in the same way, despite having no field.
      id = R.id.paymentView;
      View paymentView = rootView.findViewById(id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a RelativeLayout.
      return new MerchantListBinding2((RelativeLayout) rootView, binding_status, binding_header,
          recyclerView, createButton, selectLabelView, templateTextView, storeNameView, selectHintView, paymentView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
