/*
 * Inflates or wraps the camera_preview layout and keeps typed references to its camera view,
 * flash, switch and close buttons, thumbnail list and two text views. Both inflate overloads end
 * in bind. bind looks up each child by id in a fixed order, stops at the first one that is absent
 * and throws a NullPointerException naming that id. Otherwise it builds the holder through the
 * private constructor, whose fields never change afterwards.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class CameraPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView thumbnailList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * Only bind calls this, after every argument has passed its null check; titleText is taken from
   * the buttonLeft argument, which bind reads from the button_left id.
   */
  private CameraPreviewBinding(@NonNull LinearLayout rootView, @NonNull CameraView cameraView,
      @NonNull TextView buttonLeft, @NonNull ImageView flashButton, @NonNull ImageView switchButton,
      @NonNull ImageView closeButton, @NonNull RecyclerView thumbnailList,
      @NonNull TextView errorText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.flashButton = flashButton;
    this.switchButton = switchButton;
    this.closeButton = closeButton;
    this.thumbnailList = thumbnailList;
    this.titleText = buttonLeft;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind expects; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.camera_preview, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, and falls through
    // to the throw below with id still set to the lookup that failed.
    missingId: {
      id = R.id.camera;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.button_left;
      TextView buttonLeft = rootView.findViewById(id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flashButton = rootView.findViewById(id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RecyclerView thumbnailList = rootView.findViewById(id);
      if (thumbnailList == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new CameraPreviewBinding((LinearLayout) rootView, cameraView, buttonLeft, flashButton,
          switchButton, closeButton, thumbnailList, errorText, hintText);
    }
    // Only the first missing id in lookup order is reported, e.g. "Missing required view with ID:
    // com.prilarex.xinmei.merchant:id/flash" when flash is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
