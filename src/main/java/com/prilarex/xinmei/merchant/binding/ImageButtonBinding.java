/*
 * Binds image_button, whose root is itself the button. bind does no child lookups: it checks
 * rootView for null and casts it, and that one ImageButton becomes root, button and clearButton.
 * inflate inflates the layout, adds it to the parent when asked, and calls bind.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton root;

  @NonNull
  public final ImageButton button;

  // The login screens read the same button as clearButton.
  @NonNull
  public final ImageButton clearButton;

  private ImageButtonBinding(@NonNull ImageButton rootView, @NonNull ImageButton button) {
    this.root = rootView;
    this.button = button;
    // clearButton and button are one object, so a listener or state set through either field is
    // seen through the other.
    this.clearButton = button;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return root;
  }

  @NonNull
  public static ImageButtonBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would end up in all three
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageButton throws ClassCastException here; this binding has no
    // missing-view message.
    ImageButton button = (ImageButton) rootView;

    return new ImageButtonBinding((ImageButton) rootView, button);
  }

  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, happens after inflation through addView, and bind then runs on
    // the inflated root.
    View root = inflater.inflate(R.layout.image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
