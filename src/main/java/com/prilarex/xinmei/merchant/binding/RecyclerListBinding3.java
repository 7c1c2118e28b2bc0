/*
 * Binds the recycler list layout. Three included sections become nested bindings, and a
 * RecyclerView and a title text are kept as fields. bind checks nine ids in a fixed order and
 * stops at the first one that is missing. Each nested bind call runs as soon as its section is
 * found, so the section's own checks happen before any later id of this layout is looked up. Both
 * inflate overloads inflate without attaching and end in bind.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class RecyclerListBinding3 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built by ItemTitleBinding.bind over the header_section view.
   */
  @NonNull
  public final ItemTitleBinding headerSection;

  @NonNull
  public final IconTextRowBinding statusSection;

  /**
   * Nested binding over tab_section; TabToolbarBinding.bind requires that view to be a
   * RelativeLayout holding its own required ids.
   */
  @NonNull
  public final TabToolbarBinding tabSection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private RecyclerListBinding3(@NonNull RelativeLayout rootView,
      @NonNull ItemTitleBinding headerSection, @NonNull IconTextRowBinding statusSection,
      @NonNull TabToolbarBinding tabSection, @NonNull LinearLayout footerSection,
      @NonNull RelativeLayout emptySection, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.statusSection = statusSection;
    this.tabSection = tabSection;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the single addView below is the only attach; attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding3 bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.header_section;
      View headerSection = rootView.findViewById(id);
      if (headerSection == null) {
        break missingId;
      }
      // Runs before status_section is looked up, so an exception from ItemTitleBinding.bind
      // surfaces ahead of any later missing id.
      ItemTitleBinding binding_headerSection = ItemTitleBinding.bind(headerSection);

      id = R.id.status_section;
      View statusSection = rootView.findViewById(id);
      if (statusSection == null) {
        break missingId;
      }
      IconTextRowBinding binding_statusSection = IconTextRowBinding.bind(statusSection);

      id = R.id.tab_section;
      View tabSection = rootView.findViewById(id);
      if (tabSection == null) {
        break missingId;
      }
      // TabToolbarBinding.bind throws ClassCastException if the tab_section view is not a
      // RelativeLayout, and throws NullPointerException naming the first of its own ids it cannot
      // find, for example record_button.
      TabToolbarBinding binding_tabSection = TabToolbarBinding.bind(tabSection);

      id = R.id.footer_section;
      LinearLayout footerSection = rootView.findViewById(id);
      if (footerSection == null) {
        break missingId;
      }

      id = R.id.empty_section;
      RelativeLayout emptySection = rootView.findViewById(id);
      if (emptySection == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // hint_text also exists inside tab_section, because TabToolbarBinding.bind requires it
      // there. findViewById returns the first match in a depth-first walk from the root, so this
      // lookup may return that nested view, depending on the tree order.
      id = R.id.hint_text;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.list_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // nine lookups have passed.
      return new RecyclerListBinding3((RelativeLayout) rootView, binding_headerSection,
          binding_statusSection, binding_tabSection, footerSection, emptySection, recyclerView,
          subtitleText, detailText, titleText);
    }
    // Example: if header_section and status_section are found but tab_section is not, id holds
    // R.id.tab_section, and the message names tab_section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
