/*
 * Wraps the order_list layout in an object whose final fields hold its views, found by id in bind.
 * bind works in two stages inside one labeled block. First come twenty lookups, one an included
 * header wrapped as ItemHeaderBinding, that break out with the missing id. Then come seventeen
 * more that each throw at once, the last wrapped as TabBarBinding. Both stages produce the same
 * "Missing required view with ID" message. The constructor assigns the first stage by parameter
 * position, so many of those fields hold views whose ids differ from the field names.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class OrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The included view with id title_bar, wrapped by ItemHeaderBinding.bind as soon as bind finds
   * it.
   */
  @NonNull
  public final ItemHeaderBinding titleBarBinding;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * The RecyclerView with id item_list, the one first-stage list whose id matches its role in the
   * constructor call.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final RelativeLayout leftTab;

  @NonNull
  public final RelativeLayout rightTab;

  @NonNull
  public final RelativeLayout barberFilter;

  @NonNull
  public final RelativeLayout storeFilter;

  @NonNull
  public final RelativeLayout craftsmanPickerLayout;

  @NonNull
  public final TextView totalText;

  /**
   * In order, leftTabText, leftTabAmountText, leftTabSubText, rightTabText, rightTabAmountText,
   * rightTabSubText and barberFilterText hold dataBookingText, dataClothesText, dataCostText,
   * dataPriseBorText, dataReceiptText, dataRentText and appNameText.
   */
  @NonNull
  public final TextView leftTabText;

  @NonNull
  public final TextView leftTabAmountText;

  @NonNull
  public final TextView leftTabSubText;

  @NonNull
  public final TextView rightTabText;

  @NonNull
  public final TextView rightTabAmountText;

  @NonNull
  public final TextView rightTabSubText;

  @NonNull
  public final TextView barberFilterText;

  @NonNull
  public final TextView statusFilterText;

  /**
   * Arguments are matched by position. bannerContainer is qr_pay_layout, and leftTab, rightTab,
   * barberFilter, storeFilter and craftsmanPickerLayout are repairLayout, joinLayout, borrowLayout,
   * functionLayout and rentLayout.
   * link_layout, shakeLayout and detectionLayout are taken but not stored, so moving an argument
   * silently shifts which view a field holds.
   */

    // Views its screens read, looked up in bind like the others.
    public final LinearLayout llFilter;

    public final RelativeLayout rlCraftsmanFilter;

    public final RelativeLayout rlLeftTab;

    public final RelativeLayout rlRightTab;

    public final RelativeLayout rlStatusFilter;

    public final RecyclerView rvRecord;

    public final View selectStatus;

    public final TextView tvCraftsman;

    public final TextView tvLeftAmount;

    public final TextView tvLeftSub;

    public final TextView tvLeftTitle;

    public final TextView tvRightAmount;

    public final TextView tvRightSub;

    public final TextView tvRightTitle;

    public final TextView tvStatus;

    public final TextView tvTotalCommission;

    /**
     * The view with id include_empty, wrapped as TabBarBinding only after bind has confirmed it
     * exists.
     */
    public final TabBarBinding includeEmpty;

  /**
   * Twenty-one leading arguments, the root included, follow the first-stage lookup order. The
   * seventeen after constanctText follow the second stage and are stored under matching names.
   */
  private OrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemHeaderBinding titleBarBinding, @NonNull LinearLayout linkLayout,
      @NonNull LinearLayout qrPayLayout, @NonNull RecyclerView itemList,
      @NonNull RelativeLayout repairLayout, @NonNull RelativeLayout joinLayout,
      @NonNull RelativeLayout shakeLayout, @NonNull RelativeLayout detectionLayout,
      @NonNull RelativeLayout borrowLayout, @NonNull RelativeLayout functionLayout,
      @NonNull RelativeLayout rentLayout, @NonNull TextView dataAddressText,
      @NonNull TextView dataBookingText, @NonNull TextView dataClothesText,
      @NonNull TextView dataCostText, @NonNull TextView dataPriseBorText,
      @NonNull TextView dataReceiptText, @NonNull TextView dataRentText,
      @NonNull TextView appNameText, @NonNull TextView constanctText,
            LinearLayout llFilter, RelativeLayout rlCraftsmanFilter, RelativeLayout rlLeftTab, RelativeLayout rlRightTab, RelativeLayout rlStatusFilter, RecyclerView rvRecord, View selectStatus, TextView tvCraftsman, TextView tvLeftAmount, TextView tvLeftSub, TextView tvLeftTitle, TextView tvRightAmount, TextView tvRightSub, TextView tvRightTitle, TextView tvStatus, TextView tvTotalCommission, TabBarBinding includeEmpty) {
        // The order of these assignments has no effect. Each final field is set once, and nothing
        // reads them until the constructor returns.
        this.llFilter = llFilter;
        this.rlCraftsmanFilter = rlCraftsmanFilter;
        this.rlLeftTab = rlLeftTab;
        this.rlRightTab = rlRightTab;
        this.rlStatusFilter = rlStatusFilter;
        this.rvRecord = rvRecord;
        this.selectStatus = selectStatus;
        this.tvCraftsman = tvCraftsman;
        this.tvLeftAmount = tvLeftAmount;
        this.tvLeftSub = tvLeftSub;
        this.tvLeftTitle = tvLeftTitle;
        this.tvRightAmount = tvRightAmount;
        this.tvRightSub = tvRightSub;
        this.tvRightTitle = tvRightTitle;
        this.tvStatus = tvStatus;
        this.tvTotalCommission = tvTotalCommission;
        this.includeEmpty = includeEmpty;
    this.rootView = rootView;
    this.titleBarBinding = titleBarBinding;
    this.bannerContainer = qrPayLayout;
    this.itemList = itemList;
    this.leftTab = repairLayout;
    this.rightTab = joinLayout;
    this.barberFilter = borrowLayout;
    this.storeFilter = functionLayout;
    this.craftsmanPickerLayout = rentLayout;
    this.totalText = dataAddressText;
    this.leftTabText = dataBookingText;
    this.leftTabAmountText = dataClothesText;
    this.leftTabSubText = dataCostText;
    this.rightTabText = dataPriseBorText;
    this.rightTabAmountText = dataReceiptText;
    this.rightTabSubText = dataRentText;
    this.barberFilterText = appNameText;
    this.statusFilterText = constanctText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null without attaching gives a detached tree that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Using false keeps a non-null parent's layout parameters without adding the view twice.
    View root = inflater.inflate(R.layout.order_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both joinLayout and rentLayout are missing, the message
      // names joinLayout.
      id = R.id.title_bar;
      View titleBarBinding = rootView.findViewById(id);
      if (titleBarBinding == null) {
        break missingId;
      }
      ItemHeaderBinding binding_titleBarBinding = ItemHeaderBinding.bind(titleBarBinding);

      id = R.id.link_layout;
      LinearLayout linkLayout = rootView.findViewById(id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.qr_pay_layout;
      LinearLayout qrPayLayout = rootView.findViewById(id);
      if (qrPayLayout == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.repairLayout;
      RelativeLayout repairLayout = rootView.findViewById(id);
      if (repairLayout == null) {
        break missingId;
      }

      id = R.id.joinLayout;
      RelativeLayout joinLayout = rootView.findViewById(id);
      if (joinLayout == null) {
        break missingId;
      }

      // shakeLayout and detectionLayout must exist for bind to succeed, though neither is stored.
      // barberFilter comes from borrowLayout, right after them.
      id = R.id.shakeLayout;
      RelativeLayout shakeLayout = rootView.findViewById(id);
      if (shakeLayout == null) {
        break missingId;
      }

      id = R.id.detectionLayout;
      RelativeLayout detectionLayout = rootView.findViewById(id);
      if (detectionLayout == null) {
        break missingId;
      }

      id = R.id.borrowLayout;
      RelativeLayout borrowLayout = rootView.findViewById(id);
      if (borrowLayout == null) {
        break missingId;
      }

      id = R.id.functionLayout;
      RelativeLayout functionLayout = rootView.findViewById(id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.rentLayout;
      RelativeLayout rentLayout = rootView.findViewById(id);
      if (rentLayout == null) {
        break missingId;
      }

      // The nine text views map in lookup order to the nine text fields. For example,
      // dataAddressText becomes totalText and constanctText becomes statusFilterText.
      id = R.id.dataAddressText;
      TextView dataAddressText = rootView.findViewById(id);
      if (dataAddressText == null) {
        break missingId;
      }

      id = R.id.dataBookingText;
      TextView dataBookingText = rootView.findViewById(id);
      if (dataBookingText == null) {
        break missingId;
      }

      id = R.id.dataClothesText;
      TextView dataClothesText = rootView.findViewById(id);
      if (dataClothesText == null) {
        break missingId;
      }

      id = R.id.dataCostText;
      TextView dataCostText = rootView.findViewById(id);
      if (dataCostText == null) {
        break missingId;
      }

      id = R.id.dataPriseBorText;
      TextView dataPriseBorText = rootView.findViewById(id);
      if (dataPriseBorText == null) {
        break missingId;
      }

      id = R.id.dataReceiptText;
      TextView dataReceiptText = rootView.findViewById(id);
      if (dataReceiptText == null) {
        break missingId;
      }

      id = R.id.dataRentText;
      TextView dataRentText = rootView.findViewById(id);
      if (dataRentText == null) {
        break missingId;
      }

      id = R.id.appNameText;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.constanctText;
      TextView constanctText = rootView.findViewById(id);
      if (constanctText == null) {
        break missingId;
      }

      // From here on, a missing view throws immediately instead of breaking. The message is built
      // from each constant id rather than the shared id variable, and its text matches the first
      // stage.
      LinearLayout llFilter = rootView.findViewById(R.id.ll_filter);
      if (llFilter == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.ll_filter)));
      }
      RelativeLayout rlCraftsmanFilter = rootView.findViewById(R.id.rl_craftsman_filter);
      if (rlCraftsmanFilter == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rl_craftsman_filter)));
      }
      RelativeLayout rlLeftTab = rootView.findViewById(R.id.rl_left_tab);
      if (rlLeftTab == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rl_left_tab)));
      }
      RelativeLayout rlRightTab = rootView.findViewById(R.id.rl_right_tab);
      if (rlRightTab == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rl_right_tab)));
      }
      RelativeLayout rlStatusFilter = rootView.findViewById(R.id.rl_status_filter);
      if (rlStatusFilter == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rl_status_filter)));
      }
      RecyclerView rvRecord = rootView.findViewById(R.id.rv_record);
      if (rvRecord == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rv_record)));
      }
      View selectStatus = rootView.findViewById(R.id.select_status);
      if (selectStatus == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.select_status)));
      }
      TextView tvCraftsman = rootView.findViewById(R.id.tv_craftsman);
      if (tvCraftsman == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_craftsman)));
      }
      TextView tvLeftAmount = rootView.findViewById(R.id.tv_left_amount);
      if (tvLeftAmount == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_left_amount)));
      }
      TextView tvLeftSub = rootView.findViewById(R.id.tv_left_sub);
      if (tvLeftSub == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_left_sub)));
      }
      TextView tvLeftTitle = rootView.findViewById(R.id.tv_left_title);
      if (tvLeftTitle == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_left_title)));
      }
      TextView tvRightAmount = rootView.findViewById(R.id.tv_right_amount);
      if (tvRightAmount == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_right_amount)));
      }
      TextView tvRightSub = rootView.findViewById(R.id.tv_right_sub);
      if (tvRightSub == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_right_sub)));
      }
      TextView tvRightTitle = rootView.findViewById(R.id.tv_right_title);
      if (tvRightTitle == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_right_title)));
      }
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_status)));
      }
      TextView tvTotalCommission = rootView.findViewById(R.id.tv_total_commission);
      if (tvTotalCommission == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_total_commission)));
      }
      // Found as a plain View so that TabBarBinding.bind is only called once the view is known to
      // exist.
      View includeEmptyView = rootView.findViewById(R.id.include_empty);
      if (includeEmptyView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.include_empty)));
      }
      TabBarBinding includeEmpty = TabBarBinding.bind(includeEmptyView);
      // The cast requires order_list's root to be a RelativeLayout; otherwise it throws
      // ClassCastException after all thirty-seven lookups have passed.
      return new OrderListBinding((RelativeLayout) rootView, binding_titleBarBinding, linkLayout,
          qrPayLayout, itemList, repairLayout, joinLayout, shakeLayout, detectionLayout,
          borrowLayout, functionLayout, rentLayout, dataAddressText, dataBookingText,
          dataClothesText, dataCostText, dataPriseBorText, dataReceiptText, dataRentText,
          appNameText, constanctText, llFilter, rlCraftsmanFilter, rlLeftTab, rlRightTab, rlStatusFilter, rvRecord, selectStatus, tvCraftsman, tvLeftAmount, tvLeftSub, tvLeftTitle, tvRightAmount, tvRightSub, tvRightTitle, tvStatus, tvTotalCommission, includeEmpty);
    }
    // Only the first stage gets here, through a break. Second-stage failures have already thrown
    // with their own constant ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
