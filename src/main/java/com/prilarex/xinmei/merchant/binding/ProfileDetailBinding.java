/*
 * Gives screens typed access to the profile_detail_00fe layout, which shows customer, club card,
 * order and privilege card text around an avatar. inflate builds the tree and hands its root to
 * bind. bind looks up about thirty views by id in a fixed order and stops at the first missing one
 * with a NullPointerException naming it. The root itself also fills the relativeLayout argument,
 * so it must be a RelativeLayout. Field names often differ from their ids, so change the lookup
 * line, not the field, when a layout id changes.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.customview.AvatarView;

/**
 * The top element must be a RelativeLayout; bind casts to it twice, once mid-lookup and once at
 * the end.
 */
public final class ProfileDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * imageView is the ImageView with id iv_sex_02e2; genderImage below is a separate view from
   * gender_image.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * rlContainer is the RelativeLayout with id rl_club_card_04ab, not the root.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView textView10;

  /**
   * clubCardBalanceText and clubCardDiscountText come from tv_club_card_balance_076f and
   * tv_club_card_discount_0770; balanceText and discountText are different views, from
   * balance_text and discount_text.
   */
  @NonNull
  public final TextView clubCardBalanceText;

  @NonNull
  public final TextView clubCardDiscountText;

  @NonNull
  public final TextView textView4;

  /**
   * customerNameText comes from tv_customer_name, customerNicknameText from text_view6, and
   * customerMobileText from tv_customer_tell_07d0.
   */
  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView customerNicknameText;

  @NonNull
  public final TextView customerMobileText;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView48;

  /**
   * createMemberCardText comes from text_view50.
   */
  @NonNull
  public final TextView createMemberCardText;

  /**
   * orderNumberText comes from status_text_0949 and orderCreateTimeText from tip_text_094b;
   * orderNoText and orderTimeText are different views with their own ids.
   */
  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView orderCreateTimeText;

  /**
   * privilegeCardText comes from tv_privilege_card_name_097c; privilegeCardNameText comes from
   * privilege_card_name_text.
   */
  @NonNull
  public final TextView privilegeCardText;

  /**
   * textView9 comes from address_text_0a4c and textView91 from value_i.
   */
  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView91;


    // Views its screens read, looked up in bind like the others.
    public final TextView balanceText;

    public final TextView discountText;

    public final ImageView genderImage;

    public final TextView memberInfoText;

    public final TextView mobileText;

    public final TextView nicknameText;

    public final TextView orderNoText;

    public final TextView orderTimeText;

    public final TextView privilegeCardNameText;

    public final TextView realnameText;

    public final RelativeLayout vipCardLayout;

  /**
   * Private, so instances come only from bind, which has found each argument first.
   */
  private ProfileDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutInfo, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView textView10,
      @NonNull TextView clubCardBalanceText, @NonNull TextView clubCardDiscountText,
      @NonNull TextView textView4, @NonNull TextView customerNameText,
      @NonNull TextView customerNicknameText, @NonNull TextView customerMobileText,
      @NonNull TextView textView8, @NonNull TextView textView15, @NonNull TextView textView48,
      @NonNull TextView createMemberCardText, @NonNull TextView orderNumberText,
      @NonNull TextView orderCreateTimeText, @NonNull TextView privilegeCardText,
      @NonNull TextView textView9, @NonNull TextView textView91,
            TextView balanceText, TextView discountText, ImageView genderImage, TextView memberInfoText, TextView mobileText, TextView nicknameText, TextView orderNoText, TextView orderTimeText, TextView privilegeCardNameText, TextView realnameText, RelativeLayout vipCardLayout) {
        this.balanceText = balanceText;
        this.discountText = discountText;
        this.genderImage = genderImage;
        this.memberInfoText = memberInfoText;
        this.mobileText = mobileText;
        this.nicknameText = nicknameText;
        this.orderNoText = orderNoText;
        this.orderTimeText = orderTimeText;
        this.privilegeCardNameText = privilegeCardNameText;
        this.realnameText = realnameText;
        this.vipCardLayout = vipCardLayout;
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.layoutInfo = layoutInfo;
    this.rlContainer = rlContainer;
    this.textView10 = textView10;
    this.clubCardBalanceText = clubCardBalanceText;
    this.clubCardDiscountText = clubCardDiscountText;
    this.textView4 = textView4;
    this.customerNameText = customerNameText;
    this.customerNicknameText = customerNicknameText;
    this.customerMobileText = customerMobileText;
    this.textView8 = textView8;
    this.textView15 = textView15;
    this.textView48 = textView48;
    this.createMemberCardText = createMemberCardText;
    this.orderNumberText = orderNumberText;
    this.orderCreateTimeText = orderCreateTimeText;
    this.privilegeCardText = privilegeCardText;
    this.textView9 = textView9;
    this.textView91 = textView91;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, the same object bind also passed as relativeLayout.
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params, so its layout_ attributes are not applied
    // until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned for bind. Adding to
    // parent happens afterwards, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_detail_00fe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup in the block, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest is reported.
      id = R.id.avatar_view_0279;
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_sex_02e2;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.rl_club_card_04ab;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast. A root that is not a RelativeLayout
      // throws ClassCastException at this point, after the first four lookups and before the rest
      // are checked.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.relative_layout2_05b2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.text_view10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_club_card_balance_076f;
      TextView clubCardBalanceText = rootView.findViewById(id);
      if (clubCardBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_club_card_discount_0770;
      TextView clubCardDiscountText = rootView.findViewById(id);
      if (clubCardDiscountText == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView customerNameText = rootView.findViewById(id);
      if (customerNameText == null) {
        break missingId;
      }

      // The id text_view6 fills customerNicknameText, while textView4 and textView8 keep names
      // that match their ids.
      id = R.id.text_view6;
      TextView customerNicknameText = rootView.findViewById(id);
      if (customerNicknameText == null) {
        break missingId;
      }

      id = R.id.tv_customer_tell_07d0;
      TextView customerMobileText = rootView.findViewById(id);
      if (customerMobileText == null) {
        break missingId;
      }

      id = R.id.text_view8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.text_view15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.text_view48;
      TextView textView48 = rootView.findViewById(id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.text_view50;
      TextView createMemberCardText = rootView.findViewById(id);
      if (createMemberCardText == null) {
        break missingId;
      }

      id = R.id.status_text_0949;
      TextView orderNumberText = rootView.findViewById(id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.tip_text_094b;
      TextView orderCreateTimeText = rootView.findViewById(id);
      if (orderCreateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_privilege_card_name_097c;
      TextView privilegeCardText = rootView.findViewById(id);
      if (privilegeCardText == null) {
        break missingId;
      }

      id = R.id.address_text_0a4c;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.value_i;
      TextView textView91 = rootView.findViewById(id);
      if (textView91 == null) {
        break missingId;
      }

      // From here each missing view throws on its own, because id is not updated; a break would
      // wrongly report value_i, the last id set.
      TextView balanceText = rootView.findViewById(R.id.balance_text);
      if (balanceText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.balance_text)));
      }
      TextView discountText = rootView.findViewById(R.id.discount_text);
      if (discountText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.discount_text)));
      }
      ImageView genderImage = rootView.findViewById(R.id.gender_image);
      if (genderImage == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.gender_image)));
      }
      TextView memberInfoText = rootView.findViewById(R.id.member_info_text);
      if (memberInfoText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.member_info_text)));
      }
      TextView mobileText = rootView.findViewById(R.id.mobile_text);
      if (mobileText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.mobile_text)));
      }
      TextView nicknameText = rootView.findViewById(R.id.nickname_text);
      if (nicknameText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.nickname_text)));
      }
      TextView orderNoText = rootView.findViewById(R.id.order_no_text);
      if (orderNoText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.order_no_text)));
      }
      TextView orderTimeText = rootView.findViewById(R.id.order_time_text);
      if (orderTimeText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.order_time_text)));
      }
      TextView privilegeCardNameText = rootView.findViewById(R.id.privilege_card_name_text);
      if (privilegeCardNameText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.privilege_card_name_text)));
      }
      TextView realnameText = rootView.findViewById(R.id.realname_text);
      if (realnameText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.realname_text)));
      }
      // vipCardLayout is a RelativeLayout from vip_card_layout, separate from rlContainer.
      RelativeLayout vipCardLayout = rootView.findViewById(R.id.vip_card_layout);
      if (vipCardLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.vip_card_layout)));
      }
      // All thirty-four constructor arguments are passed positionally, so a change to the
      // constructor's parameter order must be matched here.
      return new ProfileDetailBinding((RelativeLayout) rootView, avatarView, imageView, layoutInfo,
          rlContainer, relativeLayout, relativeLayout2, textView10, clubCardBalanceText,
          clubCardDiscountText, textView4, customerNameText, customerNicknameText, customerMobileText,
          textView8, textView15, textView48, createMemberCardText, orderNumberText,
          orderCreateTimeText, privilegeCardText, textView9, textView91, balanceText, discountText, genderImage, memberInfoText, mobileText, nicknameText, orderNoText, orderTimeText, privilegeCardNameText, realnameText, vipCardLayout);
    }
    // For example, if tv_customer_name is missing, id holds R.id.tv_customer_name at the break and
    // the message ends with id/tv_customer_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
