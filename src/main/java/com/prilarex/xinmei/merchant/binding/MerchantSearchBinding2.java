/*
 * Wraps the merchant_search2 layout, exposing two input fields, two RecyclerViews, empty and
 * content containers, several text views and two nested bindings for the header and filter bar.
 * Either inflate overload creates the root view and hands it to bind. bind walks the required ids
 * in a fixed order and throws on the first one not found. ItemTitleBinding and ItemHeaderBinding
 * are built from their included views as soon as each is located, before later lookups run. The
 * root must be a RelativeLayout, because bind casts it.
 */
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
import com.prilarex.xinmei.merchant.R;

public final class MerchantSearchBinding2 implements ViewBinding {
  private final RelativeLayout root;

  /**
   * Nested binding for the view found under R.id.header_0015.
   */
  public final ItemTitleBinding header;

  public final EditText searchInput;

  public final EditText priceInput;

  /**
   * Nested binding for the view under R.id.filter_bar. MerchantListBinding3 also looks up that id,
   * in its own layout.
   */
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
   * Private and called only from bind, with arguments in strict positional order. Many
   * neighbouring parameters are TextViews, so a misordered argument would compile and silently
   * bind the wrong view.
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
   * The labelled block keeps all early exits in one place. A null lookup breaks out with id
   * holding the failing id, and the code after the block turns it into an exception. Views found
   * before the failure are discarded.
   */
  public static MerchantSearchBinding2 bind(View rootView) {
    int id;
    missingId: {
      View header;
      id = R.id.header_0015;
      header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Created right after its null check, so if ItemTitleBinding.bind throws, the later ids are
      // never looked up.
      ItemTitleBinding header_binding = ItemTitleBinding.bind(header);

      id = R.id.search_input_0144;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.price_input;
      EditText priceInput = rootView.findViewById(id);
      if (priceInput == null) {
        break missingId;
      }

      View filterBar;
      id = R.id.filter_bar;
      filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }
      ItemHeaderBinding filterBar_binding = ItemHeaderBinding.bind(filterBar);

      // The lookup is typed ImageButton, so the view under this id must be an ImageButton or a
      // subclass.
      id = R.id.clearButton;
      ImageButton clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = rootView.findViewById(id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.empty_layout_04b9;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.content_layout_0591;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tag_text_07c5;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // The lookup is typed TextView, so the view under subtitle_icon must be a TextView or a
      // subclass for the implicit cast to succeed.
      id = R.id.subtitle_icon;
      TextView subtitleIcon = rootView.findViewById(id);
      if (subtitleIcon == null) {
        break missingId;
      }

      id = R.id.title_text_0aa4;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_0aae;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.count_text_0abd;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.hint_text_0abf;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.price_title_text;
      TextView priceTitleText = rootView.findViewById(id);
      if (priceTitleText == null) {
        break missingId;
      }

      id = R.id.empty_text_0aef;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.price_text_0af0;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.divider_0b80;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new MerchantSearchBinding2((RelativeLayout) rootView, header_binding,
          searchInput, priceInput, filterBar_binding, clearButton,
          searchIcon, resultList, historyList,
          emptyLayout, contentLayout, tagText,
          subtitleIcon, titleText, subtitleText,
          countText, hintText, priceTitleText,
          emptyText, priceText, divider);
    }
    // getResourceName yields the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent is given, so the root stays detached and receives no LayoutParams derived from a
   * parent.
   */
  public static MerchantSearchBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MerchantSearchBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root. When attachToParent is true,
    // parent must be non-null, and it receives the view before bind checks it.
    View root = inflater.inflate(R.layout.merchant_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
