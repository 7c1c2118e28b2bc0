/*
 * Binds the views of one order-list row, found under a source view, onto the fields of an
 * OrderListAdapter.OrderListHolder, and sends clicks on a set of those views to the holder's
 * single onClick method. The constructor does every lookup and every listener hookup in one pass,
 * and it keeps its own reference to each clickable view. unbind reverses this by nulling the
 * holder fields and detaching those listeners. The two calls go as a pair: the holder's view
 * fields are valid only between construction and unbind, and unbind may run only once.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;

/**
 * Implements Unbinder so that whoever creates this binding can release it through unbind once the
 * row view is no longer in use.
 */
public class OrderListAdapter$OrderListHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. It is set in the constructor and cleared at the start of unbind,
   * where a null value also marks the binding as already released.
   */
  private OrderListAdapter.OrderListHolder target;

  /**
   * Clickable views are kept here rather than read back from the holder, so that unbind can still
   * detach their listeners after it has nulled the holder fields.
   */
  private View rlOrderBgView;

  private View avHeadView;

  private View tvCustomerNameView;

  private View tvCustomerTellView;

  private View tvQueuedOrderView;

  private View tvModifyServiceView;

  private View tvBigBtnView;

  private View tvCheckBtnView;

  private View tvSetDeductView;

  private View tvClaimGoodsOneView;

  private View tvClaimGoodsTwoView;

  private View tvTakePicTipsView;

  private View tvTakeBtnView;

  private View tvEditBtnView;

  private View cvColorIconBgView;

  private View tvToColourView;

  /**
   * The four clickView fields hold views that only get the onClick listener and have no holder
   * field, so these references are the only handle unbind has to detach them.
   */
  private View clickViewFirst;

  private View clickViewSecond;

  private View clickViewThird;

  private View clickViewFourth;

  /**
   * Resolves each view by id under source. If an id is missing, or a view has the wrong type, the
   * Utils call throws with the quoted field or method description in its message. A layout that
   * drops any of these ids therefore fails when the holder is built, not when a field is used
   * later.
   */
  public OrderListAdapter$OrderListHolder_ViewBinding(OrderListAdapter.OrderListHolder target,
      View source) {
    // Kept only for unbind. The listeners below capture the constructor parameter, not this field,
    // so clearing this field does not stop them calling the holder; only removing the listeners
    // does.
    this.target = target;

    // Scratch variable for views that are both stored on the holder and given a click listener; it
    // is reassigned before each such lookup.
    View view;
    // Two-step lookup: findRequiredView returns the plain View so it can be remembered and given a
    // listener, then castView narrows that same instance to the type of the holder field.
    view = Utils.findRequiredView(source, R.id.rl_order_bg_052a, "field 'rlOrderBg' and method 'onClick'");
    target.rlOrderBg = Utils.castView(view, R.id.rl_order_bg_052a, "field 'rlOrderBg'", RelativeLayout.class);
    rlOrderBgView = view;
    // DebouncingOnClickListener drops a tap that arrives before an earlier debounced tap has been
    // handled, so a fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, and every listener in this constructor calls this same
        // method, so onClick has to tell the sources apart by the view it receives, for example by
        // its id.
        target.onClick(p0);
      }
    });
    // Views with no click handler go through findRequiredViewAsType, which does the lookup and the
    // cast in one call. No reference is kept here, because unbind only needs to null the holder
    // field.
    target.ivCutOrder = Utils.findRequiredViewAsType(source, R.id.iv_cut_order_0291, "field 'ivCutOrder'", ImageView.class);
    // avHead is cast to AvatarView, so the view at R.id.avatar_0060 must be of that class or a
    // subclass, or binding throws.
    view = Utils.findRequiredView(source, R.id.avatar_0060, "field 'avHead' and method 'onClick'");
    target.avHead = Utils.castView(view, R.id.avatar_0060, "field 'avHead'", AvatarView.class);
    avHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName' and method 'onClick'");
    target.tvCustomerName = Utils.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    tvCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderQueuedType = Utils.findRequiredViewAsType(source, R.id.tv_order_queued_type_0948, "field 'tvOrderQueuedType'", TextView.class);
    target.tvServeNum = Utils.findRequiredViewAsType(source, R.id.tv_serve_num_0a17, "field 'tvServeNum'", TextView.class);
    target.tvDistanceTime = Utils.findRequiredViewAsType(source, R.id.tv_distance_time_0802, "field 'tvDistanceTime'", TextView.class);
    target.tvClubCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_club_card_balance_076f, "field 'tvClubCardBalance'", TextView.class);
    target.tvClubCardDiscount = Utils.findRequiredViewAsType(source, R.id.tv_club_card_discount_0770, "field 'tvClubCardDiscount'", TextView.class);
    target.rlClubCard = Utils.findRequiredViewAsType(source, R.id.rl_club_card_04ab, "field 'rlClubCard'", RelativeLayout.class);
    target.tvPrivilegeCardName = Utils.findRequiredViewAsType(source, R.id.tv_privilege_card_name_097c, "field 'tvPrivilegeCardName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex_02e2, "field 'ivSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_tell_07d0, "field 'tvCustomerTell' and method 'onClick'");
    target.tvCustomerTell = Utils.castView(view, R.id.tv_customer_tell_07d0, "field 'tvCustomerTell'", TextView.class);
    tvCustomerTellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQueuedDate = Utils.findRequiredViewAsType(source, R.id.tv_queued_date_099f, "field 'tvQueuedDate'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status_094a, "field 'tvOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_queued_order_09a2, "field 'tvQueuedOrder' and method 'onClick'");
    target.tvQueuedOrder = Utils.castView(view, R.id.tv_queued_order_09a2, "field 'tvQueuedOrder'", TextView.class);
    tvQueuedOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name_0a1e, "field 'tvServiceName'", TextView.class);
    target.tvQueuedNo = Utils.findRequiredViewAsType(source, R.id.tv_queued_no_09a0, "field 'tvQueuedNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_service_08fc, "field 'tvModifyService' and method 'onClick'");
    target.tvModifyService = Utils.castView(view, R.id.tv_modify_service_08fc, "field 'tvModifyService'", TextView.class);
    tvModifyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlOrderQr = Utils.findRequiredViewAsType(source, R.id.rl_order_qr_052e, "field 'rlOrderQr'", RelativeLayout.class);
    target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type_02bf, "field 'ivOrderType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_big_btn_0726, "field 'tvBigBtn' and method 'onClick'");
    target.tvBigBtn = Utils.castView(view, R.id.tv_big_btn_0726, "field 'tvBigBtn'", TextView.class);
    tvBigBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_btn_075c, "field 'tvCheckBtn' and method 'onClick'");
    target.tvCheckBtn = Utils.castView(view, R.id.tv_check_btn_075c, "field 'tvCheckBtn'", TextView.class);
    tvCheckBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHairTransplant = Utils.findRequiredViewAsType(source, R.id.rl_hair_transplant_04e3, "field 'rlHairTransplant'", RelativeLayout.class);
    target.rlOrderStatus = Utils.findRequiredViewAsType(source, R.id.rl_order_status_052f, "field 'rlOrderStatus'", RelativeLayout.class);
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.iv_selector_02dc, "field 'ivSelector'", ImageView.class);
    // gap, lineTwo and lineThree are bound as plain View with no cast, so any view type under
    // those ids is accepted.
    target.gap = Utils.findRequiredView(source, R.id.gap_01fd, "field 'gap'");
    target.tvCraftsman = Utils.findRequiredViewAsType(source, R.id.tv_craftsman_07b6, "field 'tvCraftsman'", TextView.class);
    target.rlPayLayout = Utils.findRequiredViewAsType(source, R.id.rl_pay_layout_0537, "field 'rlPayLayout'", RelativeLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_0958, "field 'tvPayMoney'", TextView.class);
    target.tvPayMoneyDescribe = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_describe_0959, "field 'tvPayMoneyDescribe'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_090b, "field 'tvName'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record_09b6, "field 'tvRecord'", TextView.class);
    target.rlLayoutInfo = Utils.findRequiredViewAsType(source, R.id.rl_layout_info_0505, "field 'rlLayoutInfo'", RelativeLayout.class);
    target.rlClaimGoods = Utils.findRequiredViewAsType(source, R.id.rl_claim_goods_04a9, "field 'rlClaimGoods'", RelativeLayout.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title_0a28, "field 'tvServiceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_deduct_0a2d, "field 'tvSetDeduct' and method 'onClick'");
    target.tvSetDeduct = Utils.castView(view, R.id.tv_set_deduct_0a2d, "field 'tvSetDeduct'", TextView.class);
    tvSetDeductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_claim_goods_one_0768, "field 'tvClaimGoodsOne' and method 'onClick'");
    target.tvClaimGoodsOne = Utils.castView(view, R.id.tv_claim_goods_one_0768, "field 'tvClaimGoodsOne'", TextView.class);
    tvClaimGoodsOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_claim_goods_two_0769, "field 'tvClaimGoodsTwo' and method 'onClick'");
    target.tvClaimGoodsTwo = Utils.castView(view, R.id.tv_claim_goods_two_0769, "field 'tvClaimGoodsTwo'", TextView.class);
    tvClaimGoodsTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvList and rvPhoto are only located here; this binding sets no layout manager or adapter on
    // them.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.list_view_05e1, "field 'rvList'", RecyclerView.class);
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    target.lineThree = Utils.findRequiredView(source, R.id.line_three, "field 'lineThree'");
    target.llNoPercent = Utils.findRequiredViewAsType(source, R.id.ll_no_percent_0362, "field 'llNoPercent'", LinearLayout.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo_053e, "field 'rlPhoto'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_take_pic_tips_0a84, "field 'tvTakePicTips' and method 'onClick'");
    target.tvTakePicTips = Utils.castView(view, R.id.tv_take_pic_tips_0a84, "field 'tvTakePicTips'", TextView.class);
    tvTakePicTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_btn_0a81, "field 'tvTakeBtn' and method 'onClick'");
    target.tvTakeBtn = Utils.castView(view, R.id.tv_take_btn_0a81, "field 'tvTakeBtn'", TextView.class);
    tvTakeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo_05ec, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_btn_0810, "field 'tvEditBtn' and method 'onClick'");
    target.tvEditBtn = Utils.castView(view, R.id.tv_edit_btn_0810, "field 'tvEditBtn'", TextView.class);
    tvEditBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_034a, "field 'llLayout'", LinearLayout.class);
    target.rlSelectColor = Utils.findRequiredViewAsType(source, R.id.rl_select_color_056a, "field 'rlSelectColor'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_color_icon_bg_00e3, "field 'cvColorIconBg' and method 'onClick'");
    target.cvColorIconBg = Utils.castView(view, R.id.cv_color_icon_bg_00e3, "field 'cvColorIconBg'", CardView.class);
    cvColorIconBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlColor = Utils.findRequiredViewAsType(source, R.id.rl_color_04ac, "field 'rlColor'", RelativeLayout.class);
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color_028c, "field 'ivColor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_colour_0ac2, "field 'tvToColour' and method 'onClick'");
    target.tvToColour = Utils.castView(view, R.id.tv_to_colour_0ac2, "field 'tvToColour'", TextView.class);
    tvToColourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvColorName is bound to R.id.doing, an id that does not follow the field's name. The layout
    // must keep a TextView under that id, or the holder cannot be built.
    target.tvColorName = Utils.findRequiredViewAsType(source, R.id.doing, "field 'tvColorName'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color_0773, "field 'tvColor'", TextView.class);
    target.rlSchedule = Utils.findRequiredViewAsType(source, R.id.rl_schedule_055d, "field 'rlSchedule'", RelativeLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit_080f, "field 'tvEdit'", TextView.class);
    target.tvUserSelect = Utils.findRequiredViewAsType(source, R.id.tv_user_select_0afa, "field 'tvUserSelect'", TextView.class);
    // Bound only for its click: the description names just the method, nothing is assigned on the
    // holder, and clickViewFirst keeps the view so unbind can detach it. The three lookups after
    // this one work the same way.
    view = Utils.findRequiredView(source, R.id.view_0760, "method 'onClick'");
    clickViewFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_0287, "method 'onClick'");
    clickViewSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_0868, "method 'onClick'");
    clickViewThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_0ad7, "method 'onClick'");
    clickViewFourth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the binding. After this call the holder's view fields are null, so any code that
   * reads them later gets a NullPointerException.
   */
  @Override
  public void unbind() {
    OrderListAdapter.OrderListHolder target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the check above rejects any later call even if the holder
    // is reused.
    this.target = null;

    // Only the holder's references are dropped; the views themselves stay in the layout with their
    // current state.
    target.rlOrderBg = null;
    target.ivCutOrder = null;
    target.avHead = null;
    target.tvCustomerName = null;
    target.tvOrderQueuedType = null;
    target.tvServeNum = null;
    target.tvDistanceTime = null;
    target.tvClubCardBalance = null;
    target.tvClubCardDiscount = null;
    target.rlClubCard = null;
    target.tvPrivilegeCardName = null;
    target.ivSex = null;
    target.tvCustomerTell = null;
    target.tvQueuedDate = null;
    target.tvOrderStatus = null;
    target.tvQueuedOrder = null;
    target.tvServiceName = null;
    target.tvQueuedNo = null;
    target.tvModifyService = null;
    target.rlOrderQr = null;
    target.ivOrderType = null;
    target.tvBigBtn = null;
    target.tvCheckBtn = null;
    target.rlHairTransplant = null;
    target.rlOrderStatus = null;
    target.ivSelector = null;
    target.gap = null;
    target.tvCraftsman = null;
    target.rlPayLayout = null;
    target.tvPayMoney = null;
    target.tvPayMoneyDescribe = null;
    target.tvName = null;
    target.tvRecord = null;
    target.rlLayoutInfo = null;
    target.rlClaimGoods = null;
    target.tvServiceTitle = null;
    target.tvSetDeduct = null;
    target.tvClaimGoodsOne = null;
    target.tvClaimGoodsTwo = null;
    target.rvList = null;
    target.lineTwo = null;
    target.lineThree = null;
    target.llNoPercent = null;
    target.rlPhoto = null;
    target.tvTakePicTips = null;
    target.tvTakeBtn = null;
    target.rvPhoto = null;
    target.tvEditBtn = null;
    target.llLayout = null;
    target.rlSelectColor = null;
    target.cvColorIconBg = null;
    target.rlColor = null;
    target.ivColor = null;
    target.tvToColour = null;
    target.tvColorName = null;
    target.tvColor = null;
    target.rlSchedule = null;
    target.tvEdit = null;
    target.tvUserSelect = null;

    // Each stored clickable view has its listener removed, because the anonymous listeners capture
    // the holder and would otherwise keep it reachable through the view. The stored reference is
    // then dropped as well. None of these fields can be null here, because findRequiredView in the
    // constructor throws instead of returning null.
    rlOrderBgView.setOnClickListener(null);
    rlOrderBgView = null;
    avHeadView.setOnClickListener(null);
    avHeadView = null;
    tvCustomerNameView.setOnClickListener(null);
    tvCustomerNameView = null;
    tvCustomerTellView.setOnClickListener(null);
    tvCustomerTellView = null;
    tvQueuedOrderView.setOnClickListener(null);
    tvQueuedOrderView = null;
    tvModifyServiceView.setOnClickListener(null);
    tvModifyServiceView = null;
    tvBigBtnView.setOnClickListener(null);
    tvBigBtnView = null;
    tvCheckBtnView.setOnClickListener(null);
    tvCheckBtnView = null;
    tvSetDeductView.setOnClickListener(null);
    tvSetDeductView = null;
    tvClaimGoodsOneView.setOnClickListener(null);
    tvClaimGoodsOneView = null;
    tvClaimGoodsTwoView.setOnClickListener(null);
    tvClaimGoodsTwoView = null;
    tvTakePicTipsView.setOnClickListener(null);
    tvTakePicTipsView = null;
    tvTakeBtnView.setOnClickListener(null);
    tvTakeBtnView = null;
    tvEditBtnView.setOnClickListener(null);
    tvEditBtnView = null;
    cvColorIconBgView.setOnClickListener(null);
    cvColorIconBgView = null;
    tvToColourView.setOnClickListener(null);
    tvToColourView = null;
    clickViewFirst.setOnClickListener(null);
    clickViewFirst = null;
    clickViewSecond.setOnClickListener(null);
    clickViewSecond = null;
    clickViewThird.setOnClickListener(null);
    clickViewThird = null;
    clickViewFourth.setOnClickListener(null);
    clickViewFourth = null;
  }
}
