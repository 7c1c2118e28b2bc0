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

/**
 * Typed references into a search screen layout with a LinearLayout root. headerLine, edRemark,
 * tabToolbar, searchLayout, contentText and emptyText must exist for bind to succeed, but they are
 * not exposed.
 */
public final class MerchantSearchBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ItemTitleBinding itemTitle;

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
    // Inflated unattached and added afterwards, so bind receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(2131492934, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first missing one. id is set before each
   * lookup, so the error names exactly that view.
   */
  @NonNull
  public static MerchantSearchBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296558;
      View headerLine = rootView.findViewById(id);
      if (headerLine == null) {
        break missingId;
      }

      id = 2131296665;
      EditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = 2131296670;
      EditText edRemark = rootView.findViewById(id);
      if (edRemark == null) {
        break missingId;
      }

      // This is the same ID that MerchantPageBinding binds as ItemTitleBinding, so both layouts
      // rely on one shared include ID.
      id = 2131296827;
      View itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }
      ItemTitleBinding binding_itemTitle = ItemTitleBinding.bind(itemTitle);

      id = 2131296830;
      View searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

      id = 2131296852;
      View tabToolbar = rootView.findViewById(id);
      if (tabToolbar == null) {
        break missingId;
      }
      TabToolbarBinding binding_tabToolbar = TabToolbarBinding.bind(tabToolbar);

      id = 2131297011;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = 2131297521;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = 2131297523;
      RelativeLayout normalLayout = rootView.findViewById(id);
      if (normalLayout == null) {
        break missingId;
      }

      id = 2131297671;
      RelativeLayout nullLayout = rootView.findViewById(id);
      if (nullLayout == null) {
        break missingId;
      }

      id = 2131297741;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297911;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131298543;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = 2131298572;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131298917;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = 2131298918;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131299165;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = 2131299214;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. It throws ClassCastException if rootView is
      // not a LinearLayout.
      return new MerchantSearchBinding3((LinearLayout) rootView, headerLine, edContent, edRemark,
          binding_itemTitle, binding_searchBar, binding_tabToolbar, imgLeft, searchLayout,
          normalLayout, nullLayout, recyclerView, tabLayout, rightText, contentText, searchText,
          emptyText, view, viewPager);
    }
    // Reached only through a break. The ID is resolved to its resource name for the message, and
    // getResourceName throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
