/*
 * Wraps the inflated merchant_page layout in one object holding typed references to its views and
 * to the bindings of its included sub-layouts, so screens read fields instead of calling
 * findViewById. Both inflate paths create the view tree and pass it to bind, which looks up every
 * required ID in a fixed order and throws NullPointerException naming the first one absent. Only
 * when all are found does the private constructor run and store them. Some views found by bind are
 * passed to the constructor but not kept, and bannerLayout, detailLayout and footerLayout end up
 * as one sections binding built on the root itself.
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

import com.prilarex.xinmei.merchant.customview.MyScrollView;

/**
 * Instances come only from bind, since the constructor is private; every field is final, so a
 * binding keeps pointing at the views of the tree it was built from.
 */
public final class MerchantPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to RelativeLayout before storing it
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by HeaderPanelBinding.bind from the child found under R.id.header_panel, as soon as that
   * lookup succeeds.
   */
  @NonNull
  public final HeaderPanelBinding headerPanel;

  @NonNull
  public final ItemTitleBinding itemTitle;

  @NonNull
  public final ContentPanelBinding contentPanel;

  @NonNull
  public final FilterPanelBinding filterPanel;

  @NonNull
  public final SummaryPanelBinding summaryPanel;

  @NonNull
  public final ListPanelBinding listPanel;

  /**
   * The typed lookup in bind casts to MyScrollView, so a view of another class under that ID
   * throws ClassCastException there instead of the missing-view error.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout middleLayout;

  /**
   * Filled from R.id.relative_layout2; the field name and the ID differ.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView subRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView totalText;

  // Views that are only checked for presence are accepted here but not kept.

    // Views its screens read, looked up in bind like the others.
    public final RelativeLayout contentLayout;

    public final RecyclerView gridView;

    public final RecyclerView listView;

    public final TextView subtitleText;

    public final RelativeLayout toolbarLayout;

    /**
     * Built by binding the page root itself rather than a child view; detailLayout and
     * footerLayout receive this same instance, so a change made through any of the three is seen
     * through the others.
     */
    public final MerchantPageSectionsBinding bannerLayout;

    /**
     * Same object as bannerLayout.
     */
    public final MerchantPageSectionsBinding detailLayout;

    /**
     * Same object as bannerLayout.
     */
    public final MerchantPageSectionsBinding footerLayout;

    /**
     * Bound from the child under R.id.header_layout, a different ID from the R.id.header_panel
     * behind headerPanel.
     */
    public final MerchantPageHeaderLayoutBinding headerLayout;

    public final MerchantPageSideLayoutBinding sideLayout;

    public final MerchantPageTitleLayoutBinding titleLayout;

    /**
     * Unlike the rest of this group, it is found in the labelled-block part of bind, under
     * R.id.price_text_073f, and reaches this field through the constructor's priceText parameter.
     */
    public final TextView priceText;

  /**
   * Many parameters share a type, so their order must match the single call at the end of bind
   * exactly; a swapped pair would still compile and store the wrong view.
   */
  private MerchantPageBinding(@NonNull RelativeLayout rootView, @NonNull View topLine,
      @NonNull View bottomLine, @NonNull HeaderPanelBinding headerPanel,
      @NonNull ItemTitleBinding itemTitle, @NonNull ContentPanelBinding contentPanel,
      @NonNull FilterPanelBinding filterPanel, @NonNull SummaryPanelBinding summaryPanel,
      @NonNull ListPanelBinding listPanel, @NonNull TabToolbarBinding tabToolbar,
      @NonNull MyScrollView scrollView, @NonNull RelativeLayout topLayout,
      @NonNull RelativeLayout middleLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView subRecyclerView,
      @NonNull TextView nameText, @NonNull TextView titleText, @NonNull TextView countText,
      @NonNull TextView priceText, @NonNull TextView dateText, @NonNull TextView totalText,
      @NonNull TextView statusText, @NonNull TextView tipText, @NonNull TextView remarkText,
            RelativeLayout contentLayout, RecyclerView gridView, RecyclerView listView, TextView subtitleText, RelativeLayout toolbarLayout, MerchantPageSectionsBinding bannerLayout, MerchantPageSectionsBinding detailLayout, MerchantPageSectionsBinding footerLayout, MerchantPageHeaderLayoutBinding headerLayout, MerchantPageSideLayoutBinding sideLayout, MerchantPageTitleLayoutBinding titleLayout) {
        // Assignments copy the arguments with no checks; every non-null guarantee comes from bind.
        this.contentLayout = contentLayout;
        this.gridView = gridView;
        this.listView = listView;
        this.subtitleText = subtitleText;
        this.toolbarLayout = toolbarLayout;
        this.bannerLayout = bannerLayout;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.sideLayout = sideLayout;
        this.titleLayout = titleLayout;
        this.priceText = priceText;
    this.rootView = rootView;
    this.headerPanel = headerPanel;
    this.itemTitle = itemTitle;
    this.contentPanel = contentPanel;
    this.filterPanel = filterPanel;
    this.summaryPanel = summaryPanel;
    this.listPanel = listPanel;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.subRecyclerView = subRecyclerView;
    this.titleText = titleText;
    this.countText = countText;
    this.totalText = totalText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller adds it where needed.
   */
  @NonNull
  public static MerchantPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static MerchantPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params; the root is attached
    // by hand below so that bind receives it.
    View root = inflater.inflate(R.layout.merchant_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root that contains every required ID; a root of another class passes
   * all lookups and then fails at the cast in the final return.
   */
  @NonNull
  public static MerchantPageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the code below the block reports
    // exactly that ID.
    int id;
    // Any failed lookup from here through remarkText leaves this labelled block with break, and
    // only the return at its end skips the throw after it. For example, if summary_panel is
    // absent, id holds R.id.summary_panel, the lookups after it never run, and the message names
    // that resource.
    missingId: {
      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.bottom_line_0122;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.header_panel;
      View headerPanel = rootView.findViewById(id);
      if (headerPanel == null) {
        break missingId;
      }
      // Each included view is wrapped in its own binding right after it is found, before the next
      // lookup runs.
      HeaderPanelBinding binding_headerPanel = HeaderPanelBinding.bind(headerPanel);

      id = R.id.titleBar;
      View itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }
      ItemTitleBinding binding_itemTitle = ItemTitleBinding.bind(itemTitle);

      id = R.id.content_panel;
      View contentPanel = rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }
      ContentPanelBinding binding_contentPanel = ContentPanelBinding.bind(contentPanel);

      id = R.id.filter_panel;
      View filterPanel = rootView.findViewById(id);
      if (filterPanel == null) {
        break missingId;
      }
      FilterPanelBinding binding_filterPanel = FilterPanelBinding.bind(filterPanel);

      id = R.id.summary_panel;
      View summaryPanel = rootView.findViewById(id);
      if (summaryPanel == null) {
        break missingId;
      }
      SummaryPanelBinding binding_summaryPanel = SummaryPanelBinding.bind(summaryPanel);

      id = R.id.list_panel;
      View listPanel = rootView.findViewById(id);
      if (listPanel == null) {
        break missingId;
      }
      ListPanelBinding binding_listPanel = ListPanelBinding.bind(listPanel);

      // The R.id.actions view is bound as a TabToolbarBinding but only passed to the constructor,
      // not kept; the photo and search bindings bind the same ID the same way.
      id = R.id.actions;
      View tabToolbar = rootView.findViewById(id);
      if (tabToolbar == null) {
        break missingId;
      }
      TabToolbarBinding binding_tabToolbar = TabToolbarBinding.bind(tabToolbar);

      id = R.id.scroll_view_03de;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      RelativeLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout2;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_05c3;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_recycler_view;
      RecyclerView subRecyclerView = rootView.findViewById(id);
      if (subRecyclerView == null) {
        break missingId;
      }

      id = R.id.name_text_06dc;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.title_text_06dd;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.count_text_073e;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.price_text_073f;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.date_text_07f8;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.total_text_07f9;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.status_text_0949;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tip_text_094b;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // remarkText is read from R.id.value_i; the variable name and the ID differ.
      id = R.id.value_i;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      // From here each lookup throws on its own instead of breaking out, with the same message
      // format, so callers get the same exception type and text either way; id is no longer
      // updated.
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.content_layout)));
      }
      RecyclerView gridView = rootView.findViewById(R.id.grid_view);
      if (gridView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.grid_view)));
      }
      RecyclerView listView = rootView.findViewById(R.id.list_view);
      if (listView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.list_view)));
      }
      TextView subtitleText = rootView.findViewById(R.id.subtitle_text);
      if (subtitleText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.subtitle_text)));
      }
      RelativeLayout toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.toolbar_layout)));
      }
      // The services, the payment info and the repair bar are sections of this page itself.
      MerchantPageSectionsBinding bannerLayout = MerchantPageSectionsBinding.bind(rootView);
      // The root is bound once, and both names below alias that result.
      MerchantPageSectionsBinding detailLayout = bannerLayout;
      MerchantPageSectionsBinding footerLayout = bannerLayout;
      View headerLayoutView = rootView.findViewById(R.id.header_layout);
      if (headerLayoutView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.header_layout)));
      }
      MerchantPageHeaderLayoutBinding headerLayout = MerchantPageHeaderLayoutBinding.bind(headerLayoutView);
      View sideLayoutView = rootView.findViewById(R.id.side_layout);
      if (sideLayoutView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.side_layout)));
      }
      MerchantPageSideLayoutBinding sideLayout = MerchantPageSideLayoutBinding.bind(sideLayoutView);
      View titleLayoutView = rootView.findViewById(R.id.title_layout);
      if (titleLayoutView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.title_layout)));
      }
      MerchantPageTitleLayoutBinding titleLayout = MerchantPageTitleLayoutBinding.bind(titleLayoutView);
      // Reached only when every lookup above succeeded; the RelativeLayout cast comes last, so a
      // wrong root type is detected only after all IDs were found.
      return new MerchantPageBinding((RelativeLayout) rootView, topLine, bottomLine,
          binding_headerPanel, binding_itemTitle, binding_contentPanel, binding_filterPanel,
          binding_summaryPanel, binding_listPanel, binding_tabToolbar, scrollView, topLayout,
          middleLayout, bottomLayout, recyclerView, subRecyclerView, nameText, titleText,
          countText, priceText, dateText, totalText, statusText, tipText, remarkText, contentLayout, gridView, listView, subtitleText, toolbarLayout, bannerLayout, detailLayout, footerLayout, headerLayout, sideLayout, titleLayout);
    }
    // Reachable only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message, and throws Resources.NotFoundException itself if
    // these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
