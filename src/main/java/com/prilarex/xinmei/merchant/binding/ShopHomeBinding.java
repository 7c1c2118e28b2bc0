/*
 * Binds the fragment_shop_home layout, rooted in a RelativeLayout, to typed fields. This includes
 * six nested bindings built from included sub-layouts, five of which are exposed. bind walks a
 * fixed list of ids, stores each in id before its lookup, and breaks out of the labelled block at
 * the first miss, so a single throw at the end names it. Only when every lookup passes does it
 * call the private constructor, which keeps part of what it is given. getRoot hands the root to
 * whoever shows the screen.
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

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.MyScrollView;

public final class ShopHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText remarkEdit;

  /**
   * Each nested binding field wraps the matching included view, so that view's children are
   * reached through the nested type's own fields rather than from here.
   */
  @NonNull
  public final ItemTitleBinding topBar;

  @NonNull
  public final ShopRatingBinding avatarInfo;

  @NonNull
  public final MerchantListBinding hairstylePanel;

  @NonNull
  public final MerchantCardBinding customerRow;

  @NonNull
  public final SearchListBinding tagPanel;

  @NonNull
  public final ImageView closeTipIcon;

  @NonNull
  public final LinearLayout goodCommentPanel;

  @NonNull
  public final LinearLayout commonlyCommentPanel;

  @NonNull
  public final LinearLayout badCommentPanel;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView commonlyCommentText;

  @NonNull
  public final TextView badCommentText;

  @NonNull
  public final TextView historyEntry;

  @NonNull
  public final TextView goodCommentText;

  /**
   * Receives the tab toolbar binding, secondImageView, scrollView, textView, labelText and view
   * but stores none of them. bind still demands each one, so removing any from the layout makes
   * bind throw.
   */
  private ShopHomeBinding(@NonNull RelativeLayout rootView, @NonNull EditText remarkEdit,
      @NonNull ItemTitleBinding topBar, @NonNull ShopRatingBinding avatarInfo,
      @NonNull MerchantListBinding hairstylePanel, @NonNull MerchantCardBinding customerRow,
      @NonNull SearchListBinding tagPanel, @NonNull TabToolbarBinding tabToolbar,
      @NonNull ImageView closeTipIcon, @NonNull ImageView secondImageView,
      @NonNull LinearLayout goodCommentPanel, @NonNull LinearLayout commonlyCommentPanel,
      @NonNull LinearLayout badCommentPanel, @NonNull RelativeLayout tipLayout,
      @NonNull RecyclerView recyclerView, @NonNull MyScrollView scrollView, @NonNull TextView textView,
      @NonNull TextView commonlyCommentText, @NonNull TextView labelText,
      @NonNull TextView badCommentText, @NonNull TextView historyEntry,
      @NonNull TextView goodCommentText,
      @NonNull View view) {
    this.root = rootView;
    this.remarkEdit = remarkEdit;
    this.topBar = topBar;
    this.avatarInfo = avatarInfo;
    this.hairstylePanel = hairstylePanel;
    this.customerRow = customerRow;
    this.tagPanel = tagPanel;
    this.closeTipIcon = closeTipIcon;
    this.goodCommentPanel = goodCommentPanel;
    this.commonlyCommentPanel = commonlyCommentPanel;
    this.badCommentPanel = badCommentPanel;
    this.tipLayout = tipLayout;
    this.recyclerView = recyclerView;
    this.commonlyCommentText = commonlyCommentText;
    this.badCommentText = badCommentText;
    this.historyEntry = historyEntry;
    this.goodCommentText = goodCommentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that container's layout params.
    // attachToParent true with a null parent makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      // Built right after its view is found; any exception from the nested bind leaves this method
      // directly instead of through the shared throw below.
      ItemTitleBinding binding_topBar = ItemTitleBinding.bind(topBar);

      id = R.id.avatar_info;
      View avatarInfo = rootView.findViewById(id);
      if (avatarInfo == null) {
        break missingId;
      }
      // ShopRatingBinding.bind, in this document, casts its root to RelativeLayout and requires
      // all of its own ids. The avatar_info include must satisfy those too, or bind fails from
      // this call.
      ShopRatingBinding binding_avatarInfo = ShopRatingBinding.bind(avatarInfo);

      id = R.id.info_row;
      View hairstylePanel = rootView.findViewById(id);
      if (hairstylePanel == null) {
        break missingId;
      }
      MerchantListBinding binding_hairstylePanel = MerchantListBinding.bind(hairstylePanel);

      id = R.id.price_row;
      View customerRow = rootView.findViewById(id);
      if (customerRow == null) {
        break missingId;
      }
      MerchantCardBinding binding_customerRow = MerchantCardBinding.bind(customerRow);

      id = R.id.stats_row;
      View tagPanel = rootView.findViewById(id);
      if (tagPanel == null) {
        break missingId;
      }
      SearchListBinding binding_tagPanel = SearchListBinding.bind(tagPanel);

      id = R.id.tab_toolbar;
      View tabToolbar = rootView.findViewById(id);
      if (tabToolbar == null) {
        break missingId;
      }
      TabToolbarBinding binding_tabToolbar = TabToolbarBinding.bind(tabToolbar);

      id = R.id.imageView;
      ImageView closeTipIcon = rootView.findViewById(id);
      if (closeTipIcon == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView secondImageView = rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.ll_first_panel;
      LinearLayout goodCommentPanel = rootView.findViewById(id);
      if (goodCommentPanel == null) {
        break missingId;
      }

      id = R.id.ll_second_panel;
      LinearLayout commonlyCommentPanel = rootView.findViewById(id);
      if (commonlyCommentPanel == null) {
        break missingId;
      }

      id = R.id.ll_third_panel;
      LinearLayout badCommentPanel = rootView.findViewById(id);
      if (badCommentPanel == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The id comes from the Material library's R class rather than the app's. The found view is
      // cast to MyScrollView at this assignment, so any other view type carrying that id throws
      // ClassCastException.
      id = com.google.android.material.R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Has to come after commonlyCommentPanel is found, because the search below is limited to
      // that panel's subtree.
      id = R.id.tv_title;
      // The neutral-comment count of its panel: the page's title bar (nav_bar) has a tv_title too.
      TextView commonlyCommentText = commonlyCommentPanel.findViewById(id);
      if (commonlyCommentText == null) {
        break missingId;
      }

      id = R.id.tv_txt1;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_txt2;
      TextView badCommentText = rootView.findViewById(id);
      if (badCommentText == null) {
        break missingId;
      }

      id = R.id.tv_txt4;
      TextView historyEntry = rootView.findViewById(id);
      if (historyEntry == null) {
        break missingId;
      }

      id = R.id.tv_txt6;
      TextView goodCommentText = rootView.findViewById(id);
      if (goodCommentText == null) {
        break missingId;
      }

      id = R.id.view1;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException after all lookups have succeeded.
      return new ShopHomeBinding((RelativeLayout) rootView, remarkEdit, binding_topBar,
          binding_avatarInfo, binding_hairstylePanel, binding_customerRow, binding_tagPanel,
          binding_tabToolbar, closeTipIcon, secondImageView, goodCommentPanel,
          commonlyCommentPanel, badCommentPanel, tipLayout, recyclerView, scrollView, textView,
          commonlyCommentText, labelText, badCommentText, historyEntry, goodCommentText, view);
    }
    // Reached only through a break. For example, a missing imageView9 leaves id at
    // R.id.imageView9, and getResourceName turns it into the name printed after the message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
