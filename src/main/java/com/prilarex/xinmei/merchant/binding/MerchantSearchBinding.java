/*
 * Binds the merchant_search layout. bind checks six ids in order and wraps the statusBar and
 * header includes in their own bindings. It then either builds the binding or throws, naming the
 * first missing id. Four of the lookups end up in public fields, while the header binding and the
 * searchTimeText view are only required to exist. Both inflate overloads reach bind after
 * inflating.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class MerchantSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found with R.id.searchInput, the first id checked, so it is the one reported when several
   * views are missing.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SearchBarInnerBinding statusBar;

  /**
   * Holds the view with id bottomLayout.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Holds the view with id searchTextView.
   */
  @NonNull
  public final TextView hintText;

  /**
   * header and timeText (id searchTimeText) are accepted but not stored, so NavBarBinding.bind
   * still runs for the header even though its result goes unused here.
   */
  private MerchantSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchInput,
      @NonNull SearchBarInnerBinding statusBar, @NonNull NavBarBinding header,
      @NonNull RelativeLayout layout, @NonNull TextView timeText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.statusBar = statusBar;
    this.container = layout;
    this.hintText = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching through
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.merchant_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id holding the failed id, which the code after
    // the block turns into a readable name.
    missingId: {
      id = R.id.searchInput;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      SearchBarInnerBinding binding_statusBar = SearchBarInnerBinding.bind(statusBar);

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NavBarBinding binding_header = NavBarBinding.bind(header);

      id = R.id.bottomLayout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.searchTimeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new MerchantSearchBinding((RelativeLayout) rootView, searchInput, binding_statusBar,
          binding_header, layout, timeText, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
