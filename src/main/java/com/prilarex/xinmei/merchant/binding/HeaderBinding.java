/*
 * Wraps R.layout.l_inflate_header, whose root must be a LinearLayout, exposing its title text, the
 * root again as container, and a call button and call layout. inflate builds the tree and hands it
 * to bind; bind checks each id in turn and throws a NullPointerException naming the first one that
 * is missing.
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

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * The same object as root: bind assigns the cast root view to it instead of looking up a child.
   */
  @NonNull
  public final LinearLayout container;

    // Views its screens read, looked up in bind like the others.
    public final TextView callButton;

    public final LinearLayout callLayout;


  /**
   * Private; bind calls it only after every lookup has passed.
   */
  private HeaderBinding(@NonNull LinearLayout root, @NonNull TextView firstText,
      @NonNull TextView titleText, @NonNull LinearLayout container,
            TextView callButton, LinearLayout callLayout) {
        this.callButton = callButton;
        this.callLayout = callLayout;
    this.root = root;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the header root itself; attaching is done by
    // hand just after, which needs a non-null parent.
    View root = inflater.inflate(R.layout.l_inflate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are missing: firstText,
      // then titleText, then call_button, then call_layout.
      id = R.id.firstText;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // No lookup here; this cast and the one at construction throw ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      TextView callButton = rootView.findViewById(R.id.call_button);
      if (callButton == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.call_button)));
      }
      LinearLayout callLayout = rootView.findViewById(R.id.call_layout);
      if (callLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.call_layout)));
      }
      return new HeaderBinding((LinearLayout) rootView, firstText, titleText, container, callButton, callLayout);
    }
    // Reached only through a break above, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
