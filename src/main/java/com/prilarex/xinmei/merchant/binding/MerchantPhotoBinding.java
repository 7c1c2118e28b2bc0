/*
 * Holds typed references to the views of the merchant_photo layout, using the same
 * inflate-then-bind flow as the page binding. bind checks each required ID in order and throws
 * NullPointerException naming the first one absent; otherwise the private constructor builds the
 * binding. The bottom bar, the actions toolbar and allLayout are required but not kept, while the
 * head and footer layouts are wrapped in their own sub-layout bindings.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MerchantPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final ImageView imageImg;

  @NonNull
  public final ImageView videoImg;

  /**
   * Bound from R.id.head_layout as an ItemTitleBinding, the same binding type the page and search
   * bindings build from R.id.titleBar.
   */
  @NonNull
  public final ItemTitleBinding headLayout;

  // Views that are only checked for presence are accepted here but not kept.

    // Views its screens read, looked up in bind like the others.
    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final ImageView imageThird;

    public final NavBarBinding footerLayout;

  /**
   * Argument order must follow the call at the end of bind; the ImageView parameters share a type,
   * so swapping two would compile and store the wrong image.
   */
  private MerchantPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBarBinding bottomBar, @NonNull TabToolbarBinding tabToolbar,
      @NonNull ImageView cameraImg, @NonNull ImageView imageImg, @NonNull ImageView videoImg,
      @NonNull ItemTitleBinding headLayout, @NonNull RelativeLayout allLayout,
            ImageView imageFirst, ImageView imageSecond, ImageView imageThird, NavBarBinding footerLayout) {
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.footerLayout = footerLayout;
    this.rootView = rootView;
    this.cameraImg = cameraImg;
    this.imageImg = imageImg;
    this.videoImg = videoImg;
    this.headLayout = headLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; attaching is done below by
    // hand, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.merchant_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantPhotoBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so that a break out of the block reports that ID.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view; for example, without
      // camera_img, id is R.id.camera_img and the image, video, head and all_layout lookups never
      // run.
      id = R.id.bottom_bar_024c;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      BottomBarBinding binding_bottomBar = BottomBarBinding.bind(bottomBar);

      id = R.id.actions;
      View tabToolbar = rootView.findViewById(id);
      if (tabToolbar == null) {
        break missingId;
      }
      TabToolbarBinding binding_tabToolbar = TabToolbarBinding.bind(tabToolbar);

      id = R.id.camera_img;
      ImageView cameraImg = rootView.findViewById(id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.image_img;
      ImageView imageImg = rootView.findViewById(id);
      if (imageImg == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.head_layout;
      View headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }
      ItemTitleBinding binding_headLayout = ItemTitleBinding.bind(headLayout);

      id = R.id.all_layout;
      RelativeLayout allLayout = rootView.findViewById(id);
      if (allLayout == null) {
        break missingId;
      }

      // These four lookups throw directly instead of breaking out of the block, with the same
      // message text.
      ImageView imageFirst = rootView.findViewById(R.id.image_first);
      if (imageFirst == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.image_first)));
      }
      ImageView imageSecond = rootView.findViewById(R.id.image_second);
      if (imageSecond == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.image_second)));
      }
      ImageView imageThird = rootView.findViewById(R.id.image_third);
      if (imageThird == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.image_third)));
      }
      View footerLayoutView = rootView.findViewById(R.id.footer_layout);
      if (footerLayoutView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.footer_layout)));
      }
      NavBarBinding footerLayout = NavBarBinding.bind(footerLayoutView);
      // The root is cast to RelativeLayout only now, after every ID check has passed.
      return new MerchantPhotoBinding((RelativeLayout) rootView, binding_bottomBar,
          binding_tabToolbar, cameraImg, imageImg, videoImg, binding_headLayout, allLayout, imageFirst, imageSecond, imageThird, footerLayout);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
