/*
 * Binds the pager_include_tab_bar layout: bind looks up nineteen child views under the given root
 * in a fixed order and hands them, with the root, to the private constructor, which only stores
 * them in final public fields. inflate builds the layout and then calls bind, so both routes go
 * through one set of checks. The first view that cannot be found ends the lookups and is reported
 * by resource name in a NullPointerException, so a partial binding is never returned.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;

/**
 * Binds R.layout.pager_include_tab_bar. Written from what its users read (ui/order/view/QueueListFragment.java).
 */
public final class PagerIncludeTabBarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView filterView;

    @NonNull
    public final TextView resetButton;

    /**
     * TabLayout comes from the Material components library. No tabs or listeners are set up here,
     * so the caller adds them.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RelativeLayout searchLayout;

    /**
     * AvatarView is a project view class, and the lookup needs the view at this id to be that
     * class or a subclass.
     */
    @NonNull
    public final AvatarView avatarView;

    /**
     * Typed as plain View, so any widget carrying this id satisfies the lookup and callers get
     * only View methods.
     */
    @NonNull
    public final View barberStatusView;

    @NonNull
    public final TextView nameText;

    /**
     * Also a plain View, typed as loosely as barberStatusView.
     */
    @NonNull
    public final View statusRow;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final RelativeLayout filterCraftsmanLayout;

    @NonNull
    public final RelativeLayout filterStatusLayout;

    @NonNull
    public final RelativeLayout filterTimeLayout;

    @NonNull
    public final RelativeLayout filterOrderTypeLayout;

    @NonNull
    public final RelativeLayout searchingLayout;

    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final RelativeLayout helpTakeNumLayout;

    @NonNull
    public final RelativeLayout helpOrderLayout;

    private PagerIncludeTabBarBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelButton,
            @NonNull TextView filterView,
            @NonNull TextView resetButton,
            @NonNull TabLayout tabLayout,
            @NonNull RelativeLayout searchLayout,
            @NonNull AvatarView avatarView,
            @NonNull View barberStatusView,
            @NonNull TextView nameText,
            @NonNull View statusRow,
            @NonNull TextView statusText,
            @NonNull ImageView statusIcon,
            @NonNull RelativeLayout filterCraftsmanLayout,
            @NonNull RelativeLayout filterStatusLayout,
            @NonNull RelativeLayout filterTimeLayout,
            @NonNull RelativeLayout filterOrderTypeLayout,
            @NonNull RelativeLayout searchingLayout,
            @NonNull ImageView addIcon,
            @NonNull RelativeLayout helpTakeNumLayout,
            @NonNull RelativeLayout helpOrderLayout) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.filterView = filterView;
        this.resetButton = resetButton;
        this.tabLayout = tabLayout;
        this.searchLayout = searchLayout;
        this.avatarView = avatarView;
        this.barberStatusView = barberStatusView;
        this.nameText = nameText;
        this.statusRow = statusRow;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.filterCraftsmanLayout = filterCraftsmanLayout;
        this.filterStatusLayout = filterStatusLayout;
        this.filterTimeLayout = filterTimeLayout;
        this.filterOrderTypeLayout = filterOrderTypeLayout;
        this.searchingLayout = searchingLayout;
        this.addIcon = addIcon;
        this.helpTakeNumLayout = helpTakeNumLayout;
        this.helpOrderLayout = helpOrderLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast. Use it to add the bar to a container when
        // it was inflated detached.
        return rootView;
    }

    @NonNull
    public static PagerIncludeTabBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and left detached for
        // the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerIncludeTabBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the inflater uses parent only for layout params;
        // attaching is done by hand on the next line.
        View root = inflater.inflate(R.layout.pager_include_tab_bar, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerIncludeTabBarBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id into id before searching, so when a break leaves this block, id
        // names the failed view. For example, if the cancel button is found but filter_view is
        // not, id holds R.id.pager_include_tab_bar_filter_view at the break. The remaining
        // seventeen lookups never run, and the message names filter_view.
        missingId: {
            id = R.id.pager_include_tab_bar_cancel_button;
            TextView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_filter_view;
            TextView filterView = rootView.findViewById(id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_reset_button;
            TextView resetButton = rootView.findViewById(id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_tab_layout;
            // findViewById's generic return is inferred from the local's type, so a view with this
            // id but of another class throws ClassCastException here instead of reaching the null
            // check.
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_search_layout;
            RelativeLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_avatar_view;
            AvatarView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_barber_status_view;
            // As a plain View, this lookup fails only when the id is absent, never because of the
            // view's class.
            View barberStatusView = rootView.findViewById(id);
            if (barberStatusView == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_status_row;
            View statusRow = rootView.findViewById(id);
            if (statusRow == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_status_text;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_status_icon;
            ImageView statusIcon = rootView.findViewById(id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_filter_craftsman_layout;
            RelativeLayout filterCraftsmanLayout = rootView.findViewById(id);
            if (filterCraftsmanLayout == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_filter_status_layout;
            RelativeLayout filterStatusLayout = rootView.findViewById(id);
            if (filterStatusLayout == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_filter_time_layout;
            RelativeLayout filterTimeLayout = rootView.findViewById(id);
            if (filterTimeLayout == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_filter_order_type_layout;
            RelativeLayout filterOrderTypeLayout = rootView.findViewById(id);
            if (filterOrderTypeLayout == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_searching_layout;
            RelativeLayout searchingLayout = rootView.findViewById(id);
            if (searchingLayout == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_add_icon;
            ImageView addIcon = rootView.findViewById(id);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_help_take_num_layout;
            RelativeLayout helpTakeNumLayout = rootView.findViewById(id);
            if (helpTakeNumLayout == null) {
                break missingId;
            }

            id = R.id.pager_include_tab_bar_help_order_layout;
            RelativeLayout helpOrderLayout = rootView.findViewById(id);
            if (helpOrderLayout == null) {
                break missingId;
            }

            // Several neighbouring parameters share a type (TextView, RelativeLayout), so a
            // reordered argument here would still compile and bind the wrong view to a field. The
            // order must follow the constructor.
            return new PagerIncludeTabBarBinding((LinearLayout) rootView, cancelButton, filterView, resetButton, tabLayout, searchLayout, avatarView, barberStatusView, nameText, statusRow, statusText, statusIcon, filterCraftsmanLayout, filterStatusLayout, filterTimeLayout, filterOrderTypeLayout, searchingLayout, addIcon, helpTakeNumLayout, helpOrderLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name, so the log points at the id to restore in the
        // layout rather than at a null dereference later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
