/*
 * Binds R.layout.merchant_detail, whose root is a RelativeLayout, to typed fields for text rows, a
 * RecyclerView, dividers, an avatar and two included sub-layouts. inflate always ends in bind.
 * bind looks up every required id in a fixed order and binds each included container with its own
 * binding class as soon as that container is found. It stops at the first missing id. Once all
 * lookups succeed, it changes the ids of two views and hands everything to the private
 * constructor. The constructor exposes only part of what was found, mostly under names that differ
 * from the layout ids.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.customview.AvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MerchantDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.tv_type_0af9.
   */
  @NonNull
  public final TextView tagText;

  /**
   * Found under R.id.tv_id_0880.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Found under R.id.layout_top.
   */
  @NonNull
  public final RelativeLayout bannerLayout;

  /**
   * Found under R.id.tv_total_0a57.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under R.id.view_0b5e.
   */
  @NonNull
  public final View dividerBottom;

  /**
   * Found under R.id.tv_status_0a01.
   */
  @NonNull
  public final TextView orderStatusText;

  /**
   * Found under R.id.value_i.
   */
  @NonNull
  public final TextView dateText;

  /**
   * Binding for the sub-layout whose container has id R.id.titleBar. bind changes the id of its
   * confirmRechargeButton before returning.
   */
  @NonNull
  public final SearchBarInnerBinding statusBar;

  /**
   * Found under R.id.avatar_0060.
   */
  @NonNull
  public final AvatarView avatar;

  /**
   * Found under R.id.tv_list.
   */
  @NonNull
  public final TextView addressText;

  /**
   * Found under R.id.description_text_view.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * Found under R.id.tv_address_0717.
   */
  @NonNull
  public final TextView detailAddressText;

  /**
   * Binding for the sub-layout whose container has id R.id.filter_bar.
   */
  @NonNull
  public final TabBarBinding navBar;

  /**
   * Found under R.id.tv_name_090b.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found under R.id.line_two.
   */
  @NonNull
  public final View dividerTop;

  /**
   * Found under R.id.tv_introduce.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Found under R.id.tv_counts.
   */
  @NonNull
  public final TextView countText;


    // Views its screens read, looked up in bind like the others.
    public final TextView amountText;

    public final TextView remarkText;

  /**
   * Also receives layoutToolbar, parentView, statusItemLayout, tvOrderNo, tvPrice, tvRemark and
   * viewDielinV, none of which is kept in a field. bind still fails if any of those views is
   * missing.
   */
  private MerchantDetailBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatarView,
      @NonNull TextView descriptionTextView, @NonNull SearchBarInnerBinding layoutNavBar,
      @NonNull TabBarBinding layoutTab, @NonNull NavBarBinding layoutToolbar,
      @NonNull RelativeLayout layoutTop, @NonNull RelativeLayout parentView,
      @NonNull RelativeLayout statusItemLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddress, @NonNull TextView tvCounts, @NonNull TextView tvId,
      @NonNull TextView tvIntroduce, @NonNull TextView tvList, @NonNull TextView tvName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPrice, @NonNull TextView tvRemark,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTotal,
      @NonNull TextView tvType, @NonNull View viewDielinH, @NonNull View viewDielinV,
      @NonNull View viewList,
            TextView amountText, TextView remarkText) {
        this.amountText = amountText;
        this.remarkText = remarkText;
    this.rootView = rootView;
    this.tagText = tvType;
    this.subtitleText = tvId;
    this.bannerLayout = layoutTop;
    this.priceText = tvTotal;
    this.recyclerView = recyclerView;
    this.dividerBottom = viewDielinH;
    this.orderStatusText = tvStatus;
    this.dateText = tvTime;
    this.statusBar = layoutNavBar;
    this.avatar = avatarView;
    this.addressText = tvList;
    this.descriptionText = descriptionTextView;
    this.detailAddressText = tvAddress;
    this.navBar = layoutTab;
    this.titleText = tvName;
    this.dividerTop = viewList;
    this.nameText = tvIntroduce;
    this.countText = tvCounts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflater. The view is added to parent only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.merchant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the first missing view in
    // this order.
    missingId: {
      id = R.id.avatar_0060;
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.description_text_view;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.titleBar;
      View layoutNavBar = rootView.findViewById(id);
      if (layoutNavBar == null) {
        break missingId;
      }
      // The sub-layout is bound right after its container is found and before the next lookup. The
      // resulting binding is what statusBar exposes.
      SearchBarInnerBinding binding_layoutNavBar = SearchBarInnerBinding.bind(layoutNavBar);
      id = R.id.filter_bar;
      View layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }
      TabBarBinding binding_layoutTab = TabBarBinding.bind(layoutTab);
      id = R.id.actions;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // This binding is passed to the constructor but not kept in a field.
      NavBarBinding binding_layoutToolbar = NavBarBinding.bind(layoutToolbar);
      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      id = R.id.parent_view;
      RelativeLayout parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }
      id = R.id.status_item_layout;
      RelativeLayout statusItemLayout = rootView.findViewById(id);
      if (statusItemLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view_05c6;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tv_address_0717;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tv_counts;
      TextView tvCounts = rootView.findViewById(id);
      if (tvCounts == null) {
        break missingId;
      }
      id = R.id.tv_id_0880;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }
      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }
      id = R.id.tv_list;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }
      id = R.id.tv_name_090b;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_order_no_09bd;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }
      id = R.id.tv_price_09c2;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tv_remark_09c3;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }
      id = R.id.tv_status_0a01;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.value_i;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tv_total_0a57;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }
      id = R.id.tv_type_0af9;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }
      id = R.id.view_0b5e;
      View viewDielinH = rootView.findViewById(id);
      if (viewDielinH == null) {
        break missingId;
      }
      id = R.id.view_dielin_v;
      View viewDielinV = rootView.findViewById(id);
      if (viewDielinV == null) {
        break missingId;
      }
      id = R.id.line_two;
      View viewList = rootView.findViewById(id);
      if (viewList == null) {
        break missingId;
      }
      // These two lookups sit inside the block but throw directly instead of breaking, because id
      // is not updated for them. Their messages still name the correct resource.
      TextView amountText = rootView.findViewById(R.id.amount_text);
      if (amountText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.amount_text)));
      }
      TextView remarkText = rootView.findViewById(R.id.remark_text);
      if (remarkText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.remark_text)));
      }
      // The member message screen compares remarkText and titleView8 for these two.
      remarkText.setId(R.id.remarkText);
      // Both id changes run only after every lookup has succeeded, so bind never loses a view it
      // still has to find. After this point, findViewById with R.id.remark_text no longer reaches
      // remarkText.
      binding_layoutNavBar.confirmRechargeButton.setId(R.id.titleView8);
      // rootView must be a RelativeLayout. This cast is reached only when every lookup succeeds,
      // so a missing view is reported before a wrong root type.
      return new MerchantDetailBinding((RelativeLayout) rootView, avatarView, descriptionTextView,
          binding_layoutNavBar, binding_layoutTab, binding_layoutToolbar, layoutTop, parentView,
          statusItemLayout, recyclerView, tvAddress, tvCounts, tvId, tvIntroduce, tvList, tvName,
          tvOrderNo, tvPrice, tvRemark, tvStatus, tvTime, tvTotal, tvType, viewDielinH, viewDielinV,
          viewList, amountText, remarkText);
    }
    // Reached only through break. For example, a layout missing R.id.tv_counts stops right after
    // R.id.tv_address_0717 was found, and the message names tv_counts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
