/*
 * Wraps the merchant_list_item layout: a nav bar binding from the actions view, body and footer
 * layouts, a list, three labels, a top container, and a group of calendar and scheduling views.
 * bind checks the first eight ids through the labelled block and shared id variable, then checks
 * the seven calendar-group ids by throwing at once with each id's own name. headerBar and
 * layoutTitle end up as the same NavBarBinding object, so state set through either field is seen
 * through the other.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MerchantListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by NavBarBinding.bind from the view under R.id.actions, after that view has been
   * null-checked.
   */
  @NonNull
  public final NavBarBinding headerBar;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView labelA;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final TextView labelC;

  /**
   * Filled from the view with id top_container.
   */
  @NonNull
  public final LinearLayout bottomBar;

    // Views its screens read, looked up in bind like the others.
    public final LinearLayout llCalendarView;

    public final RelativeLayout rlScheduleClasses;

    public final RecyclerView rvCalendar;

    public final TextView tvChangeDate;

    public final TextView tvCheckMore;

    public final TextView tvClassesList;

    public final TextView tvSubmitTimeoff;

    /**
     * Holds the same object as headerBar; no second lookup is made for it.
     */
    public final NavBarBinding layoutTitle;


  /**
   * Arguments are assigned by position, so bind must pass them in this exact order; swapping two
   * same-typed TextViews would compile and mix them up.
   */
  private MerchantListItemBinding(@NonNull LinearLayout rootView,
      @NonNull NavBarBinding headerBar, @NonNull LinearLayout bodyLayout,
      @NonNull RelativeLayout footerLayout, @NonNull RecyclerView listView,
      @NonNull TextView labelA, @NonNull TextView labelB, @NonNull TextView labelC,
      @NonNull LinearLayout bottomBar,
            LinearLayout llCalendarView, RelativeLayout rlScheduleClasses, RecyclerView rvCalendar, TextView tvChangeDate, TextView tvCheckMore, TextView tvClassesList, TextView tvSubmitTimeoff, NavBarBinding layoutTitle) {
        this.llCalendarView = llCalendarView;
        this.rlScheduleClasses = rlScheduleClasses;
        this.rvCalendar = rvCalendar;
        this.tvChangeDate = tvChangeDate;
        this.tvCheckMore = tvCheckMore;
        this.tvClassesList = tvClassesList;
        this.tvSubmitTimeoff = tvSubmitTimeoff;
        this.layoutTitle = layoutTitle;
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.listView = listView;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is the separate addView step, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.merchant_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its id.
    int id;
    // A failed check breaks out of this block and skips the return; id then names the view that
    // was missing.
    missingId: {
      id = R.id.actions;
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so NavBarBinding.bind never receives null.
      NavBarBinding binding_headerBar = NavBarBinding.bind(headerBar);

      id = R.id.body_layout;
      LinearLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      // Reached only when actions and body_layout were both found; the order of the checks decides
      // which missing view is reported first.
      id = R.id.footer_layout_0584;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.first_list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.label_a_06ea;
      TextView labelA = rootView.findViewById(id);
      if (labelA == null) {
        break missingId;
      }

      id = R.id.label_b_0998;
      TextView labelB = rootView.findViewById(id);
      if (labelB == null) {
        break missingId;
      }

      id = R.id.label_c_0a59;
      TextView labelC = rootView.findViewById(id);
      if (labelC == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      // From here on, a missing view throws immediately with its own id rather than breaking out,
      // so id stays at top_container; a missing rv_calendar, for example, yields a message naming
      // rv_calendar, not top_container.
      LinearLayout llCalendarView = rootView.findViewById(R.id.ll_calendar_view);
      if (llCalendarView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.ll_calendar_view)));
      }
      RelativeLayout rlScheduleClasses = rootView.findViewById(R.id.rl_schedule_classes);
      if (rlScheduleClasses == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rl_schedule_classes)));
      }
      RecyclerView rvCalendar = rootView.findViewById(R.id.rv_calendar);
      if (rvCalendar == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.rv_calendar)));
      }
      TextView tvChangeDate = rootView.findViewById(R.id.tv_change_date);
      if (tvChangeDate == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_change_date)));
      }
      TextView tvCheckMore = rootView.findViewById(R.id.tv_check_more);
      if (tvCheckMore == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_check_more)));
      }
      TextView tvClassesList = rootView.findViewById(R.id.tv_classes_list);
      if (tvClassesList == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_classes_list)));
      }
      TextView tvSubmitTimeoff = rootView.findViewById(R.id.tv_submit_timeoff);
      if (tvSubmitTimeoff == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_submit_timeoff)));
      }
      // The screen's one nav bar: the month it reads from layoutTitle is in the header bar.
      NavBarBinding layoutTitle = binding_headerBar;
      // The root is cast to LinearLayout only here, after all fifteen checks pass; any other root
      // type throws ClassCastException.
      return new MerchantListItemBinding((LinearLayout) rootView, binding_headerBar, bodyLayout,
          footerLayout, listView, labelA, labelB, labelC, bottomBar, llCalendarView, rlScheduleClasses, rvCalendar, tvChangeDate, tvCheckMore, tvClassesList, tvSubmitTimeoff, layoutTitle);
    }
    // Reached only by a break from the first eight checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
