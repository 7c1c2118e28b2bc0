/*
 * Binds the form_screen layout under a RelativeLayout root. bind looks up twenty-nine views by id
 * in a fixed order, and every one of them must be present for binding to succeed. The
 * header_section and summary_section views are wrapped in SearchBarInnerBinding and NavBarBinding;
 * the rest keep their widget types. All of them go to the private constructor, which assigns the
 * root and twelve of them to final fields. The first id that does not resolve ends binding with a
 * NullPointerException that names it, so callers get a fully bound object or an exception. Both
 * inflate overloads end in bind.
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

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final SwitchButton enableSwitch;

  /**
   * Wraps the view found under header_section.
   */
  @NonNull
  public final SearchBarInnerBinding headerSection;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the view found under the id add_tv.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Takes every view bind found, in bind's lookup order, which differs from the order the fields
   * are declared in. Arguments are matched by position, so reordering lookups means reordering
   * this list too. Only the root and the fields declared above are assigned here.
   */
  private FormScreenBinding(@NonNull RelativeLayout rootView, @NonNull EditText addressInput,
      @NonNull EditText emailInput, @NonNull EditText nameInput, @NonNull EditText phoneInput,
      @NonNull EditText remarkInput, @NonNull SearchBarInnerBinding headerSection,
      @NonNull NavBarBinding navBar, @NonNull LinearLayout containerLayout,
      @NonNull RelativeLayout toolbarLayout, @NonNull RecyclerView itemList,
      @NonNull SwitchButton enableSwitch, @NonNull TextView actionText, @NonNull TextView title,
      @NonNull TextView tvButton1, @NonNull TextView tvButton2, @NonNull TextView priceText,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView titleHintText, @NonNull TextView tipText, @NonNull TextView valueText,
      @NonNull TextView viewDetailText, @NonNull TextView viewHistoryText,
      @NonNull View vippayType1, @NonNull View vippayType2, @NonNull View vippayType3,
      @NonNull View vippayType4, @NonNull View vippayType5, @NonNull View vippayType6) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.remarkInput = remarkInput;
    this.headerSection = headerSection;
    this.itemList = itemList;
    this.enableSwitch = enableSwitch;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each id is written before its lookup, so a break always reports the view that was just
    // missing. For example, if the five inputs resolve but header_section does not, the exception
    // names header_section and none of the later ids is looked up.
    missingId: {
      id = R.id.address_input;
      // findViewById is generic, so this assignment casts to EditText. A view of an unrelated
      // class under this id throws a ClassCastException here instead of breaking out.
      EditText addressInput = rootView.findViewById(id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.remark_input;
      EditText remarkInput = rootView.findViewById(id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.header_section;
      View headerSection = rootView.findViewById(id);
      if (headerSection == null) {
        break missingId;
      }
      // The nested binding is built only after the view is confirmed non-null, so it is never
      // handed a null view.
      SearchBarInnerBinding binding_headerSection = SearchBarInnerBinding.bind(headerSection);

      // The summary_section view is held under the local name navBar and is wrapped as a
      // NavBarBinding.
      id = R.id.summary_section;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarBinding binding_navBar = NavBarBinding.bind(navBar);

      id = R.id.container_layout;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.enable_switch;
      // SwitchButton is the project's own widget type, so the view under enable_switch must be
      // that class or a subclass of it.
      SwitchButton enableSwitch = rootView.findViewById(id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_button1;
      TextView tvButton1 = rootView.findViewById(id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tv_button2;
      TextView tvButton2 = rootView.findViewById(id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.add_tv;
      // titleText is filled from add_tv, so code reading titleText gets that view.
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_hint_text;
      TextView titleHintText = rootView.findViewById(id);
      if (titleHintText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.view_detail_text;
      TextView viewDetailText = rootView.findViewById(id);
      if (viewDetailText == null) {
        break missingId;
      }

      id = R.id.view_history_text;
      TextView viewHistoryText = rootView.findViewById(id);
      if (viewHistoryText == null) {
        break missingId;
      }

      // The six vippay_type views are looked up as plain View, so a view of any class under these
      // ids satisfies the check.
      id = R.id.vippay_type1;
      View vippayType1 = rootView.findViewById(id);
      if (vippayType1 == null) {
        break missingId;
      }

      id = R.id.vippay_type2;
      View vippayType2 = rootView.findViewById(id);
      if (vippayType2 == null) {
        break missingId;
      }

      id = R.id.vippay_type3;
      View vippayType3 = rootView.findViewById(id);
      if (vippayType3 == null) {
        break missingId;
      }

      id = R.id.vippay_type4;
      View vippayType4 = rootView.findViewById(id);
      if (vippayType4 == null) {
        break missingId;
      }

      id = R.id.vippay_type5;
      View vippayType5 = rootView.findViewById(id);
      if (vippayType5 == null) {
        break missingId;
      }

      id = R.id.vippay_type6;
      View vippayType6 = rootView.findViewById(id);
      if (vippayType6 == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all twenty-nine lookups succeed, so a root of
      // another type fails with a ClassCastException instead of a missing-view error.
      return new FormScreenBinding((RelativeLayout) rootView, addressInput, emailInput, nameInput,
          phoneInput, remarkInput, binding_headerSection, binding_navBar, containerLayout,
          toolbarLayout, itemList, enableSwitch, actionText, title, tvButton1, tvButton2,
          priceText, subtitleText, titleText, titleHintText, tipText, valueText, viewDetailText,
          viewHistoryText, vippayType1, vippayType2, vippayType3, vippayType4, vippayType5,
          vippayType6);
    }
    // getResourceName turns the numeric id into its full resource name for the message, which
    // makes the missing view readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
