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

/**
 * Binds the views of fragment_shop_home. Instances come only from bind, so every public field
 * refers to a view that was found in the inflated tree.
 */
public final class ShopHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ItemTitleBinding topBar;

  @NonNull
  public final ShopRatingBinding avatarInfo;

  @NonNull
  public final MerchantListBinding infoRow;

  @NonNull
  public final MerchantCardBinding priceRow;

  @NonNull
  public final SearchListBinding statsRow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final LinearLayout thirdPanel;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView footerText;

  /**
   * Private, and called only from bind after every lookup has succeeded, so none of the arguments
   * is null.
   */
  private ShopHomeBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull ItemTitleBinding topBar, @NonNull ShopRatingBinding avatarInfo,
      @NonNull MerchantListBinding infoRow, @NonNull MerchantCardBinding priceRow,
      @NonNull SearchListBinding statsRow, @NonNull TabToolbarBinding tabToolbar,
      @NonNull ImageView imageView, @NonNull ImageView secondImageView,
      @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
      @NonNull LinearLayout thirdPanel, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull MyScrollView scrollView, @NonNull TextView textView,
      @NonNull TextView titleText, @NonNull TextView labelText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView footerText,
      @NonNull View view) {
    this.root = rootView;
    this.editText = editText;
    this.topBar = topBar;
    this.avatarInfo = avatarInfo;
    this.infoRow = infoRow;
    this.priceRow = priceRow;
    this.statsRow = statsRow;
    this.imageView = imageView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied until a parent assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which bind needs. The parent is still passed so its layout params apply. A true
    // attachToParent needs a non-null parent, since addView is then called on it.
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
    // findViewById searches the whole subtree, including rootView itself, and returns the first
    // match, so these ids must pick out the intended views.
    missingId: {
      id = R.id.edit_text;
      // findViewById is generic, so a view with this id but of another type throws
      // ClassCastException at this assignment instead of breaking out.
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. Anything thrown by the nested bind surfaces
      // before the remaining ids of this layout are checked.
      ItemTitleBinding binding_topBar = ItemTitleBinding.bind(topBar);

      id = R.id.avatar_info;
      View avatarInfo = rootView.findViewById(id);
      if (avatarInfo == null) {
        break missingId;
      }
      ShopRatingBinding binding_avatarInfo = ShopRatingBinding.bind(avatarInfo);

      id = R.id.info_row;
      View infoRow = rootView.findViewById(id);
      if (infoRow == null) {
        break missingId;
      }
      MerchantListBinding binding_infoRow = MerchantListBinding.bind(infoRow);

      id = R.id.price_row;
      View priceRow = rootView.findViewById(id);
      if (priceRow == null) {
        break missingId;
      }
      MerchantCardBinding binding_priceRow = MerchantCardBinding.bind(priceRow);

      id = R.id.stats_row;
      View statsRow = rootView.findViewById(id);
      if (statsRow == null) {
        break missingId;
      }
      SearchListBinding binding_statsRow = SearchListBinding.bind(statsRow);

      id = R.id.tab_toolbar;
      View tabToolbar = rootView.findViewById(id);
      if (tabToolbar == null) {
        break missingId;
      }
      TabToolbarBinding binding_tabToolbar = TabToolbarBinding.bind(tabToolbar);

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView secondImageView = rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.ll_first_panel;
      LinearLayout firstPanel = rootView.findViewById(id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.ll_second_panel;
      LinearLayout secondPanel = rootView.findViewById(id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.ll_third_panel;
      LinearLayout thirdPanel = rootView.findViewById(id);
      if (thirdPanel == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is read from a library's R class rather than the app's, and the view carrying it
      // must be a MyScrollView.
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

      id = R.id.tv_title;
      // The neutral-comment count of its panel: the page's title bar (nav_bar) has a tv_title too.
      TextView titleText = secondPanel.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_txt1;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_txt2;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_txt4;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_txt6;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.view1;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root throws
      // ClassCastException, but only after every lookup has passed.
      return new ShopHomeBinding((RelativeLayout) rootView, editText, binding_topBar,
          binding_avatarInfo, binding_infoRow, binding_priceRow, binding_statsRow,
          binding_tabToolbar, imageView, secondImageView, firstPanel, secondPanel, thirdPanel,
          contentLayout, recyclerView, scrollView, textView, titleText, labelText, subtitleText,
          priceText, footerText, view);
    }
    // id still holds the lookup that broke out. getResourceName turns it into the
    // "package:type/entry" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
