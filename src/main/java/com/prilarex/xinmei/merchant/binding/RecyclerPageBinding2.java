/*
 * Binds R.layout.recycler_page2, a RelativeLayout root with a button, two included bars, a header,
 * labels and RecyclerViews, to a typed binding object. inflate inflates the layout and hands the
 * root to bind. bind resolves each id in a fixed order; inside the labeled block the first missing
 * view breaks to one shared NullPointerException, while R.id.recycler_view is checked afterwards
 * and throws on its own. The included bars under R.id.filter_bar and R.id.actions are passed
 * through TabBarBinding.bind and NavBarBinding.bind before construction.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPageBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RecyclerView found by R.id.footer_layout_0453, despite the layout-style name.
   */
  @NonNull
  public final RecyclerView footerLayout;

    // Views its screens read, looked up in bind like the others.
    public final RecyclerView recyclerView;


  /**
   * Only stores references. The arguments are positional and must stay in step with the call at
   * the end of bind. The same root object arrives as both rootView and contentLayout.
   */
  private RecyclerPageBinding2(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
      @NonNull TabBarBinding listLayout, @NonNull NavBarBinding bottomLayout,
      @NonNull ImageView containerLayout, @NonNull RecyclerView footerLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout panelLayout, @NonNull TextView labelA, @NonNull TextView labelB,
      @NonNull TextView labelC, @NonNull TextView labelD, @NonNull TextView labelE,
      @NonNull TextView labelF, @NonNull TextView labelG,
            RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, so bind always receives that
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and then constructs the binding. The root is
   * cast to RelativeLayout partway through, after the header lookup, so a root of another class
   * fails there with ClassCastException.
   */
  @NonNull
  public static RecyclerPageBinding2 bind(@NonNull View rootView) {
    // The id of the first missing child is reported below.
    int id;
    // A break skips the return and reaches the shared throw with id holding the failed lookup. For
    // example, if action_button_0089 is found but filter_bar is not, the message names filter_bar.
    missingId: {
      id = R.id.action_button_0089;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      View listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }
      // The filter bar is found by its include id and the found view is passed to
      // TabBarBinding.bind.
      TabBarBinding binding_listLayout = TabBarBinding.bind(listLayout);

      id = R.id.actions;
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      NavBarBinding binding_bottomLayout = NavBarBinding.bind(bottomLayout);

      id = R.id.container_layout_0270;
      ImageView containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout_0453;
      RecyclerView footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header_layout_049c;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      // contentLayout is the root itself, cast rather than looked up. It is later passed both as
      // the root and as the contentLayout argument.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // panelLayout is found by R.id.content_layout_0591, not by an id matching its own name.
      id = R.id.content_layout_0591;
      RelativeLayout panelLayout = rootView.findViewById(id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.label_a_06eb;
      TextView labelA = rootView.findViewById(id);
      if (labelA == null) {
        break missingId;
      }

      id = R.id.label_b;
      TextView labelB = rootView.findViewById(id);
      if (labelB == null) {
        break missingId;
      }

      id = R.id.label_c;
      TextView labelC = rootView.findViewById(id);
      if (labelC == null) {
        break missingId;
      }

      id = R.id.label_d_093f;
      TextView labelD = rootView.findViewById(id);
      if (labelD == null) {
        break missingId;
      }

      id = R.id.label_e_09a3;
      TextView labelE = rootView.findViewById(id);
      if (labelE == null) {
        break missingId;
      }

      id = R.id.label_f_0abc;
      TextView labelF = rootView.findViewById(id);
      if (labelF == null) {
        break missingId;
      }

      // labelG is found by R.id.label_a_0ad4, a second "label_a" id that is distinct from labelA's
      // R.id.label_a_06eb.
      id = R.id.label_a_0ad4;
      TextView labelG = rootView.findViewById(id);
      if (labelG == null) {
        break missingId;
      }

      // Checked outside the break-based pattern. It throws at once with its own id but uses the
      // same message wording as the shared path.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.recycler_view)));
      }
      return new RecyclerPageBinding2(contentLayout, actionButton, binding_listLayout,
          binding_bottomLayout, containerLayout, footerLayout, headerLayout, contentLayout,
          panelLayout, labelA, labelB, labelC, labelD, labelE, labelF, labelG, recyclerView);
    }
    // Reached only through a break. It resolves the failed id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
