/*
 * Binds tab_pager3. bind wraps three includes in HeaderBinding, TabBarBinding and NavBarBinding as
 * it finds them, then looks up the TabLayout and the ViewPager, and the first missing id ends in a
 * NullPointerException naming its resource. The actions include is bound once, and its
 * NavBarBinding is stored in both searchBar and titleBar. The header binding is built but not kept
 * as a field. inflate inflates the layout, adds it to the parent when asked, then binds.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;

public final class TabPagerBinding3 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Built from the filter_bar include.
   */
  @NonNull
  public final TabBarBinding toolbar;

  /**
   * The NavBarBinding of the actions include; it is the same object as titleBar.
   */
  @NonNull
  public final NavBarBinding searchBar;

  /**
   * The TabLayout with id photo_tab_layout.
   */
  @NonNull
  public final TabLayout tabs;

  /**
   * Found under pager_0b90, the id MainPagerBinding reads as a ScrollViewPager; here it only has
   * to be a ViewPager.
   */
  @NonNull
  public final ViewPager viewPager;

    // Views its screens read, looked up in bind like the others.
    public final NavBarBinding titleBar;


  private TabPagerBinding3(@NonNull RelativeLayout rootView, @NonNull HeaderBinding header,
      @NonNull TabBarBinding toolbar, @NonNull NavBarBinding searchBar, @NonNull TabLayout tabs,
      @NonNull ViewPager viewPager,
            NavBarBinding titleBar) {
        this.titleBar = titleBar;
    this.root = rootView;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabPagerBinding3 bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.header_view_0241;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // HeaderBinding.bind runs first, so anything it throws comes ahead of every other check.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.filter_bar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TabBarBinding binding_toolbar = TabBarBinding.bind(toolbar);

      id = R.id.actions;
      View searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }
      NavBarBinding binding_searchBar = NavBarBinding.bind(searchBar);

      id = R.id.photo_tab_layout;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.pager_0b90;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass. A wrong root type fails here with
      // ClassCastException.
      // The screen's one nav bar: the screens that read titleBar read the same bar as searchBar.
      NavBarBinding titleBar = binding_searchBar;
      return new TabPagerBinding3((RelativeLayout) rootView, binding_header, binding_toolbar,
          binding_searchBar, tabs, viewPager, titleBar);
    }
    // Reached only by a break; the message names the first of the five ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_pager3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
