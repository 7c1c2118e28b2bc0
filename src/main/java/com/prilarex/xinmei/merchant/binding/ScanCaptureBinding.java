/*
 * Gives the scan screen typed access to the scan_capture layout: a toolbar, a SurfaceView for the
 * camera preview and a ViewfinderView drawn over it. inflate builds the tree and passes its root
 * to bind. bind finds the three views by id, wraps the toolbar view in TabToolbarBinding, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.zxing.ViewfinderView;

/**
 * The layout's top element must be a LinearLayout, because bind casts its argument to that type.
 */
public final class ScanCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabToolbarBinding toolbar;

  /**
   * cameraPreview is the SurfaceView with id camera_preview, the surface a camera preview is drawn
   * onto.
   */
  @NonNull
  public final SurfaceView cameraPreview;

  @NonNull
  public final ViewfinderView viewfinder;

  private ScanCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull TabToolbarBinding toolbar, @NonNull SurfaceView cameraPreview,
      @NonNull ViewfinderView viewfinder) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.cameraPreview = cameraPreview;
    this.viewfinder = viewfinder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned, then adds it to parent only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scan_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCaptureBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.actions;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TabToolbarBinding binding_toolbar = TabToolbarBinding.bind(toolbar);

      id = R.id.camera_preview;
      SurfaceView cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.viewfinder;
      ViewfinderView viewfinder = rootView.findViewById(id);
      if (viewfinder == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the
      // NullPointerException used for missing views.
      return new ScanCaptureBinding((LinearLayout) rootView, binding_toolbar, cameraPreview,
          viewfinder);
    }
    // For example, if viewfinder is absent, id holds R.id.viewfinder at the break and the message
    // ends with id/viewfinder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
