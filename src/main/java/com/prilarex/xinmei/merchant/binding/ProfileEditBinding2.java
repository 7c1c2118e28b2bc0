/*
 * Wraps the profile_edit layout. bind works in two stages inside one labeled block. First come
 * thirty-four lookups that break out with the missing id. Then come twenty-four that throw at
 * once; the last is wrapped as TabBarBinding, and one of its children gets a new id before
 * construction. The constructor stores the second stage under matching names but maps the first
 * stage by position, so most first-stage fields hold views with other ids, and ten first-stage
 * views are checked without being kept.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;

public final class ProfileEditBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The custom AvatarView with id avatarView.
   */
  @NonNull
  public final AvatarView avatarView;

  /**
   * Holds the EditText with id editText, not the one with id nameInput.
   */
  @NonNull
  public final EditText nameInput;

  /**
   * Holds the EditText with id nameInput.
   */
  @NonNull
  public final EditText phoneInput;

  /**
   * The included title_bar view, wrapped by ItemHeaderBinding.bind as soon as it is found.
   */
  @NonNull
  public final ItemHeaderBinding titleBarBinding;

  @NonNull
  public final LinearLayout formContainer;

  /**
   * rowOne to rowSix hold, in order, profileLeftLayout, profileRightLayout, profileRightLayout1,
   * shakeLayout, profileRightLayout3 and profileRightLayout4.
   */
  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RelativeLayout rowFive;

  @NonNull
  public final RelativeLayout rowSix;

  /**
   * The RecyclerView with id sportList.
   */
  @NonNull
  public final RecyclerView tagList;

  /**
   * valueText1 to valueText12 hold, in order, profileNameValue1, nameValue2, passwordText,
   * passwordText3, profileTextView2, textView3, valueText, valueText1 and detailText1 to
   * detailText4. For example, this field is not the view with id valueText1; that one is
   * valueText8.
   */
  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView valueText5;

  @NonNull
  public final TextView valueText6;

  @NonNull
  public final TextView valueText7;

  @NonNull
  public final TextView valueText8;

  @NonNull
  public final TextView valueText9;

  @NonNull
  public final TextView valueText10;

  @NonNull
  public final TextView valueText11;

  @NonNull
  public final TextView valueText12;


    // Views its screens read, looked up in bind like the others.
    public final EditText etGiveAmount;

    public final EditText etRechargeAmount;

    public final AvatarView ivUserHeadIcon;

    public final LinearLayout llContent;

    public final RelativeLayout llGiveAmortization;

    public final RelativeLayout rlAddUser;

    public final TextView rlCoupon;

    public final RelativeLayout rlCustomInfo;

    public final TextView rlGiveProject;

    public final RelativeLayout rlHintsLayout;

    public final RecyclerView rvProject;

    public final TextView tvAmortizationName;

    public final TextView tvBtnCharge;

    public final TextView tvBtnPay;

    public final TextView tvChargeFull;

    public final TextView tvDiscountAmount;

    public final TextView tvGiveCoupon;

    public final TextView tvGiveProject;

    public final TextView tvStoreName;

    public final TextView tvSumAmount;

    public final TextView tvTotalAmount;

    public final TextView tvUserPhoneNum;

    public final TextView tvUsername;

    /**
     * The included icon_layout, wrapped as TabBarBinding. Its tvBtnAdd child carries the id
     * tv_btn_add once bind returns.
     */
    public final TabBarBinding iconLayout;

  /**
   * Arguments up to view1 are filled from the first stage in lookup order and the rest from the
   * second. Dividers, nameText, passwordText1, passwordText2, textView, textView1, view and view1
   * are never stored.
   */
  private ProfileEditBinding2(@NonNull RelativeLayout rootView, @NonNull AvatarView avatarView,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull EditText editText, @NonNull EditText nameInput,
      @NonNull ItemHeaderBinding titleBarBinding, @NonNull LinearLayout formContainer,
      @NonNull RelativeLayout detailLayout, @NonNull RelativeLayout dialogDetailLayout,
      @NonNull RelativeLayout genderLayout, @NonNull RelativeLayout inputLayout,
      @NonNull RelativeLayout phoneLayout, @NonNull RelativeLayout passwordLayout,
      @NonNull RecyclerView sportList, @NonNull TextView nameText, @NonNull TextView nameValue1,
      @NonNull TextView nameValue2, @NonNull TextView passwordText, @NonNull TextView passwordText1,
      @NonNull TextView passwordText2, @NonNull TextView passwordText3, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView valueText, @NonNull TextView valueText1, @NonNull TextView detailText1,
      @NonNull TextView detailText2, @NonNull TextView detailText3, @NonNull TextView detailText4,
      @NonNull View view, @NonNull View view1,
            EditText etGiveAmount, EditText etRechargeAmount, AvatarView ivUserHeadIcon, LinearLayout llContent, RelativeLayout llGiveAmortization, RelativeLayout rlAddUser, TextView rlCoupon, RelativeLayout rlCustomInfo, TextView rlGiveProject, RelativeLayout rlHintsLayout, RecyclerView rvProject, TextView tvAmortizationName, TextView tvBtnCharge, TextView tvBtnPay, TextView tvChargeFull, TextView tvDiscountAmount, TextView tvGiveCoupon, TextView tvGiveProject, TextView tvStoreName, TextView tvSumAmount, TextView tvTotalAmount, TextView tvUserPhoneNum, TextView tvUsername, TabBarBinding iconLayout) {
        // Assignment order is irrelevant, since each final field is set once and nothing reads
        // them during construction.
        this.etGiveAmount = etGiveAmount;
        this.etRechargeAmount = etRechargeAmount;
        this.ivUserHeadIcon = ivUserHeadIcon;
        this.llContent = llContent;
        this.llGiveAmortization = llGiveAmortization;
        this.rlAddUser = rlAddUser;
        this.rlCoupon = rlCoupon;
        this.rlCustomInfo = rlCustomInfo;
        this.rlGiveProject = rlGiveProject;
        this.rlHintsLayout = rlHintsLayout;
        this.rvProject = rvProject;
        this.tvAmortizationName = tvAmortizationName;
        this.tvBtnCharge = tvBtnCharge;
        this.tvBtnPay = tvBtnPay;
        this.tvChargeFull = tvChargeFull;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvGiveCoupon = tvGiveCoupon;
        this.tvGiveProject = tvGiveProject;
        this.tvStoreName = tvStoreName;
        this.tvSumAmount = tvSumAmount;
        this.tvTotalAmount = tvTotalAmount;
        this.tvUserPhoneNum = tvUserPhoneNum;
        this.tvUsername = tvUsername;
        this.iconLayout = iconLayout;
    this.rootView = rootView;
    this.avatarView = avatarView;
    // Each right-hand side is whatever bind passed at that position. For example, the detailLayout
    // parameter receives profileLeftLayout, so rowOne is that view.
    this.nameInput = editText;
    this.phoneInput = nameInput;
    this.titleBarBinding = titleBarBinding;
    this.formContainer = formContainer;
    this.rowOne = detailLayout;
    this.rowTwo = dialogDetailLayout;
    this.rowThree = genderLayout;
    this.rowFour = inputLayout;
    this.rowFive = phoneLayout;
    this.rowSix = passwordLayout;
    this.tagList = sportList;
    this.valueText1 = nameValue1;
    this.valueText2 = nameValue2;
    this.valueText3 = passwordText;
    // passwordText1 and passwordText2 sit between these slots and are skipped, so valueText4 is
    // passwordText3.
    this.valueText4 = passwordText3;
    this.valueText5 = textView2;
    this.valueText6 = textView3;
    this.valueText7 = valueText;
    this.valueText8 = valueText1;
    this.valueText9 = detailText1;
    this.valueText10 = detailText2;
    this.valueText11 = detailText3;
    this.valueText12 = detailText4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passing null without attaching gives a detached tree that the caller must place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps a non-null parent's layout parameters without adding the view twice.
    View root = inflater.inflate(R.layout.profile_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBinding2 bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom, so if both divider2 and sportList are missing, the message
      // names divider2.
      id = R.id.avatarView;
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      // The three dividers must exist for bind to succeed but are not kept.
      id = R.id.divider1;
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider2;
      View dividerTwo = rootView.findViewById(id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.divider3;
      View dividerThree = rootView.findViewById(id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarBinding = rootView.findViewById(id);
      if (titleBarBinding == null) {
        break missingId;
      }
      ItemHeaderBinding binding_titleBarBinding = ItemHeaderBinding.bind(titleBarBinding);

      id = R.id.formContainer;
      LinearLayout formContainer = rootView.findViewById(id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.profileLeftLayout;
      RelativeLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.profileRightLayout;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.profileRightLayout1;
      RelativeLayout rightLayout1 = rootView.findViewById(id);
      if (rightLayout1 == null) {
        break missingId;
      }

      // This slot uses id shakeLayout rather than a profile id; the view ends up in rowFour.
      id = R.id.shakeLayout;
      RelativeLayout rightLayout2 = rootView.findViewById(id);
      if (rightLayout2 == null) {
        break missingId;
      }

      id = R.id.profileRightLayout3;
      RelativeLayout rightLayout3 = rootView.findViewById(id);
      if (rightLayout3 == null) {
        break missingId;
      }

      id = R.id.profileRightLayout4;
      RelativeLayout rightLayout4 = rootView.findViewById(id);
      if (rightLayout4 == null) {
        break missingId;
      }

      id = R.id.sportList;
      RecyclerView sportList = rootView.findViewById(id);
      if (sportList == null) {
        break missingId;
      }

      // profileNameText is required but dropped by the constructor.
      id = R.id.profileNameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profileNameValue1;
      TextView nameValue1 = rootView.findViewById(id);
      if (nameValue1 == null) {
        break missingId;
      }

      id = R.id.nameValue2;
      TextView nameValue2 = rootView.findViewById(id);
      if (nameValue2 == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextView passwordText = rootView.findViewById(id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.passwordText1;
      TextView passwordText1 = rootView.findViewById(id);
      if (passwordText1 == null) {
        break missingId;
      }

      id = R.id.passwordText2;
      TextView passwordText2 = rootView.findViewById(id);
      if (passwordText2 == null) {
        break missingId;
      }

      id = R.id.passwordText3;
      TextView passwordText3 = rootView.findViewById(id);
      if (passwordText3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.profileTextView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.valueText1;
      TextView valueText1 = rootView.findViewById(id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.detailText1;
      TextView detailText1 = rootView.findViewById(id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.detailText2;
      TextView detailText2 = rootView.findViewById(id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.detailText3;
      TextView detailText3 = rootView.findViewById(id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.detailText4;
      TextView detailText4 = rootView.findViewById(id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // From here on, a missing view throws at once with its constant id instead of breaking. The
      // message text matches the first stage.
      EditText etGiveAmount = rootView.findViewById(R.id.et_give_amount);
      if (etGiveAmount == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.et_give_amount)));
      }
      EditText etRechargeAmount = rootView.findViewById(R.id.et_recharge_amount);
      if (etRechargeAmount == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.et_recharge_amount)));
      }
      AvatarView ivUserHeadIcon = rootView.findViewById(R.id.iv_user_head_icon);
      if (ivUserHeadIcon == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.iv_user_head_icon)));
      }
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.ll_content)));
      }
      RelativeLayout llGiveAmortization = rootView.findViewById(R.id.ll_give_amortization);
      if (llGiveAmortization == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.ll_give_amortization)));
      }
      RelativeLayout rlAddUser = rootView.findViewById(R.id.rl_add_user);
      if (rlAddUser == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rl_add_user)));
      }
      TextView rlCoupon = rootView.findViewById(R.id.rl_coupon);
      if (rlCoupon == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rl_coupon)));
      }
      RelativeLayout rlCustomInfo = rootView.findViewById(R.id.rl_custom_info);
      if (rlCustomInfo == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rl_custom_info)));
      }
      TextView rlGiveProject = rootView.findViewById(R.id.rl_give_project);
      if (rlGiveProject == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rl_give_project)));
      }
      RelativeLayout rlHintsLayout = rootView.findViewById(R.id.rl_hints_layout);
      if (rlHintsLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rl_hints_layout)));
      }
      RecyclerView rvProject = rootView.findViewById(R.id.rv_project);
      if (rvProject == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rv_project)));
      }
      TextView tvAmortizationName = rootView.findViewById(R.id.tv_amortization_name);
      if (tvAmortizationName == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_amortization_name)));
      }
      TextView tvBtnCharge = rootView.findViewById(R.id.tv_btn_charge);
      if (tvBtnCharge == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_btn_charge)));
      }
      TextView tvBtnPay = rootView.findViewById(R.id.tv_btn_pay);
      if (tvBtnPay == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_btn_pay)));
      }
      TextView tvChargeFull = rootView.findViewById(R.id.tv_charge_full);
      if (tvChargeFull == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_charge_full)));
      }
      TextView tvDiscountAmount = rootView.findViewById(R.id.tv_discount_amount);
      if (tvDiscountAmount == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_discount_amount)));
      }
      TextView tvGiveCoupon = rootView.findViewById(R.id.tv_give_coupon);
      if (tvGiveCoupon == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_give_coupon)));
      }
      TextView tvGiveProject = rootView.findViewById(R.id.tv_give_project);
      if (tvGiveProject == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_give_project)));
      }
      TextView tvStoreName = rootView.findViewById(R.id.tv_store_name);
      if (tvStoreName == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_store_name)));
      }
      TextView tvSumAmount = rootView.findViewById(R.id.tv_sum_amount);
      if (tvSumAmount == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_sum_amount)));
      }
      TextView tvTotalAmount = rootView.findViewById(R.id.tv_total_amount);
      if (tvTotalAmount == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_total_amount)));
      }
      TextView tvUserPhoneNum = rootView.findViewById(R.id.tv_user_phone_num);
      if (tvUserPhoneNum == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_user_phone_num)));
      }
      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_username)));
      }
      // Found as a plain View so that TabBarBinding.bind only runs once the view is known to
      // exist.
      View iconLayoutView = rootView.findViewById(R.id.icon_layout);
      if (iconLayoutView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.icon_layout)));
      }
      TabBarBinding iconLayout = TabBarBinding.bind(iconLayoutView);
      // The recharge page compares tv_btn_add for its open-card button.
      iconLayout.tvBtnAdd.setId(R.id.tv_btn_add);
      // The id change in the line above is made on the view itself, so it lasts as long as the
      // inflated tree, not just this binding. The cast requires a RelativeLayout root, or
      // ClassCastException follows.
      return new ProfileEditBinding2((RelativeLayout) rootView, avatarView, dividerOne, dividerTwo,
          dividerThree, editText, nameInput, binding_titleBarBinding, formContainer, leftLayout,
          rightLayout, rightLayout1, rightLayout2, rightLayout3, rightLayout4, sportList, nameText,
          nameValue1, nameValue2, passwordText, passwordText1, passwordText2, passwordText3,
          textView, textView1, textView2, textView3, valueText, valueText1, detailText1,
          detailText2, detailText3, detailText4, view, view1, etGiveAmount, etRechargeAmount, ivUserHeadIcon, llContent, llGiveAmortization, rlAddUser, rlCoupon, rlCustomInfo, rlGiveProject, rlHintsLayout, rvProject, tvAmortizationName, tvBtnCharge, tvBtnPay, tvChargeFull, tvDiscountAmount, tvGiveCoupon, tvGiveProject, tvStoreName, tvSumAmount, tvTotalAmount, tvUserPhoneNum, tvUsername, iconLayout);
    }
    // Reached only from a first-stage break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
