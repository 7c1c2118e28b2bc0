package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the search layout, found once at bind time. The root must be a
 * RelativeLayout, because bind casts it to one.
 */
public final class MerchantSearchBinding2 implements ViewBinding {
  private final RelativeLayout root;

  public final ItemTitleBinding header;

  public final EditText searchInput;

  public final EditText priceInput;

  public final ItemHeaderBinding filterBar;

  public final ImageButton clearButton;

  public final ImageView searchIcon;

  public final RecyclerView resultList;

  public final RecyclerView historyList;

  public final RelativeLayout emptyLayout;

  public final RelativeLayout contentLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final TextView hintText;

  public final TextView emptyText;

  public final TextView priceText;

  public final View divider;

  /**
   * tagText, subtitleIcon and priceTitleText reach this constructor but get no field. bind still
   * treats them as required, so a layout without them fails to bind.
   */
  private MerchantSearchBinding2(RelativeLayout root, ItemTitleBinding header,
      EditText searchInput, EditText priceInput, ItemHeaderBinding filterBar, ImageButton clearButton,
      ImageView searchIcon, RecyclerView resultList, RecyclerView historyList,
      RelativeLayout emptyLayout, RelativeLayout contentLayout, TextView tagText,
      TextView subtitleIcon, TextView titleText, TextView subtitleText, TextView countText,
      TextView hintText, TextView priceTitleText, TextView emptyText, TextView priceText, View divider) {
    this.root = root;
    this.header = header;
    this.searchInput = searchInput;
    this.priceInput = priceInput;
    this.filterBar = filterBar;
    this.clearButton = clearButton;
    this.searchIcon = searchIcon;
    this.resultList = resultList;
    this.historyList = historyList;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.hintText = hintText;
    this.emptyText = emptyText;
    this.priceText = priceText;
    this.divider = divider;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Binds an already inflated tree. Each step stores its ID in id before the lookup. When a check
   * breaks out of the labelled block, id therefore names the first absent view in this order, and
   * the exception below reports only that one.
   */
  public static MerchantSearchBinding2 bind(View rootView) {
    int id;
    missingId: {
      View header;
      id = 2131296277;
      header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header's inner views are bound from the found container, not from rootView.
      ItemTitleBinding header_binding = ItemTitleBinding.bind(header);

      id = 2131296580;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131296581;
      EditText priceInput = rootView.findViewById(id);
      if (priceInput == null) {
        break missingId;
      }

      View filterBar;
      id = 2131296843;
      filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }
      ItemHeaderBinding filterBar_binding = ItemHeaderBinding.bind(filterBar);

      id = 2131296873;
      ImageButton clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131296954;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131297357;
      RecyclerView resultList = rootView.findViewById(id);
      if (resultList == null) {
        break missingId;
      }

      id = 2131297358;
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = 2131297465;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131297681;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131298245;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131298246;
      TextView subtitleIcon = rootView.findViewById(id);
      if (subtitleIcon == null) {
        break missingId;
      }

      id = 2131298980;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298990;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299005;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131299007;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131299023;
      TextView priceTitleText = rootView.findViewById(id);
      if (priceTitleText == null) {
        break missingId;
      }

      id = 2131299055;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131299056;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131299200;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the NullPointerException below.
      return new MerchantSearchBinding2((RelativeLayout) rootView, header_binding,
          searchInput, priceInput, filterBar_binding, clearButton,
          searchIcon, resultList, historyList,
          emptyLayout, contentLayout, tagText,
          subtitleIcon, titleText, subtitleText,
          countText, hintText, priceTitleText,
          emptyText, priceText, divider);
    }
    // getResourceName returns the full "package:type/entry" name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MerchantSearchBinding2 inflate(LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is never attached.
    return inflate(inflater, null, false);
  }

  public static MerchantSearchBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams, and addView below
    // does the attaching, so bind always receives the inflated root rather than the parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(2131493083, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
