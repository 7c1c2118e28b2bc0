/*
 * Wraps the view tree of R.layout.m_widget_edit_dialog, whose root must be a LinearLayout, and
 * exposes its labels, inputs and images as final fields. Callers either inflate, which creates the
 * tree and hands its root to bind, or call bind directly on a tree they already hold. bind looks
 * up each view by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. An instance exists only after every lookup has succeeded, so every field of a built
 * object is non-null, and it keeps no state beyond these view references.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class EditFormBinding3 implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind gets it by casting the view it was
   * given, not by an id lookup.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView addLabel;

  @NonNull
  public final EditText addInput;

  @NonNull
  public final EditText addRemarks;

  @NonNull
  public final EditText addOther;

  @NonNull
  public final ImageView editFinish;

  @NonNull
  public final TextView editCancel;

  /**
   * Set from the TextView with id editTitle (the constructor's editTitle0 argument), not from the
   * nav bar binding whose parameter is also named editTitle.
   */
  @NonNull
  public final TextView editTitle;

    // Views its screens read, looked up in bind like the others.
    public final ImageView actionIcon;

    public final EditText addressInput;

    public final EditText inputOne;

    public final EditText inputThree;

    public final EditText inputTwo;

    public final TextView labelText;

    public final TextView leftText;

    public final EditText nameInput;

    public final EditText phoneInput;

    public final TextView rightText;

    public final TextView statusText;


  /**
   * Private, so bind is the only way to build an instance; it stores the views bind has already
   * checked and does no lookups of its own.
   */
  private EditFormBinding3(@NonNull LinearLayout root, @NonNull TextView addLabel,
      @NonNull EditText addInput, @NonNull EditText addRemarks, @NonNull EditText addOther,
      @NonNull NavBarBinding editTitle, @NonNull ImageView editFinish,
      @NonNull TextView editCancel, @NonNull TextView editTitle0,
            ImageView actionIcon, EditText addressInput, EditText inputOne, EditText inputThree, EditText inputTwo, TextView labelText, TextView leftText, EditText nameInput, EditText phoneInput, TextView rightText, TextView statusText) {
        this.actionIcon = actionIcon;
        this.addressInput = addressInput;
        this.inputOne = inputOne;
        this.inputThree = inputThree;
        this.inputTwo = inputTwo;
        this.labelText = labelText;
        this.leftText = leftText;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.rightText = rightText;
        this.statusText = statusText;
    this.root = root;
    this.addLabel = addLabel;
    this.addInput = addInput;
    this.addRemarks = addRemarks;
    this.addOther = addOther;
    this.editFinish = editFinish;
    this.editCancel = editCancel;
    this.editTitle = editTitle0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so no parent is
   * available to supply layout params for the root.
   */
  @NonNull
  public static EditFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // inflater returns the layout root itself rather than the parent; the add is done explicitly
    // below.
    View root = inflater.inflate(R.layout.m_widget_edit_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws with the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static EditFormBinding3 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the shared throw after the labeled block can name
    // the view that was missing.
    int id;
    // The first eight lookups break out of this labeled block on null and fall through to the
    // shared throw; only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.addLabel;
      TextView addLabel = rootView.findViewById(id);
      if (addLabel == null) {
        break missingId;
      }

      id = R.id.addInput;
      EditText addInput = rootView.findViewById(id);
      if (addInput == null) {
        break missingId;
      }

      id = R.id.addRemarks;
      EditText addRemarks = rootView.findViewById(id);
      if (addRemarks == null) {
        break missingId;
      }

      id = R.id.addOther;
      EditText addOther = rootView.findViewById(id);
      if (addOther == null) {
        break missingId;
      }

      // The nav bar include is found under the id emptyState and passed to NavBarBinding.bind at
      // once, before the remaining lookups, so that call has run even if a later view turns out to
      // be missing.
      id = R.id.emptyState;
      View editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }
      NavBarBinding editTitleBinding = NavBarBinding.bind(editTitle);

      id = R.id.editFinish;
      ImageView editFinish = rootView.findViewById(id);
      if (editFinish == null) {
        break missingId;
      }

      id = R.id.editCancel;
      TextView editCancel = rootView.findViewById(id);
      if (editCancel == null) {
        break missingId;
      }

      id = R.id.editTitle;
      TextView editTitle0 = rootView.findViewById(id);
      if (editTitle0 == null) {
        break missingId;
      }

      // From here each lookup throws at once instead of breaking out, building its message from
      // its own id; the id variable still holds editTitle and is not read on this path.
      ImageView actionIcon = rootView.findViewById(R.id.pic_captcha);
      if (actionIcon == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.pic_captcha)));
      }
      EditText addressInput = rootView.findViewById(R.id.address_input);
      if (addressInput == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.address_input)));
      }
      EditText inputOne = rootView.findViewById(R.id.input_one);
      if (inputOne == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.input_one)));
      }
      EditText inputThree = rootView.findViewById(R.id.input_three);
      if (inputThree == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.input_three)));
      }
      EditText inputTwo = rootView.findViewById(R.id.input_two);
      if (inputTwo == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.input_two)));
      }
      TextView labelText = rootView.findViewById(R.id.label_text);
      if (labelText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.label_text)));
      }
      // leftText comes from the id tv_update_phone and rightText from tv_get_code, so search the
      // layout for these ids rather than the field names.
      TextView leftText = rootView.findViewById(R.id.tv_update_phone);
      if (leftText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_update_phone)));
      }
      EditText nameInput = rootView.findViewById(R.id.name_input);
      if (nameInput == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.name_input)));
      }
      EditText phoneInput = rootView.findViewById(R.id.phone_input);
      if (phoneInput == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.phone_input)));
      }
      TextView rightText = rootView.findViewById(R.id.tv_get_code);
      if (rightText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_get_code)));
      }
      TextView statusText = rootView.findViewById(R.id.status_text);
      if (statusText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.status_text)));
      }
      // The cast makes a root that is not a LinearLayout fail with ClassCastException, but only
      // after every lookup has succeeded.
      return new EditFormBinding3((LinearLayout) rootView, addLabel, addInput, addRemarks, addOther,
          editTitleBinding, editFinish, editCancel, editTitle0, actionIcon, addressInput, inputOne, inputThree, inputTwo, labelText, leftText, nameInput, phoneInput, rightText, statusText);
    }
    // getResourceName returns the package:type/entry form, so a missing addLabel yields a message
    // ending in :id/addLabel after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
