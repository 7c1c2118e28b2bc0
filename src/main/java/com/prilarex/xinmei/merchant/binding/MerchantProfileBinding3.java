/*
 * Wraps the merchant_profile3 layout: two lists, four edit fields, a search bar binding, a nav bar
 * binding, divider and footer views, three row containers, a switch and a set of text views. bind
 * checks twenty-seven ids in a fixed order inside one labelled block, so every missing id in this
 * method reports through the same throw at the end. Two nested bindings are built along the way,
 * SearchBarInnerBinding from titleBar and NavBarBinding from actions. Only after all checks pass
 * is the root cast to LinearLayout and the constructor called.
 */
package com.prilarex.xinmei.merchant.binding;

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

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.SwitchButton;

public final class MerchantProfileBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText addressEdit;

  /**
   * Built by SearchBarInnerBinding.bind from the view found under R.id.titleBar.
   */
  @NonNull
  public final SearchBarInnerBinding searchBar;

  /**
   * Built by NavBarBinding.bind from the view found under R.id.actions, the same id the other nav
   * bar bindings in this package look up in their own layouts.
   */
  @NonNull
  public final NavBarBinding titleBar;

  /**
   * divider and footer are kept as plain View, so any view type under those ids passes the check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View footer;

  @NonNull
  public final RelativeLayout projectLayout;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final RelativeLayout validityLayout;

  /**
   * A second RecyclerView, separate from recyclerView, read from list_view_05f1.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * Looked up under switch_button_0672; a view of another type there fails the generic cast at
   * assignment.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView usageCountText;

  @NonNull
  public final TextView discountTab;

  @NonNull
  public final TextView shareHelpText;

  @NonNull
  public final TextView specifiedTab;

  @NonNull
  public final TextView validityLabel;

  @NonNull
  public final TextView shareStatusText;

  @NonNull
  public final TextView cardTypeHelpText;

  /**
   * Arguments bind by position, and with thirteen TextView parameters in a row, the order here
   * must match the call in bind exactly, since a swap would still compile.
   */
  private MerchantProfileBinding3(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull EditText nameEdit, @NonNull EditText phoneEdit,
      @NonNull EditText emailEdit, @NonNull EditText addressEdit,
      @NonNull SearchBarInnerBinding searchBar, @NonNull NavBarBinding titleBar,
      @NonNull View divider, @NonNull View footer, @NonNull RelativeLayout projectLayout,
      @NonNull RelativeLayout discountLayout, @NonNull RelativeLayout validityLayout,
      @NonNull RecyclerView listView, @NonNull SwitchButton switchButton,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView usageCountText, @NonNull TextView sixthText,
      @NonNull TextView discountTab, @NonNull TextView shareHelpText, @NonNull TextView specifiedTab,
      @NonNull TextView validityLabel, @NonNull TextView eleventhText, @NonNull TextView shareStatusText,
      @NonNull TextView cardTypeHelpText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.emailEdit = emailEdit;
    this.addressEdit = addressEdit;
    this.searchBar = searchBar;
    this.titleBar = titleBar;
    this.divider = divider;
    this.footer = footer;
    this.projectLayout = projectLayout;
    this.discountLayout = discountLayout;
    this.validityLayout = validityLayout;
    this.listView = listView;
    this.switchButton = switchButton;
    this.usageCountText = usageCountText;
    this.discountTab = discountTab;
    this.shareHelpText = shareHelpText;
    this.specifiedTab = specifiedTab;
    this.validityLabel = validityLabel;
    this.shareStatusText = shareStatusText;
    this.cardTypeHelpText = cardTypeHelpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantProfileBinding3 inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantProfileBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the root is attached by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.merchant_profile3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantProfileBinding3 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its id.
    int id;
    // Any null lookup breaks to the throw after this block, leaving id at the id that failed.
    missingId: {
      id = R.id.recycler_view_00c9;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.name_input_0178;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.second_input;
      EditText addressEdit = rootView.findViewById(id);
      if (addressEdit == null) {
        break missingId;
      }

      // titleBar is checked as a plain View first and wrapped only once it is known to be present.
      id = R.id.titleBar;
      View searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }
      // This nested binding is built before actions is looked up; if actions is missing, it is
      // simply dropped when the throw below runs.
      SearchBarInnerBinding binding_searchBar = SearchBarInnerBinding.bind(searchBar);

      id = R.id.actions;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      NavBarBinding binding_titleBar = NavBarBinding.bind(titleBar);

      id = R.id.divider_0319;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer_031b;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // The three row containers are looked up as layout_A, middle_layout and layout_C and stored
      // as projectLayout, discountLayout and validityLayout.
      id = R.id.layout_A;
      RelativeLayout projectLayout = rootView.findViewById(id);
      if (projectLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      RelativeLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.layout_C;
      RelativeLayout validityLayout = rootView.findViewById(id);
      if (validityLayout == null) {
        break missingId;
      }

      id = R.id.list_view_05f1;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.switch_button_0672;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // Thirteen TextView checks follow in a fixed order; if several are missing, only the first
      // in this order is named, so first_text_07e7 is reported ahead of label_G.
      id = R.id.first_text_07e7;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.date_text_07f8;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text_090c;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_forwardd;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.label_a_0986;
      TextView usageCountText = rootView.findViewById(id);
      if (usageCountText == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      TextView sixthText = rootView.findViewById(id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.label_B;
      TextView discountTab = rootView.findViewById(id);
      if (discountTab == null) {
        break missingId;
      }

      id = R.id.label_C;
      TextView shareHelpText = rootView.findViewById(id);
      if (shareHelpText == null) {
        break missingId;
      }

      id = R.id.label_D;
      TextView specifiedTab = rootView.findViewById(id);
      if (specifiedTab == null) {
        break missingId;
      }

      id = R.id.label_e_0afd;
      TextView validityLabel = rootView.findViewById(id);
      if (validityLabel == null) {
        break missingId;
      }

      id = R.id.eleventh_text;
      TextView eleventhText = rootView.findViewById(id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.label_f_0b09;
      TextView shareStatusText = rootView.findViewById(id);
      if (shareStatusText == null) {
        break missingId;
      }

      id = R.id.label_G;
      TextView cardTypeHelpText = rootView.findViewById(id);
      if (cardTypeHelpText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a different root type throws
      // ClassCastException after all twenty-seven checks pass.
      return new MerchantProfileBinding3((LinearLayout) rootView, recyclerView, nameEdit,
          phoneEdit, emailEdit, addressEdit, binding_searchBar, binding_titleBar, divider, footer,
          projectLayout, discountLayout, validityLayout, listView, switchButton, firstText, secondText, thirdText,
          fourthText, usageCountText, sixthText, discountTab, shareHelpText, specifiedTab, validityLabel, eleventhText, shareStatusText,
          cardTypeHelpText);
    }
    // getResourceName expands the failed id, so a missing switch_button_0672 gives a message
    // ending in ":id/switch_button_0672".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
