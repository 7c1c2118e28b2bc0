/*
 * Binds the fragment_shop_footer layout, whose root must be a LinearLayout. inflate creates the
 * tree and hands it to bind. bind looks up the toolbar include and two TextViews in that order,
 * and throws a NullPointerException naming the first id it cannot find before any object is built.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class ShopFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * The toolbar binding is demanded by bind but kept in no field; only the root and the two labels
   * are exposed.
   */
  private ShopFooterBinding(@NonNull LinearLayout rootView, @NonNull TabToolbarBinding tabToolbar,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
    this.root = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that container's layout params.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_shop_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFooterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TabToolbarBinding binding_toolbar = TabToolbarBinding.bind(toolbar);

      id = R.id.buttonRight;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderCancel;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ShopFooterBinding((LinearLayout) rootView, binding_toolbar, firstLabel,
          secondLabel);
    }
    // Example: tab_toolbar found but buttonRight missing leaves id at R.id.buttonRight, so the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
