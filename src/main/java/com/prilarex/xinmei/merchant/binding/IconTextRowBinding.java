/*
 * Binds the views of R.layout.v_menu_item, a row rooted in a RelativeLayout with icons and texts,
 * into final fields. The two inflate overloads create the row and pass it to bind, which finds
 * each required view by id and throws a NullPointerException naming the first one that is missing.
 * Only a row where all lookups succeed produces an instance, and the instance keeps nothing beyond
 * the view references.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class IconTextRowBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView mutter;

    // Views its screens read, looked up in bind like the others.
    public final TextView deviceNameView;

    public final ImageView infoIcon;

    public final TextView statusView;


  /**
   * Called only from bind with views it has already null-checked, so the stored fields are never
   * null on a built instance.
   */
  private IconTextRowBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull ImageView flag, @NonNull TextView text, @NonNull TextView mutter,
            TextView deviceNameView, ImageView infoIcon, TextView statusView) {
        this.deviceNameView = deviceNameView;
        this.infoIcon = infoIcon;
        this.statusView = statusView;
    this.root = root;
    this.flag = flag;
    this.text = text;
    this.mutter = mutter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller gets the root back and must add it itself; with true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.v_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest: icon, flag, text, mutter, then device_name_view, info_icon and status_view.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.mutter;
      TextView mutter = rootView.findViewById(id);
      if (mutter == null) {
        break missingId;
      }

      // These three throw directly instead of breaking out, but build the same message form from
      // their own ids.
      TextView deviceNameView = rootView.findViewById(R.id.device_name_view);
      if (deviceNameView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.device_name_view)));
      }
      ImageView infoIcon = rootView.findViewById(R.id.info_icon);
      if (infoIcon == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.info_icon)));
      }
      TextView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.status_view)));
      }
      // The RelativeLayout cast runs last, so a root of another type fails only after all seven
      // lookups have succeeded.
      return new IconTextRowBinding((RelativeLayout) rootView, icon, flag, text, mutter, deviceNameView, infoIcon, statusView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
