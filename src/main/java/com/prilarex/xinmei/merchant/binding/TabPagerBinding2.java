/*
 * Inflates or wraps the tab_pager layout and holds its NavBarBinding header, icon, TabLayout, two
 * text views and ViewPager. bind checks included_header and wraps it, then icon_image, tab_layout,
 * text_default, tab_subtitle_text, title_text and pager, in order. The first absent id stops the
 * search and throws a NullPointerException naming it. The root must be a LinearLayout.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class TabPagerBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavBarBinding includedHeader;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager pager;

  /**
   * Only bind calls this, after every lookup has succeeded; the textDefault argument comes from
   * the text_default id.
   */
  private TabPagerBinding2(@NonNull LinearLayout rootView, @NonNull NavBarBinding includedHeader,
      @NonNull ImageView iconImage, @NonNull TabLayout tabLayout, @NonNull TextView textDefault,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.iconImage = iconImage;
    this.tabLayout = tabLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned rather than the parent, which is the view
    // bind casts.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.included_header;
      View includedHeader = rootView.findViewById(id);
      if (includedHeader == null) {
        break missingId;
      }
      // NavBarBinding.bind runs only once the included view is found.
      NavBarBinding binding_includedHeader = NavBarBinding.bind(includedHeader);

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // findViewById searches only this root's subtree, so a text_default view in another inflated
      // layout does not satisfy this lookup.
      id = R.id.text_default;
      TextView textDefault = rootView.findViewById(id);
      if (textDefault == null) {
        break missingId;
      }

      id = R.id.tab_subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all seven
      // lookups pass.
      return new TabPagerBinding2((LinearLayout) rootView, binding_includedHeader, iconImage,
          tabLayout, textDefault, subtitleText, titleText, pager);
    }
    // Only the first absent id in lookup order is named, e.g. "Missing required view with ID:
    // com.prilarex.xinmei.merchant:id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
