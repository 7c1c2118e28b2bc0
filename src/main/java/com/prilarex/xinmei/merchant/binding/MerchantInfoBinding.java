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
 * Binds the merchant_info layout, whose root must be a LinearLayout. Instances come only from
 * inflate or bind, so every public field is non-null once one exists.
 */
public final class MerchantInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final EditText edit3;

  @NonNull
  public final EditText edit4;

  @NonNull
  public final EditText edit5;

  @NonNull
  public final EditText edit6;

  @NonNull
  public final EditText edit7;

  @NonNull
  public final EditText edit8;

  @NonNull
  public final EditText edit9;

  @NonNull
  public final EditText edit10;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FlexboxLayout flexTags;

  @NonNull
  public final Group group;

  @NonNull
  public final SearchBarInnerBinding statusBar;

  @NonNull
  public final InputFormBinding rowFirst;

  @NonNull
  public final InputFormBinding rowSecond;

  @NonNull
  public final InputFormBinding rowThird;

  @NonNull
  public final LinearLayout linearRow1;

  @NonNull
  public final LinearLayout linearRow2;

  @NonNull
  public final LinearLayout linearRow3;

  @NonNull
  public final LinearLayout linearRow4;

  @NonNull
  public final LinearLayout linearRow5;

  @NonNull
  public final LinearLayout linearRow6;

  @NonNull
  public final LinearLayout linearRow7;

  @NonNull
  public final LinearLayout linearRow8;

  @NonNull
  public final LinearLayout linearRow9;

  @NonNull
  public final LinearLayout linearRow10;

  @NonNull
  public final LinearLayout linearRow11;

  @NonNull
  public final LinearLayout linearRow12;

  @NonNull
  public final RelativeLayout relativeSection;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final RecyclerView recyclerView5;

  @NonNull
  public final RecyclerView recyclerView6;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  /**
   * Arguments bind by position, not by name. Parameter names are offset from the field names, and
   * several parameters are never stored. To move a field to another view, change the argument
   * order in bind, not this parameter list.
   */

    // Views its screens read, looked up in bind like the others.
    public final TextView addButton;

  private MerchantInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintContainer,
      @NonNull View view, @NonNull View view2, @NonNull EditText edit1, @NonNull EditText edit2,
      @NonNull EditText edit3, @NonNull EditText edit4, @NonNull EditText edit5,
      @NonNull EditText edit6, @NonNull EditText edit7, @NonNull EditText edit8,
      @NonNull EditText edit9, @NonNull EditText edit10, @NonNull FrameLayout frameContainer,
      @NonNull FlexboxLayout flexTags, @NonNull Group group,
      @NonNull SearchBarInnerBinding statusBar, @NonNull InputFormBinding rowFirst,
      @NonNull InputFormBinding rowSecond, @NonNull InputFormBinding rowThird,
      @NonNull NavBarBinding toolbar, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearRow1, @NonNull LinearLayout linearRow2,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearRow3,
      @NonNull LinearLayout linearRow4, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearRow5, @NonNull LinearLayout linearRow6,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearRow7, @NonNull LinearLayout linearRow8,
      @NonNull LinearLayout linearRow9, @NonNull LinearLayout linearRow10,
      @NonNull LinearLayout linearRow11, @NonNull LinearLayout linearRow12,
      @NonNull LinearLayout linearLayout5, @NonNull RelativeLayout relativeSection,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3, @NonNull RecyclerView recyclerView4,
      @NonNull RecyclerView recyclerView5, @NonNull RecyclerView recyclerView6,
      @NonNull SwitchButton switchButton, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull TextView textView29, @NonNull TextView textView30,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView31, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView32, @NonNull TextView textView33,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView22,
      @NonNull TextView textView34, @NonNull TextView textView35, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView textView36, @NonNull TextView textView37,
            TextView addButton) {
        this.addButton = addButton;
    this.rootView = rootView;
    // This field takes the second parameter. bind fills that slot with the view found as
    // R.id.edit5. The view found as R.id.constraint_container goes into the third parameter, which
    // no field keeps.
    this.constraintContainer = constraintLayout;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.edit5 = edit5;
    this.edit6 = edit6;
    this.edit7 = edit7;
    this.edit8 = edit8;
    this.edit9 = edit9;
    this.edit10 = edit10;
    this.frameContainer = frameContainer;
    this.flexTags = flexTags;
    this.group = group;
    this.statusBar = statusBar;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.linearRow1 = linearRow1;
    this.linearRow2 = linearRow2;
    this.linearRow3 = linearRow3;
    this.linearRow4 = linearRow4;
    this.linearRow5 = linearRow5;
    this.linearRow6 = linearRow6;
    this.linearRow7 = linearRow7;
    this.linearRow8 = linearRow8;
    this.linearRow9 = linearRow9;
    this.linearRow10 = linearRow10;
    this.linearRow11 = linearRow11;
    this.linearRow12 = linearRow12;
    this.relativeSection = relativeSection;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.recyclerView5 = recyclerView5;
    this.recyclerView6 = recyclerView6;
    this.switchButton = switchButton;
    // textView1 to textView4 hold the views found as label_1 to label_4. The view found as text1
    // goes into the unstored "textView" parameter.
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    // textView5 to textView11 hold text5_1_1 to text5_1_7, in order. text2 to text7 arrive as
    // textView25 to textView30 and are not stored.
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    // textView12 to textView14 hold text5_2_1 to text5_2_3. text5_2_4 arrives as textView31 and is
    // skipped.
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    // textView15 to textView17 hold text5_2_5 to text5_2_7.
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    // textView18 and textView19 hold text_1_1 and text_1_2. text_1_3 and text_1_4 arrive as
    // textView32 and textView33 and are skipped.
    this.textView18 = textView18;
    this.textView19 = textView19;
    // textView20 and textView21 hold text_1_5 and text_1_6.
    this.textView20 = textView20;
    this.textView21 = textView21;
    // textView22 holds text_2_1. text_2_2 and text_2_3 arrive as textView34 and textView35 and are
    // skipped.
    this.textView22 = textView22;
    // textView23 and textView24 hold text_3_1 and text_3_2. text_3_3 and text_3_4 arrive as
    // textView36 and textView37 and are not stored.
    this.textView23 = textView23;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view object that was passed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static MerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything and has no parent-derived layout params. The caller
    // must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. A non-null parent
    // still lets the inflater build layout params from it. Attaching is done afterwards by
    // addView, so those params are kept.
    View root = inflater.inflate(R.layout.merchant_info, parent, false);
    // parent must be non-null whenever attachToParent is true. Otherwise addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below is required, including those that no public field exposes. Removing any of them
   * from the layout makes this method throw. The lookups run in a fixed order, so the exception
   * names the first missing id, not all of them.
   */
  @NonNull
  public static MerchantInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id still in "id".
    int id;
    // Each failed lookup breaks out of this block. The code after the block then reports the id
    // last stored in "id". The only normal exit from the block is the return at its end.
    missingId: {
      id = R.id.constraint_container;
      // findViewById searches rootView and all its descendants. If an id occurs more than once,
      // the first match in traversal order is taken. If the found view has another type than the
      // local variable, the assignment throws ClassCastException instead of taking the missing-id
      // path.
      ConstraintLayout constraintContainer = rootView.findViewById(id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.edit5;
      ConstraintLayout view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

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
      EditText edit1 = rootView.findViewById(id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit2;
      EditText edit2 = rootView.findViewById(id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.edit3;
      EditText edit3 = rootView.findViewById(id);
      if (edit3 == null) {
        break missingId;
      }

      id = R.id.edit4;
      EditText edit4 = rootView.findViewById(id);
      if (edit4 == null) {
        break missingId;
      }

      id = R.id.rebate_amount_edit;
      EditText edit5 = rootView.findViewById(id);
      if (edit5 == null) {
        break missingId;
      }

      id = R.id.edit6;
      EditText edit6 = rootView.findViewById(id);
      if (edit6 == null) {
        break missingId;
      }

      id = R.id.edit7;
      EditText edit7 = rootView.findViewById(id);
      if (edit7 == null) {
        break missingId;
      }

      id = R.id.edit8;
      EditText edit8 = rootView.findViewById(id);
      if (edit8 == null) {
        break missingId;
      }

      id = R.id.edit9;
      EditText edit9 = rootView.findViewById(id);
      if (edit9 == null) {
        break missingId;
      }

      id = R.id.edit10;
      EditText edit10 = rootView.findViewById(id);
      if (edit10 == null) {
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

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // A nested layout is bound as soon as its root is found. Its own required views are
      // therefore checked before any id that comes later in this block.
      SearchBarInnerBinding binding_statusBar = SearchBarInnerBinding.bind(statusBar);

      id = R.id.row_first;
      View rowFirst = rootView.findViewById(id);
      if (rowFirst == null) {
        break missingId;
      }
      InputFormBinding binding_rowFirst = InputFormBinding.bind(rowFirst);

      id = R.id.row_second;
      View rowSecond = rootView.findViewById(id);
      if (rowSecond == null) {
        break missingId;
      }
      InputFormBinding binding_rowSecond = InputFormBinding.bind(rowSecond);

      id = R.id.row_third;
      View rowThird = rootView.findViewById(id);
      if (rowThird == null) {
        break missingId;
      }
      InputFormBinding binding_rowThird = InputFormBinding.bind(rowThird);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      NavBarBinding binding_toolbar = NavBarBinding.bind(toolbar);

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_row_1;
      LinearLayout linearRow1 = rootView.findViewById(id);
      if (linearRow1 == null) {
        break missingId;
      }

      id = R.id.linear_row_2;
      LinearLayout linearRow2 = rootView.findViewById(id);
      if (linearRow2 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = rootView.findViewById(id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear_row_3;
      LinearLayout linearRow3 = rootView.findViewById(id);
      if (linearRow3 == null) {
        break missingId;
      }

      id = R.id.linear_row_4;
      LinearLayout linearRow4 = rootView.findViewById(id);
      if (linearRow4 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = rootView.findViewById(id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear_row_5;
      LinearLayout linearRow5 = rootView.findViewById(id);
      if (linearRow5 == null) {
        break missingId;
      }

      id = R.id.linear_row_6;
      LinearLayout linearRow6 = rootView.findViewById(id);
      if (linearRow6 == null) {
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
      LinearLayout linearRow7 = rootView.findViewById(id);
      if (linearRow7 == null) {
        break missingId;
      }

      id = R.id.linear_row_8;
      LinearLayout linearRow8 = rootView.findViewById(id);
      if (linearRow8 == null) {
        break missingId;
      }

      id = R.id.linear_row_9;
      LinearLayout linearRow9 = rootView.findViewById(id);
      if (linearRow9 == null) {
        break missingId;
      }

      id = R.id.linear_row_10;
      LinearLayout linearRow10 = rootView.findViewById(id);
      if (linearRow10 == null) {
        break missingId;
      }

      id = R.id.linear_row_11;
      LinearLayout linearRow11 = rootView.findViewById(id);
      if (linearRow11 == null) {
        break missingId;
      }

      id = R.id.linear_row_12;
      LinearLayout linearRow12 = rootView.findViewById(id);
      if (linearRow12 == null) {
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

      id = R.id.recycler_view_1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recycler_view_3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.recycler_view_4;
      RecyclerView recyclerView4 = rootView.findViewById(id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.recycler_view_5;
      RecyclerView recyclerView5 = rootView.findViewById(id);
      if (recyclerView5 == null) {
        break missingId;
      }

      id = R.id.recycler_view_6;
      RecyclerView recyclerView6 = rootView.findViewById(id);
      if (recyclerView6 == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView label4 = rootView.findViewById(id);
      if (label4 == null) {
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
      TextView text5_1_2 = rootView.findViewById(id);
      if (text5_1_2 == null) {
        break missingId;
      }

      id = R.id.row_lastly_text;
      TextView text5_1_3 = rootView.findViewById(id);
      if (text5_1_3 == null) {
        break missingId;
      }

      id = R.id.text5_1_4;
      TextView text5_1_4 = rootView.findViewById(id);
      if (text5_1_4 == null) {
        break missingId;
      }

      id = R.id.row_first_select_project;
      TextView text5_1_5 = rootView.findViewById(id);
      if (text5_1_5 == null) {
        break missingId;
      }

      id = R.id.text5_1_6;
      TextView text5_1_6 = rootView.findViewById(id);
      if (text5_1_6 == null) {
        break missingId;
      }

      id = R.id.row_firstly_text;
      TextView text5_1_7 = rootView.findViewById(id);
      if (text5_1_7 == null) {
        break missingId;
      }

      id = R.id.text5_2_1;
      TextView text5_2_1 = rootView.findViewById(id);
      if (text5_2_1 == null) {
        break missingId;
      }

      id = R.id.row_secondly_text;
      TextView text5_2_2 = rootView.findViewById(id);
      if (text5_2_2 == null) {
        break missingId;
      }

      id = R.id.text5_2_3;
      TextView text5_2_3 = rootView.findViewById(id);
      if (text5_2_3 == null) {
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
      TextView text5_2_6 = rootView.findViewById(id);
      if (text5_2_6 == null) {
        break missingId;
      }

      id = R.id.text5_2_7;
      TextView text5_2_7 = rootView.findViewById(id);
      if (text5_2_7 == null) {
        break missingId;
      }

      id = R.id.text_1_1;
      TextView text1_1 = rootView.findViewById(id);
      if (text1_1 == null) {
        break missingId;
      }

      id = R.id.text_1_2;
      TextView text1_2 = rootView.findViewById(id);
      if (text1_2 == null) {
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
      TextView text1_5 = rootView.findViewById(id);
      if (text1_5 == null) {
        break missingId;
      }

      id = R.id.text_1_6;
      TextView text1_6 = rootView.findViewById(id);
      if (text1_6 == null) {
        break missingId;
      }

      id = R.id.text_2_1;
      TextView text2_1 = rootView.findViewById(id);
      if (text2_1 == null) {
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

      id = R.id.text_3_1;
      TextView text3_1 = rootView.findViewById(id);
      if (text3_1 == null) {
        break missingId;
      }

      id = R.id.text_3_2;
      TextView text3_2 = rootView.findViewById(id);
      if (text3_2 == null) {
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

      // The cast runs only after every lookup has succeeded. A root of another type throws
      // ClassCastException here, not the missing-id exception. Argument positions decide which
      // view lands in which field; see the constructor.
      TextView addButton = rootView.findViewById(R.id.tv_select_coupon_2);
      if (addButton == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_select_coupon_2)));
      }
      return new MerchantInfoBinding((LinearLayout) rootView, view1, constraintContainer, view2,
          view3, edit1, edit2, edit3, edit4, edit5, edit6, edit7, edit8, edit9, edit10,
          frameContainer, flexTags, group, binding_statusBar, binding_rowFirst, binding_rowSecond,
          binding_rowThird, binding_toolbar, linear, linearRow1, linearRow2, linear2,
          linearRow3, linearRow4, linear3, linearRow5, linearRow6, linear4, linear5, linearRow7,
          linearRow8, linearRow9, linearRow10, linearRow11, linearRow12, linear6, relativeSection,
          recyclerView1, recyclerView2, recyclerView3, recyclerView4, recyclerView5, recyclerView6,
          switchButton, text1, label1, label2, label3, label4, text2, text3, text4, text5, text6,
          text7, text5_1_1, text5_1_2, text5_1_3, text5_1_4, text5_1_5, text5_1_6, text5_1_7,
          text5_2_1, text5_2_2, text5_2_3, text5_2_4, text5_2_5, text5_2_6, text5_2_7, text1_1,
          text1_2, text1_3, text1_4, text1_5, text1_6, text2_1, text2_2, text2_3, text3_1,
          text3_2, text3_3, text3_4, addButton);
    }
    // getResourceName gives the full "package:type/entry" name, which makes the failing id
    // readable in the message. The id is always one of the R.id values tried above.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a layout-specific type. Code that catches only other
    // exception types will not catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
