/*
 * Holds typed references to 38 child views of an inflated layout whose root must be a
 * LinearLayout. inflate builds the tree, and bind looks up every child in a fixed order, then
 * passes all of them positionally to the private constructor. Binding is all-or-nothing: the first
 * id not found under the root ends the walk and throws a NullPointerException naming that id. A
 * layout lacking any one of these views therefore cannot be bound at all.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.search_bar_inner. Written from what its users read (the bindings that include it).
 */
public final class SearchBarInnerBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which returns the same LinearLayout that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and assigned once in the constructor, so a reference a caller
     * holds stays the same view for the life of the binding.
     */
    @NonNull
    public final TextView actionText;

    @NonNull
    public final RelativeLayout addBar;

    @NonNull
    public final TextView addButton;

    @NonNull
    public final RelativeLayout barLayout;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final TextView btnAdd;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView confirmText;

    /**
     * Typed as a LinearLayout, unlike most containers here, so children added to it stack along
     * its orientation rather than by relative rules.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView createButton;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final RelativeLayout enableLayout;

    @NonNull
    public final TextView enableText;

    @NonNull
    public final RelativeLayout filterLayout;

    /**
     * Filled from the id search_bar_inner_head_right2, so the field name does not match its layout
     * id. Search by the id when editing the XML.
     */
    @NonNull
    public final TextView storeSettingText;

    @NonNull
    public final TextView headerButton;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final RelativeLayout keyboardBottomLayout;

    /**
     * Despite the name, this is bound to the RelativeLayout child search_bar_inner_layout, not to
     * the root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final RelativeLayout memberHeader;

    /**
     * Bound to the unprefixed id next_button. findViewById returns the first match in a
     * depth-first walk of the subtree, so another view carrying that id placed earlier under the
     * root would be bound instead.
     */
    @NonNull
    public final TextView nextButton;

    @NonNull
    public final TextView rechargeButton;

    @NonNull
    public final TextView rightButton;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final TextView titleText;

    /**
     * Filled from search_bar_inner_title_view8, so the field name and its id differ.
     */
    @NonNull
    public final TextView confirmRechargeButton;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvMain;

    @NonNull
    public final TextView tvSave;

    /**
     * Like nextButton, this is looked up by an unprefixed id, business_card, so the first view
     * with that id anywhere under the root is the one bound.
     */
    @NonNull
    public final TextView businessCard;

    @NonNull
    public final TextView orientCouponCreate;

    @NonNull
    public final RelativeLayout goodsLayout;

    /**
     * This is the last view bind checks, so it is reported missing only when all 37 earlier
     * lookups passed.
     */
    @NonNull
    public final TextView tvBottomAdd;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no public field is ever
     * null.
     */
    private SearchBarInnerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView actionText,
            @NonNull RelativeLayout addBar,
            @NonNull TextView addButton,
            @NonNull RelativeLayout barLayout,
            @NonNull RelativeLayout bottomBar,
            @NonNull TextView btnAdd,
            @NonNull TextView confirmButton,
            @NonNull TextView confirmText,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView createButton,
            @NonNull RelativeLayout emptyLayout,
            @NonNull RelativeLayout enableLayout,
            @NonNull TextView enableText,
            @NonNull RelativeLayout filterLayout,
            @NonNull TextView storeSettingText,
            @NonNull TextView headerButton,
            @NonNull LinearLayout headerLayout,
            @NonNull TextView headerText,
            @NonNull RelativeLayout keyboardBottomLayout,
            @NonNull RelativeLayout layout,
            @NonNull RelativeLayout memberHeader,
            @NonNull TextView nextButton,
            @NonNull TextView rechargeButton,
            @NonNull TextView rightButton,
            @NonNull RelativeLayout rightLayout,
            @NonNull TextView rightText,
            @NonNull RelativeLayout rlBottom,
            @NonNull TextView saveButton,
            @NonNull TextView titleText,
            @NonNull TextView confirmRechargeButton,
            @NonNull TextView tvAction,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvMain,
            @NonNull TextView tvSave,
            @NonNull TextView businessCard,
            @NonNull TextView orientCouponCreate,
            @NonNull RelativeLayout goodsLayout,
            @NonNull TextView tvBottomAdd) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.addBar = addBar;
        this.addButton = addButton;
        this.barLayout = barLayout;
        this.bottomBar = bottomBar;
        this.btnAdd = btnAdd;
        this.confirmButton = confirmButton;
        this.confirmText = confirmText;
        this.contentLayout = contentLayout;
        this.createButton = createButton;
        this.emptyLayout = emptyLayout;
        this.enableLayout = enableLayout;
        this.enableText = enableText;
        this.filterLayout = filterLayout;
        this.storeSettingText = storeSettingText;
        this.headerButton = headerButton;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.keyboardBottomLayout = keyboardBottomLayout;
        this.layout = layout;
        this.memberHeader = memberHeader;
        this.nextButton = nextButton;
        this.rechargeButton = rechargeButton;
        this.rightButton = rightButton;
        this.rightLayout = rightLayout;
        this.rightText = rightText;
        this.rlBottom = rlBottom;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.confirmRechargeButton = confirmRechargeButton;
        this.tvAction = tvAction;
        this.tvConfirm = tvConfirm;
        this.tvMain = tvMain;
        this.tvSave = tvSave;
        this.businessCard = businessCard;
        this.orientCouponCreate = orientCouponCreate;
        this.goodsLayout = goodsLayout;
        this.tvBottomAdd = tvBottomAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view gets no parent layout params and stays
        // detached until the caller adds getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the parent only supplies layout params. Attaching happens
        // in addView below, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.search_bar_inner, parent, false);
        if (attachToParent) {
            // Inflating against a non-null parent already set the root's layout params, so addView
            // keeps them and appends the view after the parent's existing children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarInnerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight past the return to the error
        // code. id is reassigned before each search, so it holds the id that came back null.
        missingId: {
            id = R.id.search_bar_inner_action_text;
            // findViewById casts the match to the declared type. A view with this id but another
            // class throws ClassCastException here instead of reaching the missing-id message.
            TextView actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_add_bar;
            RelativeLayout addBar = rootView.findViewById(id);
            if (addBar == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_add_button;
            TextView addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_bar_layout;
            RelativeLayout barLayout = rootView.findViewById(id);
            if (barLayout == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_bottom_bar;
            RelativeLayout bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_btn_add;
            TextView btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_confirm_button;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_confirm_text;
            TextView confirmText = rootView.findViewById(id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_create_button;
            TextView createButton = rootView.findViewById(id);
            if (createButton == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_empty_layout;
            RelativeLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_enable_layout;
            RelativeLayout enableLayout = rootView.findViewById(id);
            if (enableLayout == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_enable_text;
            TextView enableText = rootView.findViewById(id);
            if (enableText == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_filter_layout;
            RelativeLayout filterLayout = rootView.findViewById(id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_head_right2;
            TextView storeSettingText = rootView.findViewById(id);
            if (storeSettingText == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_header_button;
            TextView headerButton = rootView.findViewById(id);
            if (headerButton == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_header_layout;
            // Looked up as a LinearLayout, like contentLayout. The XML element type must match, or
            // this assignment throws ClassCastException.
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_header_text;
            TextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_keyboard_bottom_layout;
            RelativeLayout keyboardBottomLayout = rootView.findViewById(id);
            if (keyboardBottomLayout == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_layout;
            RelativeLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_member_header;
            RelativeLayout memberHeader = rootView.findViewById(id);
            if (memberHeader == null) {
                break missingId;
            }

            id = R.id.next_button;
            TextView nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_recharge_button;
            TextView rechargeButton = rootView.findViewById(id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_right_button;
            TextView rightButton = rootView.findViewById(id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_right_layout;
            RelativeLayout rightLayout = rootView.findViewById(id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_right_text;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_rl_bottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_save_button;
            TextView saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // This line is the only link between title_view8 and confirmRechargeButton. Renaming
            // the id in the XML without updating it stops compilation, because R.id no longer has
            // that field.
            id = R.id.search_bar_inner_title_view8;
            TextView confirmRechargeButton = rootView.findViewById(id);
            if (confirmRechargeButton == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_tv_action;
            TextView tvAction = rootView.findViewById(id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Lookups stop at the first miss, so when several ids are absent only the earliest is
            // reported. For example, if tv_main and tv_save were both missing, the message names
            // tv_main.
            id = R.id.search_bar_inner_tv_main;
            TextView tvMain = rootView.findViewById(id);
            if (tvMain == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.business_card;
            TextView businessCard = rootView.findViewById(id);
            if (businessCard == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_orient_coupon_create;
            TextView orientCouponCreate = rootView.findViewById(id);
            if (orientCouponCreate == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_goods_layout;
            RelativeLayout goodsLayout = rootView.findViewById(id);
            if (goodsLayout == null) {
                break missingId;
            }

            id = R.id.search_bar_inner_tv_bottom_add;
            TextView tvBottomAdd = rootView.findViewById(id);
            if (tvBottomAdd == null) {
                break missingId;
            }

            // Arguments are positional, and most share the TextView or RelativeLayout type.
            // Swapping two still compiles but wires fields to the wrong views, so keep this order
            // equal to the constructor's parameters.
            return new SearchBarInnerBinding((LinearLayout) rootView, actionText, addBar, addButton, barLayout, bottomBar, btnAdd, confirmButton, confirmText, contentLayout, createButton, emptyLayout, enableLayout, enableText, filterLayout, storeSettingText, headerButton, headerLayout, headerText, keyboardBottomLayout, layout, memberHeader, nextButton, rechargeButton, rightButton, rightLayout, rightText, rlBottom, saveButton, titleText, confirmRechargeButton, tvAction, tvConfirm, tvMain, tvSave, businessCard, orientCouponCreate, goodsLayout, tvBottomAdd);
        }
        // Reached only via break. getResourceName renders id as package:type/name, for example
        // <package>:id/search_bar_inner_tv_bottom_add when only the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
