/*
 * Maps the tab_pager_00d9 layout onto typed fields: included header, tab bar and navigation bar
 * bindings, an image and a pager. inflate builds the tree and passes its root to bind, which
 * checks each required ID in a fixed order and throws on the first one absent. After the
 * navigation bar is bound, two of its images are given new IDs, so later lookups by those IDs
 * reach them. The tab layout is required but not kept as a field.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.common.utils.NoScrollViewPager;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with included header, tab bar and navigation bar, an image, tabs and a pager.
 */
public final class TabPagerBinding implements ViewBinding {
    private final RelativeLayout root;

    /**
     * Binding for the included view with ID header_view_0241.
     */
    public final HeaderBinding header;

    /**
     * Binding for the included view with ID filter_bar.
     */
    public final TabBarBinding tabBar;

    public final NavBarBinding navBar;

    public final ImageView image;

    /**
     * Holds the view with ID pager_0b90, passed in as photoViewPager.
     */
    public final NoScrollViewPager pager;


    // Views its screens read, looked up in bind like the others.
    public final ImageView addIcon;

    /**
     * photoTabLayout is checked by bind and then not assigned. The parameter order must match the
     * call at the end of bind.
     */
    private TabPagerBinding(RelativeLayout root, HeaderBinding header,
            TabBarBinding tabBar, NavBarBinding navBar,
            ImageView image, TabLayout photoTabLayout,
            NoScrollViewPager photoViewPager,
            ImageView addIcon) {
        this.addIcon = addIcon;
        this.root = root;
        this.header = header;
        this.tabBar = tabBar;
        this.navBar = navBar;
        this.image = image;
        this.pager = photoViewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static TabPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, so a non-null parent only supplies layout parameters. A true flag
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.tab_pager_00d9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabPagerBinding bind(View rootView) {
        int id;
        View headerView = rootView.findViewById(R.id.header_view_0241);
        if (headerView == null) {
            id = R.id.header_view_0241;
            return missingId(rootView, id);
        }
        HeaderBinding header = HeaderBinding.bind(headerView);
        View tabBarView = rootView.findViewById(R.id.filter_bar);
        if (tabBarView == null) {
            id = R.id.filter_bar;
            return missingId(rootView, id);
        }
        TabBarBinding tabBar = TabBarBinding.bind(tabBarView);
        View navBarView = rootView.findViewById(R.id.actions);
        if (navBarView == null) {
            id = R.id.actions;
            return missingId(rootView, id);
        }
        NavBarBinding navBar = NavBarBinding.bind(navBarView);
        // The machine tab compares cancel_image (back) and add_image (machine info) for these.
        navBar.backImage.setId(R.id.cancel_image);
        navBar.rightImage.setId(R.id.add_image);
        ImageView image = rootView.findViewById(R.id.image_029e);
        if (image == null) {
            id = R.id.image_029e;
            return missingId(rootView, id);
        }
        // A TabLayout from the Material library. If it is absent, bind aborts even though no field
        // keeps it.
        TabLayout photoTabLayout = rootView.findViewById(R.id.photo_tab_layout);
        if (photoTabLayout == null) {
            id = R.id.photo_tab_layout;
            return missingId(rootView, id);
        }
        // If the view at pager_0b90 is not a NoScrollViewPager, this assignment throws a
        // ClassCastException instead of the missing-view exception.
        NoScrollViewPager photoViewPager = rootView.findViewById(R.id.pager_0b90);
        if (photoViewPager == null) {
            id = R.id.pager_0b90;
            return missingId(rootView, id);
        }
        // The last required view. A missing one is reported inline, with the same message as
        // missingId.
        ImageView addIcon = rootView.findViewById(R.id.add_icon);
        if (addIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.add_icon)));
        }
        return new TabPagerBinding((RelativeLayout) rootView, header, tabBar, navBar, image, photoTabLayout, photoViewPager, addIcon);
    }

    /**
     * Always throws. bind writes return missingId(...) so that each failing branch ends there, and
     * the message gives the ID's full resource name.
     */
    private static TabPagerBinding missingId(View view, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
