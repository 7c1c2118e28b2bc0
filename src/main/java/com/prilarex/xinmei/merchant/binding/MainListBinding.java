/*
 * Binds the views of the main_list layout into one object so screens can reach them by field
 * instead of by repeated lookups. Either inflate the layout through one of the two inflate
 * methods, or call bind on a root that already exists; both paths end in bind. bind looks up each
 * required ID in a fixed order, nested one inside the next, and stops at the first one it cannot
 * find. It then throws a NullPointerException naming that resource. Otherwise it hands the views
 * to the private constructor, which stores the ones exposed as fields, along with the three
 * included bindings.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

/**
 * Instances exist only after bind has found every required view, so each public field refers to a
 * view in the bound tree.
 */
public final class MainListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SearchBarInnerBinding headerBinding;

    @NonNull
    public final NavBarBinding profileBinding;

    /**
     * Holds the RelativeLayout found under expanded_menu, a view inside the root, not the root
     * itself.
     */
    @NonNull
    public final RelativeLayout footerContainer;

    @NonNull
    public final ImageView createCouponStepIcon;

    /**
     * Comes from iv_two, and inviteeCouponStepIcon below comes from iv_three.
     */
    @NonNull
    public final ImageView inviterCouponStepIcon;

    @NonNull
    public final ImageView inviteeCouponStepIcon;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Comes from tv_no_record.
     */
    @NonNull
    public final TextView emptyText;

    /**
     * Wraps the view under included_toolbar as a TabBarBinding2, while headerBinding wraps
     * included_bar as a SearchBarInnerBinding and profileBinding wraps included_profile as a
     * NavBarBinding.
     */
    @NonNull
    public final TabBarBinding2 toolbarBinding;

    /**
     * Private, so the only way to get an instance is through bind, which calls this only after
     * every lookup has succeeded.
     */
    private MainListBinding(@NonNull RelativeLayout rootView, @NonNull SearchBarInnerBinding includedHeader,
                            @NonNull TabBarBinding2 includedToolbar, @NonNull NavBarBinding includedProfile,
                            @NonNull ImageView createCouponStepIcon, @NonNull ImageView inviterCouponStepIcon,
                            @NonNull ImageView inviteeCouponStepIcon,
                            @NonNull LinearLayout expandedContainer, @NonNull RelativeLayout rootView2,
                            @NonNull RecyclerView recyclerView, @NonNull TextView nameText, @NonNull TextView idText,
                            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.headerBinding = includedHeader;
        this.toolbarBinding = includedToolbar;
        this.profileBinding = includedProfile;
        this.createCouponStepIcon = createCouponStepIcon;
        this.inviterCouponStepIcon = inviterCouponStepIcon;
        this.inviteeCouponStepIcon = inviteeCouponStepIcon;
        this.footerContainer = rootView2;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from the parent, while still returning the inflated root; with true it would return
        // the parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.main_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainListBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Each lookup sits inside the previous one's success branch, so any null lookup skips the
        // rest and leaves the block with id still holding the ID that failed.
        missingId:
        {
            id = R.id.included_bar;
            View includedHeader = rootView.findViewById(id);
            if (includedHeader != null) {
                // The included layout is bound as soon as its view is found, before the next
                // lookup runs.
                SearchBarInnerBinding binding_includedHeader = SearchBarInnerBinding.bind(includedHeader);

                id = R.id.included_toolbar;
                View includedToolbar = rootView.findViewById(id);
                if (includedToolbar != null) {
                    TabBarBinding2 binding_includedToolbar = TabBarBinding2.bind(includedToolbar);

                    id = R.id.included_profile;
                    View includedProfile = rootView.findViewById(id);
                    if (includedProfile != null) {
                        NavBarBinding binding_includedProfile = NavBarBinding.bind(includedProfile);

                        // createCouponStepIcon comes from iv_1, while the other two icons use spelled-out
                        // ids.
                        id = R.id.iv_1;
                        // findViewById returns whatever view carries the ID, so a view of a type
                        // other than ImageView here would fail the assignment with a
                        // ClassCastException rather than the missing-view error.
                        ImageView iv1 = rootView.findViewById(id);
                        if (iv1 != null) {
                            id = R.id.iv_two;
                            ImageView ivTwo = rootView.findViewById(id);
                            if (ivTwo != null) {
                                id = R.id.iv_three;
                                ImageView ivThree = rootView.findViewById(id);
                                if (ivThree != null) {
                                    id = R.id.expanded_container;
                                    LinearLayout expandedContainer = rootView.findViewById(id);
                                    if (expandedContainer != null) {
                                        id = R.id.expanded_menu;
                                        RelativeLayout root2 = rootView.findViewById(id);
                                        if (root2 != null) {
                                            id = R.id.rv_list;
                                            RecyclerView recyclerView = rootView.findViewById(id);
                                            if (recyclerView != null) {
                                                id = R.id.tv_nickname;
                                                TextView tvName = rootView.findViewById(id);
                                                if (tvName != null) {
                                                    id = R.id.tv_number;
                                                    TextView tvId = rootView.findViewById(id);
                                                    if (tvId != null) {
                                                        id = R.id.tv_no_record;
                                                        TextView tvEmpty = rootView.findViewById(id);
                                                        if (tvEmpty != null) {
                                                            // The cast requires the root to be a RelativeLayout;
                                                            // from inflate, that is the top element of
                                                            // main_list.
                                                            return new MainListBinding((RelativeLayout) rootView, binding_includedHeader, binding_includedToolbar,
                                                                    binding_includedProfile, iv1, ivTwo, ivThree,
                                                                    expandedContainer, root2, recyclerView, tvName, tvId,
                                                                    tvEmpty);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_number is absent, id still
        // equals R.id.tv_number, and getResourceName gives its full name in the package:type/entry
        // form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
