/*
 * Gives screens typed access to the recycler_list_007b layout: a list with a toolbar, header text
 * cells and several bars wrapped in their own binding classes. inflate builds the tree and hands
 * its root to bind. bind finds every required view by id, wraps the filter bar, toolbar, header
 * and title bar views in ItemHeaderBinding, TabToolbarBinding, TabBarBinding and NavBarBinding,
 * and builds the binding. The first missing view ends bind with a NullPointerException naming its
 * id.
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

/**
 * The layout's top element must be a RelativeLayout, because bind casts its argument to that type.
 */
public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * headerTitle wraps the view with id filter_bar, and header further down wraps the view with id
   * header; they are two separate views.
   */
  @NonNull
  public final ItemHeaderBinding headerTitle;

  @NonNull
  public final TabToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * relativeLayout is the view with id content_layout_0591, not the root; container is a third
   * RelativeLayout, from id container.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Header cells 1, 3, 4 and 5 are kept as fields; all five header cells must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView textViewHeader1;

  @NonNull
  public final TextView textViewHeader3;

  @NonNull
  public final TextView textViewHeader4;

  @NonNull
  public final TextView textViewHeader5;

    // Views its screens read, looked up in bind like the others.
    public final RelativeLayout container;

    public final TextView firstText;

    public final TextView fourthText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TabBarBinding header;

    public final NavBarBinding titleBar;


  /**
   * Private, so instances only come from bind, after every argument has been found.
   */
  private RecyclerListBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemHeaderBinding headerTitle, @NonNull TabToolbarBinding toolbar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textViewHeader1, @NonNull TextView textViewHeader2,
      @NonNull TextView textViewHeader3, @NonNull TextView textViewHeader4,
      @NonNull TextView textViewHeader5,
            RelativeLayout container, TextView firstText, TextView fourthText, TextView secondText, TextView thirdText, TabBarBinding header, NavBarBinding titleBar) {
        this.container = container;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.header = header;
        this.titleBar = titleBar;
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.textViewHeader1 = textViewHeader1;
    this.textViewHeader3 = textViewHeader3;
    this.textViewHeader4 = textViewHeader4;
    this.textViewHeader5 = textViewHeader5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root comes back for bind, then adds it to parent
    // only when asked. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.recycler_list_007b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Set before each lookup in the block, so after a break it still names the missing view.
    int id;
    missingId: {
      // Lookups run in this order, and only the earliest missing view is reported; for example,
      // with filter_bar and actions both absent, the message names filter_bar.
      id = R.id.filter_bar;
      View headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }
      // The filter bar view is wrapped here, and its children are reached through
      // ItemHeaderBinding.
      ItemHeaderBinding binding_headerTitle = ItemHeaderBinding.bind(headerTitle);

      id = R.id.actions;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TabToolbarBinding binding_toolbar = TabToolbarBinding.bind(toolbar);

      id = R.id.recycler_view_0451;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.content_layout_0591;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_view_header1;
      TextView textViewHeader1 = rootView.findViewById(id);
      if (textViewHeader1 == null) {
        break missingId;
      }

      id = R.id.text_view_header2;
      TextView textViewHeader2 = rootView.findViewById(id);
      if (textViewHeader2 == null) {
        break missingId;
      }

      id = R.id.text_view_header3;
      TextView textViewHeader3 = rootView.findViewById(id);
      if (textViewHeader3 == null) {
        break missingId;
      }

      id = R.id.text_view_header4;
      TextView textViewHeader4 = rootView.findViewById(id);
      if (textViewHeader4 == null) {
        break missingId;
      }

      id = R.id.text_view_header5;
      TextView textViewHeader5 = rootView.findViewById(id);
      if (textViewHeader5 == null) {
        break missingId;
      }

      // From here each lookup throws directly, because id is not updated; a break would report
      // text_view_header5 instead.
      RelativeLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.container)));
      }
      TextView firstText = rootView.findViewById(R.id.first_text);
      if (firstText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.first_text)));
      }
      // fourthText comes from fourth_text, which is a different view from thirdText, looked up
      // under tv_fourth_text below.
      TextView fourthText = rootView.findViewById(R.id.fourth_text);
      if (fourthText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.fourth_text)));
      }
      // The store income screen compares the ids its day rows give these figures: online pay
      // tv_tot_amount, other income tv_fourth_text.
      TextView secondText = rootView.findViewById(R.id.tv_tot_amount);
      if (secondText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_tot_amount)));
      }
      TextView thirdText = rootView.findViewById(R.id.tv_fourth_text);
      if (thirdText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_fourth_text)));
      }
      View headerView = rootView.findViewById(R.id.header);
      if (headerView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.header)));
      }
      // The header view is wrapped in TabBarBinding, and the title bar is wrapped in NavBarBinding
      // just after.
      TabBarBinding header = TabBarBinding.bind(headerView);
      View titleBarView = rootView.findViewById(R.id.title_bar);
      if (titleBarView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.title_bar)));
      }
      NavBarBinding titleBar = NavBarBinding.bind(titleBarView);
      // If rootView is not a RelativeLayout, this cast throws ClassCastException after all lookups
      // have passed.
      return new RecyclerListBinding((RelativeLayout) rootView, binding_headerTitle, binding_toolbar,
          recyclerView, relativeLayout, textViewHeader1, textViewHeader2, textViewHeader3,
          textViewHeader4, textViewHeader5, container, firstText, fourthText, secondText, thirdText, header, titleBar);
    }
    // Reached only by a break, so the named id is one of the first nine lookups, from filter_bar
    // through text_view_header5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
