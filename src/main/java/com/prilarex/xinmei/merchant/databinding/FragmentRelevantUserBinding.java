/*
 * Binds the relevant-user fragment's layout, R.layout.fragment_relevant_user, into typed fields:
 * clickable RelativeLayout rows, tip text views and four RecyclerViews. inflate builds the tree
 * and passes its root to bind. bind checks each ID against the tree in order and either returns
 * the full binding or throws for the first absent ID. It has no nested include bindings, so every
 * field is found directly under this root, and getRoot returns that root as a LinearLayout.
 */
package com.prilarex.xinmei.merchant.databinding;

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
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.fragment_relevant_user. Written from what its users read (ui/workbench/view/coupon/activity/RelevantUserFragment.java).
 */
public final class FragmentRelevantUserBinding implements ViewBinding {

    /**
     * Root handed to bind, cast to LinearLayout, and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout llytSelectProject;

    @NonNull
    public final TextView tvTipContent;

    @NonNull
    public final RecyclerView rvUser;

    @NonNull
    public final RelativeLayout llytSelectServe;

    @NonNull
    public final TextView tvTipProject;

    @NonNull
    public final RecyclerView rvSelectServeProject;

    @NonNull
    public final RelativeLayout llytUserListHeader;

    @NonNull
    public final TextView tvIsUserTipContent;

    @NonNull
    public final RecyclerView rvIsHaveUser;

    @NonNull
    public final RelativeLayout llytIsUser;

    @NonNull
    public final RecyclerView rvRelevanceUser;

    /**
     * Only bind calls this, after every lookup has returned non-null, so the fields are never
     * null.
     */
    private FragmentRelevantUserBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout llytSelectProject,
            @NonNull TextView tvTipContent,
            @NonNull RecyclerView rvUser,
            @NonNull RelativeLayout llytSelectServe,
            @NonNull TextView tvTipProject,
            @NonNull RecyclerView rvSelectServeProject,
            @NonNull RelativeLayout llytUserListHeader,
            @NonNull TextView tvIsUserTipContent,
            @NonNull RecyclerView rvIsHaveUser,
            @NonNull RelativeLayout llytIsUser,
            @NonNull RecyclerView rvRelevanceUser) {
        this.rootView = rootView;
        this.llytSelectProject = llytSelectProject;
        this.tvTipContent = tvTipContent;
        this.rvUser = rvUser;
        this.llytSelectServe = llytSelectServe;
        this.tvTipProject = tvTipProject;
        this.rvSelectServeProject = rvSelectServeProject;
        this.llytUserListHeader = llytUserListHeader;
        this.tvIsUserTipContent = tvIsUserTipContent;
        this.rvIsHaveUser = rvIsHaveUser;
        this.llytIsUser = llytIsUser;
        this.rvRelevanceUser = rvRelevanceUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    @NonNull
    public static FragmentRelevantUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRelevantUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The inflater returns the layout root because
        // attaching is always off here.
        View root = inflater.inflate(R.layout.fragment_relevant_user, parent, false);
        // Requires a non-null parent when attachToParent is true. The view is added before bind,
        // so a bind failure leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRelevantUserBinding bind(@NonNull View rootView) {
        // Each lookup writes its ID here first, so after a break it names the view that was
        // missing.
        int id;
        // Breaking out of this block skips the remaining lookups and the return, and goes straight
        // to the exception.
        missingId: {
            id = R.id.llyt_select_project;
            // findViewById also matches rootView itself and any descendant. A wrong view class
            // under this ID throws ClassCastException here.
            RelativeLayout llytSelectProject = rootView.findViewById(id);
            if (llytSelectProject == null) {
                break missingId;
            }

            id = R.id.tv_tip_content;
            TextView tvTipContent = rootView.findViewById(id);
            if (tvTipContent == null) {
                break missingId;
            }

            id = R.id.rv_user;
            RecyclerView rvUser = rootView.findViewById(id);
            if (rvUser == null) {
                break missingId;
            }

            id = R.id.llyt_select_serve;
            RelativeLayout llytSelectServe = rootView.findViewById(id);
            if (llytSelectServe == null) {
                break missingId;
            }

            id = R.id.tv_tip_project;
            TextView tvTipProject = rootView.findViewById(id);
            if (tvTipProject == null) {
                break missingId;
            }

            id = R.id.rv_select_serve_project;
            RecyclerView rvSelectServeProject = rootView.findViewById(id);
            if (rvSelectServeProject == null) {
                break missingId;
            }

            id = R.id.llyt_user_list_header;
            RelativeLayout llytUserListHeader = rootView.findViewById(id);
            if (llytUserListHeader == null) {
                break missingId;
            }

            id = R.id.tv_is_user_tip_content;
            TextView tvIsUserTipContent = rootView.findViewById(id);
            if (tvIsUserTipContent == null) {
                break missingId;
            }

            id = R.id.rv_is_have_user;
            RecyclerView rvIsHaveUser = rootView.findViewById(id);
            if (rvIsHaveUser == null) {
                break missingId;
            }

            id = R.id.llyt_is_user;
            RelativeLayout llytIsUser = rootView.findViewById(id);
            if (llytIsUser == null) {
                break missingId;
            }

            // Last lookup. If all earlier views exist and this one is absent, the message ends
            // with ":id/rv_relevance_user".
            id = R.id.rv_relevance_user;
            RecyclerView rvRelevanceUser = rootView.findViewById(id);
            if (rvRelevanceUser == null) {
                break missingId;
            }

            // Arguments are positional and share types in groups, so their order must match the
            // constructor's parameters exactly.
            return new FragmentRelevantUserBinding((LinearLayout) rootView, llytSelectProject, tvTipContent, rvUser, llytSelectServe, tvTipProject, rvSelectServeProject, llytUserListHeader, tvIsUserTipContent, rvIsHaveUser, llytIsUser, rvRelevanceUser);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
