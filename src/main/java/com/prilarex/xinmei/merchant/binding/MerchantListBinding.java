/*
 * Binds the merchant_list layout. bind checks five ids in order under the shared missing-id path,
 * then looks up two photo views that throw on their own. Once every lookup succeeds it hides a
 * fixed set of seven views and builds the binding. Both inflate overloads end in bind, so each
 * binding made here starts with those seven views set to GONE. Fields map onto differently named
 * ids: container holds listLayout and emptyText holds the view with id textView.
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

public final class MerchantListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView emptyText;


    // Views its screens read, looked up in bind like the others.
    public final RelativeLayout photoLayout;

    /**
     * Set from R.id.photo_list, which bind requires before it constructs the binding.
     */
    public final RecyclerView photoList;

  /**
   * timeText (id listTimeText) and indicator come in only as the result of presence checks and are
   * not stored; the photo fields are assigned first, which has no effect on the result since each
   * line writes a distinct final field.
   */
  private MerchantListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull RelativeLayout layout, @NonNull TextView textView, @NonNull TextView timeText,
      @NonNull View indicator,
            RelativeLayout photoLayout, RecyclerView photoList) {
        this.photoLayout = photoLayout;
        this.photoList = photoList;
    this.rootView = rootView;
    this.list = list;
    this.container = layout;
    this.emptyText = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merchant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listLayout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.listTimeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // These two lookups sit outside the id tracking, so they throw directly with their own
      // resource name instead of breaking to the shared throw below.
      RelativeLayout photoLayout = rootView.findViewById(R.id.photo_layout);
      if (photoLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.photo_layout)));
      }
      RecyclerView photoList = rootView.findViewById(R.id.photo_list);
      if (photoList == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.photo_list)));
      }
      // The notification screen's views (MerchantListBinding2) take no room on the customer file.
      for (int notice : new int[] {R.id.tv_integral, R.id.tab, R.id.tab_two, R.id.validateQrcode, R.id.divider,
          R.id.merchantNumber, R.id.content_information}) {
        // Runs on every bind after the required lookups succeed, so a fresh binding shows these
        // views hidden until a caller changes their visibility.
        rootView.findViewById(notice).setVisibility(View.GONE);
      }
      // The cast requires merchant_list's top element to be a RelativeLayout.
      return new MerchantListBinding((RelativeLayout) rootView, list, layout, textView, timeText,
          indicator, photoLayout, photoList);
    }
    // Reached only through a break, so id here is one of the five tracked ids, never a photo id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
