/*
 * Gives typed, null-checked access to the views of R.layout.nav_bar, so callers need not call
 * findViewById themselves. A caller has two paths. It can inflate the layout through one of the
 * two inflate methods, both of which end in bind. Or it can pass an already inflated tree to bind
 * directly. bind looks up each required id in a fixed order, stops at the first id it cannot find
 * and throws with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor, which stores each found view in a public final field; the root must be a
 * LinearLayout and is returned by getRoot.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.nav_bar. Written from what its users read (the bindings that include it).
 */
public final class NavBarBinding implements ViewBinding {

    /**
     * Root of the bound tree: the same view bind was given, cast to LinearLayout. It is private
     * and reached only through getRoot, which is what the ViewBinding interface asks for.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from R.id.nav_bar_action, the first id bind checks, so a tree lacking it fails before
     * any other lookup is tried.
     */
    @NonNull
    public final TextView action;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView addGoodsButton;

    @NonNull
    public final TextView addStaffButton;

    /**
     * A LinearLayout found under R.id.nav_bar_anchor_view. It is separate from the private root,
     * even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout anchorView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView backImage;

    /**
     * Typed as plain View rather than a widget subclass. bind therefore accepts any view class
     * under R.id.back_iv, and callers get only View methods unless they cast.
     */
    @NonNull
    public final View backIv;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final TextView bindButton;

    @NonNull
    public final TextView cancelSearchTv;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView dataButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView editButton;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final TextView headerConsume;

    @NonNull
    public final TextView headerLastConsume;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView headerName;

    /**
     * Filled from R.id.headerImage, not from an id spelled like the field, so search the layout
     * for headerImage when tracing this view.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout listLayout;

    /**
     * Filled from R.id.nav_bar_menu_img1, not from an id spelled like the field.
     */
    @NonNull
    public final ImageView backIcon;

    /**
     * After the stub is inflated, this field still refers to the stub object, which the platform
     * has removed from its parent, not to the view it was replaced with.
     */
    @NonNull
    public final ViewStub mobileStub;

    @NonNull
    public final TextView myMaterialText;

    @NonNull
    public final TextView openCardButton;

    /**
     * Filled from R.id.tv_recent, not from an id spelled like the field.
     */
    @NonNull
    public final TextView rightAction;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ImageView ruleIconView;

    @NonNull
    public final TextView salesDataButton;

    /**
     * Typed EditText. If the view under R.id.nav_bar_search_edit is a plain TextView or another
     * class, bind fails with ClassCastException rather than with the missing-view exception.
     */
    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final RelativeLayout settleLayout;

    /**
     * Filled from R.id.iv_search and typed TextView, so the view under that id must be a TextView
     * or one of its subclasses.
     */
    @NonNull
    public final TextView shareText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView storeNameView;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final TextView switchPlanText;

    /**
     * One of two TabLayout fields. This one comes from R.id.nav_bar_tab_layout and the other from
     * R.id.nav_bar_tabs, so they refer to different views and tab changes on one do not touch the
     * other.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final RelativeLayout titleBg;

    @NonNull
    public final TextView titleL;

    /**
     * Several text fields sit near this one: titleText, titleTv, tvTitle and titleView. Each is
     * bound to its own id, so setting text on one leaves the others unchanged.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleTv;

    /**
     * Filled from R.id.nav_bar_title_view5, not from an id spelled like the field.
     */
    @NonNull
    public final TextView storePickerText;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A framework Toolbar
     * under R.id.nav_bar_toolbar would fail the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvItem;

    @NonNull
    public final TextView tvNonType;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvRightBtn;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvStartUse;

    /**
     * Filled from R.id.save_tv, not from an id spelled like the field.
     */
    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView publishText;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final RelativeLayout rlTitleBg;

    @NonNull
    public final LinearLayout titleDescLayout;

    @NonNull
    public final TextView countText;

    /**
     * Typed RecyclerView, not TextView, so it has no setText. Callers drive it through an adapter
     * like the other two RecyclerView fields, itemRecyclerView and infoRecyclerView.
     */
    @NonNull
    public final RecyclerView subtitleText;

    /**
     * Plain View like backIv, so the null check in bind is the only requirement on the view under
     * R.id.nav_bar_header.
     */
    @NonNull
    public final View header;

    @NonNull
    public final RelativeLayout toolbarRoot;

    @NonNull
    public final TextView tvNowmonth;

    @NonNull
    public final TextView tvTitleRight;

    /**
     * One of three RecyclerView fields. Each is a separate view bound to its own id, and each
     * needs its own adapter and layout manager.
     */
    @NonNull
    public final RecyclerView itemRecyclerView;

    @NonNull
    public final TextView totalPriceText;

    @NonNull
    public final RelativeLayout staffLayout;

    @NonNull
    public final TextView itemTypeTitle;

    @NonNull
    public final RecyclerView infoRecyclerView;

    @NonNull
    public final TextView payAmountText;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final TextView setPercentButton;

    @NonNull
    public final RelativeLayout repairLayout;

    @NonNull
    public final TextView button;

    @NonNull
    public final TextView selectView;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final TextView tvTitleDate;

    @NonNull
    public final TextView addClubCard;

    @NonNull
    public final RelativeLayout rlAddArea;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final RelativeLayout rlTotal;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final TextView tvEditCancel;

    @NonNull
    public final TextView tvEditComplete;

    @NonNull
    public final TextView tvPreview;

    @NonNull
    public final TextView headerAction;

    /**
     * Bound from R.id.nav_bar_title_view. It is distinct from storePickerText, which comes from
     * R.id.nav_bar_title_view5.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final RelativeLayout iconContainer;

    /**
     * Private, so instances come only from bind, after every view has been found. The constructor
     * does no checks of its own and relies on bind passing only non-null views. Its parameter
     * order must match the argument list of bind's final call exactly. Since many parameters share
     * the type TextView, swapping two of them would still compile and would wire a view to the
     * wrong field.
     */
    private NavBarBinding(@NonNull LinearLayout rootView,
            @NonNull TextView action,
            @NonNull TextView actionButton,
            @NonNull LinearLayout actionLayout,
            @NonNull TextView addGoodsButton,
            @NonNull TextView addStaffButton,
            @NonNull LinearLayout anchorView,
            @NonNull ImageView backButton,
            @NonNull ImageView backImage,
            @NonNull View backIv,
            @NonNull ImageView banner,
            @NonNull RelativeLayout bannerLayout,
            @NonNull TextView bindButton,
            @NonNull TextView cancelSearchTv,
            @NonNull TextView contentView,
            @NonNull TextView dataButton,
            @NonNull TextView dateText,
            @NonNull TextView dateTv,
            @NonNull TextView descriptionText,
            @NonNull TextView editButton,
            @NonNull TextView filterText,
            @NonNull TextView headerConsume,
            @NonNull TextView headerLastConsume,
            @NonNull RelativeLayout headerLayout,
            @NonNull TextView headerName,
            @NonNull ImageView image,
            @NonNull RelativeLayout listLayout,
            @NonNull ImageView backIcon,
            @NonNull ViewStub mobileStub,
            @NonNull TextView myMaterialText,
            @NonNull TextView openCardButton,
            @NonNull TextView rightAction,
            @NonNull ImageView rightImage,
            @NonNull ImageView ruleIconView,
            @NonNull TextView salesDataButton,
            @NonNull EditText searchEdit,
            @NonNull RelativeLayout settleLayout,
            @NonNull TextView shareText,
            @NonNull ImageView statusIcon,
            @NonNull TextView statusText,
            @NonNull TextView storeNameView,
            @NonNull TextView submitButton,
            @NonNull TextView switchPlanText,
            @NonNull TabLayout tabLayout,
            @NonNull TabLayout tabs,
            @NonNull RelativeLayout titleBar,
            @NonNull RelativeLayout titleBg,
            @NonNull TextView titleL,
            @NonNull TextView titleText,
            @NonNull TextView titleTv,
            @NonNull TextView storePickerText,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvItem,
            @NonNull TextView tvNonType,
            @NonNull TextView tvRight,
            @NonNull TextView tvRightBtn,
            @NonNull TextView tvSelectAll,
            @NonNull TextView tvStartUse,
            @NonNull TextView saveText,
            @NonNull TextView publishText,
            @NonNull TextView tvTitle,
            @NonNull TextView tvDesc,
            @NonNull RelativeLayout rlTitleBg,
            @NonNull LinearLayout titleDescLayout,
            @NonNull TextView countText,
            @NonNull RecyclerView subtitleText,
            @NonNull View header,
            @NonNull RelativeLayout toolbarRoot,
            @NonNull TextView tvNowmonth,
            @NonNull TextView tvTitleRight,
            @NonNull RecyclerView itemRecyclerView,
            @NonNull TextView totalPriceText,
            @NonNull RelativeLayout staffLayout,
            @NonNull TextView itemTypeTitle,
            @NonNull RecyclerView infoRecyclerView,
            @NonNull TextView payAmountText,
            @NonNull RelativeLayout infoLayout,
            @NonNull TextView setPercentButton,
            @NonNull RelativeLayout repairLayout,
            @NonNull TextView button,
            @NonNull TextView selectView,
            @NonNull TextView actionView,
            @NonNull TextView tvTitleDate,
            @NonNull TextView addClubCard,
            @NonNull RelativeLayout rlAddArea,
            @NonNull TextView tvDate,
            @NonNull TextView tvTotal,
            @NonNull RelativeLayout rlTotal,
            @NonNull ImageView ivEdit,
            @NonNull TextView tvEditCancel,
            @NonNull TextView tvEditComplete,
            @NonNull TextView tvPreview,
            @NonNull TextView headerAction,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView descriptionView,
            @NonNull RelativeLayout iconContainer) {
        // Each assignment stores the reference as given. The fields are final, so a binding always
        // refers to the views of one tree, and a fresh inflation needs a fresh bind.
        this.rootView = rootView;
        this.action = action;
        this.actionButton = actionButton;
        this.actionLayout = actionLayout;
        this.addGoodsButton = addGoodsButton;
        this.addStaffButton = addStaffButton;
        this.anchorView = anchorView;
        this.backButton = backButton;
        this.backImage = backImage;
        this.backIv = backIv;
        this.banner = banner;
        this.bannerLayout = bannerLayout;
        this.bindButton = bindButton;
        this.cancelSearchTv = cancelSearchTv;
        this.contentView = contentView;
        this.dataButton = dataButton;
        this.dateText = dateText;
        this.dateTv = dateTv;
        this.descriptionText = descriptionText;
        this.editButton = editButton;
        this.filterText = filterText;
        this.headerConsume = headerConsume;
        this.headerLastConsume = headerLastConsume;
        this.headerLayout = headerLayout;
        this.headerName = headerName;
        this.image = image;
        this.listLayout = listLayout;
        this.backIcon = backIcon;
        this.mobileStub = mobileStub;
        this.myMaterialText = myMaterialText;
        this.openCardButton = openCardButton;
        this.rightAction = rightAction;
        this.rightImage = rightImage;
        this.ruleIconView = ruleIconView;
        this.salesDataButton = salesDataButton;
        this.searchEdit = searchEdit;
        this.settleLayout = settleLayout;
        this.shareText = shareText;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.storeNameView = storeNameView;
        this.submitButton = submitButton;
        this.switchPlanText = switchPlanText;
        this.tabLayout = tabLayout;
        this.tabs = tabs;
        this.titleBar = titleBar;
        this.titleBg = titleBg;
        this.titleL = titleL;
        this.titleText = titleText;
        this.titleTv = titleTv;
        this.storePickerText = storePickerText;
        this.toolbar = toolbar;
        this.tvItem = tvItem;
        this.tvNonType = tvNonType;
        this.tvRight = tvRight;
        this.tvRightBtn = tvRightBtn;
        this.tvSelectAll = tvSelectAll;
        this.tvStartUse = tvStartUse;
        this.saveText = saveText;
        this.publishText = publishText;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.rlTitleBg = rlTitleBg;
        this.titleDescLayout = titleDescLayout;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.header = header;
        this.toolbarRoot = toolbarRoot;
        this.tvNowmonth = tvNowmonth;
        this.tvTitleRight = tvTitleRight;
        this.itemRecyclerView = itemRecyclerView;
        this.totalPriceText = totalPriceText;
        this.staffLayout = staffLayout;
        this.itemTypeTitle = itemTypeTitle;
        this.infoRecyclerView = infoRecyclerView;
        this.payAmountText = payAmountText;
        this.infoLayout = infoLayout;
        this.setPercentButton = setPercentButton;
        this.repairLayout = repairLayout;
        this.button = button;
        this.selectView = selectView;
        this.actionView = actionView;
        this.tvTitleDate = tvTitleDate;
        this.addClubCard = addClubCard;
        this.rlAddArea = rlAddArea;
        this.tvDate = tvDate;
        this.tvTotal = tvTotal;
        this.rlTotal = rlTotal;
        this.ivEdit = ivEdit;
        this.tvEditCancel = tvEditCancel;
        this.tvEditComplete = tvEditComplete;
        this.tvPreview = tvPreview;
        this.headerAction = headerAction;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.iconContainer = iconContainer;
    }

    /**
     * Returns the same LinearLayout that bind received, narrowing the View return type of
     * ViewBinding. This is the view a caller passes to setContentView or adds to a container when
     * inflate did not attach it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach. The inflater then has no container to build layout
     * params from, so the root's layout_ attributes are not applied. The caller must add getRoot()
     * to a container itself.
     */
    @NonNull
    public static NavBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, the addView call throws NullPointerException before bind runs.
     */
    @NonNull
    public static NavBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked to attach. With true, the
        // inflater would return parent instead of the layout root, and bind would then cast and
        // search the wrong view. Passing parent still lets the inflater build layout params for
        // the root that match the parent's type.
        View root = inflater.inflate(R.layout.nav_bar, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child, using the layout params the inflater set
            // from parent in the previous step.
            parent.addView(root);
        }
        // bind runs after attaching. If a required view is missing, the exception comes after the
        // root is already inside parent, and no binding is returned to the caller.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a LinearLayout holding every required id. It inflates
     * nothing, so it can bind a tree made by an include tag or by an earlier inflate as well as by
     * the methods above.
     */
    @NonNull
    public static NavBarBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a check breaks out of the labeled block, id
        // still names the view that was not found, and the code after the block reads it.
        int id;
        // The labeled block gives every failure one exit. A break jumps past the return to the
        // throw below, and the return is reached only when every lookup found its view. Lookups
        // run in field order and stop at the first miss, so only the earliest missing id is
        // reported. For example, if nav_bar_action exists but nav_bar_action_button and
        // nav_bar_action_layout do not, the message names only nav_bar_action_button.
        missingId: {
            id = R.id.nav_bar_action;
            // findViewById checks rootView itself and then its descendants, returning the first
            // match it meets. The result is cast to the declared local type, so a view of an
            // incompatible class under this id throws ClassCastException here instead of taking
            // the break.
            TextView action = rootView.findViewById(id);
            // A null result means the id is absent from this tree. Breaking here leaves id equal
            // to R.id.nav_bar_action, which the code after the block turns into the message.
            if (action == null) {
                break missingId;
            }

            id = R.id.nav_bar_action_button;
            TextView actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.nav_bar_action_layout;
            LinearLayout actionLayout = rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_add_goods_button;
            TextView addGoodsButton = rootView.findViewById(id);
            if (addGoodsButton == null) {
                break missingId;
            }

            id = R.id.nav_bar_add_staff_button;
            TextView addStaffButton = rootView.findViewById(id);
            if (addStaffButton == null) {
                break missingId;
            }

            id = R.id.nav_bar_anchor_view;
            LinearLayout anchorView = rootView.findViewById(id);
            if (anchorView == null) {
                break missingId;
            }

            id = R.id.nav_bar_back_button;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.nav_bar_back_image;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }

            // Ids without the nav_bar_ prefix, such as this one, cancelSearchTv, headerImage,
            // tv_recent, iv_search, tv_right, save_tv, tv_title, tv_nowmonth, actionView,
            // open_card_button and add_club_card, are matched wherever they occur in the tree. If
            // an included layout reuses one of them, the first match found by the search is bound.
            id = R.id.back_iv;
            View backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.nav_bar_banner;
            ImageView banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.nav_bar_banner_layout;
            RelativeLayout bannerLayout = rootView.findViewById(id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_bind_button;
            TextView bindButton = rootView.findViewById(id);
            if (bindButton == null) {
                break missingId;
            }

            id = R.id.cancelSearchTv;
            TextView cancelSearchTv = rootView.findViewById(id);
            if (cancelSearchTv == null) {
                break missingId;
            }

            id = R.id.nav_bar_content_view;
            TextView contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.nav_bar_data_button;
            TextView dataButton = rootView.findViewById(id);
            if (dataButton == null) {
                break missingId;
            }

            id = R.id.nav_bar_date_text;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.nav_bar_date_tv;
            TextView dateTv = rootView.findViewById(id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.nav_bar_description_text;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.nav_bar_edit_button;
            TextView editButton = rootView.findViewById(id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.nav_bar_filter_text;
            TextView filterText = rootView.findViewById(id);
            if (filterText == null) {
                break missingId;
            }

            id = R.id.nav_bar_header_consume;
            TextView headerConsume = rootView.findViewById(id);
            if (headerConsume == null) {
                break missingId;
            }

            id = R.id.nav_bar_header_last_consume;
            TextView headerLastConsume = rootView.findViewById(id);
            if (headerLastConsume == null) {
                break missingId;
            }

            id = R.id.nav_bar_header_layout;
            RelativeLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_header_name;
            TextView headerName = rootView.findViewById(id);
            if (headerName == null) {
                break missingId;
            }

            // The local is named image, while the id is headerImage. The value lands in the image
            // field through the matching constructor position.
            id = R.id.headerImage;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.nav_bar_list_layout;
            RelativeLayout listLayout = rootView.findViewById(id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_menu_img1;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            // A ViewStub leaves the tree once it is inflated. If the stub was inflated before bind
            // is called, this returns null and bind throws, naming R.id.nav_bar_mobile_stub.
            id = R.id.nav_bar_mobile_stub;
            ViewStub mobileStub = rootView.findViewById(id);
            if (mobileStub == null) {
                break missingId;
            }

            id = R.id.nav_bar_my_material_text;
            TextView myMaterialText = rootView.findViewById(id);
            if (myMaterialText == null) {
                break missingId;
            }

            id = R.id.open_card_button;
            TextView openCardButton = rootView.findViewById(id);
            if (openCardButton == null) {
                break missingId;
            }

            // The id is tv_recent, and the local and field are named rightAction. Trace this view
            // by the id, not by the field name.
            id = R.id.tv_recent;
            TextView rightAction = rootView.findViewById(id);
            if (rightAction == null) {
                break missingId;
            }

            id = R.id.nav_bar_right_image;
            ImageView rightImage = rootView.findViewById(id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.nav_bar_rule_icon_view;
            ImageView ruleIconView = rootView.findViewById(id);
            if (ruleIconView == null) {
                break missingId;
            }

            id = R.id.nav_bar_sales_data_button;
            TextView salesDataButton = rootView.findViewById(id);
            if (salesDataButton == null) {
                break missingId;
            }

            id = R.id.nav_bar_search_edit;
            EditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.nav_bar_settle_layout;
            RelativeLayout settleLayout = rootView.findViewById(id);
            if (settleLayout == null) {
                break missingId;
            }

            // The id is iv_search, but the local is a TextView, so the element under that id must
            // be a TextView or a subclass for the cast to pass.
            id = R.id.iv_search;
            TextView shareText = rootView.findViewById(id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.nav_bar_status_icon;
            ImageView statusIcon = rootView.findViewById(id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.nav_bar_status_text;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.nav_bar_store_name_view;
            TextView storeNameView = rootView.findViewById(id);
            if (storeNameView == null) {
                break missingId;
            }

            id = R.id.nav_bar_submit_button;
            TextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.nav_bar_switch_plan_text;
            TextView switchPlanText = rootView.findViewById(id);
            if (switchPlanText == null) {
                break missingId;
            }

            id = R.id.nav_bar_tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.nav_bar_title_bar;
            RelativeLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.nav_bar_title_bg;
            RelativeLayout titleBg = rootView.findViewById(id);
            if (titleBg == null) {
                break missingId;
            }

            id = R.id.nav_bar_title_l;
            TextView titleL = rootView.findViewById(id);
            if (titleL == null) {
                break missingId;
            }

            id = R.id.nav_bar_title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.nav_bar_title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The fifth-numbered title id is bound to the storePickerText local, which becomes the
            // field of the same name.
            id = R.id.nav_bar_title_view5;
            TextView storePickerText = rootView.findViewById(id);
            if (storePickerText == null) {
                break missingId;
            }

            id = R.id.nav_bar_toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.nav_bar_tv_item;
            TextView tvItem = rootView.findViewById(id);
            if (tvItem == null) {
                break missingId;
            }

            id = R.id.nav_bar_tv_non_type;
            TextView tvNonType = rootView.findViewById(id);
            if (tvNonType == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.nav_bar_tv_right_btn;
            TextView tvRightBtn = rootView.findViewById(id);
            if (tvRightBtn == null) {
                break missingId;
            }

            id = R.id.nav_bar_tv_select_all;
            TextView tvSelectAll = rootView.findViewById(id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.nav_bar_tv_start_use;
            TextView tvStartUse = rootView.findViewById(id);
            if (tvStartUse == null) {
                break missingId;
            }

            id = R.id.save_tv;
            TextView saveText = rootView.findViewById(id);
            if (saveText == null) {
                break missingId;
            }

            id = R.id.nav_bar_publish_text;
            TextView publishText = rootView.findViewById(id);
            if (publishText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.nav_bar_tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.nav_bar_rl_title_bg;
            RelativeLayout rlTitleBg = rootView.findViewById(id);
            if (rlTitleBg == null) {
                break missingId;
            }

            id = R.id.nav_bar_title_desc_layout;
            LinearLayout titleDescLayout = rootView.findViewById(id);
            if (titleDescLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_count_text;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            // The local is a RecyclerView. The view under R.id.nav_bar_subtitle_text must be a
            // RecyclerView or subclass, or this line throws ClassCastException before the null
            // check.
            id = R.id.nav_bar_subtitle_text;
            RecyclerView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // Typed View, so any element under R.id.nav_bar_header satisfies this lookup as long
            // as it exists.
            id = R.id.nav_bar_header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.nav_bar_toolbar_root;
            RelativeLayout toolbarRoot = rootView.findViewById(id);
            if (toolbarRoot == null) {
                break missingId;
            }

            id = R.id.tv_nowmonth;
            TextView tvNowmonth = rootView.findViewById(id);
            if (tvNowmonth == null) {
                break missingId;
            }

            id = R.id.nav_bar_tv_title_right;
            TextView tvTitleRight = rootView.findViewById(id);
            if (tvTitleRight == null) {
                break missingId;
            }

            id = R.id.nav_bar_item_recycler_view;
            RecyclerView itemRecyclerView = rootView.findViewById(id);
            if (itemRecyclerView == null) {
                break missingId;
            }

            id = R.id.nav_bar_total_price_text;
            TextView totalPriceText = rootView.findViewById(id);
            if (totalPriceText == null) {
                break missingId;
            }

            id = R.id.nav_bar_staff_layout;
            RelativeLayout staffLayout = rootView.findViewById(id);
            if (staffLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_item_type_title;
            TextView itemTypeTitle = rootView.findViewById(id);
            if (itemTypeTitle == null) {
                break missingId;
            }

            id = R.id.nav_bar_info_recycler_view;
            RecyclerView infoRecyclerView = rootView.findViewById(id);
            if (infoRecyclerView == null) {
                break missingId;
            }

            id = R.id.nav_bar_pay_amount_text;
            TextView payAmountText = rootView.findViewById(id);
            if (payAmountText == null) {
                break missingId;
            }

            id = R.id.nav_bar_info_layout;
            RelativeLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_set_percent_button;
            TextView setPercentButton = rootView.findViewById(id);
            if (setPercentButton == null) {
                break missingId;
            }

            id = R.id.nav_bar_repair_layout;
            RelativeLayout repairLayout = rootView.findViewById(id);
            if (repairLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_button;
            TextView button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.nav_bar_select_view;
            TextView selectView = rootView.findViewById(id);
            if (selectView == null) {
                break missingId;
            }

            // The id here is camel-cased, unlike the snake_case nav_bar_ ids around it. The R.id
            // reference must use that exact spelling.
            id = R.id.actionView;
            TextView actionView = rootView.findViewById(id);
            if (actionView == null) {
                break missingId;
            }

            id = R.id.nav_bar_tv_title_date;
            TextView tvTitleDate = rootView.findViewById(id);
            if (tvTitleDate == null) {
                break missingId;
            }

            id = R.id.add_club_card;
            TextView addClubCard = rootView.findViewById(id);
            if (addClubCard == null) {
                break missingId;
            }

            id = R.id.nav_bar_rl_add_area;
            RelativeLayout rlAddArea = rootView.findViewById(id);
            if (rlAddArea == null) {
                break missingId;
            }

            id = R.id.nav_bar_tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.nav_bar_tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.nav_bar_rl_total;
            RelativeLayout rlTotal = rootView.findViewById(id);
            if (rlTotal == null) {
                break missingId;
            }

            id = R.id.nav_bar_iv_edit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.nav_bar_tv_edit_cancel;
            TextView tvEditCancel = rootView.findViewById(id);
            if (tvEditCancel == null) {
                break missingId;
            }

            id = R.id.nav_bar_tv_edit_complete;
            TextView tvEditComplete = rootView.findViewById(id);
            if (tvEditComplete == null) {
                break missingId;
            }

            id = R.id.nav_bar_tv_preview;
            TextView tvPreview = rootView.findViewById(id);
            if (tvPreview == null) {
                break missingId;
            }

            id = R.id.nav_bar_header_action;
            TextView headerAction = rootView.findViewById(id);
            if (headerAction == null) {
                break missingId;
            }

            id = R.id.nav_bar_title_view;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.nav_bar_subtitle_view;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.nav_bar_description_view;
            TextView descriptionView = rootView.findViewById(id);
            if (descriptionView == null) {
                break missingId;
            }

            // This is the last lookup. Getting past its check means every required view was found,
            // so control reaches the return.
            id = R.id.nav_bar_icon_container;
            RelativeLayout iconContainer = rootView.findViewById(id);
            if (iconContainer == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is another ViewGroup, even when
            // every lookup succeeded. The arguments follow the constructor's parameter order one
            // for one.
            return new NavBarBinding((LinearLayout) rootView, action, actionButton, actionLayout, addGoodsButton, addStaffButton, anchorView, backButton, backImage, backIv, banner, bannerLayout, bindButton, cancelSearchTv, contentView, dataButton, dateText, dateTv, descriptionText, editButton, filterText, headerConsume, headerLastConsume, headerLayout, headerName, image, listLayout, backIcon, mobileStub, myMaterialText, openCardButton, rightAction, rightImage, ruleIconView, salesDataButton, searchEdit, settleLayout, shareText, statusIcon, statusText, storeNameView, submitButton, switchPlanText, tabLayout, tabs, titleBar, titleBg, titleL, titleText, titleTv, storePickerText, toolbar, tvItem, tvNonType, tvRight, tvRightBtn, tvSelectAll, tvStartUse, saveText, publishText, tvTitle, tvDesc, rlTitleBg, titleDescLayout, countText, subtitleText, header, toolbarRoot, tvNowmonth, tvTitleRight, itemRecyclerView, totalPriceText, staffLayout, itemTypeTitle, infoRecyclerView, payAmountText, infoLayout, setPercentButton, repairLayout, button, selectView, actionView, tvTitleDate, addClubCard, rlAddArea, tvDate, tvTotal, rlTotal, ivEdit, tvEditCancel, tvEditComplete, tvPreview, headerAction, titleView, subtitleView, descriptionView, iconContainer);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry, so
        // the message shows a readable name instead of a number. For example, a missing
        // R.id.tv_right yields a message ending in :id/tv_right.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a binding with an absent
        // view. NullPointerException is unchecked, so it reaches inflate callers without any
        // throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
