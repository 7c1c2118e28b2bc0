/*
 * Wraps the merchant_detail2 layout, giving callers a header tab bar binding, a body layout, a
 * list, two tab containers, two status texts and a second group of filter, history and empty-state
 * views. bind runs two checking styles one after the other: the first eight ids use the labelled
 * block and shared id variable, while the seven after them each throw at once with their own id.
 * Both styles build the same message text. Two nested TabBarBinding objects are built, one from
 * filter_bar and one from include_empty.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MerchantDetailBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by TabBarBinding.bind from the view found under R.id.filter_bar.
   */
  @NonNull
  public final TabBarBinding headerBar;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout leftTab;

  @NonNull
  public final RelativeLayout rightTab;

  @NonNull
  public final TextView craftsmanText;

  @NonNull
  public final TextView statusText;

    // Views its screens read, looked up in bind like the others.
    public final LinearLayout llFilter;

    public final RelativeLayout rlLeftFilter;

    public final RelativeLayout rlRightFilter;

    public final RecyclerView rvHistory;

    public final TextView tvCraftsman;

    public final TextView tvStatus;

    /**
     * A second TabBarBinding, bound from the include_empty view rather than from filter_bar.
     */
    public final TabBarBinding includeEmpty;


  /**
   * Parameters after statusText carry the second group of views, in the same order as bind passes
   * them; arguments bind by position, so a swap of two same-typed views would still compile.
   */
  private MerchantDetailBinding2(@NonNull RelativeLayout rootView,
      @NonNull TabBarBinding headerBar, @NonNull LinearLayout bodyLayout,
      @NonNull RecyclerView listView, @NonNull RelativeLayout leftTab,
      @NonNull RelativeLayout rightTab, @NonNull TextView titleView,
      @NonNull TextView craftsmanText, @NonNull TextView statusText,
            LinearLayout llFilter, RelativeLayout rlLeftFilter, RelativeLayout rlRightFilter, RecyclerView rvHistory, TextView tvCraftsman, TextView tvStatus, TabBarBinding includeEmpty) {
        this.llFilter = llFilter;
        this.rlLeftFilter = rlLeftFilter;
        this.rlRightFilter = rlRightFilter;
        this.rvHistory = rvHistory;
        this.tvCraftsman = tvCraftsman;
        this.tvStatus = tvStatus;
        this.includeEmpty = includeEmpty;
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.bodyLayout = bodyLayout;
    this.listView = listView;
    this.leftTab = leftTab;
    this.rightTab = rightTab;
    this.craftsmanText = craftsmanText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the root is returned without being added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens in the addView step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.merchant_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantDetailBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      id = R.id.filter_bar;
      View headerBar = rootView.findViewById(id);
      // The null check runs before TabBarBinding.bind, so the nested binding is never built from a
      // missing view.
      if (headerBar == null) {
        break missingId;
      }
      TabBarBinding binding_headerBar = TabBarBinding.bind(headerBar);

      id = R.id.body_layout_0373;
      LinearLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.section_a;
      RelativeLayout leftTab = rootView.findViewById(id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.section_b;
      RelativeLayout rightTab = rootView.findViewById(id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.label_a_0827;
      TextView craftsmanText = rootView.findViewById(id);
      if (craftsmanText == null) {
        break missingId;
      }

      id = R.id.label_b_09fe;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // From here each lookup throws directly instead of breaking out, so the shared id is no
      // longer updated and the message names R.id.ll_filter itself; the order still decides which
      // view is reported, so if both ll_filter and rv_history are absent, only ll_filter is named.
      LinearLayout llFilter = rootView.findViewById(R.id.ll_filter);
      if (llFilter == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.ll_filter)));
      }
      RelativeLayout rlLeftFilter = rootView.findViewById(R.id.rl_left_filter);
      if (rlLeftFilter == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rl_left_filter)));
      }
      RelativeLayout rlRightFilter = rootView.findViewById(R.id.rl_right_filter);
      if (rlRightFilter == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rl_right_filter)));
      }
      RecyclerView rvHistory = rootView.findViewById(R.id.rv_history);
      if (rvHistory == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rv_history)));
      }
      TextView tvCraftsman = rootView.findViewById(R.id.tv_craftsman);
      if (tvCraftsman == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_craftsman)));
      }
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_status)));
      }
      // include_empty is fetched as a plain View and checked before it is wrapped, the same way
      // filter_bar is handled above.
      View includeEmptyView = rootView.findViewById(R.id.include_empty);
      if (includeEmptyView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.include_empty)));
      }
      TabBarBinding includeEmpty = TabBarBinding.bind(includeEmptyView);
      // The root is cast to RelativeLayout only here, after all fifteen lookups succeed.
      return new MerchantDetailBinding2((RelativeLayout) rootView, binding_headerBar, bodyLayout,
          listView, leftTab, rightTab, titleView, craftsmanText, statusText, llFilter, rlLeftFilter, rlRightFilter, rvHistory, tvCraftsman, tvStatus, includeEmpty);
    }
    // Only the first eight lookups reach this throw, through break, with id holding the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
