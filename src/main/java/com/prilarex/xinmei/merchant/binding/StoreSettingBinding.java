/*
 * Gathers the views of R.layout.store_setting under a LinearLayout root: text views, edit boxes,
 * SwitchButton toggles, image views, relative and linear layouts, a RecyclerView and an included
 * title bar. Both inflate overloads inflate the layout and hand its root to bind, which runs
 * thirty-six lookups in a fixed order and throws NullPointerException naming the first id not
 * found. Only after every lookup succeeds does it wrap the title bar in NavBarBinding and cast the
 * root, so a caller gets either a binding whose fields are all set or an exception, never a partly
 * filled one. Several fields are filled from ids whose names differ from the field names, so the
 * id that fills a field is the one used in bind.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.SwitchButton;

/**
 * Binds R.layout.store_setting. Written from what its users read (ui/workbench/view/store_setting/StoreSettingActivity.java).
 */
public final class StoreSettingBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
     * passed view to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final TextView tvWorkStart;

    @NonNull
    public final TextView tvWorkEnd;

    @NonNull
    public final TextView tvWeekendStart;

    @NonNull
    public final TextView tvWeekendEnd;

    @NonNull
    public final TextView tvSuspend;

    @NonNull
    public final TextView tvBusiness;

    @NonNull
    public final ImageView ivPhotoPicker;

    @NonNull
    public final TextView tvBookTimes;

    @NonNull
    public final TextView tvLimitNumber;

    @NonNull
    public final ImageView ivPhotoAdd;

    @NonNull
    public final TextView tvStoreTip;

    @NonNull
    public final EditText etRepairAchRatio;

    @NonNull
    public final SwitchButton switchScore;

    @NonNull
    public final SwitchButton switchMember;

    @NonNull
    public final EditText etScoreRatio;

    @NonNull
    public final SwitchButton switchClear;

    @NonNull
    public final RelativeLayout layoutScoreRatio;

    @NonNull
    public final RelativeLayout layoutStore;

    @NonNull
    public final SwitchButton switchGoods;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etMemo;

    @NonNull
    public final TextView memoCountText;

    @NonNull
    public final TextView tvServerSort;

    @NonNull
    public final SwitchButton switchCashier;

    @NonNull
    public final RelativeLayout layoutOptions;

    @NonNull
    public final SwitchButton switchDye;

    @NonNull
    public final RecyclerView rvStorePictures;

    @NonNull
    public final TextView tvInfo;

    /**
     * Filled from R.id.tv_score_ratio, not from an id named title, so looking for a title id in
     * the layout will not find the view this field holds.
     */
    @NonNull
    public final TextView title;

    /**
     * Filled from R.id.btn_do_service; the field name and the id name do not match.
     */
    @NonNull
    public final ImageView ivSaleBanner;

    @NonNull
    public final ImageView ivServicesBanner;

    @NonNull
    public final TextView btnAdd;

    /**
     * Filled from R.id.iv_server_sort and typed as LinearLayout, so the view carrying that id must
     * be a LinearLayout or bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutServerSort;

    @NonNull
    public final ImageView ivLimitSubtraction;

    /**
     * Holds the NavBarBinding that bind builds from the included view with id layout_titlebar; the
     * title bar's inner views are reached through this object.
     */
    @NonNull
    public final NavBarBinding layoutTitlebar;

    /**
     * Called only from bind, after each view argument has passed its null test. Many neighbouring
     * parameters share a type (TextView, EditText, SwitchButton), so the argument order in bind
     * must match this list exactly; a swap would still compile but put views in the wrong fields.
     */
    private StoreSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvStoreName,
            @NonNull TextView tvWorkStart,
            @NonNull TextView tvWorkEnd,
            @NonNull TextView tvWeekendStart,
            @NonNull TextView tvWeekendEnd,
            @NonNull TextView tvSuspend,
            @NonNull TextView tvBusiness,
            @NonNull ImageView ivPhotoPicker,
            @NonNull TextView tvBookTimes,
            @NonNull TextView tvLimitNumber,
            @NonNull ImageView ivPhotoAdd,
            @NonNull TextView tvStoreTip,
            @NonNull EditText etRepairAchRatio,
            @NonNull SwitchButton switchScore,
            @NonNull SwitchButton switchMember,
            @NonNull EditText etScoreRatio,
            @NonNull SwitchButton switchClear,
            @NonNull RelativeLayout layoutScoreRatio,
            @NonNull RelativeLayout layoutStore,
            @NonNull SwitchButton switchGoods,
            @NonNull EditText etAddress,
            @NonNull EditText etMemo,
            @NonNull TextView memoCountText,
            @NonNull TextView tvServerSort,
            @NonNull SwitchButton switchCashier,
            @NonNull RelativeLayout layoutOptions,
            @NonNull SwitchButton switchDye,
            @NonNull RecyclerView rvStorePictures,
            @NonNull TextView tvInfo,
            @NonNull TextView title,
            @NonNull ImageView ivSaleBanner,
            @NonNull ImageView ivServicesBanner,
            @NonNull TextView btnAdd,
            @NonNull LinearLayout layoutServerSort,
            @NonNull ImageView ivLimitSubtraction,
            @NonNull NavBarBinding layoutTitlebar) {
        this.rootView = rootView;
        this.tvStoreName = tvStoreName;
        this.tvWorkStart = tvWorkStart;
        this.tvWorkEnd = tvWorkEnd;
        this.tvWeekendStart = tvWeekendStart;
        this.tvWeekendEnd = tvWeekendEnd;
        this.tvSuspend = tvSuspend;
        this.tvBusiness = tvBusiness;
        this.ivPhotoPicker = ivPhotoPicker;
        this.tvBookTimes = tvBookTimes;
        this.tvLimitNumber = tvLimitNumber;
        this.ivPhotoAdd = ivPhotoAdd;
        this.tvStoreTip = tvStoreTip;
        this.etRepairAchRatio = etRepairAchRatio;
        this.switchScore = switchScore;
        this.switchMember = switchMember;
        this.etScoreRatio = etScoreRatio;
        this.switchClear = switchClear;
        this.layoutScoreRatio = layoutScoreRatio;
        this.layoutStore = layoutStore;
        this.switchGoods = switchGoods;
        this.etAddress = etAddress;
        this.etMemo = etMemo;
        this.memoCountText = memoCountText;
        this.tvServerSort = tvServerSort;
        this.switchCashier = switchCashier;
        this.layoutOptions = layoutOptions;
        this.switchDye = switchDye;
        this.rvStorePictures = rvStorePictures;
        this.tvInfo = tvInfo;
        this.title = title;
        this.ivSaleBanner = ivSaleBanner;
        this.ivServicesBanner = ivServicesBanner;
        this.btnAdd = btnAdd;
        this.layoutServerSort = layoutServerSort;
        this.ivLimitSubtraction = ivLimitSubtraction;
        this.layoutTitlebar = layoutTitlebar;
    }

    /**
     * Returns the view that bind cast to LinearLayout, either the inflated layout root or the view
     * passed to bind directly.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is inflated without parent layout params and left unattached
     * for the caller to add.
     */
    @NonNull
    public static StoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here even when the caller asked to attach, so inflate returns the
        // layout's own root instead of the parent while the parent still supplies layout params;
        // attaching happens on the next line, and with attachToParent true a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.store_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreSettingBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every failed lookup one shared error path. Because id is set
        // before each lookup, at the break it names the view that was missing, and later lookups
        // are skipped, so a layout missing several views reports only the earliest in this order,
        // e.g. tv_work_start when tv_store_name is present but tv_work_start is not.
        missingId: {
            id = R.id.tv_store_name;
            // findViewById searches rootView itself and its descendants and returns the first
            // match, so if an id occurs more than once only the first view found is bound.
            TextView tvStoreName = rootView.findViewById(id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = R.id.tv_work_start;
            TextView tvWorkStart = rootView.findViewById(id);
            if (tvWorkStart == null) {
                break missingId;
            }

            id = R.id.tv_work_end;
            TextView tvWorkEnd = rootView.findViewById(id);
            if (tvWorkEnd == null) {
                break missingId;
            }

            id = R.id.tv_weekend_start;
            TextView tvWeekendStart = rootView.findViewById(id);
            if (tvWeekendStart == null) {
                break missingId;
            }

            id = R.id.tv_weekend_end;
            TextView tvWeekendEnd = rootView.findViewById(id);
            if (tvWeekendEnd == null) {
                break missingId;
            }

            id = R.id.tv_suspend;
            TextView tvSuspend = rootView.findViewById(id);
            if (tvSuspend == null) {
                break missingId;
            }

            id = R.id.tv_business;
            TextView tvBusiness = rootView.findViewById(id);
            if (tvBusiness == null) {
                break missingId;
            }

            id = R.id.iv_photo_picker;
            ImageView ivPhotoPicker = rootView.findViewById(id);
            if (ivPhotoPicker == null) {
                break missingId;
            }

            id = R.id.tv_book_times;
            TextView tvBookTimes = rootView.findViewById(id);
            if (tvBookTimes == null) {
                break missingId;
            }

            id = R.id.tv_limit_number;
            TextView tvLimitNumber = rootView.findViewById(id);
            if (tvLimitNumber == null) {
                break missingId;
            }

            id = R.id.iv_photo_add;
            ImageView ivPhotoAdd = rootView.findViewById(id);
            if (ivPhotoAdd == null) {
                break missingId;
            }

            id = R.id.tv_store_tip;
            TextView tvStoreTip = rootView.findViewById(id);
            if (tvStoreTip == null) {
                break missingId;
            }

            id = R.id.et_repair_ach_ratio;
            EditText etRepairAchRatio = rootView.findViewById(id);
            if (etRepairAchRatio == null) {
                break missingId;
            }

            // The lookup result is checked against the variable's type at assignment, so a view
            // with this id that is not a SwitchButton throws ClassCastException here, before the
            // null test.
            id = R.id.switch_score;
            SwitchButton switchScore = rootView.findViewById(id);
            if (switchScore == null) {
                break missingId;
            }

            id = R.id.switch_member;
            SwitchButton switchMember = rootView.findViewById(id);
            if (switchMember == null) {
                break missingId;
            }

            id = R.id.et_score_ratio;
            EditText etScoreRatio = rootView.findViewById(id);
            if (etScoreRatio == null) {
                break missingId;
            }

            id = R.id.switch_clear;
            SwitchButton switchClear = rootView.findViewById(id);
            if (switchClear == null) {
                break missingId;
            }

            id = R.id.layout_score_ratio;
            RelativeLayout layoutScoreRatio = rootView.findViewById(id);
            if (layoutScoreRatio == null) {
                break missingId;
            }

            id = R.id.layout_store;
            RelativeLayout layoutStore = rootView.findViewById(id);
            if (layoutStore == null) {
                break missingId;
            }

            id = R.id.switch_goods;
            SwitchButton switchGoods = rootView.findViewById(id);
            if (switchGoods == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_memo;
            EditText etMemo = rootView.findViewById(id);
            if (etMemo == null) {
                break missingId;
            }

            id = R.id.memo_count_text;
            TextView memoCountText = rootView.findViewById(id);
            if (memoCountText == null) {
                break missingId;
            }

            id = R.id.tv_server_sort;
            TextView tvServerSort = rootView.findViewById(id);
            if (tvServerSort == null) {
                break missingId;
            }

            id = R.id.switch_cashier;
            SwitchButton switchCashier = rootView.findViewById(id);
            if (switchCashier == null) {
                break missingId;
            }

            id = R.id.layout_options;
            RelativeLayout layoutOptions = rootView.findViewById(id);
            if (layoutOptions == null) {
                break missingId;
            }

            id = R.id.switch_dye;
            SwitchButton switchDye = rootView.findViewById(id);
            if (switchDye == null) {
                break missingId;
            }

            id = R.id.rv_store_pictures;
            RecyclerView rvStorePictures = rootView.findViewById(id);
            if (rvStorePictures == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            // This lookup fills the title field although its id is tv_score_ratio; the local name
            // follows the field, not the id.
            id = R.id.tv_score_ratio;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The view with id btn_do_service goes into ivSaleBanner and must be an ImageView.
            id = R.id.btn_do_service;
            ImageView ivSaleBanner = rootView.findViewById(id);
            if (ivSaleBanner == null) {
                break missingId;
            }

            id = R.id.iv_services_banner;
            ImageView ivServicesBanner = rootView.findViewById(id);
            if (ivServicesBanner == null) {
                break missingId;
            }

            id = R.id.btn_add;
            TextView btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            // The view with id iv_server_sort is taken as a LinearLayout and stored in
            // layoutServerSort.
            id = R.id.iv_server_sort;
            LinearLayout layoutServerSort = rootView.findViewById(id);
            if (layoutServerSort == null) {
                break missingId;
            }

            id = R.id.iv_limit_subtraction;
            ImageView ivLimitSubtraction = rootView.findViewById(id);
            if (ivLimitSubtraction == null) {
                break missingId;
            }

            // The title bar is found as a plain View and null-checked first, so NavBarBinding.bind
            // is never handed null; since it comes last, any missing view earlier in the list is
            // reported before it.
            id = R.id.layout_titlebar;
            View layoutTitlebarView = rootView.findViewById(id);
            if (layoutTitlebarView == null) {
                break missingId;
            }
            // Anything NavBarBinding.bind throws leaves this method as it is, since it lies
            // outside the missing-view path.
            NavBarBinding layoutTitlebar = NavBarBinding.bind(layoutTitlebarView);

            // The root cast is the last step, so a root that is not a LinearLayout yields
            // ClassCastException only when every view was found.
            return new StoreSettingBinding((LinearLayout) rootView, tvStoreName, tvWorkStart, tvWorkEnd, tvWeekendStart, tvWeekendEnd, tvSuspend, tvBusiness, ivPhotoPicker, tvBookTimes, tvLimitNumber, ivPhotoAdd, tvStoreTip, etRepairAchRatio, switchScore, switchMember, etScoreRatio, switchClear, layoutScoreRatio, layoutStore, switchGoods, etAddress, etMemo, memoCountText, tvServerSort, switchCashier, layoutOptions, switchDye, rvStorePictures, tvInfo, title, ivSaleBanner, ivServicesBanner, btnAdd, layoutServerSort, ivLimitSubtraction, layoutTitlebar);
        }
        // getResourceName turns the numeric id into its package:id/name form, e.g. ending in
        // id/tv_suspend, so the message names the missing view by its layout id rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
