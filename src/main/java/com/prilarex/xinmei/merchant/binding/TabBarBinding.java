/*
 * Holds typed, non-null references to 44 child views of an inflated tab_bar layout whose root is a
 * LinearLayout. Both inflate overloads lead to bind, which looks up each id beneath the root in a
 * fixed order and leaves a labelled block at the first lookup that returns null. On that path, the
 * id still held in a local variable becomes a resource name inside a NullPointerException.
 * Otherwise every found view is passed positionally to the private constructor, and the caller
 * reads the public final fields.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.tab_bar. Written from what its users read (the bindings that include it).
 */
public final class TabBarBinding implements ViewBinding {

    /**
     * Set from the view that bind received and returned by getRoot. The cast to LinearLayout
     * happens only after every child lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView contactText;

    /**
     * For LinearLayout-typed fields, a view of another class under the same id makes bind throw
     * ClassCastException instead of the missing-id exception.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView emptyHint;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyInfo;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ImageView headerImage;

    /**
     * Filled from R.id.action_icon, not from a tab_bar_ id, so the field name and the id name
     * differ.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llytNoData;

    @NonNull
    public final ImageView noDataImage;

    @NonNull
    public final LinearLayout noDataLayout;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Filled from R.id.action_text; like icon, its id lacks the tab_bar_ prefix the other lookups
     * use.
     */
    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleText;

    /**
     * Filled from R.id.tab_bar_title_view10, so the field name does not follow its id. When
     * editing the layout, find the view by that id.
     */
    @NonNull
    public final TextView noRecordText;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTipContent;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final ImageView imgOfflineEmpty;

    @NonNull
    public final TextView tvOfflineEmpty;

    @NonNull
    public final TextView tvBtnAdd;

    @NonNull
    public final TextView tvEmptyBtn;

    /**
     * Arguments are positional and many share a type, so swapping two TextViews in the call inside
     * bind still compiles but wires the wrong views. Keep the parameter list, the assignments and
     * the call in bind in the same order.
     */
    private TabBarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avatar,
            @NonNull ImageView avatarImage,
            @NonNull TextView contactText,
            @NonNull LinearLayout container,
            @NonNull LinearLayout emptyContainer,
            @NonNull TextView emptyHint,
            @NonNull ImageView emptyIcon,
            @NonNull ImageView emptyImage,
            @NonNull TextView emptyInfo,
            @NonNull LinearLayout emptyLayout,
            @NonNull TextView emptyMessage,
            @NonNull TextView emptyText,
            @NonNull TextView emptyTextView,
            @NonNull LinearLayout emptyView,
            @NonNull ImageView headerImage,
            @NonNull ImageView icon,
            @NonNull ImageView iconImage,
            @NonNull ImageView iconView,
            @NonNull ImageView image,
            @NonNull LinearLayout itemLayout,
            @NonNull ImageView ivEmpty,
            @NonNull ImageView ivIcon,
            @NonNull TextView labelText,
            @NonNull LinearLayout layout,
            @NonNull LinearLayout layoutEmpty,
            @NonNull LinearLayout llEmpty,
            @NonNull LinearLayout llytNoData,
            @NonNull ImageView noDataImage,
            @NonNull LinearLayout noDataLayout,
            @NonNull TextView noDataText,
            @NonNull ImageView searchIcon,
            @NonNull TextView text,
            @NonNull TextView title,
            @NonNull TextView titleText,
            @NonNull TextView noRecordText,
            @NonNull TextView tvEmpty,
            @NonNull TextView tvMessage,
            @NonNull TextView tvTip,
            @NonNull TextView tvTipContent,
            @NonNull ImageView loadingImage,
            @NonNull ImageView imgOfflineEmpty,
            @NonNull TextView tvOfflineEmpty,
            @NonNull TextView tvBtnAdd,
            @NonNull TextView tvEmptyBtn) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarImage = avatarImage;
        this.contactText = contactText;
        this.container = container;
        this.emptyContainer = emptyContainer;
        this.emptyHint = emptyHint;
        this.emptyIcon = emptyIcon;
        this.emptyImage = emptyImage;
        this.emptyInfo = emptyInfo;
        this.emptyLayout = emptyLayout;
        this.emptyMessage = emptyMessage;
        this.emptyText = emptyText;
        this.emptyTextView = emptyTextView;
        this.emptyView = emptyView;
        this.headerImage = headerImage;
        this.icon = icon;
        this.iconImage = iconImage;
        this.iconView = iconView;
        this.image = image;
        this.itemLayout = itemLayout;
        this.ivEmpty = ivEmpty;
        this.ivIcon = ivIcon;
        this.labelText = labelText;
        this.layout = layout;
        this.layoutEmpty = layoutEmpty;
        this.llEmpty = llEmpty;
        this.llytNoData = llytNoData;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.noDataText = noDataText;
        this.searchIcon = searchIcon;
        this.text = text;
        this.title = title;
        this.titleText = titleText;
        this.noRecordText = noRecordText;
        this.tvEmpty = tvEmpty;
        this.tvMessage = tvMessage;
        this.tvTip = tvTip;
        this.tvTipContent = tvTipContent;
        this.loadingImage = loadingImage;
        this.imgOfflineEmpty = imgOfflineEmpty;
        this.tvOfflineEmpty = tvOfflineEmpty;
        this.tvBtnAdd = tvBtnAdd;
        this.tvEmptyBtn = tvEmptyBtn;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout through a covariant override, so callers
     * get LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the caller must add the
        // returned root to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot even when attaching, so the inflater returns the layout
        // root rather than the parent. When parent is non-null, the inflater still builds the
        // root's layout params from it, and addView below uses them.
        View root = inflater.inflate(R.layout.tab_bar, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. The view is added before
            // bind runs, so if an id is missing, the exception is thrown after the view is already
            // in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabBarBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // The labelled block works as a forward jump: any break skips the return and lands on the
        // error path after the block. Example: if tab_bar_avatar is found but tab_bar_avatar_image
        // is not, id equals R.id.tab_bar_avatar_image at the break, and that name is reported.
        missingId: {
            id = R.id.tab_bar_avatar;
            // findViewById checks the root itself and all its descendants. Its result is cast to
            // the variable's type, so a view of the wrong class throws ClassCastException here
            // rather than reaching the null check.
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.tab_bar_avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.tab_bar_contact_text;
            TextView contactText = rootView.findViewById(id);
            if (contactText == null) {
                break missingId;
            }

            // The first LinearLayout lookup. A view with this id that is another ViewGroup type
            // fails the cast rather than the null check.
            id = R.id.tab_bar_container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tab_bar_empty_container;
            LinearLayout emptyContainer = rootView.findViewById(id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.tab_bar_empty_hint;
            TextView emptyHint = rootView.findViewById(id);
            if (emptyHint == null) {
                break missingId;
            }

            id = R.id.tab_bar_empty_icon;
            ImageView emptyIcon = rootView.findViewById(id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.tab_bar_empty_image;
            ImageView emptyImage = rootView.findViewById(id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.tab_bar_empty_info;
            TextView emptyInfo = rootView.findViewById(id);
            if (emptyInfo == null) {
                break missingId;
            }

            id = R.id.tab_bar_empty_layout;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.tab_bar_empty_message;
            TextView emptyMessage = rootView.findViewById(id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.tab_bar_empty_text;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.tab_bar_empty_text_view;
            TextView emptyTextView = rootView.findViewById(id);
            if (emptyTextView == null) {
                break missingId;
            }

            // The checks run in field order, so if several ids are absent, only the earliest one
            // appears in the message. Fixing it may then reveal the next missing id on the
            // following run.
            id = R.id.tab_bar_empty_view;
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.tab_bar_header_image;
            ImageView headerImage = rootView.findViewById(id);
            if (headerImage == null) {
                break missingId;
            }

            // icon is paired with R.id.action_icon. Renaming either the field or the id has to be
            // matched by hand, since nothing ties their names together.
            id = R.id.action_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tab_bar_icon_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tab_bar_icon_view;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tab_bar_image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tab_bar_item_layout;
            LinearLayout itemLayout = rootView.findViewById(id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.tab_bar_iv_empty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.tab_bar_iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tab_bar_label_text;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tab_bar_layout;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.tab_bar_layout_empty;
            LinearLayout layoutEmpty = rootView.findViewById(id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.tab_bar_ll_empty;
            LinearLayout llEmpty = rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.tab_bar_llyt_no_data;
            LinearLayout llytNoData = rootView.findViewById(id);
            if (llytNoData == null) {
                break missingId;
            }

            id = R.id.tab_bar_no_data_image;
            ImageView noDataImage = rootView.findViewById(id);
            if (noDataImage == null) {
                break missingId;
            }

            id = R.id.tab_bar_no_data_layout;
            LinearLayout noDataLayout = rootView.findViewById(id);
            if (noDataLayout == null) {
                break missingId;
            }

            id = R.id.tab_bar_no_data_text;
            TextView noDataText = rootView.findViewById(id);
            if (noDataText == null) {
                break missingId;
            }

            id = R.id.tab_bar_search_icon;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            // The TextView stored as text comes from R.id.action_text.
            id = R.id.action_text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.tab_bar_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tab_bar_title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // If tab_bar_title_text and this id are both absent, only tab_bar_title_text is
            // reported, because it is checked first.
            id = R.id.tab_bar_title_view10;
            TextView noRecordText = rootView.findViewById(id);
            if (noRecordText == null) {
                break missingId;
            }

            id = R.id.tab_bar_tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tab_bar_tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tab_bar_tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tab_bar_tv_tip_content;
            TextView tvTipContent = rootView.findViewById(id);
            if (tvTipContent == null) {
                break missingId;
            }

            // The five lookups from here on come after noRecordText in both the field list and the
            // constructor call. A new view added to the layout needs a field, a lookup, a
            // parameter and an argument in matching positions.
            id = R.id.tab_bar_loading_image;
            ImageView loadingImage = rootView.findViewById(id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.tab_bar_img_offline_empty;
            ImageView imgOfflineEmpty = rootView.findViewById(id);
            if (imgOfflineEmpty == null) {
                break missingId;
            }

            id = R.id.tab_bar_tv_offline_empty;
            TextView tvOfflineEmpty = rootView.findViewById(id);
            if (tvOfflineEmpty == null) {
                break missingId;
            }

            id = R.id.tab_bar_tv_btn_add;
            TextView tvBtnAdd = rootView.findViewById(id);
            if (tvBtnAdd == null) {
                break missingId;
            }

            // The last of the 44 checks. If only this view is missing, all 43 earlier lookups
            // still run before the error path is reached.
            id = R.id.tab_bar_tv_empty_btn;
            TextView tvEmptyBtn = rootView.findViewById(id);
            if (tvEmptyBtn == null) {
                break missingId;
            }

            // Reached only when all 44 lookups found a view. Because the root is cast only here, a
            // root of the wrong class passes every child check and then throws ClassCastException.
            return new TabBarBinding((LinearLayout) rootView, avatar, avatarImage, contactText, container, emptyContainer, emptyHint, emptyIcon, emptyImage, emptyInfo, emptyLayout, emptyMessage, emptyText, emptyTextView, emptyView, headerImage, icon, iconImage, iconView, image, itemLayout, ivEmpty, ivIcon, labelText, layout, layoutEmpty, llEmpty, llytNoData, noDataImage, noDataLayout, noDataText, searchIcon, text, title, titleText, noRecordText, tvEmpty, tvMessage, tvTip, tvTipContent, loadingImage, imgOfflineEmpty, tvOfflineEmpty, tvBtnAdd, tvEmptyBtn);
        }
        // getResourceName turns the failed id into its package:type/entry form, such as one ending
        // in :id/tab_bar_avatar when that view was the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller catching it cannot tell it from an ordinary
        // null dereference except by this message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
