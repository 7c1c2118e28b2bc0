/*
 * Binds the fragment_shop_list layout, rooted in a RelativeLayout, to typed fields. These cover
 * two RecyclerViews, two more RecyclerViews and two nested toolbar bindings. bind first checks six
 * ids by breaking to a shared throw, then checks three more that throw on their own. The private
 * constructor is called only after every check passes.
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

public final class ShopListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TabToolbarBinding headerBar;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

    // Views its screens read, looked up in bind like the others.
    public final RecyclerView rvAllTools;

    public final RecyclerView rvCommonTools;

    /**
     * Built by NavBarBinding.bind from the view with id title_bar, so its children are reached
     * through that binding's fields.
     */
    public final NavBarBinding titleBar;


  /**
   * firstText, secondText and thirdText are accepted but not stored. bind still requires all
   * three, so deleting one from the layout breaks bind.
   */
  private ShopListBinding(@NonNull RelativeLayout rootView, @NonNull TabToolbarBinding headerBar,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText,
            RecyclerView rvAllTools, RecyclerView rvCommonTools, NavBarBinding titleBar) {
        this.rvAllTools = rvAllTools;
        this.rvCommonTools = rvCommonTools;
        this.titleBar = titleBar;
    this.root = rootView;
    this.headerBar = headerBar;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that container's layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_toolbar;
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves the method at once instead of reaching the
      // shared throw below.
      TabToolbarBinding binding_headerBar = TabToolbarBinding.bind(headerBar);

      id = R.id.recyclerView1;
      RecyclerView firstList = rootView.findViewById(id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView secondList = rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_txt3;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // From here each miss throws directly with its own id instead of setting id and breaking.
      // These run only after the first six lookups have all succeeded.
      RecyclerView rvAllTools = rootView.findViewById(R.id.rv_all_tools);
      if (rvAllTools == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rv_all_tools)));
      }
      RecyclerView rvCommonTools = rootView.findViewById(R.id.rv_common_tools);
      if (rvCommonTools == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rv_common_tools)));
      }
      View titleBarView = rootView.findViewById(R.id.title_bar);
      if (titleBarView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.title_bar)));
      }
      // The null check above runs first, so the nested bind is never handed a null view.
      NavBarBinding titleBar = NavBarBinding.bind(titleBarView);
      // The cast requires a RelativeLayout root; another type throws ClassCastException after
      // every lookup passed.
      return new ShopListBinding((RelativeLayout) rootView, binding_headerBar, firstList, secondList,
          firstText, secondText, thirdText, rvAllTools, rvCommonTools, titleBar);
    }
    // Example: if recyclerView1 is found but recyclerView2 is not, id holds R.id.recyclerView2 at
    // the break, and its resource name closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
