/*
 * Wraps the view tree inflated from R.layout.form_page in one object with a typed field for each
 * child view its screens use, so callers reach those views without their own findViewById calls.
 * Callers either call inflate, which inflates the layout and hands the root to bind, or call bind
 * directly on a tree they already have. bind looks up every id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find; only when all are present does it call
 * the private constructor, which just stores references. The included layouts under R.id.titleBar
 * and R.id.actions are passed to IncludeLayoutBinding.bind and NavBarBinding.bind, and the results
 * are handed on instead of the raw Views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.customview.SwitchButton;

public final class FormPageBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the view it was given to RelativeLayout and
   * passes it here, so this is the caller's own view, not a parent it may have been added to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.extra_input. Like every field here it is final and is set once in the
   * constructor.
   */
  @NonNull
  public final EditText extraInput;

  /**
   * Found by R.id.form_input. This is the second lookup, so if it is absent the error names
   * form_input only when extra_input was found first.
   */
  @NonNull
  public final EditText formInput;

  /**
   * Binding for the view found by R.id.titleBar, not the View itself. The titleBar field further
   * down holds this same object.
   */
  @NonNull
  public final IncludeLayoutBinding includeLayout;

  /**
   * This field and the next two come from R.id.inner_layout, R.id.list_layout and
   * R.id.second_layout, looked up in that order.
   */
  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Found by R.id.divider_layout.
   */
  @NonNull
  public final RelativeLayout dividerLayout;

  @NonNull
  public final RelativeLayout leftLayout;

  /**
   * Found by R.id.right_layout_05ae. The id does not follow the field name, so search the layout
   * for that id when changing this view.
   */
  @NonNull
  public final RelativeLayout rightLayout;

  /**
   * SwitchButton is the project's own view class. switchA and switchB come from R.id.switch_a and
   * R.id.switch_b. If the view at either id is not a SwitchButton, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton switchA;

  @NonNull
  public final SwitchButton switchB;

  /**
   * labelA and labelB come from the suffixed ids R.id.label_a_072a and R.id.label_b_07a2. labelD,
   * labelF and labelG use the plain R.id.label_d, label_f and label_g.
   */
  @NonNull
  public final TextView labelA;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final TextView labelD;

  @NonNull
  public final TextView labelF;

  @NonNull
  public final TextView labelG;

  /**
   * The value TextViews map one to one onto R.id.value_a through R.id.value_l, with the same
   * letter as the field.
   */
  @NonNull
  public final TextView valueA;

  @NonNull
  public final TextView valueB;

  @NonNull
  public final TextView valueF;

  @NonNull
  public final TextView valueG;

  @NonNull
  public final TextView valueH;

  @NonNull
  public final TextView valueI;

  @NonNull
  public final TextView valueJ;

  @NonNull
  public final TextView valueK;

  @NonNull
  public final TextView valueL;

  /**
   * Found by R.id.separator_a_0b5b.
   */
  @NonNull
  public final View separatorA;

  /**
   * Looked up by R.id.view_0b5e, an id not named after this field. SearchBarBinding2 uses the same
   * id for its dividerTop field.
   */
  @NonNull
  public final View separatorB;

  /**
   * Found by R.id.separator_f.
   */
  @NonNull
  public final View separatorF;

    // Views its screens read, looked up in bind like the others.
    public final RelativeLayout contentLayout;

    public final EditText countEdit;

    public final TextView countLabel;

    /**
     * Found by R.id.divider. It is separate from dividerLayout and dividerView, which use other
     * ids.
     */
    public final View divider;

    public final View headerView;

    public final LinearLayout itemLayout;

    public final TextView itemText;

    /**
     * Found by R.id.limit_divider. It is one of several limit views (limitLabel, limitLayout,
     * limitTotalLabel) that bind checks in the order they are declared here.
     */
    public final View limitDivider;

    public final TextView limitLabel;

    public final RelativeLayout limitLayout;

    public final TextView limitTotalLabel;

    public final EditText nameEdit;

    public final TextView receiveLimitLabel;

    public final TextView receiveLimitText;

    public final RelativeLayout shareLayout;

    /**
     * Both share switches are SwitchButton. They are found by R.id.share_privilege_switch and
     * R.id.share_switch.
     */
    public final SwitchButton sharePrivilegeSwitch;

    public final TextView sharePrivilegeText;

    public final SwitchButton shareSwitch;

    public final TextView shareText;

    public final TextView storeLabel;

    public final TextView tabText;

    public final LinearLayout typeLayout;

    public final TextView typeText;

    public final TextView userLimitText;

    public final TextView validLabel;

    public final LinearLayout validLayout;

    public final TextView validText;

    /**
     * Refers to the same IncludeLayoutBinding as includeLayout, because the constructor assigns
     * both fields from one argument. A change made through either name is seen through the other.
     */
    public final IncludeLayoutBinding titleBar;


  /**
   * Only stores references and does no checking, so it depends on bind having rejected every null
   * first. The parameters are positional, and many neighbours share a type (TextView, View), so a
   * swap at the call in bind would still compile but would wire views to the wrong fields.
   */
  private FormPageBinding(@NonNull RelativeLayout rootView, @NonNull EditText extraInput,
      @NonNull EditText formInput, @NonNull IncludeLayoutBinding includeLayout,
      @NonNull NavBarBinding navbarLayout, @NonNull LinearLayout innerLayout,
      @NonNull LinearLayout listLayout, @NonNull LinearLayout secondLayout,
      @NonNull RelativeLayout dividerLayout, @NonNull RelativeLayout entryLayout,
      @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout,
      @NonNull RecyclerView scrollLayout, @NonNull SwitchButton switchA,
      @NonNull SwitchButton switchB, @NonNull View dividerView, @NonNull TextView labelA,
      @NonNull TextView labelB, @NonNull TextView labelC, @NonNull TextView labelD,
      @NonNull TextView labelE, @NonNull TextView labelF, @NonNull TextView labelG,
      @NonNull TextView valueA, @NonNull TextView valueB, @NonNull TextView valueC,
      @NonNull TextView valueD, @NonNull TextView valueE, @NonNull TextView valueF,
      @NonNull TextView valueG, @NonNull TextView valueH, @NonNull TextView valueI,
      @NonNull TextView valueJ, @NonNull TextView valueK, @NonNull TextView valueL,
      @NonNull View separatorA, @NonNull View separatorB, @NonNull View separatorC,
      @NonNull View separatorD, @NonNull View separatorE, @NonNull View separatorF,
      @NonNull View separatorG, @NonNull View separatorH, @NonNull View separatorI,
      @NonNull View separatorJ,
            RelativeLayout contentLayout, EditText countEdit, TextView countLabel, View divider, View headerView, LinearLayout itemLayout, TextView itemText, View limitDivider, TextView limitLabel, RelativeLayout limitLayout, TextView limitTotalLabel, EditText nameEdit, TextView receiveLimitLabel, TextView receiveLimitText, RelativeLayout shareLayout, SwitchButton sharePrivilegeSwitch, TextView sharePrivilegeText, SwitchButton shareSwitch, TextView shareText, TextView storeLabel, TextView tabText, LinearLayout typeLayout, TextView typeText, TextView userLimitText, TextView validLabel, LinearLayout validLayout, TextView validText) {
        // Each of these lines copies a reference into a final field, so the order of the
        // assignments has no effect.
        this.contentLayout = contentLayout;
        this.countEdit = countEdit;
        this.countLabel = countLabel;
        this.divider = divider;
        this.headerView = headerView;
        this.itemLayout = itemLayout;
        this.itemText = itemText;
        this.limitDivider = limitDivider;
        this.limitLabel = limitLabel;
        this.limitLayout = limitLayout;
        this.limitTotalLabel = limitTotalLabel;
        this.nameEdit = nameEdit;
        this.receiveLimitLabel = receiveLimitLabel;
        this.receiveLimitText = receiveLimitText;
        this.shareLayout = shareLayout;
        this.sharePrivilegeSwitch = sharePrivilegeSwitch;
        this.sharePrivilegeText = sharePrivilegeText;
        this.shareSwitch = shareSwitch;
        this.shareText = shareText;
        this.storeLabel = storeLabel;
        this.tabText = tabText;
        this.typeLayout = typeLayout;
        this.typeText = typeText;
        this.userLimitText = userLimitText;
        this.validLabel = validLabel;
        this.validLayout = validLayout;
        this.validText = validText;
        // titleBar has no parameter of its own and takes the includeLayout argument.
        this.titleBar = includeLayout;
    this.rootView = rootView;
    this.extraInput = extraInput;
    this.formInput = formInput;
    this.includeLayout = includeLayout;
    this.innerLayout = innerLayout;
    this.listLayout = listLayout;
    this.secondLayout = secondLayout;
    this.dividerLayout = dividerLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.switchA = switchA;
    this.switchB = switchB;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelD = labelD;
    this.labelF = labelF;
    this.labelG = labelG;
    this.valueA = valueA;
    this.valueB = valueB;
    this.valueF = valueF;
    this.valueG = valueG;
    this.valueH = valueH;
    this.valueI = valueI;
    this.valueJ = valueJ;
    this.valueK = valueK;
    this.valueL = valueL;
    this.separatorA = separatorA;
    this.separatorB = separatorB;
    this.separatorF = separatorF;
  }

  /**
   * Returns the root stored by the constructor, that is, the view passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container from which to build the root's layout
   * params. A caller that adds getRoot() to a container later supplies those itself.
   */
  @NonNull
  public static FormPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true,
   * parent.addView is called on it.
   */
  @NonNull
  public static FormPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, not the parent, while a non-null
    // parent still gives the root matching layout params. Attaching by hand just below keeps the
    // value handed to bind equal to the layout root in both cases.
    View root = inflater.inflate(R.layout.form_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All checking happens in bind, after any addView above. If a view is missing, the root is
    // already attached when the NullPointerException is thrown.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView in a fixed order and then builds the binding. It
   * works on any tree whose subtree holds these ids, whether or not it was inflated here. The root
   * must be a RelativeLayout, because the cast at the constructor call throws ClassCastException
   * otherwise. That cast runs only after all lookups have succeeded.
   */
  @NonNull
  public static FormPageBinding bind(@NonNull View rootView) {
    // The id of the first missing child is reported below.
    int id;
    // A break leaves the block and skips the return, reaching the shared throw with id still set
    // to the lookup that failed. Example: if extra_input and form_input are found but titleBar is
    // not, id equals R.id.titleBar at the break and the message names that resource.
    missingId: {
      // Each step sets id before it searches so the shared error path can report it. A new step
      // added here must do the same or the message will name the wrong view.
      id = R.id.extra_input;
      // findViewById is generic, so the cast to EditText happens at this assignment. A view of
      // another class at this id throws ClassCastException, not the NullPointerException used for
      // missing views.
      EditText extraInput = rootView.findViewById(id);
      if (extraInput == null) {
        break missingId;
      }

      id = R.id.form_input;
      EditText formInput = rootView.findViewById(id);
      if (formInput == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View includeLayout = rootView.findViewById(id);
      if (includeLayout == null) {
        break missingId;
      }
      // The included title bar is found by its include id and handed to IncludeLayoutBinding.bind.
      // The constructor receives that binding, not this View.
      IncludeLayoutBinding binding_includeLayout = IncludeLayoutBinding.bind(includeLayout);

      // The view under R.id.actions is required as well. It goes through NavBarBinding.bind in the
      // same way as the title bar above.
      id = R.id.actions;
      View navbarLayout = rootView.findViewById(id);
      if (navbarLayout == null) {
        break missingId;
      }
      NavBarBinding binding_navbarLayout = NavBarBinding.bind(navbarLayout);

      id = R.id.inner_layout;
      LinearLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.divider_layout;
      RelativeLayout dividerLayout = rootView.findViewById(id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.entry_layout;
      RelativeLayout entryLayout = rootView.findViewById(id);
      if (entryLayout == null) {
        break missingId;
      }

      id = R.id.left_layout;
      RelativeLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      // rightLayout's id carries the _05ae suffix, unlike leftLayout's plain R.id.left_layout.
      id = R.id.right_layout_05ae;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      // Required and typed as RecyclerView. A view of another class at R.id.scroll_layout fails
      // with ClassCastException.
      id = R.id.scroll_layout;
      RecyclerView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.switch_a;
      SwitchButton switchA = rootView.findViewById(id);
      if (switchA == null) {
        break missingId;
      }

      id = R.id.switch_b;
      SwitchButton switchB = rootView.findViewById(id);
      if (switchB == null) {
        break missingId;
      }

      // Found by R.id.divider_view_06bd.
      id = R.id.divider_view_06bd;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // labelA through labelC use suffixed ids. labelD onward use the plain ones.
      id = R.id.label_a_072a;
      TextView labelA = rootView.findViewById(id);
      if (labelA == null) {
        break missingId;
      }

      id = R.id.label_b_07a2;
      TextView labelB = rootView.findViewById(id);
      if (labelB == null) {
        break missingId;
      }

      id = R.id.label_c_07ad;
      TextView labelC = rootView.findViewById(id);
      if (labelC == null) {
        break missingId;
      }

      id = R.id.label_d;
      TextView labelD = rootView.findViewById(id);
      if (labelD == null) {
        break missingId;
      }

      id = R.id.label_e;
      TextView labelE = rootView.findViewById(id);
      if (labelE == null) {
        break missingId;
      }

      id = R.id.label_f;
      TextView labelF = rootView.findViewById(id);
      if (labelF == null) {
        break missingId;
      }

      id = R.id.label_g;
      TextView labelG = rootView.findViewById(id);
      if (labelG == null) {
        break missingId;
      }

      id = R.id.value_a;
      TextView valueA = rootView.findViewById(id);
      if (valueA == null) {
        break missingId;
      }

      id = R.id.value_b;
      TextView valueB = rootView.findViewById(id);
      if (valueB == null) {
        break missingId;
      }

      id = R.id.value_c;
      TextView valueC = rootView.findViewById(id);
      if (valueC == null) {
        break missingId;
      }

      id = R.id.value_d;
      TextView valueD = rootView.findViewById(id);
      if (valueD == null) {
        break missingId;
      }

      id = R.id.value_e;
      TextView valueE = rootView.findViewById(id);
      if (valueE == null) {
        break missingId;
      }

      id = R.id.value_f;
      TextView valueF = rootView.findViewById(id);
      if (valueF == null) {
        break missingId;
      }

      id = R.id.value_g;
      TextView valueG = rootView.findViewById(id);
      if (valueG == null) {
        break missingId;
      }

      id = R.id.value_h;
      TextView valueH = rootView.findViewById(id);
      if (valueH == null) {
        break missingId;
      }

      id = R.id.value_i;
      TextView valueI = rootView.findViewById(id);
      if (valueI == null) {
        break missingId;
      }

      id = R.id.value_j;
      TextView valueJ = rootView.findViewById(id);
      if (valueJ == null) {
        break missingId;
      }

      id = R.id.value_k;
      TextView valueK = rootView.findViewById(id);
      if (valueK == null) {
        break missingId;
      }

      id = R.id.value_l;
      TextView valueL = rootView.findViewById(id);
      if (valueL == null) {
        break missingId;
      }

      id = R.id.separator_a_0b5b;
      View separatorA = rootView.findViewById(id);
      if (separatorA == null) {
        break missingId;
      }

      // separatorB is looked up by R.id.view_0b5e, as noted at the field.
      id = R.id.view_0b5e;
      View separatorB = rootView.findViewById(id);
      if (separatorB == null) {
        break missingId;
      }

      id = R.id.separator_c_0b63;
      View separatorC = rootView.findViewById(id);
      if (separatorC == null) {
        break missingId;
      }

      id = R.id.separator_d;
      View separatorD = rootView.findViewById(id);
      if (separatorD == null) {
        break missingId;
      }

      id = R.id.separator_e;
      View separatorE = rootView.findViewById(id);
      if (separatorE == null) {
        break missingId;
      }

      id = R.id.separator_f;
      View separatorF = rootView.findViewById(id);
      if (separatorF == null) {
        break missingId;
      }

      id = R.id.separator_g;
      View separatorG = rootView.findViewById(id);
      if (separatorG == null) {
        break missingId;
      }

      id = R.id.separator_h;
      View separatorH = rootView.findViewById(id);
      if (separatorH == null) {
        break missingId;
      }

      id = R.id.separator_i;
      View separatorI = rootView.findViewById(id);
      if (separatorI == null) {
        break missingId;
      }

      id = R.id.separator_j;
      View separatorJ = rootView.findViewById(id);
      if (separatorJ == null) {
        break missingId;
      }

      // From here each lookup throws at once with its own id instead of breaking out of the block.
      // The message has the same wording as the shared path, so both groups fail in the same way
      // for callers.
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
          // getResourceName gives the full package:type/entry form, so a missing content_layout
          // reports "Missing required view with ID: " followed by a name ending in
          // ":id/content_layout".
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.content_layout)));
      }
      EditText countEdit = rootView.findViewById(R.id.count_edit);
      if (countEdit == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.count_edit)));
      }
      TextView countLabel = rootView.findViewById(R.id.count_label);
      if (countLabel == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.count_label)));
      }
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.divider)));
      }
      View headerView = rootView.findViewById(R.id.header_view);
      if (headerView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.header_view)));
      }
      LinearLayout itemLayout = rootView.findViewById(R.id.item_layout);
      if (itemLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.item_layout)));
      }
      TextView itemText = rootView.findViewById(R.id.item_text);
      if (itemText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.item_text)));
      }
      View limitDivider = rootView.findViewById(R.id.limit_divider);
      if (limitDivider == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.limit_divider)));
      }
      TextView limitLabel = rootView.findViewById(R.id.limit_label);
      if (limitLabel == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.limit_label)));
      }
      RelativeLayout limitLayout = rootView.findViewById(R.id.limit_layout);
      if (limitLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.limit_layout)));
      }
      TextView limitTotalLabel = rootView.findViewById(R.id.limit_total_label);
      if (limitTotalLabel == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.limit_total_label)));
      }
      EditText nameEdit = rootView.findViewById(R.id.name_edit);
      if (nameEdit == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.name_edit)));
      }
      TextView receiveLimitLabel = rootView.findViewById(R.id.receive_limit_label);
      if (receiveLimitLabel == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.receive_limit_label)));
      }
      TextView receiveLimitText = rootView.findViewById(R.id.receive_limit_text);
      if (receiveLimitText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.receive_limit_text)));
      }
      // The share views (shareLayout, the two switches and their texts) are all required. If any
      // is missing, bind fails before construction.
      RelativeLayout shareLayout = rootView.findViewById(R.id.share_layout);
      if (shareLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.share_layout)));
      }
      SwitchButton sharePrivilegeSwitch = rootView.findViewById(R.id.share_privilege_switch);
      if (sharePrivilegeSwitch == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.share_privilege_switch)));
      }
      TextView sharePrivilegeText = rootView.findViewById(R.id.share_privilege_text);
      if (sharePrivilegeText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.share_privilege_text)));
      }
      SwitchButton shareSwitch = rootView.findViewById(R.id.share_switch);
      if (shareSwitch == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.share_switch)));
      }
      TextView shareText = rootView.findViewById(R.id.share_text);
      if (shareText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.share_text)));
      }
      TextView storeLabel = rootView.findViewById(R.id.store_label);
      if (storeLabel == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.store_label)));
      }
      TextView tabText = rootView.findViewById(R.id.tab_text);
      if (tabText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tab_text)));
      }
      LinearLayout typeLayout = rootView.findViewById(R.id.type_layout);
      if (typeLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.type_layout)));
      }
      TextView typeText = rootView.findViewById(R.id.type_text);
      if (typeText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.type_text)));
      }
      TextView userLimitText = rootView.findViewById(R.id.user_limit_text);
      if (userLimitText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.user_limit_text)));
      }
      TextView validLabel = rootView.findViewById(R.id.valid_label);
      if (validLabel == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.valid_label)));
      }
      // Found by R.id.valid_layout and checked after validLabel, so when both are missing the
      // error names valid_label.
      LinearLayout validLayout = rootView.findViewById(R.id.valid_layout);
      if (validLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.valid_layout)));
      }
      TextView validText = rootView.findViewById(R.id.valid_text);
      if (validText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.valid_text)));
      }
      // The arguments must follow the constructor's parameter order exactly. rootView is cast to
      // RelativeLayout here, so a root of another class passes every lookup and then fails at this
      // line.
      return new FormPageBinding((RelativeLayout) rootView, extraInput, formInput,
          binding_includeLayout, binding_navbarLayout, innerLayout, listLayout, secondLayout,
          dividerLayout, entryLayout, leftLayout, rightLayout, scrollLayout, switchA, switchB,
          dividerView, labelA, labelB, labelC, labelD, labelE, labelF, labelG, valueA, valueB,
          valueC, valueD, valueE, valueF, valueG, valueH, valueI, valueJ, valueK, valueL,
          separatorA, separatorB, separatorC, separatorD, separatorE, separatorF, separatorG,
          separatorH, separatorI, separatorJ, contentLayout, countEdit, countLabel, divider, headerView, itemLayout, itemText, limitDivider, limitLabel, limitLayout, limitTotalLabel, nameEdit, receiveLimitLabel, receiveLimitText, shareLayout, sharePrivilegeSwitch, sharePrivilegeText, shareSwitch, shareText, storeLabel, tabText, typeLayout, typeText, userLimitText, validLabel, validLayout, validText);
    }
    // Reached only through a break in the block above. getResourceName turns the numeric id left
    // in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
