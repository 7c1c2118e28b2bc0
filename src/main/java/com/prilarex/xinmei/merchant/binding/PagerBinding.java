/*
 * Binds the vp_pager layout: an included toolbar bound through MerchantProfileBinding2, two
 * ViewPagers and an included tab bar bound through PagerIncludeTabBarBinding. inflate creates the
 * tree and passes its root to bind. bind looks views up in order and converts each include as soon
 * as its root is found. It throws a NullPointerException naming the first missing id, or returns
 * the binding.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.prilarex.xinmei.merchant.R;

import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Built by MerchantProfileBinding2.bind from the view with id layout_toolbar.
     */
    @NonNull
    public final MerchantProfileBinding2 layoutToolbar;

    /**
     * vpPager (vp_pager) and viewPager (view_pager) are two different ids. Both must exist for
     * bind to succeed.
     */
    @NonNull
    public final ViewPager vpPager;

    // Views its screens read, looked up in bind like the others.
    public final ViewPager viewPager;

    public final PagerIncludeTabBarBinding includeTabBar;


    private PagerBinding(@NonNull RelativeLayout rootView,
            @NonNull MerchantProfileBinding2 layoutToolbar, @NonNull ViewPager vpPager,
            ViewPager viewPager, PagerIncludeTabBarBinding includeTabBar) {
        this.viewPager = viewPager;
        this.includeTabBar = includeTabBar;
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.vpPager = vpPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, and the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. Attaching through addView needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.vp_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerBinding bind(@NonNull View rootView) {
        // Left at the missing view's id by each break.
        int id;
        missingId: {
            id = R.id.layout_toolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The nested bind runs immediately, before vp_pager is checked.
            MerchantProfileBinding2 binding_layoutToolbar = MerchantProfileBinding2.bind(layoutToolbar);

            id = R.id.vp_pager;
            ViewPager vpPager = rootView.findViewById(id);
            if (vpPager == null) {
                break missingId;
            }

            // This lookup and the include lookup below throw with their own ids rather than
            // through id.
            ViewPager viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.view_pager)));
            }
            View includeTabBarView = rootView.findViewById(R.id.include_tab_bar);
            if (includeTabBarView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.include_tab_bar)));
            }
            // The tab bar include is converted last.
            PagerIncludeTabBarBinding includeTabBar = PagerIncludeTabBarBinding.bind(includeTabBarView);
            // The root is cast to RelativeLayout here, after all lookups have passed.
            return new PagerBinding((RelativeLayout) rootView, binding_layoutToolbar, vpPager, viewPager, includeTabBar);
        }
        // For example, a missing vp_pager gives a message ending in id/vp_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
