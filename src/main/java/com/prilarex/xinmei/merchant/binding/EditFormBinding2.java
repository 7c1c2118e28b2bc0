/*
 * Gives screens typed access to the views of the edit_form2 layout, a form with two text inputs, a
 * scan icon, radio buttons and several text views. inflate builds the tree and hands its root to
 * bind. bind looks up each required view by id in a fixed order and wraps the toolbar view in
 * TabToolbarBinding. On the first missing view it throws a NullPointerException naming that view's
 * id; otherwise it builds the binding through the private constructor.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * The layout's top element must be a RelativeLayout, because bind casts its argument to that type.
 */
public final class EditFormBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText inputRemark;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tipText;

  /**
   * Private, so each instance comes from bind once every argument has been found in the tree.
   */
  private EditFormBinding2(@NonNull RelativeLayout rootView, @NonNull EditText codeEdit,
      @NonNull EditText inputRemark, @NonNull TabToolbarBinding toolbar,
      @NonNull ImageView scanIcon, @NonNull RelativeLayout layoutRole1,
      @NonNull RelativeLayout layoutRole2, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull RadioButton rbRole1, @NonNull RadioButton rbRole2, @NonNull RadioButton rbSex1,
      @NonNull RadioButton rbSex2, @NonNull TextView confirmButton, @NonNull TextView textView3,
      @NonNull TextView priceText, @NonNull TextView textView8, @NonNull TextView nameText,
      @NonNull TextView textView10, @NonNull TextView tipText, @NonNull View view) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.inputRemark = inputRemark;
    this.scanIcon = scanIcon;
    this.radioGroup = radioGroup;
    this.confirmButton = confirmButton;
    this.priceText = priceText;
    this.nameText = nameText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind.
    return rootView;
  }

  @NonNull
  public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params, so its layout_ size attributes are not
    // applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's root, not parent, comes back and is passed
    // to bind. The root is added by hand afterwards; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.edit_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding2 bind(@NonNull View rootView) {
    // Set before each lookup in the block, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      // codeEdit is the EditText with id input_amount. If a field's id changes in the layout, the
      // id on its lookup line must change to match.
      id = R.id.input_amount;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.input_remark;
      EditText inputRemark = rootView.findViewById(id);
      if (inputRemark == null) {
        break missingId;
      }

      id = R.id.actions;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View under actions and wrapped; its children are reached
      // through the wrapper.
      TabToolbarBinding binding_toolbar = TabToolbarBinding.bind(toolbar);

      id = R.id.image_view_02d9;
      ImageView scanIcon = rootView.findViewById(id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.layout_role1;
      RelativeLayout layoutRole1 = rootView.findViewById(id);
      if (layoutRole1 == null) {
        break missingId;
      }

      id = R.id.layout_role2;
      RelativeLayout layoutRole2 = rootView.findViewById(id);
      if (layoutRole2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.relative_layout1;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relative_layout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // All four radio buttons must exist for bind to succeed, even though only the RadioGroup is
      // kept as a field.
      id = R.id.rb_role1;
      RadioButton rbRole1 = rootView.findViewById(id);
      if (rbRole1 == null) {
        break missingId;
      }

      id = R.id.rb_role2;
      RadioButton rbRole2 = rootView.findViewById(id);
      if (rbRole2 == null) {
        break missingId;
      }

      id = R.id.rb_sex1;
      RadioButton rbSex1 = rootView.findViewById(id);
      if (rbSex1 == null) {
        break missingId;
      }

      id = R.id.rb_sex2;
      RadioButton rbSex2 = rootView.findViewById(id);
      if (rbSex2 == null) {
        break missingId;
      }

      // confirmButton is the view with id text_view2 and priceText is text_view7; both are
      // TextViews, so a click handler goes on a TextView here.
      id = R.id.text_view2;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view7;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.text_view8_096b;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // nameText is looked up under tv_service_name_0a1e and tipText under text_view11.
      id = R.id.tv_service_name_0a1e;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_view10_0a2a;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.text_view11;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.view_0b7a;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // succeeded.
      return new EditFormBinding2((RelativeLayout) rootView, codeEdit, inputRemark,
          binding_toolbar, scanIcon, layoutRole1, layoutRole2, radioGroup, relativeLayout1,
          relativeLayout2, rbRole1, rbRole2, rbSex1, rbSex2, confirmButton, textView3, priceText,
          textView8, nameText, textView10, tipText, view);
    }
    // For example, if input_remark is absent, id holds R.id.input_remark at the break and the
    // message ends with id/input_remark. If input_amount is also absent, only input_amount is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
