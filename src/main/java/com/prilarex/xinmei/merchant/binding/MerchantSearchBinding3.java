/*
 * Holds typed references to the views of the merchant_search3 layout, built the same way as the
 * other bindings. inflate creates the tree, and bind finds each required ID in a fixed order,
 * throwing NullPointerException that names the first missing one before the private constructor
 * stores the views. Its root is a LinearLayout, and all twelve kept fields are marked @NonNull and
 * non-null whenever the binding is built through bind. Six views are required by bind but dropped
 * by the constructor: headerLine, edRemark, the actions toolbar binding, searchLayout, contentText
 * and emptyText.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;

public final class MerchantSearchBinding3 implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a LinearLayout, unlike the
   * RelativeLayout roots of the page and photo bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.ed_content; edRemark, looked up next under R.id.email_edit, is checked but
   * not kept.
   */
  @NonNull
  public final EditText edContent;

  @NonNull
  public final ItemTitleBinding itemTitle;

  /**
   * Bound from the view under R.id.toolbar_023e as a SearchBarBinding; the field name and the ID
   * differ.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final RelativeLayout normalLayout;

  @NonNull
  public final RelativeLayout nullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView searchText;

  /**
   * Kept as a plain View from R.id.view_0b5d, with no narrower type.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  // Views that are only checked for presence are accepted here but not kept.
  private MerchantSearchBinding3(@NonNull LinearLayout rootView, @NonNull View headerLine,
      @NonNull EditText edContent, @NonNull EditText edRemark,
      @NonNull ItemTitleBinding itemTitle, @NonNull SearchBarBinding searchBar,
      @NonNull TabToolbarBinding tabToolbar, @NonNull ImageView imgLeft,
      @NonNull RelativeLayout searchLayout, @NonNull RelativeLayout normalLayout,
      @NonNull RelativeLayout nullLayout, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull TextView rightText, @NonNull TextView contentText,
      @NonNull TextView searchText, @NonNull TextView emptyText, @NonNull View view,
      @NonNull ViewPager viewPager) {
    // Arguments are positional and several share a type, so their order here and in the call at
    // the end of bind must line up.
    this.rootView = rootView;
    this.edContent = edContent;
    this.itemTitle = itemTitle;
    this.searchBar = searchBar;
    this.imgLeft = imgLeft;
    this.normalLayout = normalLayout;
    this.nullLayout = nullLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.rightText = rightText;
    this.searchText = searchText;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantSearchBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantSearchBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.merchant_search3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantSearchBinding3 bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the throw after the block names the view that was
    // not found.
    int id;
    // All eighteen lookups here use break, unlike the page and photo bindings, whose later lookups
    // throw directly; so the single throw after this block reports any missing ID. For example, if
    // null_layout is absent, id is R.id.null_layout and the lookups from recycler_view_05cd onward
    // never run.
    missingId: {
      id = R.id.header_line;
      View headerLine = rootView.findViewById(id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText edRemark = rootView.findViewById(id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }
      ItemTitleBinding binding_itemTitle = ItemTitleBinding.bind(itemTitle);

      id = R.id.toolbar_023e;
      View searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

      id = R.id.actions;
      View tabToolbar = rootView.findViewById(id);
      if (tabToolbar == null) {
        break missingId;
      }
      TabToolbarBinding binding_tabToolbar = TabToolbarBinding.bind(tabToolbar);

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      RelativeLayout normalLayout = rootView.findViewById(id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.null_layout;
      RelativeLayout nullLayout = rootView.findViewById(id);
      if (nullLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_05cd;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout_0677;
      // The TabLayout and the ViewPager come from separate IDs and are only stored side by side;
      // nothing here links them.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.right_text_08ef;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // contentText comes from R.id.third_text_090c and is dropped by the constructor.
      id = R.id.third_text_090c;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.empty_text_0a66;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.view_0b5d;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager_0b8e;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all eighteen lookups have passed, so a root of
      // the wrong class fails here with ClassCastException.
      return new MerchantSearchBinding3((LinearLayout) rootView, headerLine, edContent, edRemark,
          binding_itemTitle, binding_searchBar, binding_tabToolbar, imgLeft, searchLayout,
          normalLayout, nullLayout, recyclerView, tabLayout, rightText, contentText, searchText,
          emptyText, view, viewPager);
    }
    // Reached only by a break; getResourceName gives the resource's full name for the message and
    // throws Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
