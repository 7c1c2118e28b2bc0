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
 * Binds one OrderListHolder's views from its item layout and sends every bound click to
 * target.onClick. unbind() undoes both the field assignments and the listeners. An instance can be
 * unbound only once.
 */
public class OrderListAdapter$OrderListHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind() sets this to null, which is how it detects a second
   * call.
   */
  private OrderListAdapter.OrderListHolder target;

  /**
   * Each clickable view is also kept here so unbind() can detach its listener after the holder's
   * own fields are already null.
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
   * clickViewFirst to clickViewFourth are bound only for clicks and have no holder field. These
   * references are the only way unbind() can reach them.
   */
  private View clickViewFirst;

  private View clickViewSecond;

  private View clickViewThird;

  private View clickViewFourth;

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws here, and the
   * holder keeps whatever fields were assigned before the failure. Field order follows the layout
   * bindings, not any dependency between them.
   */
  public OrderListAdapter$OrderListHolder_ViewBinding(OrderListAdapter.OrderListHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only to build the error message when the lookup or cast
    // fails.
    view = Utils.findRequiredView(source, 2131297578, "field 'rlOrderBg' and method 'onClick'");
    target.rlOrderBg = Utils.castView(view, 2131297578, "field 'rlOrderBg'", RelativeLayout.class);
    rlOrderBgView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, so the holder must tell them apart by the id
        // of p0.
        target.onClick(p0);
      }
    });
    target.ivCutOrder = Utils.findRequiredViewAsType(source, 2131296913, "field 'ivCutOrder'", ImageView.class);
    view = Utils.findRequiredView(source, 2131296352, "field 'avHead' and method 'onClick'");
    target.avHead = Utils.castView(view, 2131296352, "field 'avHead'", AvatarView.class);
    avHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298252, "field 'tvCustomerName' and method 'onClick'");
    target.tvCustomerName = Utils.castView(view, 2131298252, "field 'tvCustomerName'", TextView.class);
    tvCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderQueuedType = Utils.findRequiredViewAsType(source, 2131298632, "field 'tvOrderQueuedType'", TextView.class);
    target.tvServeNum = Utils.findRequiredViewAsType(source, 2131298839, "field 'tvServeNum'", TextView.class);
    target.tvDistanceTime = Utils.findRequiredViewAsType(source, 2131298306, "field 'tvDistanceTime'", TextView.class);
    target.tvClubCardBalance = Utils.findRequiredViewAsType(source, 2131298159, "field 'tvClubCardBalance'", TextView.class);
    target.tvClubCardDiscount = Utils.findRequiredViewAsType(source, 2131298160, "field 'tvClubCardDiscount'", TextView.class);
    target.rlClubCard = Utils.findRequiredViewAsType(source, 2131297451, "field 'rlClubCard'", RelativeLayout.class);
    target.tvPrivilegeCardName = Utils.findRequiredViewAsType(source, 2131298684, "field 'tvPrivilegeCardName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, 2131296994, "field 'ivSex'", ImageView.class);
    view = Utils.findRequiredView(source, 2131298256, "field 'tvCustomerTell' and method 'onClick'");
    target.tvCustomerTell = Utils.castView(view, 2131298256, "field 'tvCustomerTell'", TextView.class);
    tvCustomerTellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQueuedDate = Utils.findRequiredViewAsType(source, 2131298719, "field 'tvQueuedDate'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, 2131298634, "field 'tvOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, 2131298722, "field 'tvQueuedOrder' and method 'onClick'");
    target.tvQueuedOrder = Utils.castView(view, 2131298722, "field 'tvQueuedOrder'", TextView.class);
    tvQueuedOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvServiceName = Utils.findRequiredViewAsType(source, 2131298846, "field 'tvServiceName'", TextView.class);
    target.tvQueuedNo = Utils.findRequiredViewAsType(source, 2131298720, "field 'tvQueuedNo'", TextView.class);
    view = Utils.findRequiredView(source, 2131298556, "field 'tvModifyService' and method 'onClick'");
    target.tvModifyService = Utils.castView(view, 2131298556, "field 'tvModifyService'", TextView.class);
    tvModifyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlOrderQr = Utils.findRequiredViewAsType(source, 2131297582, "field 'rlOrderQr'", RelativeLayout.class);
    target.ivOrderType = Utils.findRequiredViewAsType(source, 2131296959, "field 'ivOrderType'", ImageView.class);
    view = Utils.findRequiredView(source, 2131298086, "field 'tvBigBtn' and method 'onClick'");
    target.tvBigBtn = Utils.castView(view, 2131298086, "field 'tvBigBtn'", TextView.class);
    tvBigBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298140, "field 'tvCheckBtn' and method 'onClick'");
    target.tvCheckBtn = Utils.castView(view, 2131298140, "field 'tvCheckBtn'", TextView.class);
    tvCheckBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHairTransplant = Utils.findRequiredViewAsType(source, 2131297507, "field 'rlHairTransplant'", RelativeLayout.class);
    target.rlOrderStatus = Utils.findRequiredViewAsType(source, 2131297583, "field 'rlOrderStatus'", RelativeLayout.class);
    target.ivSelector = Utils.findRequiredViewAsType(source, 2131296988, "field 'ivSelector'", ImageView.class);
    // gap, lineTwo and lineThree are bound as plain View, so no class check is made and any view
    // type in the layout is accepted.
    target.gap = Utils.findRequiredView(source, 2131296765, "field 'gap'");
    target.tvCraftsman = Utils.findRequiredViewAsType(source, 2131298230, "field 'tvCraftsman'", TextView.class);
    target.rlPayLayout = Utils.findRequiredViewAsType(source, 2131297591, "field 'rlPayLayout'", RelativeLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, 2131298648, "field 'tvPayMoney'", TextView.class);
    target.tvPayMoneyDescribe = Utils.findRequiredViewAsType(source, 2131298649, "field 'tvPayMoneyDescribe'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131298571, "field 'tvName'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, 2131298742, "field 'tvRecord'", TextView.class);
    target.rlLayoutInfo = Utils.findRequiredViewAsType(source, 2131297541, "field 'rlLayoutInfo'", RelativeLayout.class);
    target.rlClaimGoods = Utils.findRequiredViewAsType(source, 2131297449, "field 'rlClaimGoods'", RelativeLayout.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, 2131298856, "field 'tvServiceTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131298861, "field 'tvSetDeduct' and method 'onClick'");
    target.tvSetDeduct = Utils.castView(view, 2131298861, "field 'tvSetDeduct'", TextView.class);
    tvSetDeductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298152, "field 'tvClaimGoodsOne' and method 'onClick'");
    target.tvClaimGoodsOne = Utils.castView(view, 2131298152, "field 'tvClaimGoodsOne'", TextView.class);
    tvClaimGoodsOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298153, "field 'tvClaimGoodsTwo' and method 'onClick'");
    target.tvClaimGoodsTwo = Utils.castView(view, 2131298153, "field 'tvClaimGoodsTwo'", TextView.class);
    tvClaimGoodsTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, 2131297761, "field 'rvList'", RecyclerView.class);
    // These two lookups use literal ids rather than R constants. They work only while those
    // numbers still match the layout's resource ids.
    target.lineTwo = Utils.findRequiredView(source, 2131299189, "field 'lineTwo'");
    target.lineThree = Utils.findRequiredView(source, 2131299188, "field 'lineThree'");
    target.llNoPercent = Utils.findRequiredViewAsType(source, 2131297122, "field 'llNoPercent'", LinearLayout.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, 2131297598, "field 'rlPhoto'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131298948, "field 'tvTakePicTips' and method 'onClick'");
    target.tvTakePicTips = Utils.castView(view, 2131298948, "field 'tvTakePicTips'", TextView.class);
    tvTakePicTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298945, "field 'tvTakeBtn' and method 'onClick'");
    target.tvTakeBtn = Utils.castView(view, 2131298945, "field 'tvTakeBtn'", TextView.class);
    tvTakeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, 2131297772, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131298320, "field 'tvEditBtn' and method 'onClick'");
    target.tvEditBtn = Utils.castView(view, 2131298320, "field 'tvEditBtn'", TextView.class);
    tvEditBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, 2131297098, "field 'llLayout'", LinearLayout.class);
    target.rlSelectColor = Utils.findRequiredViewAsType(source, 2131297642, "field 'rlSelectColor'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131296483, "field 'cvColorIconBg' and method 'onClick'");
    target.cvColorIconBg = Utils.castView(view, 2131296483, "field 'cvColorIconBg'", CardView.class);
    cvColorIconBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlColor = Utils.findRequiredViewAsType(source, 2131297452, "field 'rlColor'", RelativeLayout.class);
    target.ivColor = Utils.findRequiredViewAsType(source, 2131296908, "field 'ivColor'", ImageView.class);
    view = Utils.findRequiredView(source, 2131299010, "field 'tvToColour' and method 'onClick'");
    target.tvToColour = Utils.castView(view, 2131299010, "field 'tvToColour'", TextView.class);
    tvToColourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvColorName = Utils.findRequiredViewAsType(source, 2131298165, "field 'tvColorName'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, 2131298163, "field 'tvColor'", TextView.class);
    target.rlSchedule = Utils.findRequiredViewAsType(source, 2131297629, "field 'rlSchedule'", RelativeLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, 2131298319, "field 'tvEdit'", TextView.class);
    target.tvUserSelect = Utils.findRequiredViewAsType(source, 2131299066, "field 'tvUserSelect'", TextView.class);
    // A click-only binding: the view is never stored in the holder, only in this binding, so the
    // holder cannot change it later.
    view = Utils.findRequiredView(source, 2131298144, "method 'onClick'");
    clickViewFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296903, "method 'onClick'");
    clickViewSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298408, "method 'onClick'");
    clickViewThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299031, "method 'onClick'");
    clickViewFourth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the holder into a local and clears this.target before anything else. A repeated
    // unbind() therefore throws instead of silently clearing fields twice.
    OrderListAdapter.OrderListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every holder view field so the holder no longer keeps the item's view tree alive.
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

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // holder reachable, and stops late clicks from reaching a detached holder.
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
