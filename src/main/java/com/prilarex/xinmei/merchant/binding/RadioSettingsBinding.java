/*
 * Gives typed access to the views of the radio_settings layout. Both inflate methods build that
 * layout and pass its root to bind. bind looks up each view by id, wraps the four includes
 * (titleBar, filter_panel, actions and status_bar) in their own binding classes, and calls the
 * private constructor. A missing id ends bind with a NullPointerException that names it. The root
 * has to be a RelativeLayout, because bind casts it and passes it as both rootView and rootLayout.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RadioSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton eight;

  @NonNull
  public final RadioButton fortyFive;

  @NonNull
  public final RadioButton thirdOption;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked. eight, fortyFive and
   * thirdOption are separate lookups, and bind does not check that they sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupTime;

  @NonNull
  public final RelativeLayout rlWithData;

  /**
   * An EditText from search_order_num. searchInput is a different EditText, from search_input.
   */
  @NonNull
  public final EditText searchOrderNum;

  /**
   * Binding for the layout included under filter_panel, despite the toolbar in its name. The views
   * inside that layout are reached through this object.
   */
  @NonNull
  public final ProfileDetailBinding searchToolbar;

  @NonNull
  public final ItemTitleBinding titlebar;

  @NonNull
  public final TextView txHour;

  @NonNull
  public final TextView txtBusinessNumber;

  @NonNull
  public final TextView txtBusinessNumberCenter;

    // Views its screens read, looked up in bind like the others.
    public final RelativeLayout contentLayout;

    public final RadioButton firstRadio;

    public final TextView labelOne;

    public final TextView labelThree;

    public final TextView labelTwo;

    /**
     * A second RadioGroup, from radio_group, distinct from radioGroupTime. firstRadio, secondRadio
     * and thirdRadio are looked up on their own, not through this group.
     */
    public final RadioGroup radioGroup;

    public final EditText searchInput;

    public final RadioButton secondRadio;

    public final RadioButton thirdRadio;

    /**
     * Binding built from the view with id status_bar, which bind checks in its second stage.
     */
    public final RadioSettingsStatusBarBinding statusBar;

    /**
     * Holds the same ItemTitleBinding object as titlebar, so the two names reach the same views.
     */
    public final ItemTitleBinding titleBar;


  /**
   * Called only from bind, which passes its values in this parameter order. Several neighbouring
   * parameters share a type, so a swap would still compile but bind the wrong views. bind passes
   * the root for both rootView and rootLayout.
   */
  private RadioSettingsBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchOrderNum,
      @NonNull ItemTitleBinding titlebar, @NonNull ProfileDetailBinding searchToolbar,
      @NonNull TabToolbarBinding itemMain, @NonNull RadioGroup radioGroupTime,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlTabbar,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlWithData,
      @NonNull RadioButton eight, @NonNull RadioButton fortyFive,
      @NonNull RadioButton thirdOption, @NonNull TextView txHour,
      @NonNull TextView txtBusinessNumber, @NonNull TextView txtBusinessNumberCenter,
      @NonNull View firstDivider, @NonNull View secondDivider,
            RelativeLayout contentLayout, RadioButton firstRadio, TextView labelOne, TextView labelThree, TextView labelTwo, RadioGroup radioGroup, EditText searchInput, RadioButton secondRadio, RadioButton thirdRadio, RadioSettingsStatusBarBinding statusBar) {
        this.contentLayout = contentLayout;
        this.firstRadio = firstRadio;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.radioGroup = radioGroup;
        this.searchInput = searchInput;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.statusBar = statusBar;
        // titleBar has no parameter of its own. It is given the titlebar argument, so both fields
        // point to one binding.
        this.titleBar = titlebar;
    this.rootView = rootView;
    this.searchOrderNum = searchOrderNum;
    this.titlebar = titlebar;
    this.searchToolbar = searchToolbar;
    this.radioGroupTime = radioGroupTime;
    this.rlWithData = rlWithData;
    this.eight = eight;
    this.fortyFive = fortyFive;
    this.thirdOption = thirdOption;
    this.txHour = txHour;
    this.txtBusinessNumber = txtBusinessNumber;
    this.txtBusinessNumberCenter = txtBusinessNumberCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the same two stages as the other bindings here: the first stage breaks out of the labeled
   * block with id naming the missing view, and the second stage throws directly. Example: if
   * rl_no_data is absent, search_order_num, titleBar, filter_panel, actions and radio_group_time
   * are found and their bindings built, then id becomes R.id.rl_no_data and the break fires.
   */
  @NonNull
  public static RadioSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_order_num;
      EditText searchOrderNum = rootView.findViewById(id);
      if (searchOrderNum == null) {
        break missingId;
      }
      id = R.id.titleBar;
      View titlebar2 = rootView.findViewById(id);
      if (titlebar2 == null) {
        break missingId;
      }
      ItemTitleBinding titlebar = ItemTitleBinding.bind(titlebar2);
      id = R.id.filter_panel;
      View searchToolbar2 = rootView.findViewById(id);
      if (searchToolbar2 == null) {
        break missingId;
      }
      ProfileDetailBinding searchToolbar = ProfileDetailBinding.bind(searchToolbar2);
      id = R.id.actions;
      View itemMain2 = rootView.findViewById(id);
      if (itemMain2 == null) {
        break missingId;
      }
      TabToolbarBinding itemMain = TabToolbarBinding.bind(itemMain2);
      id = R.id.radio_group_time;
      RadioGroup radioGroupTime = rootView.findViewById(id);
      if (radioGroupTime == null) {
        break missingId;
      }
      id = R.id.rl_no_data;
      RelativeLayout rlNoData = rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }
      id = R.id.rl_tabbar_0532;
      RelativeLayout rlTabbar = rootView.findViewById(id);
      if (rlTabbar == null) {
        break missingId;
      }
      // The root itself is also handed over as one of the layouts.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      // The root is cast just above, in the middle of the lookups. A root of another type
      // therefore fails with a ClassCastException before rl_with_data or any later id is checked.
      id = R.id.rl_with_data;
      RelativeLayout rlWithData = rootView.findViewById(id);
      if (rlWithData == null) {
        break missingId;
      }
      id = R.id.eight;
      RadioButton eight = rootView.findViewById(id);
      if (eight == null) {
        break missingId;
      }
      id = R.id.forty_five;
      RadioButton fortyFive = rootView.findViewById(id);
      if (fortyFive == null) {
        break missingId;
      }
      id = R.id.third_option;
      RadioButton thirdOption = rootView.findViewById(id);
      if (thirdOption == null) {
        break missingId;
      }
      id = R.id.tx_hour;
      TextView txHour = rootView.findViewById(id);
      if (txHour == null) {
        break missingId;
      }
      id = R.id.txt_business_number;
      TextView txtBusinessNumber = rootView.findViewById(id);
      if (txtBusinessNumber == null) {
        break missingId;
      }
      id = R.id.txt_business_number_center;
      TextView txtBusinessNumberCenter = rootView.findViewById(id);
      if (txtBusinessNumberCenter == null) {
        break missingId;
      }
      id = R.id.first_divider;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }
      id = R.id.separator_i;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      // Second stage. Each check names its own id in the exception and leaves id unchanged. These
      // checks are reached only when every view in the first stage was found.
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.content_layout)));
      }
      RadioButton firstRadio = rootView.findViewById(R.id.first_radio);
      if (firstRadio == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.first_radio)));
      }
      TextView labelOne = rootView.findViewById(R.id.label_one);
      if (labelOne == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.label_one)));
      }
      TextView labelThree = rootView.findViewById(R.id.label_three);
      if (labelThree == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.label_three)));
      }
      TextView labelTwo = rootView.findViewById(R.id.label_two);
      if (labelTwo == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.label_two)));
      }
      RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
      if (radioGroup == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.radio_group)));
      }
      EditText searchInput = rootView.findViewById(R.id.search_input);
      if (searchInput == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.search_input)));
      }
      RadioButton secondRadio = rootView.findViewById(R.id.second_radio);
      if (secondRadio == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.second_radio)));
      }
      RadioButton thirdRadio = rootView.findViewById(R.id.third_radio);
      if (thirdRadio == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.third_radio)));
      }
      // The status_bar include is checked as a plain View first and is wrapped only once it is
      // known to exist.
      View statusBarView = rootView.findViewById(R.id.status_bar);
      if (statusBarView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.status_bar)));
      }
      RadioSettingsStatusBarBinding statusBar = RadioSettingsStatusBarBinding.bind(statusBarView);
      // rootLayout is passed twice, as rootView and as the rootLayout parameter, so both slots
      // hold the view that bind received.
      return new RadioSettingsBinding(rootLayout, searchOrderNum, titlebar, searchToolbar,
          itemMain, radioGroupTime, rlNoData, rlTabbar, rootLayout, rlWithData, eight, fortyFive,
          thirdOption, txHour, txtBusinessNumber, txtBusinessNumberCenter, firstDivider,
          secondDivider, contentLayout, firstRadio, labelOne, labelThree, labelTwo, radioGroup, searchInput, secondRadio, thirdRadio, statusBar);
    }
    // Reached only through a break. getResourceName turns the id into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params while inflating. If attachToParent is true, parent must not
   * be null, because addView is then called on it directly.
   */
  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root that bind needs. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.radio_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
