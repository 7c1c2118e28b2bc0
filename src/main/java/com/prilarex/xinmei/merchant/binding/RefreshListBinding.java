/*
 * Binds the refresh list layout. It finds two required sections as nested bindings, then a
 * RecyclerView and a SwipeRefreshLayout, then three more included areas, each wrapped in its own
 * binding. Several fields hold the same view: listView, rvList and recyclerView are all the
 * RecyclerView from recycler_view, and refreshLayout and swipeRefresh are both the
 * SwipeRefreshLayout. The first four lookups report a missing view through the labeled block. The
 * last three throw at once, naming their own id. Both inflate overloads inflate without attaching
 * and end in bind.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built by ItemHeaderBinding.bind over filter_section.
   */
  @NonNull
  public final ItemHeaderBinding filterSection;

  /**
   * Nested binding built by SimpleTextBinding.bind over empty_view.
   */
  @NonNull
  public final SimpleTextBinding emptyView;

  /**
   * The same object as rvList and recyclerView, so changes through any of the three affect one
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * The same object as swipeRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

    // Views its screens read, looked up in bind like the others.
    public final RecyclerView rvList;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Nested NavBarBinding over the view under title_area.
     */
    public final NavBarBinding addArea;

    /**
     * Nested SearchBarInnerBinding over the view under bottom_area.
     */
    public final SearchBarInnerBinding bottomArea;

    /**
     * Nested TabBarBinding over the view under include_empty.
     */
    public final TabBarBinding includeEmpty;

    public final RecyclerView recyclerView;


  private RefreshListBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemHeaderBinding filterSection, @NonNull SimpleTextBinding emptyView,
      @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout refreshLayout,
            RecyclerView rvList, SwipeRefreshLayout swipeRefresh, NavBarBinding addArea, SearchBarInnerBinding bottomArea, TabBarBinding includeEmpty) {
        this.rvList = rvList;
        this.swipeRefresh = swipeRefresh;
        this.addArea = addArea;
        this.bottomArea = bottomArea;
        this.includeEmpty = includeEmpty;
        // Takes the listView argument, so recyclerView, listView and rvList all refer to one view.
        this.recyclerView = listView;
    this.rootView = rootView;
    this.filterSection = filterSection;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so only the addView below attaches; attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.filter_section;
      View filterSection = rootView.findViewById(id);
      if (filterSection == null) {
        break missingId;
      }
      ItemHeaderBinding binding_filterSection = ItemHeaderBinding.bind(filterSection);

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      SimpleTextBinding binding_emptyView = SimpleTextBinding.bind(emptyView);

      id = R.id.recycler_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The marketing activities' list and refresh layout are the page's own (one of each on the page).
      RecyclerView rvList = listView;
      SwipeRefreshLayout swipeRefresh = refreshLayout;
      // addArea is the nav bar on top (title_area): its title bar and the add row with add_club_card.
      View addAreaView = rootView.findViewById(R.id.title_area);
      // These three checks throw directly instead of breaking, but they build the same message
      // format. Example: if title_area is absent, the message names title_area, even though id
      // still holds R.id.refresh_layout.
      if (addAreaView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.title_area)));
      }
      // NavBarBinding.bind runs before bottom_area is checked, so any exception it throws comes
      // first.
      NavBarBinding addArea = NavBarBinding.bind(addAreaView);
      View bottomAreaView = rootView.findViewById(R.id.bottom_area);
      if (bottomAreaView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.bottom_area)));
      }
      SearchBarInnerBinding bottomArea = SearchBarInnerBinding.bind(bottomAreaView);
      View includeEmptyView = rootView.findViewById(R.id.include_empty);
      if (includeEmptyView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.include_empty)));
      }
      TabBarBinding includeEmpty = TabBarBinding.bind(includeEmptyView);
      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException after all
      // seven views have been found.
      return new RefreshListBinding((RelativeLayout) rootView, binding_filterSection,
          binding_emptyView, listView, refreshLayout, rvList, swipeRefresh, addArea, bottomArea, includeEmpty);
    }
    // Reached only through the four breaks above, so id is one of filter_section, empty_view,
    // recycler_view or refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
