/*
 * Binds the search form layout. bind checks ten ids in a fixed order and stops at the first one
 * that is missing. header_section becomes a nested ItemTitleBinding held in userSection.
 * tab_section is checked by running TabToolbarBinding.bind on it, so that layout's own required
 * views must also be present. Both inflate overloads inflate without attaching and end in bind,
 * and the root must be a RelativeLayout.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class SearchFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText searchInput;

  /**
   * Nested binding built by ItemTitleBinding.bind over the header_section view.
   */
  @NonNull
  public final ItemTitleBinding userSection;

  /**
   * Holds the RelativeLayout found under content_container.
   */
  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView actionText;

  private SearchFormBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchInput,
      @NonNull ItemTitleBinding userSection, @NonNull TabToolbarBinding section,
      @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout contentContainer,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull TextView actionText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.userSection = userSection;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so only the addView below attaches; attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.search_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.header_section;
      View userSection = rootView.findViewById(id);
      if (userSection == null) {
        break missingId;
      }
      ItemTitleBinding binding_userSection = ItemTitleBinding.bind(userSection);

      id = R.id.tab_section;
      View section = rootView.findViewById(id);
      if (section == null) {
        break missingId;
      }
      // TabToolbarBinding.bind throws ClassCastException if this view is not a RelativeLayout, and
      // throws NullPointerException naming the first of its own ids it cannot find, such as
      // record_button; either exception leaves this method unhandled.
      TabToolbarBinding binding_section = TabToolbarBinding.bind(section);

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.form_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.form_subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // ten lookups have passed.
      return new SearchFormBinding((RelativeLayout) rootView, searchInput, binding_userSection,
          binding_section, emptyLayout, contentContainer, titleText, subtitleText, detailText,
          actionText, dividerView);
    }
    // Example: if search_input is found but header_section is not, id holds R.id.header_section,
    // so the message names header_section rather than the userSection field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
