package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.nav_bar. Written from what its users read (the bindings that include it).
 */
public final class NavBarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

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

    @NonNull
    public final LinearLayout anchorView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView backImage;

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
    public final View headerConsume;

    @NonNull
    public final View headerLastConsume;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView headerName;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout listLayout;

    @NonNull
    public final ImageView menuImg1;

    @NonNull
    public final LinearLayout mobileStub;

    @NonNull
    public final TextView myMaterialText;

    @NonNull
    public final TextView openCardButton;

    @NonNull
    public final TextView rightAction;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ImageView ruleIconView;

    @NonNull
    public final TextView salesDataButton;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final RelativeLayout settleLayout;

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

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView titleView5;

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
            @NonNull View headerConsume,
            @NonNull View headerLastConsume,
            @NonNull RelativeLayout headerLayout,
            @NonNull TextView headerName,
            @NonNull ImageView image,
            @NonNull RelativeLayout listLayout,
            @NonNull ImageView menuImg1,
            @NonNull LinearLayout mobileStub,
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
            @NonNull TextView titleView5,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvItem,
            @NonNull TextView tvNonType,
            @NonNull TextView tvRight,
            @NonNull TextView tvRightBtn,
            @NonNull TextView tvSelectAll,
            @NonNull TextView tvStartUse) {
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
        this.menuImg1 = menuImg1;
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
        this.titleView5 = titleView5;
        this.toolbar = toolbar;
        this.tvItem = tvItem;
        this.tvNonType = tvNonType;
        this.tvRight = tvRight;
        this.tvRightBtn = tvRightBtn;
        this.tvSelectAll = tvSelectAll;
        this.tvStartUse = tvStartUse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nav_bar_action;
            TextView action = rootView.findViewById(id);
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

            id = R.id.nav_bar_back_iv;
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

            id = R.id.nav_bar_cancel_search_tv;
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
            View headerConsume = rootView.findViewById(id);
            if (headerConsume == null) {
                break missingId;
            }

            id = R.id.nav_bar_header_last_consume;
            View headerLastConsume = rootView.findViewById(id);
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

            id = R.id.nav_bar_image;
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
            ImageView menuImg1 = rootView.findViewById(id);
            if (menuImg1 == null) {
                break missingId;
            }

            id = R.id.nav_bar_mobile_stub;
            LinearLayout mobileStub = rootView.findViewById(id);
            if (mobileStub == null) {
                break missingId;
            }

            id = R.id.nav_bar_my_material_text;
            TextView myMaterialText = rootView.findViewById(id);
            if (myMaterialText == null) {
                break missingId;
            }

            id = R.id.nav_bar_open_card_button;
            TextView openCardButton = rootView.findViewById(id);
            if (openCardButton == null) {
                break missingId;
            }

            id = R.id.nav_bar_right_action;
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

            id = R.id.nav_bar_share_text;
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

            id = R.id.nav_bar_title_view5;
            TextView titleView5 = rootView.findViewById(id);
            if (titleView5 == null) {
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

            id = R.id.nav_bar_tv_right;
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

            return new NavBarBinding((LinearLayout) rootView, action, actionButton, actionLayout, addGoodsButton, addStaffButton, anchorView, backButton, backImage, backIv, banner, bannerLayout, bindButton, cancelSearchTv, contentView, dataButton, dateText, dateTv, descriptionText, editButton, filterText, headerConsume, headerLastConsume, headerLayout, headerName, image, listLayout, menuImg1, mobileStub, myMaterialText, openCardButton, rightAction, rightImage, ruleIconView, salesDataButton, searchEdit, settleLayout, shareText, statusIcon, statusText, storeNameView, submitButton, switchPlanText, tabLayout, tabs, titleBar, titleBg, titleL, titleText, titleTv, titleView5, toolbar, tvItem, tvNonType, tvRight, tvRightBtn, tvSelectAll, tvStartUse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
