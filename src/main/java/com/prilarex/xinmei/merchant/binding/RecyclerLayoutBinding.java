/*
 * Gives typed access to the views of recycler_layout_0042. The inflate methods build the layout,
 * and bind finds each view by id, wrapping the data_bar2, filter_bar, actions and search_bar
 * includes in their binding classes. A missing id throws a NullPointerException that names it. The
 * root must be a RelativeLayout, because bind casts it for the constructor call.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextRowBinding dataBar;

  /**
   * An ItemHeaderBinding over the filter_bar include, not a RecyclerView. filterBar holds the same
   * object.
   */
  @NonNull
  public final ItemHeaderBinding rvGoods;

  /**
   * From recycler_view_0451. recyclerView is a different list, taken from recycler_view.
   */
  @NonNull
  public final RecyclerView rvSelected;

    // Views its screens read, looked up in bind like the others.
    public final RecyclerView recyclerView;

    public final TabBarBinding searchBar;

    public final ItemHeaderBinding filterBar;


  /**
   * Called only from bind, in this parameter order. filterBar is filled from rvGoods rather than
   * from a parameter of its own.
   */
  private RecyclerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull IconTextRowBinding dataBar,
      @NonNull ItemHeaderBinding rvGoods, @NonNull TabToolbarBinding tabLayout,
      @NonNull RecyclerView rvSelected, @NonNull TextView txtTip,
            RecyclerView recyclerView, TabBarBinding searchBar) {
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.filterBar = rvGoods;
    this.rootView = rootView;
    this.dataBar = dataBar;
    this.rvGoods = rvGoods;
    this.rvSelected = rvSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The first stage breaks with id set to the view that is missing. recycler_view and search_bar
   * are checked after it and throw with their own ids. Example: if actions is absent, dataBar and
   * rvGoods are already bound when id becomes R.id.actions and the break fires.
   */
  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.data_bar2;
      View dataBar2 = rootView.findViewById(id);
      if (dataBar2 == null) {
        break missingId;
      }
      IconTextRowBinding dataBar = IconTextRowBinding.bind(dataBar2);
      id = R.id.filter_bar;
      View rvGoods2 = rootView.findViewById(id);
      if (rvGoods2 == null) {
        break missingId;
      }
      ItemHeaderBinding rvGoods = ItemHeaderBinding.bind(rvGoods2);
      id = R.id.actions;
      View tabLayout2 = rootView.findViewById(id);
      if (tabLayout2 == null) {
        break missingId;
      }
      TabToolbarBinding tabLayout = TabToolbarBinding.bind(tabLayout2);
      id = R.id.recycler_view_0451;
      RecyclerView rvSelected = rootView.findViewById(id);
      if (rvSelected == null) {
        break missingId;
      }
      id = R.id.text_view2;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.recycler_view)));
      }
      View searchBarView = rootView.findViewById(R.id.search_bar);
      if (searchBarView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.search_bar)));
      }
      TabBarBinding searchBar = TabBarBinding.bind(searchBarView);
      return new RecyclerLayoutBinding((RelativeLayout) rootView, dataBar, rvGoods, tabLayout,
          rvSelected, txtTip, recyclerView, searchBar);
    }
    // Reached only through a break. The id is turned into its resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   * Inflating with false keeps the layout root as the result that bind needs.
   */
  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_layout_0042, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
