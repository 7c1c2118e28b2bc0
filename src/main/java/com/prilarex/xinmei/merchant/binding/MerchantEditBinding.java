/*
 * Wraps the merchant_edit layout in an object that holds direct references to its child views, so
 * callers can reach them without repeated lookups. A caller either inflates the layout through one
 * of the inflate overloads, which then delegate to bind, or hands an already inflated view
 * straight to bind. bind resolves each required id in a fixed order and builds a nested
 * ImageButtonBinding for the footer view. It stops at the first id it cannot find. Every field is
 * final, so the references are fixed once the object is constructed.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

public final class MerchantEditBinding implements ViewBinding {
  /**
   * Same object as formLayout, because bind passes the inflated root view for both parameters.
   */
  private final RelativeLayout root;

  public final ImageButton backButton;

  public final ImageButton saveButton;

  public final ImageButton deleteButton;

  public final ImageButton moreButton;

  public final EditText nameInput;

  public final EditText phoneInput;

  public final EditText addressInput;

  public final EditText noteInput;

  public final RelativeLayout formLayout;

  /**
   * Nested binding built by ImageButtonBinding.bind from the view found under R.id.phone_clear, so
   * that view's own children are reached through it.
   */
  public final ImageButtonBinding footer;

  public final ImageView avatarImage;

  public final ImageView iconImage;

  public final TextView labelText;

  public final TextView valueText;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private MerchantEditBinding(RelativeLayout root, ImageButton backButton,
      ImageButton saveButton, ImageButton deleteButton, ImageButton moreButton, EditText nameInput,
      EditText phoneInput, EditText addressInput, EditText noteInput,
      RelativeLayout formLayout, ImageButtonBinding footer, LinearLayout rootLayout,
      ImageView avatarImage, ImageView iconImage, TextView labelText, TextView valueText,
      View dividerView) {
    this.root = root;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
    this.moreButton = moreButton;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.noteInput = noteInput;
    this.formLayout = formLayout;
    this.footer = footer;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Looks up each required child with findViewById and returns a binding only when all of them are
   * present. The labelled block lets any failed lookup break straight to the throw below. Because
   * id is overwritten just before each lookup, it still holds the id that failed when control
   * arrives there.
   */
  public static MerchantEditBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.msg_code_clear;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.password_clear;
      ImageButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.captcha_clear;
      ImageButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.password_toggle;
      ImageButton moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.msg_code_input;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText addressInput = rootView.findViewById(id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.captcha_input;
      EditText noteInput = rootView.findViewById(id);
      if (noteInput == null) {
        break missingId;
      }

      // The root layout itself serves as the form layout.
      RelativeLayout formLayout = (RelativeLayout) rootView;

      // Kept as a raw View until found, since it is handed to ImageButtonBinding.bind rather than
      // stored itself.
      View footer;
      id = R.id.phone_clear;
      footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // Runs only after the null check, so ImageButtonBinding.bind never receives a missing view.
      // Nothing here catches, so any exception it throws propagates out of this method unchanged.
      ImageButtonBinding footer_binding = ImageButtonBinding.bind(footer);

      id = R.id.root_layout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.divider_view_0b52;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // formLayout is passed twice, once as the root and once as formLayout, so getRoot() and the
      // formLayout field return the same RelativeLayout.
      return new MerchantEditBinding(formLayout, backButton, saveButton,
          deleteButton, moreButton, nameInput, phoneInput, addressInput, noteInput,
          formLayout, footer_binding, rootLayout, avatarImage, iconImage, labelText,
          valueText, dividerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows the entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the root is attached nowhere and gets no LayoutParams derived
   * from a parent.
   */
  public static MerchantEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MerchantEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams from parent
    // while still returning the layout's own root rather than parent. bind needs that root, since
    // it casts it to RelativeLayout.
    View root = inflater.inflate(R.layout.merchant_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The view is added before bind runs,
      // so if an id is missing the exception is thrown with the view already attached.
      parent.addView(root);
    }
    return bind(root);
  }
}
