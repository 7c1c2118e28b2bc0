/*
 * Binds the list_page layout, rooted in a RelativeLayout, to typed fields: a header, footer and
 * nav bar each wrapped in its own binding, three RelativeLayout panels, a RecyclerView, label
 * texts and a later group of icon, text, panel and nested-binding fields. bind first runs a nested
 * chain of lookups that shares one id variable for its final error, then checks the later group
 * one view at a time, each with its own throw. Two later fields are assignments, not lookups:
 * rvCoupon reuses listView and includeTitle reuses toolbarBinding. The inflate overloads inflate
 * the layout and pass its root to bind.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPageBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Built by PageHeaderBinding.bind from the view with id R.id.titleBar.
     */
    @NonNull
    public final PageHeaderBinding headerBinding;

    /**
     * Built by PageFooterBinding.bind from the view with id R.id.footer_view.
     */
    @NonNull
    public final PageFooterBinding footerBinding;

    /**
     * Built by NavBarBinding.bind from R.id.actions; includeTitle is the same object, so state set
     * through either field is shared.
     */
    @NonNull
    public final NavBarBinding toolbarBinding;

    /**
     * Filled from R.id.image_view_02d4.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Filled from R.id.panel_a; listContainer and bottomBar come from R.id.panel_b and
     * R.id.panel_c, in that lookup order.
     */
    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final RelativeLayout listContainer;

    @NonNull
    public final RelativeLayout bottomBar;

    /**
     * Filled from R.id.list_view_05e1; rvCoupon is the same RecyclerView, so an adapter or layout
     * manager set through one field replaces the one set through the other.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * labelView1 to labelView4 are filled from R.id.label_view1 to R.id.label_view4 in that order.
     */
    @NonNull
    public final TextView labelView1;

    @NonNull
    public final TextView labelView2;

    @NonNull
    public final TextView labelView3;

    @NonNull
    public final TextView labelView4;

    // Views its screens read, looked up in bind like the others.
    public final ImageView ivIcon;

    public final TextView subtitleText;

    public final TextView tipText;

    public final TextView settingLink;

    /**
     * Filled from R.id.open_notice_layout; rlEmpty and rlGuide come from R.id.rl_empty and
     * R.id.rl_guide.
     */
    public final RelativeLayout openNoticeLayout;

    public final RelativeLayout rlEmpty;

    public final RelativeLayout rlGuide;

    /**
     * Set to listView in bind rather than looked up, so it exists whenever listView does.
     */
    public final RecyclerView rvCoupon;

    /**
     * tvGuide, tvNotice and tvTitleHint are filled from R.id.tv_guide, R.id.tv_notice and
     * R.id.tv_title_hint.
     */
    public final TextView tvGuide;

    public final TextView tvNotice;

    public final TextView tvTitleHint;

    /**
     * Built by SearchBarInnerBinding.bind from the view with id R.id.include_bottom.
     */
    public final SearchBarInnerBinding includeBottom;

    /**
     * Set to toolbarBinding in bind rather than looked up, so it wraps the view with id
     * R.id.actions.
     */
    public final NavBarBinding includeTitle;


    /**
     * Many parameters share a type, such as TextView and RelativeLayout, so a reordered call in
     * bind would still compile and silently swap views; keep the argument list and this parameter
     * list in step.
     */
    private ListPageBinding(@NonNull RelativeLayout rootView, @NonNull PageHeaderBinding headerBinding,
            @NonNull PageFooterBinding footerBinding, @NonNull NavBarBinding toolbarBinding,
            @NonNull ImageView imageView, @NonNull ImageView leftIcon,
            @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout listContainer,
            @NonNull RelativeLayout bottomBar, @NonNull RecyclerView listView,
            @NonNull TextView labelText, @NonNull TextView labelView1,
            @NonNull TextView labelView2, @NonNull TextView labelView3,
            @NonNull TextView labelView4,
            ImageView ivIcon, TextView subtitleText, TextView tipText, TextView settingLink, RelativeLayout openNoticeLayout, RelativeLayout rlEmpty, RelativeLayout rlGuide, RecyclerView rvCoupon, TextView tvGuide, TextView tvNotice, TextView tvTitleHint, SearchBarInnerBinding includeBottom, NavBarBinding includeTitle) {
        // Assignment order has no effect here; every field is final and set exactly once in this
        // constructor.
        this.ivIcon = ivIcon;
        this.subtitleText = subtitleText;
        this.tipText = tipText;
        this.settingLink = settingLink;
        this.openNoticeLayout = openNoticeLayout;
        this.rlEmpty = rlEmpty;
        this.rlGuide = rlGuide;
        this.rvCoupon = rvCoupon;
        this.tvGuide = tvGuide;
        this.tvNotice = tvNotice;
        this.tvTitleHint = tvTitleHint;
        this.includeBottom = includeBottom;
        this.includeTitle = includeTitle;
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.toolbarBinding = toolbarBinding;
        this.imageView = imageView;
        this.emptyLayout = emptyLayout;
        this.listContainer = listContainer;
        this.bottomBar = bottomBar;
        this.listView = listView;
        this.labelView1 = labelView1;
        this.labelView2 = labelView2;
        this.labelView3 = labelView3;
        this.labelView4 = labelView4;
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // Within the chain, id always holds the id of the latest lookup, so any null falls through
        // the nested ifs to the single throw at the end naming that view.
        int id = R.id.titleBar;
        View headerView = rootView.findViewById(id);
        if (headerView != null) {
            // The header is wrapped as soon as it is found, before any later lookup, so whatever
            // PageHeaderBinding.bind throws comes ahead of errors for the views below.
            PageHeaderBinding headerBinding = PageHeaderBinding.bind(headerView);
            id = R.id.footer_view;
            View footerView = rootView.findViewById(id);
            if (footerView != null) {
                PageFooterBinding footerBinding = PageFooterBinding.bind(footerView);
                id = R.id.actions;
                View toolbarView = rootView.findViewById(id);
                if (toolbarView != null) {
                    // The nav bar binding is created once here and later reused for includeTitle,
                    // so both fields share it.
                    NavBarBinding toolbarBinding = NavBarBinding.bind(toolbarView);
                    id = R.id.image_view_02d4;
                    ImageView imageView = rootView.findViewById(id);
                    if (imageView != null) {
                        id = R.id.left_icon;
                        ImageView leftIcon = rootView.findViewById(id);
                        if (leftIcon != null) {
                            id = R.id.panel_a;
                            // The three panels are assigned to RelativeLayout locals, so a layout
                            // change to another class throws ClassCastException at assignment
                            // rather than the missing-view error.
                            RelativeLayout emptyLayout = rootView.findViewById(id);
                            if (emptyLayout != null) {
                                id = R.id.panel_b;
                                RelativeLayout listContainer = rootView.findViewById(id);
                                if (listContainer != null) {
                                    id = R.id.panel_c;
                                    RelativeLayout bottomBar = rootView.findViewById(id);
                                    if (bottomBar != null) {
                                        id = R.id.list_view_05e1;
                                        RecyclerView listView = rootView.findViewById(id);
                                        if (listView != null) {
                                            id = R.id.label_text_09be;
                                            TextView labelText = rootView.findViewById(id);
                                            if (labelText != null) {
                                                id = R.id.label_view1;
                                                TextView labelView1 = rootView.findViewById(id);
                                                if (labelView1 != null) {
                                                    id = R.id.label_view2;
                                                    TextView labelView2 = rootView.findViewById(id);
                                                    if (labelView2 != null) {
                                                        id = R.id.label_view3;
                                                        TextView labelView3 = rootView.findViewById(id);
                                                        if (labelView3 != null) {
                                                            id = R.id.label_view4;
                                                            TextView labelView4 = rootView.findViewById(id);
                                                            if (labelView4 != null) {
                                                                // Reached only when every view in the chain exists;
                                                                // from here each lookup carries its own check and
                                                                // message, so a missing view is reported by its own
                                                                // id, not via the shared id.
                                                                ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
                                                                if (ivIcon == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                            .concat(rootView.getResources().getResourceName(R.id.iv_icon)));
                                                                }
                                                                TextView subtitleText = rootView.findViewById(R.id.label_first);
                                                                if (subtitleText == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                            .concat(rootView.getResources().getResourceName(R.id.label_first)));
                                                                }
                                                                TextView tipText = rootView.findViewById(R.id.label_fourth);
                                                                if (tipText == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                            .concat(rootView.getResources().getResourceName(R.id.label_fourth)));
                                                                }
                                                                TextView settingLink = rootView.findViewById(R.id.label_third);
                                                                if (settingLink == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                            .concat(rootView.getResources().getResourceName(R.id.label_third)));
                                                                }
                                                                RelativeLayout openNoticeLayout = rootView.findViewById(R.id.open_notice_layout);
                                                                if (openNoticeLayout == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                            .concat(rootView.getResources().getResourceName(R.id.open_notice_layout)));
                                                                }
                                                                RelativeLayout rlEmpty = rootView.findViewById(R.id.rl_empty);
                                                                if (rlEmpty == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                            .concat(rootView.getResources().getResourceName(R.id.rl_empty)));
                                                                }
                                                                RelativeLayout rlGuide = rootView.findViewById(R.id.rl_guide);
                                                                if (rlGuide == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                            .concat(rootView.getResources().getResourceName(R.id.rl_guide)));
                                                                }
                                                                // The directed coupons page lists its coupons in the page's list and shows its header in its one
                                                                // nav bar.
                                                                RecyclerView rvCoupon = listView;
                                                                TextView tvGuide = rootView.findViewById(R.id.tv_guide);
                                                                if (tvGuide == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                            .concat(rootView.getResources().getResourceName(R.id.tv_guide)));
                                                                }
                                                                TextView tvNotice = rootView.findViewById(R.id.tv_notice);
                                                                if (tvNotice == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                            .concat(rootView.getResources().getResourceName(R.id.tv_notice)));
                                                                }
                                                                TextView tvTitleHint = rootView.findViewById(R.id.tv_title_hint);
                                                                if (tvTitleHint == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                            .concat(rootView.getResources().getResourceName(R.id.tv_title_hint)));
                                                                }
                                                                // include_bottom is checked as a plain View first,
                                                                // so its absence throws here with that id before
                                                                // SearchBarInnerBinding.bind is called.
                                                                View includeBottomView = rootView.findViewById(R.id.include_bottom);
                                                                if (includeBottomView == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                            .concat(rootView.getResources().getResourceName(R.id.include_bottom)));
                                                                }
                                                                SearchBarInnerBinding includeBottom = SearchBarInnerBinding.bind(includeBottomView);
                                                                NavBarBinding includeTitle = toolbarBinding;
                                                                // The cast throws ClassCastException if the layout
                                                                // root is not a RelativeLayout; arguments follow the
                                                                // constructor's parameter order exactly.
                                                                return new ListPageBinding((RelativeLayout) rootView, headerBinding, footerBinding, toolbarBinding, imageView, leftIcon, emptyLayout, listContainer, bottomBar, listView, labelText, labelView1, labelView2, labelView3, labelView4, ivIcon, subtitleText, tipText, settingLink, openNoticeLayout, rlEmpty, rlGuide, rvCoupon, tvGuide, tvNotice, tvTitleHint, includeBottom, includeTitle);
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
        }
        // Only a failure inside the nested chain reaches this; for example, with panel_a found but
        // panel_b missing, id is R.id.panel_b and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root, which bind casts, while parent
        // still supplies layout params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.list_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
