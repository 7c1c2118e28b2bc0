/*
 * Gives screen code typed references to the views of the profile_edit_0023 layout, so it does not
 * have to look them up itself. Both inflate methods build that layout and pass its root to bind.
 * bind finds every view by id under that root, wraps the title and toolbar includes in their own
 * binding classes, and passes all results to the private constructor. Any id that is missing stops
 * binding with a NullPointerException that names the id, so none of the views it looked up is null
 * in a returned object. The root must be a RelativeLayout, because bind casts it to one.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.customview.AvatarView;

public final class ProfileEditBinding implements ViewBinding {
  /**
   * The view that bind was given, kept as the top of the layout. getRoot returns it, and the cast
   * in bind guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout Group found under footer_info_group. It has no children of its own, but a
   * visibility change on it is applied to every view it references in the layout, so hiding it
   * hides them together.
   */
  @NonNull
  public final Group footerInfoGroup;

  /**
   * Another Group, found under group_map_content. Like footerInfoGroup, it passes its visibility
   * on to the views it references instead of containing them.
   */
  @NonNull
  public final Group groupMapContent;

  /**
   * Binding for the layout included under the titleBar id. bind checks only that layout's top view
   * and hands it to ItemTitleBinding.bind, so the views inside it are reached through this object.
   */
  @NonNull
  public final ItemTitleBinding headerSection;

  /**
   * Kept only as a plain View, so callers can change its visibility or listeners but must cast it
   * to use anything specific to its type.
   */
  @NonNull
  public final View mapGroup;

  /**
   * Found under avatar_large. The avatarView field is a separate lookup under avatar_view, so
   * these are two distinct widgets.
   */
  @NonNull
  public final AvatarView mdAvatar;

  @NonNull
  public final RelativeLayout rlTabbar;

  /**
   * Read from tv_edit_name. nameInput comes from the different id name_input, so they are two
   * distinct EditText views, and text typed into one does not appear in the other.
   */
  @NonNull
  public final EditText tvEditName;

  /**
   * Read from tv_edit_phone. It is a different view from phoneInput, which bind takes from
   * phone_input.
   */
  @NonNull
  public final EditText tvEditPhone;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  /**
   * A RecyclerView, not a TextView, found under tv_product_item. It is a different list from
   * recyclerView, which bind takes from recycler_view.
   */
  @NonNull
  public final RecyclerView tvProductItem;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBarberName;

  @NonNull
  public final TextView txtBusinessName;

  @NonNull
  public final TextView txtIncomeMoney;

  @NonNull
  public final TextView txtOrderCode;

  @NonNull
  public final TextView txtOrderTitle;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRejectMoneyTitle;

  /**
   * Taken from the id tv_name_090b, not from an id that matches the field name. Search the layout
   * for that id when changing this view.
   */
  @NonNull
  public final TextView txtRejectMsg;

  @NonNull
  public final TextView txtRemark;

  /**
   * Bound to the view with id value_i. The field name does not follow the id, so check bind before
   * assuming which view this is.
   */
  @NonNull
  public final TextView txtTitle;

    // Views its screens read, looked up in bind like the others.
    public final TextView actionText;

    /**
     * An EditText from address_input. It is separate from txtAddress, which is a plain TextView
     * from txt_address.
     */
    public final EditText addressInput;

    public final AvatarView avatarView;

    /**
     * Comes from endTimeDay3. The six start and end day ids are spread over captionText,
     * countText, dateText, priceText, subtitleText and titleText without matching their names; for
     * example, priceText comes from startTimeDay3 and titleText from endTimeDay1.
     */
    public final TextView captionText;

    public final LinearLayout contentLayout;

    public final TextView countText;

    public final TextView dateText;

    public final TextView detailText;

    public final LinearLayout firstGroup;

    public final TextView footerText;

    public final TextView hintText;

    public final EditText nameInput;

    public final LinearLayout overlayView;

    public final EditText phoneInput;

    public final TextView priceText;

    public final RecyclerView recyclerView;

    public final EditText remarkInput;

    public final LinearLayout secondGroup;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;


  /**
   * Called only from bind, which passes each lookup result in exactly this parameter order. Many
   * neighbouring parameters share a type, so reordering either list would still compile but put
   * views into the wrong fields. Each field is assigned from the parameter of the same name.
   */
  private ProfileEditBinding(@NonNull RelativeLayout rootView, @NonNull View firstLine,
      @NonNull View secondLine, @NonNull View mapGroup, @NonNull View thirdLine,
      @NonNull View fourthLine, @NonNull EditText tvEditName, @NonNull EditText tvEditPhone,
      @NonNull EditText thirdInput, @NonNull EditText fourthInput,
      @NonNull Group footerInfoGroup, @NonNull Group groupMapContent,
      @NonNull ItemTitleBinding headerSection, @NonNull TabToolbarBinding limitSection,
      @NonNull View spaceView, @NonNull AvatarView mdAvatar,
      @NonNull LinearLayout orderCodeAndTime, @NonNull LinearLayout orderMetaSection,
      @NonNull LinearLayout orderPaySection, @NonNull LinearLayout orderProductInfo,
      @NonNull LinearLayout priceAndCount, @NonNull LinearLayout refundInfoLinear,
      @NonNull RelativeLayout rlKind, @NonNull RelativeLayout rlTabbar,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView tvProductItem,
      @NonNull TextView tvTabName, @NonNull TextView txtAddress, @NonNull TextView txtBarberName,
      @NonNull TextView txtBusinessName, @NonNull TextView txtIncomeMoney,
      @NonNull TextView txtOrderCode, @NonNull TextView txtOrderTitle,
      @NonNull TextView tvOrderMetaTitle, @NonNull TextView txtPrice,
      @NonNull TextView txtOrderTitleCenter, @NonNull TextView txtRejectMoneyTitle,
      @NonNull TextView txtRejectMsg, @NonNull TextView labelText, @NonNull TextView txtRemark,
      @NonNull TextView tailText, @NonNull TextView txtTitle,
            TextView actionText, EditText addressInput, AvatarView avatarView, TextView captionText, LinearLayout contentLayout, TextView countText, TextView dateText, TextView detailText, LinearLayout firstGroup, TextView footerText, TextView hintText, EditText nameInput, LinearLayout overlayView, EditText phoneInput, TextView priceText, RecyclerView recyclerView, EditText remarkInput, LinearLayout secondGroup, TextView statusText, TextView subtitleText, TextView titleText) {
        // None of these assignments reads another field, so the order in which the two groups are
        // set has no effect.
        this.actionText = actionText;
        this.addressInput = addressInput;
        this.avatarView = avatarView;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.firstGroup = firstGroup;
        this.footerText = footerText;
        this.hintText = hintText;
        this.nameInput = nameInput;
        this.overlayView = overlayView;
        this.phoneInput = phoneInput;
        this.priceText = priceText;
        this.recyclerView = recyclerView;
        this.remarkInput = remarkInput;
        this.secondGroup = secondGroup;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    this.rootView = rootView;
    this.mapGroup = mapGroup;
    this.tvEditName = tvEditName;
    this.tvEditPhone = tvEditPhone;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.footerInfoGroup = footerInfoGroup;
    this.groupMapContent = groupMapContent;
    this.headerSection = headerSection;
    this.mdAvatar = mdAvatar;
    this.rlTabbar = rlTabbar;
    this.tvProductItem = tvProductItem;
    this.txtAddress = txtAddress;
    this.txtBarberName = txtBarberName;
    this.txtBusinessName = txtBusinessName;
    this.txtIncomeMoney = txtIncomeMoney;
    this.txtOrderCode = txtOrderCode;
    this.txtOrderTitle = txtOrderTitle;
    this.txtPrice = txtPrice;
    this.txtRejectMoneyTitle = txtRejectMoneyTitle;
    this.txtRejectMsg = txtRejectMsg;
    this.txtRemark = txtRemark;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same view that bind received. When the layout was inflated without attaching, the
   * caller must still set it as content or add it to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view tree that is already inflated and returns its binding. findViewById on rootView
   * checks rootView itself and its descendants. The lookups run in a fixed order, and the first id
   * that yields null ends the call. Example: if second_line is absent, first_line is found, id
   * then holds R.id.second_line, the break fires, and the exception message names second_line.
   */
  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    // Set to each id just before that id is looked up, so after a break it still names the view
    // that was not found. The error path after the block depends on this assignment coming before
    // each findViewById.
    int id;
    // Labeled block. A break leaves it and falls through to the throw below, while success returns
    // from inside it, so the code after the block runs only when a view in the first stage is
    // missing.
    missingId: {
      id = R.id.first_line;
      View firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }
      id = R.id.second_line;
      View secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }
      id = R.id.map_group;
      View mapGroup = rootView.findViewById(id);
      if (mapGroup == null) {
        break missingId;
      }
      id = R.id.third_line;
      View thirdLine = rootView.findViewById(id);
      if (thirdLine == null) {
        break missingId;
      }
      id = R.id.fourth_line;
      View fourthLine = rootView.findViewById(id);
      if (fourthLine == null) {
        break missingId;
      }
      id = R.id.tv_edit_name;
      EditText tvEditName = rootView.findViewById(id);
      if (tvEditName == null) {
        break missingId;
      }
      id = R.id.tv_edit_phone;
      EditText tvEditPhone = rootView.findViewById(id);
      if (tvEditPhone == null) {
        break missingId;
      }
      id = R.id.third_input;
      EditText thirdInput = rootView.findViewById(id);
      if (thirdInput == null) {
        break missingId;
      }
      id = R.id.fourth_input;
      EditText fourthInput = rootView.findViewById(id);
      if (fourthInput == null) {
        break missingId;
      }
      id = R.id.footer_info_group;
      Group footerInfoGroup = rootView.findViewById(id);
      if (footerInfoGroup == null) {
        break missingId;
      }
      id = R.id.group_map_content;
      Group groupMapContent = rootView.findViewById(id);
      if (groupMapContent == null) {
        break missingId;
      }
      // Only the top view of the included title layout is checked here. Whatever lies inside it is
      // left to ItemTitleBinding.bind on the next line.
      id = R.id.titleBar;
      View headerSection2 = rootView.findViewById(id);
      if (headerSection2 == null) {
        break missingId;
      }
      ItemTitleBinding headerSection = ItemTitleBinding.bind(headerSection2);
      // Same pattern for the include under actions, which is wrapped as a TabToolbarBinding before
      // the lookups continue.
      id = R.id.actions;
      View limitSection2 = rootView.findViewById(id);
      if (limitSection2 == null) {
        break missingId;
      }
      TabToolbarBinding limitSection = TabToolbarBinding.bind(limitSection2);
      id = R.id.space_view;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }
      id = R.id.avatar_large;
      AvatarView mdAvatar = rootView.findViewById(id);
      if (mdAvatar == null) {
        break missingId;
      }
      id = R.id.order_code_and_time;
      LinearLayout orderCodeAndTime = rootView.findViewById(id);
      if (orderCodeAndTime == null) {
        break missingId;
      }
      id = R.id.order_meta_section;
      LinearLayout orderMetaSection = rootView.findViewById(id);
      if (orderMetaSection == null) {
        break missingId;
      }
      id = R.id.order_pay_section;
      LinearLayout orderPaySection = rootView.findViewById(id);
      if (orderPaySection == null) {
        break missingId;
      }
      id = R.id.order_product_info;
      LinearLayout orderProductInfo = rootView.findViewById(id);
      if (orderProductInfo == null) {
        break missingId;
      }
      id = R.id.price_and_count;
      LinearLayout priceAndCount = rootView.findViewById(id);
      if (priceAndCount == null) {
        break missingId;
      }
      id = R.id.refund_info_linear;
      LinearLayout refundInfoLinear = rootView.findViewById(id);
      if (refundInfoLinear == null) {
        break missingId;
      }
      id = R.id.rl_kind;
      RelativeLayout rlKind = rootView.findViewById(id);
      if (rlKind == null) {
        break missingId;
      }
      id = R.id.rl_tabbar;
      RelativeLayout rlTabbar = rootView.findViewById(id);
      if (rlTabbar == null) {
        break missingId;
      }
      id = R.id.rl_content_053b;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }
      id = R.id.tv_product_item;
      RecyclerView tvProductItem = rootView.findViewById(id);
      if (tvProductItem == null) {
        break missingId;
      }
      id = R.id.tv_tab_name;
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }
      id = R.id.txt_address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }
      id = R.id.txt_barber_name;
      TextView txtBarberName = rootView.findViewById(id);
      if (txtBarberName == null) {
        break missingId;
      }
      id = R.id.txt_business_name;
      TextView txtBusinessName = rootView.findViewById(id);
      if (txtBusinessName == null) {
        break missingId;
      }
      id = R.id.txt_income_money;
      TextView txtIncomeMoney = rootView.findViewById(id);
      if (txtIncomeMoney == null) {
        break missingId;
      }
      id = R.id.txt_order_code;
      TextView txtOrderCode = rootView.findViewById(id);
      if (txtOrderCode == null) {
        break missingId;
      }
      id = R.id.txt_order_title;
      TextView txtOrderTitle = rootView.findViewById(id);
      if (txtOrderTitle == null) {
        break missingId;
      }
      id = R.id.tv_order_meta_title;
      TextView tvOrderMetaTitle = rootView.findViewById(id);
      if (tvOrderMetaTitle == null) {
        break missingId;
      }
      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }
      id = R.id.txt_order_title_center;
      TextView txtOrderTitleCenter = rootView.findViewById(id);
      if (txtOrderTitleCenter == null) {
        break missingId;
      }
      id = R.id.txt_reject_money_title;
      TextView txtRejectMoneyTitle = rootView.findViewById(id);
      if (txtRejectMoneyTitle == null) {
        break missingId;
      }
      id = R.id.tv_name_090b;
      TextView txtRejectMsg = rootView.findViewById(id);
      if (txtRejectMsg == null) {
        break missingId;
      }
      id = R.id.label_text_096a;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.txt_remark;
      TextView txtRemark = rootView.findViewById(id);
      if (txtRemark == null) {
        break missingId;
      }
      id = R.id.tail_text;
      TextView tailText = rootView.findViewById(id);
      if (tailText == null) {
        break missingId;
      }
      id = R.id.value_i;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // From here on, each lookup throws on its own instead of breaking. It passes the literal id
      // to getResourceName and does not touch id. These checks run only after every check in the
      // first stage has passed.
      TextView actionText = rootView.findViewById(R.id.action_text);
      if (actionText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.action_text)));
      }
      EditText addressInput = rootView.findViewById(R.id.address_input);
      if (addressInput == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.address_input)));
      }
      AvatarView avatarView = rootView.findViewById(R.id.avatar_view);
      if (avatarView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.avatar_view)));
      }
      TextView captionText = rootView.findViewById(R.id.endTimeDay3);
      if (captionText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.endTimeDay3)));
      }
      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.content_layout)));
      }
      TextView countText = rootView.findViewById(R.id.endTimeDay2);
      if (countText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.endTimeDay2)));
      }
      TextView dateText = rootView.findViewById(R.id.startTimeDay2);
      if (dateText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.startTimeDay2)));
      }
      TextView detailText = rootView.findViewById(R.id.detail_text);
      if (detailText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.detail_text)));
      }
      LinearLayout firstGroup = rootView.findViewById(R.id.first_group);
      if (firstGroup == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.first_group)));
      }
      TextView footerText = rootView.findViewById(R.id.footer_text);
      if (footerText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.footer_text)));
      }
      TextView hintText = rootView.findViewById(R.id.hint_text);
      if (hintText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.hint_text)));
      }
      EditText nameInput = rootView.findViewById(R.id.name_input);
      if (nameInput == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.name_input)));
      }
      LinearLayout overlayView = rootView.findViewById(R.id.overlay_view);
      if (overlayView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.overlay_view)));
      }
      EditText phoneInput = rootView.findViewById(R.id.phone_input);
      if (phoneInput == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.phone_input)));
      }
      TextView priceText = rootView.findViewById(R.id.startTimeDay3);
      if (priceText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.startTimeDay3)));
      }
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.recycler_view)));
      }
      EditText remarkInput = rootView.findViewById(R.id.remark_input);
      if (remarkInput == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.remark_input)));
      }
      LinearLayout secondGroup = rootView.findViewById(R.id.second_group);
      if (secondGroup == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.second_group)));
      }
      TextView statusText = rootView.findViewById(R.id.status_text);
      if (statusText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.status_text)));
      }
      TextView subtitleText = rootView.findViewById(R.id.startTimeDay1);
      if (subtitleText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.startTimeDay1)));
      }
      TextView titleText = rootView.findViewById(R.id.endTimeDay1);
      if (titleText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.endTimeDay1)));
      }
      // Every lookup has succeeded at this point. A root that is not a RelativeLayout fails at
      // this cast with a ClassCastException rather than the missing-view error.
      return new ProfileEditBinding((RelativeLayout) rootView, firstLine, secondLine, mapGroup,
          thirdLine, fourthLine, tvEditName, tvEditPhone, thirdInput, fourthInput,
          footerInfoGroup, groupMapContent, headerSection, limitSection, spaceView, mdAvatar,
          orderCodeAndTime, orderMetaSection, orderPaySection, orderProductInfo, priceAndCount,
          refundInfoLinear, rlKind, rlTabbar, rlContent, tvProductItem, tvTabName, txtAddress,
          txtBarberName, txtBusinessName, txtIncomeMoney, txtOrderCode, txtOrderTitle,
          tvOrderMetaTitle, txtPrice, txtOrderTitleCenter, txtRejectMoneyTitle, txtRejectMsg,
          labelText, txtRemark, tailText, txtTitle, actionText, addressInput, avatarView, captionText, contentLayout, countText, dateText, detailText, firstGroup, footerText, hintText, nameInput, overlayView, phoneInput, priceText, recyclerView, remarkInput, secondGroup, statusText, subtitleText, titleText);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form, so the message shows which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the root get no container to apply to.
   * Use the three-argument form when the root will go into a known ViewGroup.
   */
  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent supplies layout params during inflation. When
   * attachToParent is true, the root is then added with addView, so parent must not be null in
   * that case, because calling addView on null throws a NullPointerException.
   */
  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout root rather than parent,
    // and bind needs the layout root. The attach step is done by hand below.
    View root = inflater.inflate(R.layout.profile_edit_0023, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, bind runs after addView, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }
}
