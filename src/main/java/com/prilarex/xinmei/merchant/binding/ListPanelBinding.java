/*
 * Binds the list_panel layout. inflate builds the tree from R.layout.list_panel and passes its
 * root to bind, which first finds seven required views by id inside a labeled block. A null there
 * breaks to a shared throw naming that id. The view under filter_bar is handed to
 * ItemHeaderBinding.bind, so that subtree must also hold everything ItemHeaderBinding requires.
 * The view under actions is checked and bound but not stored. The second stage finds six more
 * views, throwing on the first missing one, and wraps the view under empty_view in a
 * TabBarBinding. The private constructor stores the root and twelve objects in public final
 * fields.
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

/**
 * Fields only reference views in one inflated tree and are each set once, in the constructor.
 */
public final class ListPanelBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Built by ItemHeaderBinding.bind on the filter_bar view, so that view must be a LinearLayout
     * holding all 15 ids that bind looks up.
     */
    @NonNull
    public final ItemHeaderBinding headerLayout;

    /**
     * The two lists come from first_list_view and second_list_view; this binding sets no adapter
     * on either.
     */
    @NonNull
    public final RecyclerView firstListView;

    @NonNull
    public final RecyclerView secondListView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView secondMessageText;

    @NonNull
    public final LinearLayout topContainer;


    // Views its screens read, looked up in bind like the others.
    public final LinearLayout calendarContainer;

    public final TextView lTipFirst;

    public final TextView lTipSecond;

    public final RecyclerView scheduleRecyclerView;

    public final RecyclerView tagRecyclerView;

    /**
     * A TabBarBinding over the view with id empty_view; the field name follows the id, not the
     * bound type.
     */
    public final TabBarBinding emptyView;

    /**
     * navBar is required as an argument but has no field, so the nav bar binding made in bind is
     * not reachable after construction.
     */
    private ListPanelBinding(@NonNull RelativeLayout rootView,
                               @NonNull ItemHeaderBinding headerLayout,
                               @NonNull NavBarBinding navBar,
                               @NonNull RecyclerView firstListView,
                               @NonNull RecyclerView secondListView,
                               @NonNull TextView messageText,
                               @NonNull TextView secondMessageText,
                               @NonNull LinearLayout topContainer,
            LinearLayout calendarContainer, TextView lTipFirst, TextView lTipSecond, RecyclerView scheduleRecyclerView, RecyclerView tagRecyclerView, TabBarBinding emptyView) {
        this.calendarContainer = calendarContainer;
        this.lTipFirst = lTipFirst;
        this.lTipSecond = lTipSecond;
        this.scheduleRecyclerView = scheduleRecyclerView;
        this.tagRecyclerView = tagRecyclerView;
        this.emptyView = emptyView;
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.firstListView = firstListView;
        this.secondListView = secondListView;
        this.messageText = messageText;
        this.secondMessageText = secondMessageText;
        this.topContainer = topContainer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.filter_bar;
            // A missing filter_bar view breaks to the shared throw; a present one that lacks an
            // inner id instead throws from inside ItemHeaderBinding.bind, with that inner id in
            // the message.
            View headerLayoutView = rootView.findViewById(id);
            if (headerLayoutView == null) {
                break missingId;
            }
            // Also throws ClassCastException if the filter_bar view is not a LinearLayout, since
            // ItemHeaderBinding.bind casts its argument.
            ItemHeaderBinding headerLayout = ItemHeaderBinding.bind(headerLayoutView);

            // R.id constants are shared across layouts; this lookup is limited to this root, so
            // the same id in other layouts does not interfere.
            id = R.id.actions;
            View navBarView = rootView.findViewById(id);
            if (navBarView == null) {
                break missingId;
            }
            NavBarBinding navBar = NavBarBinding.bind(navBarView);

            id = R.id.first_list_view;
            RecyclerView firstListView = rootView.findViewById(id);
            if (firstListView == null) {
                break missingId;
            }

            id = R.id.second_list_view;
            RecyclerView secondListView = rootView.findViewById(id);
            if (secondListView == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.second_message_text;
            TextView secondMessageText = rootView.findViewById(id);
            if (secondMessageText == null) {
                break missingId;
            }

            id = R.id.top_container;
            LinearLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            // Second stage: each check throws with its own id constant rather than breaking, so
            // the shared throw below never reports these ids.
            LinearLayout calendarContainer = rootView.findViewById(R.id.calendar_container);
            if (calendarContainer == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.calendar_container)));
            }
            TextView lTipFirst = rootView.findViewById(R.id.l_tip_first);
            if (lTipFirst == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.l_tip_first)));
            }
            TextView lTipSecond = rootView.findViewById(R.id.l_tip_second);
            if (lTipSecond == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.l_tip_second)));
            }
            RecyclerView scheduleRecyclerView = rootView.findViewById(R.id.schedule_recycler_view);
            if (scheduleRecyclerView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.schedule_recycler_view)));
            }
            RecyclerView tagRecyclerView = rootView.findViewById(R.id.tag_recycler_view);
            if (tagRecyclerView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.tag_recycler_view)));
            }
            // Found as a plain View and then wrapped, so presence is checked here and any further
            // requirement belongs to TabBarBinding.bind.
            View emptyViewView = rootView.findViewById(R.id.empty_view);
            if (emptyViewView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.empty_view)));
            }
            TabBarBinding emptyView = TabBarBinding.bind(emptyViewView);
            // The cast requires the layout root to be a RelativeLayout and throws
            // ClassCastException otherwise, after all lookups already succeeded.
            return new ListPanelBinding(
                    (RelativeLayout) rootView,
                    headerLayout,
                    navBar,
                    firstListView,
                    secondListView,
                    messageText,
                    secondMessageText,
                    topContainer, calendarContainer, lTipFirst, lTipSecond, scheduleRecyclerView, tagRecyclerView, emptyView);
        }
        // Names one of the seven first-stage ids, in package:id/entry form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
