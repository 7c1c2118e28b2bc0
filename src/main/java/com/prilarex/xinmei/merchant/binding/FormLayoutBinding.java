/*
 * Binds the form_layout view tree. bind looks up each required child by id under the given root in
 * a fixed order, and wraps the two included sub-layouts with SearchBarInnerBinding.bind and
 * NavBarBinding.bind as soon as each is found. inflate inflates the layout without attaching it,
 * adds it to the parent when asked, and then calls bind, so both entry points pass the same
 * checks. The first missing view stops the lookups, and bind throws a NullPointerException naming
 * that view's resource. The object keeps only final references into the view tree and holds no
 * other state.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

public final class FormLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout emptyState;

  @NonNull
  public final TextView submitButton;

  /**
   * A nested binding rather than a View; the include's children are reached through its own
   * fields.
   */
  @NonNull
  public final SearchBarInnerBinding header;

  /**
   * Private, so bind is the only way to build one. Every view bind finds arrives here in lookup
   * order, but only the ones assigned below become fields; the rest must still exist for bind to
   * succeed.
   */
  private FormLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ConstraintLayout formContainer, @NonNull TextView nameLabel,
      @NonNull LinearLayout nameEditContainer, @NonNull EditText nameInput,
      @NonNull EditText phoneInput, @NonNull TextView phoneLabel,
      @NonNull RelativeLayout phoneEditContainer, @NonNull TextView codeLabel,
      @NonNull ConstraintLayout codeEditContainer, @NonNull EditText codeInput,
      @NonNull RecyclerView list, @NonNull RelativeLayout emptyState,
      @NonNull View emptyStateIcon, @NonNull View emptyStateText, @NonNull View emptyStateOption,
      @NonNull TextView submitButton, @NonNull SearchBarInnerBinding header,
      @NonNull NavBarBinding teamMenuBar) {
    this.root = rootView;
    this.titleText = titleText;
    this.formContainer = formContainer;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.list = list;
    this.emptyState = emptyState;
    this.submitButton = submitButton;
    this.header = header;
  }

  /**
   * Returns the exact view passed to bind, which is the view to show or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * findViewById searches rootView and all its descendants. For example, if phone_label is absent,
   * the lookups through phoneInput succeed, id holds R.id.phone_label when the check fails, and
   * the message ends with that id's resource name.
   */
  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The return inside this block is the only normal exit, so leaving the block always means some
    // lookup failed.
    missingId: {
      id = R.id.title_text_00ca;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.form_container;
      ConstraintLayout formContainer = rootView.findViewById(id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_edit_container;
      LinearLayout nameEditContainer = rootView.findViewById(id);
      if (nameEditContainer == null) {
        break missingId;
      }

      id = R.id.name_input_00ce;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_input_00cf;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_edit_container;
      RelativeLayout phoneEditContainer = rootView.findViewById(id);
      if (phoneEditContainer == null) {
        break missingId;
      }

      id = R.id.code_label;
      TextView codeLabel = rootView.findViewById(id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.code_edit_container;
      ConstraintLayout codeEditContainer = rootView.findViewById(id);
      if (codeEditContainer == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.list_00d5;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.empty_state;
      RelativeLayout emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.empty_state_icon;
      View emptyStateIcon = rootView.findViewById(id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = R.id.empty_state_text;
      View emptyStateText = rootView.findViewById(id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.empty_state_option;
      View emptyStateOption = rootView.findViewById(id);
      if (emptyStateOption == null) {
        break missingId;
      }

      id = R.id.submit_button_00da;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.header_023c;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The include's root goes to SearchBarInnerBinding.bind right after its null check. Anything
      // that call throws propagates out of this bind before the actions lookup runs.
      SearchBarInnerBinding binding_header = SearchBarInnerBinding.bind(header);

      id = R.id.actions;
      View teamMenuBar = rootView.findViewById(id);
      if (teamMenuBar == null) {
        break missingId;
      }
      // The actions include is wrapped last, after every other lookup has passed.
      NavBarBinding binding_teamMenuBar = NavBarBinding.bind(teamMenuBar);

      // rootView is cast only after every lookup succeeds. A root of another type raises
      // ClassCastException here instead of the missing-view error.
      return new FormLayoutBinding((ConstraintLayout) rootView, titleText, formContainer, nameLabel,
          nameEditContainer, nameInput, phoneInput, phoneLabel, phoneEditContainer, codeLabel,
          codeEditContainer, codeInput, list, emptyState, emptyStateIcon, emptyStateText,
          emptyStateOption, submitButton, binding_header, binding_teamMenuBar);
    }
    // Reached only through a break, so id is the lookup that failed; getResourceName turns the
    // number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the layout's root is inflated without a parent to resolve its layout params
   * against, and it is left detached.
   */
  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind receives that root.
    View root = inflater.inflate(R.layout.form_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
