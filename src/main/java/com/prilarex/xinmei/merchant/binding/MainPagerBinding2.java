/*
 * Binds R.layout.i_a_maintab3, a tab screen rooted in a RelativeLayout that holds a
 * NoScrollViewPager, five tab containers, tab icons and several text views. inflate creates the
 * tree and passes it to bind, which checks every id in a fixed order inside one labeled block, so
 * all failures share the single throw at its end. Every lookup in this file uses that break path,
 * and a built instance has all of its fields set from non-null views.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.NoScrollViewPager;

import androidx.viewbinding.ViewBinding;

public final class MainPagerBinding2 implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * One of four tab icons (home, message, contact, settings); together with badgeIcon all five
   * images must exist or bind fails.
   */
  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * The five tab containers are RelativeLayouts; findViewById's generic result is cast on
   * assignment, so an id on another view type throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout tabHome;

  @NonNull
  public final RelativeLayout tabMessage;

  @NonNull
  public final RelativeLayout tabContacts;

  @NonNull
  public final RelativeLayout tabMine;

  @NonNull
  public final RelativeLayout tabSettings;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  /**
   * The layout view with id main_pager must be this custom pager class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager mainPager;

  /**
   * Private and called only by bind, after all eighteen lookups have passed.
   */
  private MainPagerBinding2(@NonNull RelativeLayout root, @NonNull NavBarBinding includeBottom3,
      @NonNull ImageView homeIcon, @NonNull ImageView messageIcon, @NonNull ImageView contactIcon,
      @NonNull ImageView settingsIcon, @NonNull ImageView badgeIcon,
      @NonNull LinearLayout toolbarContainer, @NonNull RelativeLayout tabHome,
      @NonNull RelativeLayout tabMessage, @NonNull RelativeLayout tabContacts,
      @NonNull RelativeLayout tabMine, @NonNull RelativeLayout tabSettings,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText,
      @NonNull TextView statusText, @NonNull TextView hintText,
      @NonNull NoScrollViewPager mainPager) {
    this.root = root;
    this.homeIcon = homeIcon;
    this.messageIcon = messageIcon;
    this.contactIcon = contactIcon;
    this.settingsIcon = settingsIcon;
    this.badgeIcon = badgeIcon;
    this.toolbarContainer = toolbarContainer;
    this.tabHome = tabHome;
    this.tabMessage = tabMessage;
    this.tabContacts = tabContacts;
    this.tabMine = tabMine;
    this.tabSettings = tabSettings;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.mainPager = mainPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPagerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; when attachToParent is
    // true the parent must be non-null for the explicit addView.
    View root = inflater.inflate(R.layout.i_a_maintab3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPagerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup is the include under id emptyState, passed to NavBarBinding.bind before
      // any other view is checked, so that call runs even when a later id is missing.
      id = R.id.emptyState;
      View includeBottom3 = rootView.findViewById(id);
      if (includeBottom3 == null) {
        break missingId;
      }
      NavBarBinding includeBottom3Binding = NavBarBinding.bind(includeBottom3);

      // From here each view is checked in field order, and id is updated before each lookup so the
      // shared throw names whichever one failed.
      id = R.id.home_icon;
      ImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.contact_icon;
      ImageView contactIcon = rootView.findViewById(id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = rootView.findViewById(id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tab_home;
      RelativeLayout tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_message;
      RelativeLayout tabMessage = rootView.findViewById(id);
      if (tabMessage == null) {
        break missingId;
      }

      id = R.id.tab_contacts;
      RelativeLayout tabContacts = rootView.findViewById(id);
      if (tabContacts == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      RelativeLayout tabMine = rootView.findViewById(id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_settings;
      RelativeLayout tabSettings = rootView.findViewById(id);
      if (tabSettings == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both the pager and an earlier view reports the earlier
      // one.
      id = R.id.main_pager;
      NoScrollViewPager mainPager = rootView.findViewById(id);
      if (mainPager == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new MainPagerBinding2((RelativeLayout) rootView, includeBottom3Binding, homeIcon,
          messageIcon, contactIcon, settingsIcon, badgeIcon, toolbarContainer, tabHome, tabMessage,
          tabContacts, tabMine, tabSettings, titleText, subtitleText, countText, statusText,
          hintText, mainPager);
    }
    // The message uses the full package:type/entry name, e.g. a missing pager ends in
    // :id/main_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
