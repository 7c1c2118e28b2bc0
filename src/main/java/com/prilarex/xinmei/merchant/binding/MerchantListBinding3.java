/*
 * Wraps the merchant_list3 layout, exposing its list, two text views and two nested bindings for
 * the title and filter bar areas. Each inflate overload ends in bind. bind resolves the required
 * views in a fixed order, wraps three of them in their own nested bindings, and throws on the
 * first missing id. The inflated root must be a RelativeLayout, since bind casts it.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

public final class MerchantListBinding3 implements ViewBinding {
  private final RelativeLayout root;

  /**
   * Built by ItemTitleBinding.bind from the view under R.id.titleBar, so children of that included
   * view are reached through it.
   */
  public final ItemTitleBinding header;

  public final ItemHeaderBinding filterBar;

  public final RecyclerView list;

  public final TextView titleText;

  public final TextView subtitleText;

  private MerchantListBinding3(RelativeLayout root, ItemTitleBinding header,
      ItemHeaderBinding filterBar, TabToolbarBinding merchantToolbar,
      RecyclerView list, RelativeLayout tabContainer, TextView headerText,
      TextView titleText, TextView subtitleText, TextView countText) {
    this.root = root;
    this.header = header;
    this.filterBar = filterBar;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Uses the same labelled-block pattern as the other bindings here. Each failed lookup breaks out
   * with id still set to the id it just tried, so the error names the first absent view in lookup
   * order.
   */
  public static MerchantListBinding3 bind(View rootView) {
    int id;
    missingId: {
      View header;
      id = R.id.titleBar;
      header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      ItemTitleBinding header_binding = ItemTitleBinding.bind(header);
      View filterBar;
      id = R.id.filter_bar;
      filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }
      ItemHeaderBinding filterBar_binding = ItemHeaderBinding.bind(filterBar);
      View merchantToolbar;
      id = R.id.actions;
      merchantToolbar = rootView.findViewById(id);
      if (merchantToolbar == null) {
        break missingId;
      }
      // TabToolbarBinding.bind receives the view only after the null check above. Any exception it
      // throws passes straight out of bind.
      TabToolbarBinding merchantToolbar_binding = TabToolbarBinding.bind(merchantToolbar);

      id = R.id.recycler_view_0451;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tab_container;
      RelativeLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.title_text_06f2;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.records_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.count_text_08c5;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. It throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new MerchantListBinding3((RelativeLayout) rootView, header_binding,
          filterBar_binding, merchantToolbar_binding, list, tabContainer,
          headerText, titleText, subtitleText, countText);
    }
    // getResourceName converts the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MerchantListBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MerchantListBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind requires. When
    // parent is non-null it still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.merchant_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
