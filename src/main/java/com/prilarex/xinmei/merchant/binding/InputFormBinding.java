/*
 * Binds the views of R.layout.input_form to typed fields so callers need no lookups of their own.
 * Callers either call inflate, which always ends in bind, or pass an already inflated root
 * straight to bind. bind looks up each required id in a fixed order and fails on the first one
 * that is absent. The constructor then keeps the root, keeps the same root again as contentLayout,
 * and keeps five of the found children under field names that differ from their layout ids.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself and passes it in
   * twice.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelText;

  /**
   * Holds the TextView found under R.id.title_text_08fd, which bind passes in as titleText.
   */
  @NonNull
  public final TextView actionText;

  /**
   * Holds the TextView found under R.id.subtitle_text_0748.
   */
  @NonNull
  public final TextView hintText;

  /**
   * Holds the ImageView found under R.id.delete_icon.
   */
  @NonNull
  public final ImageView clearIcon;

  /**
   * Holds the EditText found under R.id.second_input.
   */
  @NonNull
  public final EditText inputEdit;

  private InputFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText contentEdit,
      @NonNull ImageView deleteIcon, @NonNull TextView labelText, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView topText, @NonNull TextView tvForwardd) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.actionText = titleText;
    this.hintText = subtitleText;
    this.clearIcon = deleteIcon;
    this.inputEdit = contentEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent.
    // The view is added by hand only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can name whichever view
    // was missing.
    int id;
    missingId: {
      // The root must be a ConstraintLayout. This cast runs before any lookup, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.second_input;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }
      id = R.id.delete_icon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }
      id = R.id.label_text;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.subtitle_text_0748;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.title_text_08fd;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }
      id = R.id.tv_forwardd;
      TextView tvForwardd = rootView.findViewById(id);
      if (tvForwardd == null) {
        break missingId;
      }
      return new InputFormBinding((ConstraintLayout) rootView, contentLayout, contentEdit,
          deleteIcon, labelText, subtitleText, titleText, topText, tvForwardd);
    }
    // Reached only through break. For example, if R.id.delete_icon is absent, id still holds it
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
