/*
 * Binds a screen layout rooted at a RelativeLayout to typed fields. Both inflate methods produce
 * the view tree and hand it to bind. bind looks up fifty-five children by id in one fixed order
 * and builds three nested bindings from the header_view, filter_panel and actions containers as it
 * reaches them. When every lookup succeeds, the private constructor receives all of them in that
 * same order and keeps the root plus thirty-seven of them as public final fields. The first
 * missing child ends bind with a NullPointerException naming its resource, so a binding is either
 * complete or not created at all.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.customview.MyScrollView;
import com.prilarex.xinmei.merchant.R;

public final class ScrollListBinding implements ViewBinding {
    /**
     * Must match the layout's top-level element, because bind casts the received view to
     * RelativeLayout before construction and getRoot returns this object unchanged.
     */
    private final RelativeLayout rootLayout;

    /**
     * Built by ActionBarBinding.bind from the container found under the header_view id; it is
     * resolved first, before any other child is searched.
     */
    public final ActionBarBinding headerBinding;

    /**
     * Built by ProfileDetailBinding.bind from the filter_panel container, so this field's type
     * follows the binding class passed the view, not the id it was found under.
     */
    public final ProfileDetailBinding sectionBinding;

    /**
     * Built by NavBarBinding.bind from the actions container, the same id the other bindings in
     * this package use for their nav-bar lookup.
     */
    public final NavBarBinding titleBarBinding;

    /**
     * The MyScrollView found under scroll_view_03c4; a layout that declares a different view type
     * under that id fails the implicit cast in bind with ClassCastException.
     */
    public final MyScrollView scrollView;

    /**
     * The five RecyclerViews are looked up one after another in field order, from recycler_banner
     * through recycler_footer; recyclerGrid comes from the recycler_grid_0450 id. bind only checks
     * that they exist and configures none of them.
     */
    public final RecyclerView recyclerBanner;

    public final RecyclerView recyclerGrid;

    public final RecyclerView recyclerList;

    public final RecyclerView recyclerTabs;

    public final RecyclerView recyclerFooter;

    /**
     * rowOne through rowEleven are RelativeLayouts. Most come from ids that follow the field
     * names, but rowNine comes from extra_layout_0544 and rowEleven from summary_layout. The
     * extra_row view checked between rowOne and rowTwo has no field.
     */
    public final RelativeLayout rowOne;

    public final RelativeLayout rowTwo;

    public final RelativeLayout rowThree;

    public final RelativeLayout rowFour;

    public final RelativeLayout rowFive;

    public final RelativeLayout rowSix;

    public final RelativeLayout rowSeven;

    public final RelativeLayout rowEight;

    public final RelativeLayout rowNine;

    public final RelativeLayout rowTen;

    public final RelativeLayout rowEleven;

    /**
     * The only row typed as LinearLayout, found under footer_row; changing its element type in the
     * layout requires changing this field, the local in bind and the constructor parameter
     * together.
     */
    public final LinearLayout footerRow;

    /**
     * Found under bottom_row_0573, the last layout container bind checks before it turns to the
     * text views.
     */
    public final RelativeLayout bottomRow;

    /**
     * Found under title_text_07a9; a separate title_text_09fa id fills timeText, so the two are
     * easy to confuse when editing the layout.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    /**
     * Filled from count_text_07fd; the unit_text_07fc view looked up just before it is required
     * but kept in no field.
     */
    public final TextView countText;

    /**
     * Filled from label_text_0813, not from label_e_0859, which bind checks later as tipText and
     * does not store.
     */
    public final TextView labelText;

    public final TextView amountText;

    public final TextView hintText;

    public final TextView statusText;

    public final TextView detailText;

    /**
     * Filled from the service_text id, not from an id containing its field name.
     */
    public final TextView noteText;

    /**
     * Filled from title_text_09fa, so this field and titleText both come from title_text ids with
     * different suffixes.
     */
    public final TextView timeText;

    public final TextView nameText;

    public final TextView addressText;

    /**
     * The last stored text; the statusLabelText checked just before it, from value_a_0a1d, is
     * required but not kept.
     */
    public final TextView badgeText;

    /**
     * Filled from separator_a; the separator_c, view_0b5e and margin views checked after it are
     * required but have no field.
     */
    public final View dividerView;

    /**
     * Takes the root plus all fifty-five looked-up views and sub-bindings, in exactly bind's
     * lookup order. Neighbouring parameters often share a type: twenty-four TextViews, thirteen
     * RelativeLayouts and eight plain Views. A swapped argument in bind's call therefore still
     * compiles and silently binds the wrong view. When adding or removing a view, edit this list,
     * the call in bind and the assignments together.
     */
    private ScrollListBinding(RelativeLayout rootView, ActionBarBinding headerBinding,
            ProfileDetailBinding sectionBinding, NavBarBinding titleBarBinding,
            TextView leftText, MyScrollView scrollView,
            RecyclerView recyclerBanner, RecyclerView recyclerGrid,
            RecyclerView recyclerList, RecyclerView recyclerTabs,
            RecyclerView recyclerFooter, RelativeLayout rowOne,
            RelativeLayout extraRow, RelativeLayout rowTwo, RelativeLayout rowThree,
            RelativeLayout rowFour, RelativeLayout rowFive,
            RelativeLayout rowSix, RelativeLayout rowSeven,
            RelativeLayout rowEight, RelativeLayout rowNine,
            RelativeLayout rowTen, RelativeLayout rowEleven,
            LinearLayout footerRow, RelativeLayout bottomRow,
            TextView titleText, TextView subtitleText, TextView descriptionText,
            TextView priceText, TextView unitText, TextView countText,
            TextView labelText, TextView amountText, TextView tipText,
            TextView hintText, TextView statusText, TextView actionText,
            TextView detailText, TextView noteText, TextView originText,
            TextView conversionText, TextView priceLabelText,
            TextView timeText, TextView infoText, TextView nameText,
            TextView addressText, TextView statusLabelText, TextView badgeText,
            View hiddenView, View dividerView, View marginTopView, View marginView,
            View marginMidView, View marginBottomView, View marginBottomTwoView,
            View marginBottomThreeView) {
        // Eighteen arguments are not assigned below: leftText, extraRow, descriptionText,
        // unitText, tipText, actionText, originText, conversionText, priceLabelText, infoText,
        // statusLabelText, hiddenView and the six separator and margin views after dividerView.
        this.rootLayout = rootView;
        this.headerBinding = headerBinding;
        this.sectionBinding = sectionBinding;
        this.titleBarBinding = titleBarBinding;
        this.scrollView = scrollView;
        // Each recycler field takes the argument at the same position as its lookup in bind, so
        // moving a lookup means moving the argument too.
        this.recyclerBanner = recyclerBanner;
        this.recyclerGrid = recyclerGrid;
        this.recyclerList = recyclerList;
        this.recyclerTabs = recyclerTabs;
        this.recyclerFooter = recyclerFooter;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.rowEleven = rowEleven;
        // footerRow and bottomRow keep their distinct types, LinearLayout and RelativeLayout, from
        // the parameters.
        this.footerRow = footerRow;
        this.bottomRow = bottomRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.labelText = labelText;
        this.amountText = amountText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.badgeText = badgeText;
        // The last assignment; the six View parameters that follow dividerView in the list are not
        // kept.
        this.dividerView = dividerView;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the root given to the constructor, typed as RelativeLayout so callers need no
        // cast.
        return rootLayout;
    }

    public static ScrollListBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root gets no parent-derived layout params
        // until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static ScrollListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attaching off, so the return value is the layout's root and a
        // non-null parent only supplies layout params. When attachToParent is true, parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.scroll_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already added to
        // parent.
        return bind(root);
    }

    public static ScrollListBinding bind(View rootView) {
        // id is reassigned before every lookup, so after a failed null check it still names the
        // view that was not found. Example: if footer_row is missing, bottom_row_0573 and every
        // later id are never searched, and the message names footer_row.
        int id;
        id = R.id.header_view;
        View headerView = rootView.findViewById(R.id.header_view);
        if (headerView != null) {
            // The nested binding is built from the container right away, before the filter panel
            // is even looked up, so it is resolved first among the three nested bindings.
            ActionBarBinding headerBinding = ActionBarBinding.bind(headerView);
            id = R.id.filter_panel;
            View sectionView = rootView.findViewById(R.id.filter_panel);
            if (sectionView != null) {
                // Built second, only after the header binding exists; if filter_panel is missing,
                // the header binding is discarded along with the rest.
                ProfileDetailBinding sectionBinding = ProfileDetailBinding.bind(sectionView);
                id = R.id.actions;
                View titleBarView = rootView.findViewById(R.id.actions);
                if (titleBarView != null) {
                    // Third nested binding, built from the actions container before any plain
                    // child is checked.
                    NavBarBinding titleBarBinding = NavBarBinding.bind(titleBarView);
                    id = R.id.left;
                    // The first plain child checked. It is required even though no field keeps it,
                    // so removing left from the layout makes every bind of this class throw.
                    TextView leftText = rootView.findViewById(R.id.left);
                    if (leftText != null) {
                        id = R.id.scroll_view_03c4;
                        // The generic findViewById result is cast to MyScrollView on assignment,
                        // so the wrong view type here raises ClassCastException instead of
                        // reaching the null check.
                        MyScrollView scrollView = rootView.findViewById(R.id.scroll_view_03c4);
                        if (scrollView != null) {
                            id = R.id.recycler_banner;
                            RecyclerView recyclerBanner = rootView.findViewById(R.id.recycler_banner);
                            if (recyclerBanner != null) {
                                id = R.id.recycler_grid_0450;
                                RecyclerView recyclerGrid = rootView.findViewById(R.id.recycler_grid_0450);
                                if (recyclerGrid != null) {
                                    id = R.id.recycler_list;
                                    RecyclerView recyclerList = rootView.findViewById(R.id.recycler_list);
                                    if (recyclerList != null) {
                                        id = R.id.recycler_tabs;
                                        RecyclerView recyclerTabs = rootView.findViewById(R.id.recycler_tabs);
                                        if (recyclerTabs != null) {
                                            id = R.id.recycler_footer;
                                            RecyclerView recyclerFooter = rootView.findViewById(R.id.recycler_footer);
                                            if (recyclerFooter != null) {
                                                id = R.id.row_one_0490;
                                                RelativeLayout rowOne = rootView.findViewById(R.id.row_one_0490);
                                                if (rowOne != null) {
                                                    id = R.id.extra_row;
                                                    // Required between rowOne and rowTwo and passed to
                                                    // the constructor in that same slot, though no field
                                                    // stores it.
                                                    RelativeLayout extraRow = rootView.findViewById(R.id.extra_row);
                                                    if (extraRow != null) {
                                                        id = R.id.rowTwo;
                                                        RelativeLayout rowTwo = rootView.findViewById(R.id.rowTwo);
                                                        if (rowTwo != null) {
                                                            id = R.id.row_three;
                                                            RelativeLayout rowThree = rootView.findViewById(R.id.row_three);
                                                            if (rowThree != null) {
                                                                id = R.id.row_four_04c7;
                                                                RelativeLayout rowFour = rootView.findViewById(R.id.row_four_04c7);
                                                                if (rowFour != null) {
                                                                    id = R.id.row_five;
                                                                    RelativeLayout rowFive = rootView.findViewById(R.id.row_five);
                                                                    if (rowFive != null) {
                                                                        id = R.id.row_six;
                                                                        RelativeLayout rowSix = rootView.findViewById(R.id.row_six);
                                                                        if (rowSix != null) {
                                                                            id = R.id.row_seven;
                                                                            RelativeLayout rowSeven = rootView.findViewById(R.id.row_seven);
                                                                            if (rowSeven != null) {
                                                                                id = R.id.row_eight;
                                                                                RelativeLayout rowEight = rootView.findViewById(R.id.row_eight);
                                                                                if (rowEight != null) {
                                                                                    id = R.id.extra_layout_0544;
                                                                                    // The view kept as rowNine comes from
                                                                                    // extra_layout_0544, so a search for a row_nine id
                                                                                    // in the layout finds nothing.
                                                                                    RelativeLayout rowNine = rootView.findViewById(R.id.extra_layout_0544);
                                                                                    if (rowNine != null) {
                                                                                        id = R.id.row_ten;
                                                                                        RelativeLayout rowTen = rootView.findViewById(R.id.row_ten);
                                                                                        if (rowTen != null) {
                                                                                            id = R.id.summary_layout;
                                                                                            // The view kept as rowEleven comes from the
                                                                                            // summary_layout id.
                                                                                            RelativeLayout rowEleven = rootView.findViewById(R.id.summary_layout);
                                                                                            if (rowEleven != null) {
                                                                                                id = R.id.footer_row;
                                                                                                // Typed as LinearLayout, unlike the surrounding
                                                                                                // rows, so the layout must declare that type under
                                                                                                // footer_row.
                                                                                                LinearLayout footerRow = rootView.findViewById(R.id.footer_row);
                                                                                                if (footerRow != null) {
                                                                                                    id = R.id.bottom_row_0573;
                                                                                                    RelativeLayout bottomRow = rootView.findViewById(R.id.bottom_row_0573);
                                                                                                    if (bottomRow != null) {
                                                                                                        id = R.id.title_text_07a9;
                                                                                                        TextView titleText = rootView.findViewById(R.id.title_text_07a9);
                                                                                                        if (titleText != null) {
                                                                                                            id = R.id.subtitle_text_07b0;
                                                                                                            TextView subtitleText = rootView.findViewById(R.id.subtitle_text_07b0);
                                                                                                            if (subtitleText != null) {
                                                                                                                id = R.id.description_text;
                                                                                                                TextView descriptionText = rootView.findViewById(R.id.description_text);
                                                                                                                if (descriptionText != null) {
                                                                                                                    id = R.id.price_text_07b4;
                                                                                                                    TextView priceText = rootView.findViewById(R.id.price_text_07b4);
                                                                                                                    if (priceText != null) {
                                                                                                                        id = R.id.unit_text_07fc;
                                                                                                                        // Required but not stored; it sits between priceText
                                                                                                                        // and countText in both the lookup order and the
                                                                                                                        // parameter list.
                                                                                                                        TextView unitText = rootView.findViewById(R.id.unit_text_07fc);
                                                                                                                        if (unitText != null) {
                                                                                                                            id = R.id.count_text_07fd;
                                                                                                                            TextView countText = rootView.findViewById(R.id.count_text_07fd);
                                                                                                                            if (countText != null) {
                                                                                                                                id = R.id.label_text_0813;
                                                                                                                                TextView labelText = rootView.findViewById(R.id.label_text_0813);
                                                                                                                                if (labelText != null) {
                                                                                                                                    id = R.id.amount_text;
                                                                                                                                    TextView amountText = rootView.findViewById(R.id.amount_text);
                                                                                                                                    if (amountText != null) {
                                                                                                                                        id = R.id.label_e_0859;
                                                                                                                                        // label_e_0859 fills a local named tipText that is
                                                                                                                                        // passed on but not kept, so it is separate from
                                                                                                                                        // labelText, which comes from label_text_0813.
                                                                                                                                        TextView tipText = rootView.findViewById(R.id.label_e_0859);
                                                                                                                                        if (tipText != null) {
                                                                                                                                            id = R.id.hint_text_085d;
                                                                                                                                            TextView hintText = rootView.findViewById(R.id.hint_text_085d);
                                                                                                                                            if (hintText != null) {
                                                                                                                                                id = R.id.status_text_0860;
                                                                                                                                                TextView statusText = rootView.findViewById(R.id.status_text_0860);
                                                                                                                                                if (statusText != null) {
                                                                                                                                                    id = R.id.action_text_0862;
                                                                                                                                                    TextView actionText = rootView.findViewById(R.id.action_text_0862);
                                                                                                                                                    if (actionText != null) {
                                                                                                                                                        id = R.id.detail_text;
                                                                                                                                                        TextView detailText = rootView.findViewById(R.id.detail_text);
                                                                                                                                                        if (detailText != null) {
                                                                                                                                                            id = R.id.service_text;
                                                                                                                                                            // The service_text view becomes noteText, one of the
                                                                                                                                                            // stored fields.
                                                                                                                                                            TextView noteText = rootView.findViewById(R.id.service_text);
                                                                                                                                                            if (noteText != null) {
                                                                                                                                                                id = R.id.origin_text;
                                                                                                                                                                TextView originText = rootView.findViewById(R.id.origin_text);
                                                                                                                                                                if (originText != null) {
                                                                                                                                                                    id = R.id.conversion_text;
                                                                                                                                                                    TextView conversionText = rootView.findViewById(R.id.conversion_text);
                                                                                                                                                                    if (conversionText != null) {
                                                                                                                                                                        id = R.id.price_label_text;
                                                                                                                                                                        TextView priceLabelText = rootView.findViewById(R.id.price_label_text);
                                                                                                                                                                        if (priceLabelText != null) {
                                                                                                                                                                            id = R.id.title_text_09fa;
                                                                                                                                                                            // Looked up under title_text_09fa and stored as
                                                                                                                                                                            // timeText.
                                                                                                                                                                            TextView timeText = rootView.findViewById(R.id.title_text_09fa);
                                                                                                                                                                            if (timeText != null) {
                                                                                                                                                                                id = R.id.info_text;
                                                                                                                                                                                TextView infoText = rootView.findViewById(R.id.info_text);
                                                                                                                                                                                if (infoText != null) {
                                                                                                                                                                                    id = R.id.name_text_0a03;
                                                                                                                                                                                    TextView nameText = rootView.findViewById(R.id.name_text_0a03);
                                                                                                                                                                                    if (nameText != null) {
                                                                                                                                                                                        id = R.id.address_text_0a0b;
                                                                                                                                                                                        TextView addressText = rootView.findViewById(R.id.address_text_0a0b);
                                                                                                                                                                                        if (addressText != null) {
                                                                                                                                                                                            id = R.id.value_a_0a1d;
                                                                                                                                                                                            // Filled from value_a_0a1d and required, but not
                                                                                                                                                                                            // assigned to any field by the constructor.
                                                                                                                                                                                            TextView statusLabelText = rootView.findViewById(R.id.value_a_0a1d);
                                                                                                                                                                                            if (statusLabelText != null) {
                                                                                                                                                                                                id = R.id.badge_text;
                                                                                                                                                                                                TextView badgeText = rootView.findViewById(R.id.badge_text);
                                                                                                                                                                                                if (badgeText != null) {
                                                                                                                                                                                                    id = R.id.hidden_view;
                                                                                                                                                                                                    // A plain View; only its presence is checked, and
                                                                                                                                                                                                    // the constructor drops it.
                                                                                                                                                                                                    View hiddenView = rootView.findViewById(R.id.hidden_view);
                                                                                                                                                                                                    if (hiddenView != null) {
                                                                                                                                                                                                        id = R.id.separator_a;
                                                                                                                                                                                                        // separator_a is the only separator kept, as
                                                                                                                                                                                                        // dividerView.
                                                                                                                                                                                                        View dividerView = rootView.findViewById(R.id.separator_a);
                                                                                                                                                                                                        if (dividerView != null) {
                                                                                                                                                                                                            id = R.id.separator_c;
                                                                                                                                                                                                            // This and the five lookups after it check
                                                                                                                                                                                                            // separator_c, view_0b5e and the margin views. All
                                                                                                                                                                                                            // must exist for bind to return, but the constructor
                                                                                                                                                                                                            // stores none of them.
                                                                                                                                                                                                            View marginTopView = rootView.findViewById(R.id.separator_c);
                                                                                                                                                                                                            if (marginTopView != null) {
                                                                                                                                                                                                                id = R.id.view_0b5e;
                                                                                                                                                                                                                View marginView = rootView.findViewById(R.id.view_0b5e);
                                                                                                                                                                                                                if (marginView != null) {
                                                                                                                                                                                                                    id = R.id.margin_mid_view;
                                                                                                                                                                                                                    View marginMidView = rootView.findViewById(R.id.margin_mid_view);
                                                                                                                                                                                                                    if (marginMidView != null) {
                                                                                                                                                                                                                        id = R.id.margin_bottom_view;
                                                                                                                                                                                                                        View marginBottomView = rootView.findViewById(R.id.margin_bottom_view);
                                                                                                                                                                                                                        if (marginBottomView != null) {
                                                                                                                                                                                                                            id = R.id.margin_bottom_two_view;
                                                                                                                                                                                                                            View marginBottomTwoView = rootView.findViewById(R.id.margin_bottom_two_view);
                                                                                                                                                                                                                            if (marginBottomTwoView != null) {
                                                                                                                                                                                                                                id = R.id.margin_bottom_three_view;
                                                                                                                                                                                                                                // The last lookup. If only this view is missing,
                                                                                                                                                                                                                                // bind has already done the other fifty-four lookups
                                                                                                                                                                                                                                // and built all three nested bindings, and still
                                                                                                                                                                                                                                // throws naming margin_bottom_three_view.
                                                                                                                                                                                                                                View marginBottomThreeView = rootView.findViewById(R.id.margin_bottom_three_view);
                                                                                                                                                                                                                                if (marginBottomThreeView != null) {
                                                                                                                                                                                                                                    // Reached only after all fifty-five null checks
                                                                                                                                                                                                                                    // pass; the cast throws ClassCastException if the
                                                                                                                                                                                                                                    // root is not a RelativeLayout.
                                                                                                                                                                                                                                    return new ScrollListBinding((RelativeLayout) rootView, headerBinding,
                                                                                                                                                                                                                                            sectionBinding, titleBarBinding, leftText, scrollView,
                                                                                                                                                                                                                                            recyclerBanner, recyclerGrid, recyclerList, recyclerTabs,
                                                                                                                                                                                                                                            recyclerFooter, rowOne, extraRow, rowTwo, rowThree, rowFour, rowFive,
                                                                                                                                                                                                                                            rowSix, rowSeven, rowEight, rowNine, rowTen, rowEleven,
                                                                                                                                                                                                                                            footerRow, bottomRow, titleText, subtitleText, descriptionText,
                                                                                                                                                                                                                                            priceText, unitText, countText, labelText, amountText, tipText,
                                                                                                                                                                                                                                            hintText, statusText, actionText, detailText, noteText,
                                                                                                                                                                                                                                            originText, conversionText, priceLabelText, timeText, infoText,
                                                                                                                                                                                                                                            nameText, addressText, statusLabelText, badgeText, hiddenView,
                                                                                                                                                                                                                                            dividerView, marginTopView, marginView, marginMidView,
                                                                                                                                                                                                                                            marginBottomView, marginBottomTwoView,
                                                                                                                                                                                                                                            marginBottomThreeView);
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
        // getResourceName gives the package:type/entry form, so the message reads like "Missing
        // required view with ID: <package>:id/footer_row".
        String resourceId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never hold a binding with missing
        // views; the nested bindings built before the failure are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }
}
