/*
 * Binds the views of the merchant_info layout to typed fields so screens can reach them without
 * doing their own lookups. inflate builds the layout and hands its root to bind. bind finds each
 * required view by id in a fixed order, wraps the included status bar, the three form rows and the
 * toolbar in their own bindings, and passes everything to the private constructor. The first id
 * that cannot be found ends the lookups and is reported by resource name in a
 * NullPointerException, so a binding is returned only when every view is present. The root must be
 * a LinearLayout, which getRoot returns.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.SwitchButton;

/**
 * Instances come only from bind, since the constructor is private; getRoot meets the ViewBinding
 * contract with the root view.
 */
public final class MerchantInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the view bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout rebateLayout;

  @NonNull
  public final EditText remarksEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText totalEdit;

  @NonNull
  public final EditText validDayEdit;

  @NonNull
  public final EditText rebateAmountEdit;

  @NonNull
  public final EditText limitEdit;

  @NonNull
  public final EditText buyLimitEdit;

  @NonNull
  public final EditText dailyLimitEdit;

  @NonNull
  public final EditText originalPriceEdit;

  @NonNull
  public final EditText sellPriceEdit;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FlexboxLayout flexTags;

  /**
   * Found under R.id.group as a ConstraintLayout Group.
   */
  @NonNull
  public final Group group;

  /**
   * Nested binding built from the view with id status_bar, so its child views are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final SearchBarInnerBinding statusBar;

  /**
   * The three InputFormBinding rows come from R.id.row_first, R.id.row_second and R.id.row_third,
   * in that order; sharing one binding type, they expose the same child fields and differ only in
   * which row they wrap.
   */
  @NonNull
  public final InputFormBinding privilegeCardRow;

  @NonNull
  public final InputFormBinding secondCardRow;

  @NonNull
  public final InputFormBinding memberCardRow;

  @NonNull
  public final LinearLayout normalActivityRow;

  @NonNull
  public final LinearLayout couponRow;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final LinearLayout periodRow;

  @NonNull
  public final LinearLayout seckillRow;

  @NonNull
  public final LinearLayout productRow;

  @NonNull
  public final LinearLayout situationRow;

  @NonNull
  public final LinearLayout giftRowLayout;

  @NonNull
  public final LinearLayout limitRowLayout;

  @NonNull
  public final LinearLayout totalRow;

  @NonNull
  public final LinearLayout giftRow;

  @NonNull
  public final LinearLayout buyLimitRowLayout;

  @NonNull
  public final RelativeLayout relativeSection;

  @NonNull
  public final RecyclerView posterRecycler;

  @NonNull
  public final RecyclerView getTypeRecycler;

  @NonNull
  public final RecyclerView userRecycler;

  @NonNull
  public final RecyclerView normalGiftRecycler;

  @NonNull
  public final RecyclerView goodsGiftRecycler;

  @NonNull
  public final RecyclerView itemGiftRecycler;

  /**
   * Custom SwitchButton found under R.id.switch_button.
   */
  @NonNull
  public final SwitchButton switchButton;

  /**
   * The four date and title views come from label_1 to label_4 in field order: endDateView is
   * label_1 and startDateView is label_4, with giftTitleView and posterTitleView between them.
   */
  @NonNull
  public final TextView endDateView;

  @NonNull
  public final TextView giftTitleView;

  @NonNull
  public final TextView posterTitleView;

  @NonNull
  public final TextView startDateView;

  /**
   * Holds the view with id R.id.text5_1_1, which bind passes into this field's slot; the view
   * found as R.id.text5 goes to a parameter that no field keeps.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView normalGiftLabel;

  /**
   * Holds the view found as R.id.row_lastly_text.
   */
  @NonNull
  public final TextView addGoodsView;

  @NonNull
  public final TextView goodsGiftLabel;

  /**
   * Holds the view found as R.id.row_first_select_project.
   */
  @NonNull
  public final TextView addItemView;

  @NonNull
  public final TextView itemGiftLabel;

  /**
   * The privilege, second and member card title views come from row_firstly_text,
   * row_secondly_text and row_thirdly_text; their labels come from text5_2_1, text5_2_3 and
   * text5_2_7.
   */
  @NonNull
  public final TextView privilegeCardTitleView;

  @NonNull
  public final TextView privilegeCardLabel;

  @NonNull
  public final TextView secondCardTitleView;

  @NonNull
  public final TextView secondCardLabel;

  /**
   * Holds R.id.text5_2_5: bind puts text5_2_4 in the parameter before this one, which no field
   * keeps.
   */
  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView memberCardTitleView;

  @NonNull
  public final TextView memberCardLabel;

  /**
   * couponTagHint and rebateTitleView hold text_1_1 and text_1_2; text_1_3 and text_1_4 go to
   * parameters no field keeps, and rebateAmountTitleView and rebateStateView hold text_1_5 and
   * text_1_6.
   */
  @NonNull
  public final TextView couponTagHint;

  @NonNull
  public final TextView rebateTitleView;

  @NonNull
  public final TextView rebateAmountTitleView;

  @NonNull
  public final TextView rebateStateView;

  /**
   * Holds R.id.text_2_1; text_2_2 and text_2_3 are required by bind but not kept.
   */
  @NonNull
  public final TextView limitTitleView;

  /**
   * Holds R.id.text_3_1, while seckillStartView holds text_3_2, so the end view's id comes first.
   */
  @NonNull
  public final TextView seckillEndView;

  @NonNull
  public final TextView seckillStartView;

  /**
   * Arguments bind by position, not by name. Parameters that no field keeps are named after the
   * ids bind finds them by. To move a field to another view, change the argument order in bind,
   * not this parameter list.
   */

    // Views its screens read, looked up in bind like the others.
    public final TextView addButton;

  private MerchantInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout rebateLayout, @NonNull ConstraintLayout constraintContainer,
      @NonNull View view2, @NonNull View view3, @NonNull EditText remarksEdit,
      @NonNull EditText nameEdit, @NonNull EditText totalEdit, @NonNull EditText validDayEdit,
      @NonNull EditText rebateAmountEdit, @NonNull EditText limitEdit,
      @NonNull EditText buyLimitEdit, @NonNull EditText dailyLimitEdit,
      @NonNull EditText originalPriceEdit, @NonNull EditText sellPriceEdit,
      @NonNull FrameLayout frameContainer, @NonNull FlexboxLayout flexTags, @NonNull Group group,
      @NonNull SearchBarInnerBinding statusBar, @NonNull InputFormBinding privilegeCardRow,
      @NonNull InputFormBinding secondCardRow, @NonNull InputFormBinding memberCardRow,
      @NonNull NavBarBinding toolbar, @NonNull LinearLayout linear,
      @NonNull LinearLayout normalActivityRow, @NonNull LinearLayout couponRow,
      @NonNull LinearLayout linear2, @NonNull LinearLayout actionRow,
      @NonNull LinearLayout periodRow, @NonNull LinearLayout linear3,
      @NonNull LinearLayout seckillRow, @NonNull LinearLayout productRow,
      @NonNull LinearLayout linear4, @NonNull LinearLayout linear5,
      @NonNull LinearLayout situationRow, @NonNull LinearLayout giftRowLayout,
      @NonNull LinearLayout limitRowLayout, @NonNull LinearLayout totalRow,
      @NonNull LinearLayout giftRow, @NonNull LinearLayout buyLimitRowLayout,
      @NonNull LinearLayout linear6, @NonNull RelativeLayout relativeSection,
      @NonNull RecyclerView posterRecycler, @NonNull RecyclerView getTypeRecycler,
      @NonNull RecyclerView userRecycler, @NonNull RecyclerView normalGiftRecycler,
      @NonNull RecyclerView goodsGiftRecycler, @NonNull RecyclerView itemGiftRecycler,
      @NonNull SwitchButton switchButton, @NonNull TextView text1, @NonNull TextView endDateView,
      @NonNull TextView giftTitleView, @NonNull TextView posterTitleView,
      @NonNull TextView startDateView, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView textView5, @NonNull TextView normalGiftLabel,
      @NonNull TextView addGoodsView, @NonNull TextView goodsGiftLabel,
      @NonNull TextView addItemView, @NonNull TextView itemGiftLabel,
      @NonNull TextView privilegeCardTitleView, @NonNull TextView privilegeCardLabel,
      @NonNull TextView secondCardTitleView, @NonNull TextView secondCardLabel,
      @NonNull TextView text5_2_4, @NonNull TextView textView15,
      @NonNull TextView memberCardTitleView, @NonNull TextView memberCardLabel,
      @NonNull TextView couponTagHint, @NonNull TextView rebateTitleView, @NonNull TextView text1_3,
      @NonNull TextView text1_4, @NonNull TextView rebateAmountTitleView,
      @NonNull TextView rebateStateView, @NonNull TextView limitTitleView,
      @NonNull TextView text2_2, @NonNull TextView text2_3, @NonNull TextView seckillEndView,
      @NonNull TextView seckillStartView, @NonNull TextView text3_3, @NonNull TextView text3_4,
            TextView addButton) {
        // Each final field is assigned exactly once here; the order of assignments has no effect
        // because none of them reads another field.
        this.addButton = addButton;
    this.rootView = rootView;
    // This field takes the second parameter. bind fills that slot with the view found as
    // R.id.edit5. The view found as R.id.constraint_container goes into the third parameter, which
    // no field keeps.
    this.rebateLayout = rebateLayout;
    // The ten EditText fields take, in order, edit1 to edit4, rebate_amount_edit and edit6 to
    // edit10; edit5 is the ConstraintLayout kept as rebateLayout.
    this.remarksEdit = remarksEdit;
    this.nameEdit = nameEdit;
    this.totalEdit = totalEdit;
    this.validDayEdit = validDayEdit;
    this.rebateAmountEdit = rebateAmountEdit;
    this.limitEdit = limitEdit;
    this.buyLimitEdit = buyLimitEdit;
    this.dailyLimitEdit = dailyLimitEdit;
    this.originalPriceEdit = originalPriceEdit;
    this.sellPriceEdit = sellPriceEdit;
    this.frameContainer = frameContainer;
    this.flexTags = flexTags;
    this.group = group;
    this.statusBar = statusBar;
    this.privilegeCardRow = privilegeCardRow;
    this.secondCardRow = secondCardRow;
    this.memberCardRow = memberCardRow;
    // These twelve rows hold linear_row_1 to linear_row_12 in order, from normalActivityRow to
    // buyLimitRowLayout; linear and linear2 to linear6, found between them, are not kept.
    this.normalActivityRow = normalActivityRow;
    this.couponRow = couponRow;
    this.actionRow = actionRow;
    this.periodRow = periodRow;
    this.seckillRow = seckillRow;
    this.productRow = productRow;
    this.situationRow = situationRow;
    this.giftRowLayout = giftRowLayout;
    this.limitRowLayout = limitRowLayout;
    this.totalRow = totalRow;
    this.giftRow = giftRow;
    this.buyLimitRowLayout = buyLimitRowLayout;
    this.relativeSection = relativeSection;
    // The six recyclers hold recycler_view_1 to recycler_view_6 in order.
    this.posterRecycler = posterRecycler;
    this.getTypeRecycler = getTypeRecycler;
    this.userRecycler = userRecycler;
    this.normalGiftRecycler = normalGiftRecycler;
    this.goodsGiftRecycler = goodsGiftRecycler;
    this.itemGiftRecycler = itemGiftRecycler;
    this.switchButton = switchButton;
    this.endDateView = endDateView;
    this.giftTitleView = giftTitleView;
    this.posterTitleView = posterTitleView;
    this.startDateView = startDateView;
    this.textView5 = textView5;
    this.normalGiftLabel = normalGiftLabel;
    this.addGoodsView = addGoodsView;
    this.goodsGiftLabel = goodsGiftLabel;
    this.addItemView = addItemView;
    this.itemGiftLabel = itemGiftLabel;
    this.privilegeCardTitleView = privilegeCardTitleView;
    this.privilegeCardLabel = privilegeCardLabel;
    this.secondCardTitleView = secondCardTitleView;
    this.secondCardLabel = secondCardLabel;
    this.textView15 = textView15;
    this.memberCardTitleView = memberCardTitleView;
    this.memberCardLabel = memberCardLabel;
    this.couponTagHint = couponTagHint;
    this.rebateTitleView = rebateTitleView;
    this.rebateAmountTitleView = rebateAmountTitleView;
    this.rebateStateView = rebateStateView;
    this.limitTitleView = limitTitleView;
    this.seckillEndView = seckillEndView;
    this.seckillStartView = seckillStartView;
  }

  /**
   * Returns the view bind was called with, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the returned root where needed;
   * without a parent, LayoutInflater does not build layout params from the root's layout_
   * attributes.
   */
  @NonNull
  public static MerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because LayoutInflater returns the parent, not the inflated
    // root, when it attaches; passing false keeps root the layout's own top view, which bind then
    // casts. parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.merchant_info, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any LinearLayout holding views with all these ids, not only one made by inflate. It
   * either returns a binding with every field set or throws; it never returns a partial binding or
   * null.
   */
  @NonNull
  public static MerchantInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id still in "id".
    int id;
    // The block is left either by the return at its end or by a break, so the lines after it run
    // only when a lookup came back null. Example: if R.id.view2 is absent, constraint_container
    // and edit5 are found, id is R.id.view2 at the break, and the message carries that id's
    // resource name.
    missingId: {
      // Lookup order differs from argument order: constraint_container is found first but passed
      // third. When several views are missing, this order decides which one the exception names.
      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = rootView.findViewById(id);
      if (constraintContainer == null) {
        break missingId;
      }

      // R.id.edit5 is taken as a ConstraintLayout. findViewById is generic, so the cast happens on
      // assignment, and a view of another type under this id throws ClassCastException rather than
      // breaking out.
      id = R.id.edit5;
      ConstraintLayout rebateLayout = rootView.findViewById(id);
      if (rebateLayout == null) {
        break missingId;
      }

      // view2 and view3 are only checked for presence; they reach the constructor as plain Views
      // and no field keeps them.
      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.edit1;
      EditText remarksEdit = rootView.findViewById(id);
      if (remarksEdit == null) {
        break missingId;
      }

      id = R.id.edit2;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.edit3;
      EditText totalEdit = rootView.findViewById(id);
      if (totalEdit == null) {
        break missingId;
      }

      id = R.id.edit4;
      EditText validDayEdit = rootView.findViewById(id);
      if (validDayEdit == null) {
        break missingId;
      }

      id = R.id.rebate_amount_edit;
      EditText rebateAmountEdit = rootView.findViewById(id);
      if (rebateAmountEdit == null) {
        break missingId;
      }

      id = R.id.edit6;
      EditText limitEdit = rootView.findViewById(id);
      if (limitEdit == null) {
        break missingId;
      }

      id = R.id.edit7;
      EditText buyLimitEdit = rootView.findViewById(id);
      if (buyLimitEdit == null) {
        break missingId;
      }

      id = R.id.edit8;
      EditText dailyLimitEdit = rootView.findViewById(id);
      if (dailyLimitEdit == null) {
        break missingId;
      }

      id = R.id.edit9;
      EditText originalPriceEdit = rootView.findViewById(id);
      if (originalPriceEdit == null) {
        break missingId;
      }

      id = R.id.edit10;
      EditText sellPriceEdit = rootView.findViewById(id);
      if (sellPriceEdit == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.flex_tags;
      FlexboxLayout flexTags = rootView.findViewById(id);
      if (flexTags == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      // Included layouts are found as plain Views, null-checked, then wrapped. The nested bind
      // runs at once, before any later lookup, so it runs even when a view further down is missing
      // and this bind throws.
      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // binding_statusBar, not the raw view, is what the constructor receives and stores as
      // statusBar.
      SearchBarInnerBinding binding_statusBar = SearchBarInnerBinding.bind(statusBar);

      id = R.id.row_first;
      View privilegeCardRow = rootView.findViewById(id);
      if (privilegeCardRow == null) {
        break missingId;
      }
      // Each of the three form rows gets its own InputFormBinding from the view under its row id.
      InputFormBinding binding_privilegeCardRow = InputFormBinding.bind(privilegeCardRow);

      id = R.id.row_second;
      View secondCardRow = rootView.findViewById(id);
      if (secondCardRow == null) {
        break missingId;
      }
      InputFormBinding binding_secondCardRow = InputFormBinding.bind(secondCardRow);

      id = R.id.row_third;
      View memberCardRow = rootView.findViewById(id);
      if (memberCardRow == null) {
        break missingId;
      }
      InputFormBinding binding_memberCardRow = InputFormBinding.bind(memberCardRow);

      // The toolbar is required and wrapped like the other includes, but its NavBarBinding goes to
      // a parameter no field keeps.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      NavBarBinding binding_toolbar = NavBarBinding.bind(toolbar);

      // Must be present for bind to succeed though no field keeps it; linear2 to linear6 below are
      // handled the same way.
      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_row_1;
      LinearLayout normalActivityRow = rootView.findViewById(id);
      if (normalActivityRow == null) {
        break missingId;
      }

      id = R.id.linear_row_2;
      LinearLayout couponRow = rootView.findViewById(id);
      if (couponRow == null) {
        break missingId;
      }

      // linear2 sits between couponRow and actionRow in lookup order, so a missing linear2 is
      // reported before any later row.
      id = R.id.linear2;
      LinearLayout linear2 = rootView.findViewById(id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear_row_3;
      LinearLayout actionRow = rootView.findViewById(id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.linear_row_4;
      LinearLayout periodRow = rootView.findViewById(id);
      if (periodRow == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = rootView.findViewById(id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear_row_5;
      LinearLayout seckillRow = rootView.findViewById(id);
      if (seckillRow == null) {
        break missingId;
      }

      id = R.id.linear_row_6;
      LinearLayout productRow = rootView.findViewById(id);
      if (productRow == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = rootView.findViewById(id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = rootView.findViewById(id);
      if (linear5 == null) {
        break missingId;
      }

      id = R.id.linear_row_7;
      LinearLayout situationRow = rootView.findViewById(id);
      if (situationRow == null) {
        break missingId;
      }

      id = R.id.linear_row_8;
      LinearLayout giftRowLayout = rootView.findViewById(id);
      if (giftRowLayout == null) {
        break missingId;
      }

      id = R.id.linear_row_9;
      LinearLayout limitRowLayout = rootView.findViewById(id);
      if (limitRowLayout == null) {
        break missingId;
      }

      id = R.id.linear_row_10;
      LinearLayout totalRow = rootView.findViewById(id);
      if (totalRow == null) {
        break missingId;
      }

      id = R.id.linear_row_11;
      LinearLayout giftRow = rootView.findViewById(id);
      if (giftRow == null) {
        break missingId;
      }

      id = R.id.linear_row_12;
      LinearLayout buyLimitRowLayout = rootView.findViewById(id);
      if (buyLimitRowLayout == null) {
        break missingId;
      }

      id = R.id.linear6;
      LinearLayout linear6 = rootView.findViewById(id);
      if (linear6 == null) {
        break missingId;
      }

      id = R.id.relative_section;
      RelativeLayout relativeSection = rootView.findViewById(id);
      if (relativeSection == null) {
        break missingId;
      }

      // The six RecyclerViews are found in id order; only their presence and type are checked
      // here, not adapters or layout managers.
      id = R.id.recycler_view_1;
      RecyclerView posterRecycler = rootView.findViewById(id);
      if (posterRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_2;
      RecyclerView getTypeRecycler = rootView.findViewById(id);
      if (getTypeRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_3;
      RecyclerView userRecycler = rootView.findViewById(id);
      if (userRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_4;
      RecyclerView normalGiftRecycler = rootView.findViewById(id);
      if (normalGiftRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_5;
      RecyclerView goodsGiftRecycler = rootView.findViewById(id);
      if (goodsGiftRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_6;
      RecyclerView itemGiftRecycler = rootView.findViewById(id);
      if (itemGiftRecycler == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // text1 to text7 are required but no field keeps them; text1 is found before the four labels
      // and text2 to text7 after them.
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView endDateView = rootView.findViewById(id);
      if (endDateView == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView giftTitleView = rootView.findViewById(id);
      if (giftTitleView == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView posterTitleView = rootView.findViewById(id);
      if (posterTitleView == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView startDateView = rootView.findViewById(id);
      if (startDateView == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      // R.id.text5 is required here but, unlike text5_1_1, reaches no field.
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = rootView.findViewById(id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text5_1_1;
      TextView text5_1_1 = rootView.findViewById(id);
      if (text5_1_1 == null) {
        break missingId;
      }

      id = R.id.text5_1_2;
      TextView normalGiftLabel = rootView.findViewById(id);
      if (normalGiftLabel == null) {
        break missingId;
      }

      id = R.id.row_lastly_text;
      TextView addGoodsView = rootView.findViewById(id);
      if (addGoodsView == null) {
        break missingId;
      }

      id = R.id.text5_1_4;
      TextView goodsGiftLabel = rootView.findViewById(id);
      if (goodsGiftLabel == null) {
        break missingId;
      }

      id = R.id.row_first_select_project;
      TextView addItemView = rootView.findViewById(id);
      if (addItemView == null) {
        break missingId;
      }

      id = R.id.text5_1_6;
      TextView itemGiftLabel = rootView.findViewById(id);
      if (itemGiftLabel == null) {
        break missingId;
      }

      id = R.id.row_firstly_text;
      TextView privilegeCardTitleView = rootView.findViewById(id);
      if (privilegeCardTitleView == null) {
        break missingId;
      }

      id = R.id.text5_2_1;
      TextView privilegeCardLabel = rootView.findViewById(id);
      if (privilegeCardLabel == null) {
        break missingId;
      }

      id = R.id.row_secondly_text;
      TextView secondCardTitleView = rootView.findViewById(id);
      if (secondCardTitleView == null) {
        break missingId;
      }

      id = R.id.text5_2_3;
      TextView secondCardLabel = rootView.findViewById(id);
      if (secondCardLabel == null) {
        break missingId;
      }

      id = R.id.text5_2_4;
      TextView text5_2_4 = rootView.findViewById(id);
      if (text5_2_4 == null) {
        break missingId;
      }

      id = R.id.text5_2_5;
      TextView text5_2_5 = rootView.findViewById(id);
      if (text5_2_5 == null) {
        break missingId;
      }

      id = R.id.row_thirdly_text;
      TextView memberCardTitleView = rootView.findViewById(id);
      if (memberCardTitleView == null) {
        break missingId;
      }

      id = R.id.text5_2_7;
      TextView memberCardLabel = rootView.findViewById(id);
      if (memberCardLabel == null) {
        break missingId;
      }

      // Of text_1_1 to text_1_6, four are kept and text_1_3 and text_1_4 are only checked; a
      // missing one among them still fails the whole bind.
      id = R.id.text_1_1;
      TextView couponTagHint = rootView.findViewById(id);
      if (couponTagHint == null) {
        break missingId;
      }

      id = R.id.text_1_2;
      TextView rebateTitleView = rootView.findViewById(id);
      if (rebateTitleView == null) {
        break missingId;
      }

      id = R.id.text_1_3;
      TextView text1_3 = rootView.findViewById(id);
      if (text1_3 == null) {
        break missingId;
      }

      id = R.id.text_1_4;
      TextView text1_4 = rootView.findViewById(id);
      if (text1_4 == null) {
        break missingId;
      }

      id = R.id.text_1_5;
      TextView rebateAmountTitleView = rootView.findViewById(id);
      if (rebateAmountTitleView == null) {
        break missingId;
      }

      id = R.id.text_1_6;
      TextView rebateStateView = rootView.findViewById(id);
      if (rebateStateView == null) {
        break missingId;
      }

      id = R.id.text_2_1;
      TextView limitTitleView = rootView.findViewById(id);
      if (limitTitleView == null) {
        break missingId;
      }

      id = R.id.text_2_2;
      TextView text2_2 = rootView.findViewById(id);
      if (text2_2 == null) {
        break missingId;
      }

      id = R.id.text_2_3;
      TextView text2_3 = rootView.findViewById(id);
      if (text2_3 == null) {
        break missingId;
      }

      // text_3_1 to text_3_4 are the last ids checked through the shared break; text_3_3 and
      // text_3_4 are only checked, not kept.
      id = R.id.text_3_1;
      TextView seckillEndView = rootView.findViewById(id);
      if (seckillEndView == null) {
        break missingId;
      }

      id = R.id.text_3_2;
      TextView seckillStartView = rootView.findViewById(id);
      if (seckillStartView == null) {
        break missingId;
      }

      id = R.id.text_3_3;
      TextView text3_3 = rootView.findViewById(id);
      if (text3_3 == null) {
        break missingId;
      }

      id = R.id.text_3_4;
      TextView text3_4 = rootView.findViewById(id);
      if (text3_4 == null) {
        break missingId;
      }

      // This lookup does not store its id in id, so it cannot use the shared break: a break here
      // would report R.id.text_3_4, the last id stored. It throws its own NullPointerException
      // naming R.id.tv_select_coupon_2 instead, still before any binding is built.
      TextView addButton = rootView.findViewById(R.id.tv_select_coupon_2);
      if (addButton == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_select_coupon_2)));
      }
      // The root is cast to LinearLayout only here, after every lookup; a root of another type
      // passes all lookups and then throws ClassCastException. A swap between two views of the
      // same type in this call still compiles.
      return new MerchantInfoBinding((LinearLayout) rootView, rebateLayout, constraintContainer,
          view2, view3, remarksEdit, nameEdit, totalEdit, validDayEdit, rebateAmountEdit, limitEdit,
          buyLimitEdit, dailyLimitEdit, originalPriceEdit, sellPriceEdit, frameContainer, flexTags,
          group, binding_statusBar, binding_privilegeCardRow, binding_secondCardRow,
          binding_memberCardRow, binding_toolbar, linear, normalActivityRow, couponRow, linear2,
          actionRow, periodRow, linear3, seckillRow, productRow, linear4, linear5, situationRow,
          giftRowLayout, limitRowLayout, totalRow, giftRow, buyLimitRowLayout, linear6,
          relativeSection, posterRecycler, getTypeRecycler, userRecycler, normalGiftRecycler,
          goodsGiftRecycler, itemGiftRecycler, switchButton, text1, endDateView, giftTitleView,
          posterTitleView, startDateView, text2, text3, text4, text5, text6, text7, text5_1_1,
          normalGiftLabel, addGoodsView, goodsGiftLabel, addItemView, itemGiftLabel,
          privilegeCardTitleView, privilegeCardLabel, secondCardTitleView, secondCardLabel,
          text5_2_4, text5_2_5, memberCardTitleView, memberCardLabel, couponTagHint,
          rebateTitleView, text1_3, text1_4, rebateAmountTitleView, rebateStateView, limitTitleView,
          text2_2, text2_3, seckillEndView, seckillStartView, text3_3, text3_4, addButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException; callers that want to recover must
    // catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
