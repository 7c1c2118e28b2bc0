/*
 * Gives screens typed access to the frame_container layout: a LinearLayout root with a toolbar, a
 * FrameLayout content slot and a container view. bind looks each one up by id, wraps the toolbar
 * view in TabToolbarBinding, and throws a NullPointerException naming the first id it cannot find.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;


    // Views its screens read, looked up in bind like the others.
    public final LinearLayout container;

  /**
   * Private, so instances only come from bind after every argument has been found.
   */
  private FrameContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TabToolbarBinding toolbar, @NonNull FrameLayout flContent,
            LinearLayout container) {
        this.container = container;
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root comes back. The root is added to parent
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actions;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TabToolbarBinding binding_toolbar = TabToolbarBinding.bind(toolbar);

      // flContent is the FrameLayout with id fl_content_0b26, the slot for content placed inside
      // this container.
      id = R.id.fl_content_0b26;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // Throws at once instead of breaking, because id was not set to R.id.container; a break
      // would report fl_content_0b26 instead.
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.container)));
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FrameContainerBinding((LinearLayout) rootView, binding_toolbar, flContent, container);
    }
    // Reached only by a break, with id holding the first missing id in lookup order, either
    // actions or fl_content_0b26.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
