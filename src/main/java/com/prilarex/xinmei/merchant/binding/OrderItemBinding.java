/*
 * Gives screens typed access to the order_item layout, a LinearLayout row with left and right
 * image and text areas. inflate builds the tree and passes its root to bind. bind first checks
 * seven views that share one error path through the id variable, then five more that each throw
 * their own error. Any missing view ends bind with a NullPointerException naming its id, so a
 * returned binding had all twelve views present.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The layout's top element must be a LinearLayout, because bind casts its argument to that type.
 */
public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * frameLeft is the FrameLayout with id imageFrame, a different view from frame, which comes from
   * fl_content.
   */
  @NonNull
  public final FrameLayout frameLeft;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  /**
   * tvTile and tvTxt come from the ids tv_tile and tv_txt; titleText and subtitleText are other
   * views, from title_text and subtitle_text.
   */
  @NonNull
  public final TextView tvTile;

  @NonNull
  public final TextView tvTxt;

    // Views its screens read, looked up in bind like the others.
    public final FrameLayout frame;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final TextView subtitleText;

    public final TextView titleText;


  /**
   * Private, so every instance comes from bind with each argument already found.
   */
  private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLeft,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutRight, @NonNull TextView tvTile, @NonNull TextView tvTxt,
            FrameLayout frame, ImageView imageLeft, ImageView imageRight, TextView subtitleText, TextView titleText) {
        this.frame = frame;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    this.rootView = rootView;
    this.frameLeft = frameLeft;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.tvTile = tvTile;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, which bind expects. It
    // is added to parent afterwards only when asked, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that a break out of the block reports the right one.
    int id;
    missingId: {
      // The lookups run in this order, and only the first missing view is named. For example, if
      // both iv_right and tv_txt are absent, the message names iv_right.
      id = R.id.imageFrame;
      FrameLayout frameLeft = rootView.findViewById(id);
      if (frameLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_029d;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = rootView.findViewById(id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = rootView.findViewById(id);
      if (tvTile == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = rootView.findViewById(id);
      if (tvTxt == null) {
        break missingId;
      }

      // From here each lookup throws on its own, because id is no longer updated; a break would
      // wrongly name tv_txt.
      FrameLayout frame = rootView.findViewById(R.id.fl_content);
      if (frame == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.fl_content)));
      }
      // imageLeft and imageRight come from image_left and image_right, which are different ids
      // from those of ivLeft and ivRight.
      ImageView imageLeft = rootView.findViewById(R.id.image_left);
      if (imageLeft == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.image_left)));
      }
      ImageView imageRight = rootView.findViewById(R.id.image_right);
      if (imageRight == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.image_right)));
      }
      TextView subtitleText = rootView.findViewById(R.id.subtitle_text);
      if (subtitleText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.subtitle_text)));
      }
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.title_text)));
      }
      // A non-LinearLayout root throws ClassCastException here, after all twelve lookups have
      // succeeded.
      return new OrderItemBinding((LinearLayout) rootView, frameLeft, ivLeft, ivRight, layoutLeft,
          layoutRight, tvTile, tvTxt, frame, imageLeft, imageRight, subtitleText, titleText);
    }
    // The message carries the name in package:type/entry form, for example ending in
    // id/layout_left when that layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
