package com.prilarex.xinmei.merchant.binding;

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

/**
 * Typed references to one RelativeLayout-rooted layout. Every field is non-null once constructed,
 * because bind throws instead of building a partial instance.
 */
public final class RadioSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton eight;

  @NonNull
  public final RadioButton fortyFive;

  @NonNull
  public final RadioButton thirdOption;

  @NonNull
  public final RadioGroup radioGroupTime;

  @NonNull
  public final RelativeLayout rlWithData;

  @NonNull
  public final EditText searchOrderNum;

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

  private RadioSettingsBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchOrderNum,
      @NonNull ItemTitleBinding titlebar, @NonNull ProfileDetailBinding searchToolbar,
      @NonNull TabToolbarBinding itemMain, @NonNull RadioGroup radioGroupTime,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlTabbar,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlWithData,
      @NonNull RadioButton eight, @NonNull RadioButton fortyFive,
      @NonNull RadioButton thirdOption, @NonNull TextView txHour,
      @NonNull TextView txtBusinessNumber, @NonNull TextView txtBusinessNumberCenter,
      @NonNull View firstDivider, @NonNull View secondDivider) {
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
   * Checks views in a fixed order and reports only the first missing ID. Several of these are
   * included layouts whose own bind can throw for their children.
   */
  @NonNull
  public static RadioSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296691;
      EditText searchOrderNum = (EditText) rootView.findViewById(id);
      if (searchOrderNum == null) {
        break missingId;
      }
      id = 2131296827;
      View titlebar2 = rootView.findViewById(id);
      if (titlebar2 == null) {
        break missingId;
      }
      ItemTitleBinding titlebar = ItemTitleBinding.bind(titlebar2);
      id = 2131296846;
      View searchToolbar2 = rootView.findViewById(id);
      if (searchToolbar2 == null) {
        break missingId;
      }
      // A missing child inside this included layout is reported with that child's ID, not the
      // container's.
      ProfileDetailBinding searchToolbar = ProfileDetailBinding.bind(searchToolbar2);
      id = 2131296852;
      View itemMain2 = rootView.findViewById(id);
      if (itemMain2 == null) {
        break missingId;
      }
      TabToolbarBinding itemMain = TabToolbarBinding.bind(itemMain2);
      id = 2131297395;
      RadioGroup radioGroupTime = (RadioGroup) rootView.findViewById(id);
      if (radioGroupTime == null) {
        break missingId;
      }
      id = 2131297480;
      RelativeLayout rlNoData = (RelativeLayout) rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }
      id = 2131297586;
      RelativeLayout rlTabbar = (RelativeLayout) rootView.findViewById(id);
      if (rlTabbar == null) {
        break missingId;
      }
      // The root itself is also handed over as one of the layouts.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      // The root has already been cast to RelativeLayout above. A root of another type therefore
      // fails with ClassCastException before the views below are checked for presence.
      id = 2131297721;
      RelativeLayout rlWithData = (RelativeLayout) rootView.findViewById(id);
      if (rlWithData == null) {
        break missingId;
      }
      id = 2131297912;
      RadioButton eight = (RadioButton) rootView.findViewById(id);
      if (eight == null) {
        break missingId;
      }
      id = 2131297918;
      RadioButton fortyFive = (RadioButton) rootView.findViewById(id);
      if (fortyFive == null) {
        break missingId;
      }
      id = 2131297919;
      RadioButton thirdOption = (RadioButton) rootView.findViewById(id);
      if (thirdOption == null) {
        break missingId;
      }
      id = 2131298108;
      TextView txHour = (TextView) rootView.findViewById(id);
      if (txHour == null) {
        break missingId;
      }
      id = 2131298732;
      TextView txtBusinessNumber = (TextView) rootView.findViewById(id);
      if (txtBusinessNumber == null) {
        break missingId;
      }
      id = 2131299104;
      TextView txtBusinessNumberCenter = (TextView) rootView.findViewById(id);
      if (txtBusinessNumberCenter == null) {
        break missingId;
      }
      id = 2131299190;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }
      id = 2131299199;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      // The same rootLayout instance is passed in two argument positions. The first becomes the
      // value getRoot returns.
      return new RadioSettingsBinding(rootLayout, searchOrderNum, titlebar, searchToolbar,
          itemMain, radioGroupTime, rlNoData, rlTabbar, rootLayout, rlWithData, eight, fortyFive,
          thirdOption, txHour, txtBusinessNumber, txtBusinessNumberCenter, firstDivider,
          secondDivider);
    }
    // Reached only when a lookup returned null; id still holds that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(2131492958, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
