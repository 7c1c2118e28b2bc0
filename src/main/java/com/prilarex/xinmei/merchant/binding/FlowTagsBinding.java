/*
 * Inflates or wraps the flow_tags layout and exposes its FlowLayout, tag list, empty text and two
 * more views, rvCommonProblem and tvEmpty. bind checks flowLayout, included_header, tag_list and
 * flow_empty_text inside the labeled block and wraps the included header with NavBarBinding.bind.
 * It then checks rv_common_problem and tv_empty, each with its own throw. A missing view of either
 * kind ends in a NullPointerException naming its id, and the root must be a RelativeLayout.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.customview.FlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class FlowTagsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView emptyText;

    // Views its screens read, looked up in bind like the others.
    public final RecyclerView rvCommonProblem;

    /**
     * bind constructs the holder only after tv_empty is found, so this is non-null in any instance
     * it returns, like rvCommonProblem.
     */
    public final TextView tvEmpty;


  /**
   * Only bind calls this, after all six lookups and the header binding have succeeded.
   */
  private FlowTagsBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull NavBarBinding includedHeader, @NonNull RecyclerView tagList,
      @NonNull TextView emptyText,
            RecyclerView rvCommonProblem, TextView tvEmpty) {
        this.rvCommonProblem = rvCommonProblem;
        this.tvEmpty = tvEmpty;
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tagList = tagList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root itself, not the parent; attaching
    // is done below by hand.
    View root = inflater.inflate(R.layout.flow_tags, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowTagsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.included_header;
      View includedHeader = rootView.findViewById(id);
      if (includedHeader == null) {
        break missingId;
      }
      // NavBarBinding.bind runs only after the included view's null check, so it never receives
      // null.
      NavBarBinding binding_includedHeader = NavBarBinding.bind(includedHeader);

      id = R.id.tag_list;
      RecyclerView tagList = rootView.findViewById(id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.flow_empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // These two checks follow the labeled block's four and throw directly instead of breaking,
      // so id is not updated for them; each message names its own id. They run only once the
      // earlier views are found.
      RecyclerView rvCommonProblem = rootView.findViewById(R.id.rv_common_problem);
      if (rvCommonProblem == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rv_common_problem)));
      }
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_empty)));
      }
      // The cast requires a RelativeLayout root; another type throws ClassCastException after all
      // lookups succeed.
      return new FlowTagsBinding((RelativeLayout) rootView, flowLayout, binding_includedHeader,
          tagList, emptyText, rvCommonProblem, tvEmpty);
    }
    // Example: "Missing required view with ID: com.prilarex.xinmei.merchant:id/flow_empty_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
