/*
 * Binds the merchant info edit layout's views into typed fields. Both inflate overloads inflate
 * without attaching and hand the tree to bind, which can also be called on an existing tree. bind
 * runs thirty lookups in a fixed order, plus one nested binding for clear_button, and stops at the
 * first absent view. The field names do not follow the ids. Each field holds whatever view bind
 * finds under the id paired with it, so read bind to learn which view a field refers to. The root
 * must be a RelativeLayout, and the keyboardLayout field holds the root itself.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;

public final class MerchantInfoEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the ImageButton found under back_button; passwordClear holds save_button and
   * passwordToggle holds delete_button.
   */
  @NonNull
  public final ImageButton captchaClear;

  @NonNull
  public final ImageButton passwordClear;

  @NonNull
  public final ImageButton passwordToggle;

  /**
   * Holds the EditText found under name_input.
   */
  @NonNull
  public final EditText captchaInput;

  @NonNull
  public final EditText phoneInput;

  /**
   * Holds the EditText found under password_input; it reaches the constructor as the addressInput
   * argument.
   */
  @NonNull
  public final EditText passwordInput;

  /**
   * Nested binding built by ImageButtonBinding.bind on the view under clear_button, so that
   * binding's own lookups run while this one is being built.
   */
  @NonNull
  public final ImageButtonBinding titleBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclableImageView avatarImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The same object as the root returned by getRoot, filled from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout keyboardLayout;

  /**
   * passwordLayout holds row_layout_two and captchaLayout holds row_layout_three.
   */
  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final RelativeLayout captchaLayout;

  /**
   * The twelve label fields map in declaration order to label_one through label_twelve, from
   * agreementText for label_one to prodHostText for label_twelve.
   */
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView codeLoginTab;

  @NonNull
  public final TextView devHostText;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView releaseHostText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView passwordLoginTab;

  @NonNull
  public final TextView testHostText;

  @NonNull
  public final TextView prodHostText;

  /**
   * The four divider fields map in order to divider_one through divider_four.
   */
  @NonNull
  public final View captchaDivider;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final View dividerFour;

  private MerchantInfoEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton captchaClear,
      @NonNull ImageButton passwordClear, @NonNull ImageButton passwordToggle,
      @NonNull EditText captchaInput, @NonNull EditText phoneInput, @NonNull EditText addressInput,
      @NonNull ImageButtonBinding titleBar, @NonNull LinearLayout contentLayout,
      @NonNull RecyclableImageView avatarImage, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout extraLayout, @NonNull LinearLayout footerLayout,
      @NonNull RelativeLayout keyboardLayout, @NonNull RelativeLayout passwordLayout,
      @NonNull RelativeLayout captchaLayout, @NonNull TextView agreementText,
      @NonNull TextView labelTwo, @NonNull TextView codeLoginTab, @NonNull TextView devHostText,
      @NonNull TextView forgotPasswordText, @NonNull TextView loginButton, @NonNull TextView sendCodeButton,
      @NonNull TextView releaseHostText, @NonNull TextView privacyPolicyText, @NonNull TextView passwordLoginTab,
      @NonNull TextView testHostText, @NonNull TextView prodHostText, @NonNull View captchaDivider,
      @NonNull View dividerTwo, @NonNull View passwordDivider, @NonNull View dividerFour) {
    this.rootView = rootView;
    this.captchaClear = captchaClear;
    this.passwordClear = passwordClear;
    this.passwordToggle = passwordToggle;
    this.captchaInput = captchaInput;
    this.phoneInput = phoneInput;
    // Takes the addressInput argument, which bind fills from password_input.
    this.passwordInput = addressInput;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.extraLayout = extraLayout;
    this.footerLayout = footerLayout;
    this.keyboardLayout = keyboardLayout;
    this.passwordLayout = passwordLayout;
    this.captchaLayout = captchaLayout;
    this.agreementText = agreementText;
    this.labelTwo = labelTwo;
    this.codeLoginTab = codeLoginTab;
    this.devHostText = devHostText;
    this.forgotPasswordText = forgotPasswordText;
    this.loginButton = loginButton;
    this.sendCodeButton = sendCodeButton;
    this.releaseHostText = releaseHostText;
    this.privacyPolicyText = privacyPolicyText;
    this.passwordLoginTab = passwordLoginTab;
    this.testHostText = testHostText;
    this.prodHostText = prodHostText;
    this.captchaDivider = captchaDivider;
    this.dividerTwo = dividerTwo;
    this.passwordDivider = passwordDivider;
    this.dividerFour = dividerFour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added only by the addView below; attachToParent true
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.merchant_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantInfoEditBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by name below.
    int id;
    // A break exits this block at the first null lookup; the return at its end runs only when
    // every lookup succeeded.
    missingId: {
      id = R.id.back_button;
      ImageButton captchaClear = rootView.findViewById(id);
      if (captchaClear == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageButton passwordClear = rootView.findViewById(id);
      if (passwordClear == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton passwordToggle = rootView.findViewById(id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText captchaInput = rootView.findViewById(id);
      if (captchaInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText addressInput = rootView.findViewById(id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.clear_button;
      // Kept as a plain View only to be wrapped; any exception thrown by ImageButtonBinding.bind
      // propagates out of this method, because nothing here catches it.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      ImageButtonBinding binding_titleBar = ImageButtonBinding.bind(titleBar);

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RecyclableImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extraLayout = rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // This cast runs after the first eleven lookups. A missing view among back_button through
      // footer_layout is therefore reported before a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout keyboardLayout = (RelativeLayout) rootView;

      id = R.id.row_layout_two;
      RelativeLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.row_layout_three;
      RelativeLayout captchaLayout = rootView.findViewById(id);
      if (captchaLayout == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView codeLoginTab = rootView.findViewById(id);
      if (codeLoginTab == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView devHostText = rootView.findViewById(id);
      if (devHostText == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView forgotPasswordText = rootView.findViewById(id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView sendCodeButton = rootView.findViewById(id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.label_eight;
      TextView releaseHostText = rootView.findViewById(id);
      if (releaseHostText == null) {
        break missingId;
      }

      id = R.id.label_nine;
      TextView privacyPolicyText = rootView.findViewById(id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.label_ten;
      TextView passwordLoginTab = rootView.findViewById(id);
      if (passwordLoginTab == null) {
        break missingId;
      }

      id = R.id.label_eleven;
      TextView testHostText = rootView.findViewById(id);
      if (testHostText == null) {
        break missingId;
      }

      id = R.id.label_twelve;
      TextView prodHostText = rootView.findViewById(id);
      if (prodHostText == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View captchaDivider = rootView.findViewById(id);
      if (captchaDivider == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = rootView.findViewById(id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View passwordDivider = rootView.findViewById(id);
      if (passwordDivider == null) {
        break missingId;
      }

      id = R.id.divider_four;
      View dividerFour = rootView.findViewById(id);
      if (dividerFour == null) {
        break missingId;
      }

      // The root is cast again for the root field, so root and keyboardLayout refer to one object.
      return new MerchantInfoEditBinding((RelativeLayout) rootView, captchaClear, passwordClear,
          passwordToggle, captchaInput, phoneInput, addressInput, binding_titleBar, contentLayout,
          avatarImage, infoLayout, extraLayout, footerLayout, keyboardLayout, passwordLayout,
          captchaLayout, agreementText, labelTwo, codeLoginTab, devHostText, forgotPasswordText, loginButton, sendCodeButton,
          releaseHostText, privacyPolicyText, passwordLoginTab, testHostText, prodHostText, captchaDivider, dividerTwo,
          passwordDivider, dividerFour);
    }
    // Example: if every view up to label_four is present and label_five is absent, id holds
    // R.id.label_five here. The message names label_five, although the field it would have filled
    // is forgotPasswordText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
