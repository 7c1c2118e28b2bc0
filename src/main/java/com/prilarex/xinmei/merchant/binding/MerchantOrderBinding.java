/*
 * Binds the merchant_order layout: a list, three text views and three included sections, each
 * wrapped in its own binding class (a tab-bar footer, a nav-bar header and a simple-text banner).
 * bind checks IDs one by one and stops at the first missing view, reporting its resource name in a
 * NullPointerException. rvList, includeEmpty and includeTitle are not separate views but second
 * names for recyclerView, footer and header, so both names in each pair refer to the same object.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class MerchantOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabBarBinding footer;

  @NonNull
  public final NavBarBinding header;

  /**
   * Built by SimpleTextBinding.bind from the view with ID head, a different container from the one
   * at R.id.header.
   */
  @NonNull
  public final SimpleTextBinding banner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

    // Views its screens read, looked up in bind like the others.
    public final RecyclerView rvList;

    /**
     * Same object as footer, so any change made through one is seen through the other.
     */
    public final TabBarBinding includeEmpty;

    public final NavBarBinding includeTitle;


  /**
   * Assigns all eleven parameters without checks; bind has already ensured that every value is
   * non-null.
   */
  private MerchantOrderBinding(@NonNull RelativeLayout rootView, @NonNull TabBarBinding footer,
      @NonNull NavBarBinding header, @NonNull SimpleTextBinding banner,
      @NonNull RecyclerView recyclerView, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree,
            RecyclerView rvList, TabBarBinding includeEmpty, NavBarBinding includeTitle) {
        this.rvList = rvList;
        this.includeEmpty = includeEmpty;
        this.includeTitle = includeTitle;
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root receives layout params from it;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.merchant_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    // Since id is updated ahead of each lookup, a break reports the first absent ID. With footer
    // found but header missing, the message names R.id.header and no NavBarBinding is built.
    missingId: {
      id = R.id.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // footer is non-null here, so TabBarBinding.bind never sees null; an exception from it
      // leaves this method unchanged.
      TabBarBinding binding_footer = TabBarBinding.bind(footer);

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NavBarBinding binding_header = NavBarBinding.bind(header);

      id = R.id.head;
      View header2 = rootView.findViewById(id);
      if (header2 == null) {
        break missingId;
      }
      SimpleTextBinding binding_banner = SimpleTextBinding.bind(header2);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // textOne, textTwo and textThree come from R.id.std, R.id.text and R.id.title, checked in
      // that order.
      id = R.id.std;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      // The cast requires the merchant_order root to be a RelativeLayout.
      // The poster picker's list, empty state and confirm button are the page's own: its list, the
      // footer's empty state and the header's right text (the page has one list and one nav bar).
      RecyclerView rvList = recyclerView;
      TabBarBinding includeEmpty = binding_footer;
      NavBarBinding includeTitle = binding_header;
      return new MerchantOrderBinding((RelativeLayout) rootView, binding_footer, binding_header,
          binding_banner, recyclerView, textOne, textTwo, textThree, rvList, includeEmpty, includeTitle);
    }
    // getResourceName converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
