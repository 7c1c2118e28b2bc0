/*
 * Gives typed access to the child views of an inflated merchant_item layout. inflate creates the
 * tree and hands its root to bind. bind looks up seven views in a fixed order and throws a
 * NullPointerException naming the first one not found. The image, the RecyclableImageView and the
 * two text views are kept as fields.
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
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;

public final class MerchantItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclableImageView recyclableImage;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Stores the root, the image, the recyclable image and both text views; bind has already
   * confirmed that none of them is null.
   */
  private MerchantItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RecyclableImageView recyclableImg, @NonNull RelativeLayout stateLayout,
      @NonNull TextView txtMerchantName, @NonNull TextView verifyCode,
      @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.image = image;
    this.recyclableImage = recyclableImg;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.merchant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so a break reports the first absent view. With
    // merchant_img and recyclable_img found but ticket_state_layout missing, the message names
    // ticket_state_layout.
    missingId: {
      id = R.id.merchant_img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recyclable_img;
      RecyclableImageView recyclableImg = rootView.findViewById(id);
      if (recyclableImg == null) {
        break missingId;
      }

      // ticket_state_layout, txt_merchant_name and verify_code are still required: if any of them
      // is missing, bind throws even though the binding exposes no field for it.
      id = R.id.ticket_state_layout;
      RelativeLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.txt_merchant_name;
      TextView txtMerchantName = rootView.findViewById(id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.verify_code;
      TextView verifyCode = rootView.findViewById(id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new MerchantItemBinding((RelativeLayout) rootView, image, recyclableImg, stateLayout,
          txtMerchantName, verifyCode, textOne, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
