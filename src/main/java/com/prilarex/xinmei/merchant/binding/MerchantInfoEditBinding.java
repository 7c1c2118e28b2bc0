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

/**
 * Typed references to the views of the merchant_info_edit layout. Once bind returns, every field
 * is non-null. If any looked-up id is absent, bind throws rather than leaving a field empty.
 */
public final class MerchantInfoEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText passwordInput;

  /**
   * This is a nested binding built from the included title bar view, not a View itself.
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
   * This is the same object as the root, because bind takes it from the root instead of looking it
   * up by id.
   */
  @NonNull
  public final RelativeLayout rowLayoutOne;

  @NonNull
  public final RelativeLayout rowLayoutTwo;

  @NonNull
  public final RelativeLayout rowLayoutThree;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelEleven;

  @NonNull
  public final TextView labelTwelve;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * Instances come only from bind, which has already checked every argument for presence.
   */
  private MerchantInfoEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton saveButton, @NonNull ImageButton deleteButton,
      @NonNull EditText nameInput, @NonNull EditText phoneInput, @NonNull EditText addressInput,
      @NonNull ImageButtonBinding titleBar, @NonNull LinearLayout contentLayout,
      @NonNull RecyclableImageView avatarImage, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout extraLayout, @NonNull LinearLayout footerLayout,
      @NonNull RelativeLayout rowLayoutOne, @NonNull RelativeLayout rowLayoutTwo,
      @NonNull RelativeLayout rowLayoutThree, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight, @NonNull TextView labelNine, @NonNull TextView labelTen,
      @NonNull TextView labelEleven, @NonNull TextView labelTwelve, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull View dividerFour) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.passwordInput = addressInput;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.extraLayout = extraLayout;
    this.footerLayout = footerLayout;
    this.rowLayoutOne = rowLayoutOne;
    this.rowLayoutTwo = rowLayoutTwo;
    this.rowLayoutThree = rowLayoutThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the inflated root's layout_ attributes get no parent to apply
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the view is added afterwards. The parent still supplies layout
    // params, and the inflated root is what gets bound rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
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
    // Any break skips the return and lands on the error path below, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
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
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar gets its own binding from the view just found, before the remaining
      // lookups run.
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

      // The root is cast here rather than found. If the root is not a RelativeLayout, a
      // ClassCastException occurs here, before any later id is checked.
      RelativeLayout rowLayoutOne = (RelativeLayout) rootView;

      id = R.id.row_layout_two;
      RelativeLayout rowLayoutTwo = rootView.findViewById(id);
      if (rowLayoutTwo == null) {
        break missingId;
      }

      id = R.id.row_layout_three;
      RelativeLayout rowLayoutThree = rootView.findViewById(id);
      if (rowLayoutThree == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = rootView.findViewById(id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = rootView.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = rootView.findViewById(id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = rootView.findViewById(id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = rootView.findViewById(id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = rootView.findViewById(id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_eight;
      TextView labelEight = rootView.findViewById(id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_nine;
      TextView labelNine = rootView.findViewById(id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.label_ten;
      TextView labelTen = rootView.findViewById(id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.label_eleven;
      TextView labelEleven = rootView.findViewById(id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.label_twelve;
      TextView labelTwelve = rootView.findViewById(id);
      if (labelTwelve == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = rootView.findViewById(id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = rootView.findViewById(id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_four;
      View dividerFour = rootView.findViewById(id);
      if (dividerFour == null) {
        break missingId;
      }

      return new MerchantInfoEditBinding((RelativeLayout) rootView, backButton, saveButton,
          deleteButton, nameInput, phoneInput, addressInput, binding_titleBar, contentLayout,
          avatarImage, infoLayout, extraLayout, footerLayout, rowLayoutOne, rowLayoutTwo,
          rowLayoutThree, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven,
          labelEight, labelNine, labelTen, labelEleven, labelTwelve, dividerOne, dividerTwo,
          dividerThree, dividerFour);
    }
    // This turns the numeric id back into its resource name, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named, because lookups stop there and later missing ids go
    // unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
