/*
 * Gives typed access to the views of the club-card creation layout. inflate builds the tree from
 * R.layout.activity_create_club_card and hands its root to bind, which looks up each required
 * child by resource ID in a fixed order and packs the results into one holder of final fields. The
 * nested header is bound by LayoutClubCardHeaderBinding.bind on the view found under its include
 * ID, so a gap there fails the same way. Nothing is looked up again after construction, so each
 * field keeps pointing at the view found during bind for the life of the binding.
 */
package com.prilarex.xinmei.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binds R.layout.activity_create_club_card. Written from what its users read (ui/workbench/view/club_card/CreateClubCardActivity.java).
 */
public final class ActivityCreateClubCardBinding implements ViewBinding {

    /**
     * Root of the inflated tree: the same object passed to bind, cast to LinearLayout, and the one
     * getRoot hands out.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvAgreementLink;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final RecyclerView rvRechargeTagList;

    @NonNull
    public final RecyclerView rvGiftTagList;

    @NonNull
    public final RecyclerView rvItemList;

    @NonNull
    public final RecyclerView rvCouponList;

    @NonNull
    public final RecyclerView rvThemeList;

    @NonNull
    public final EditText etDiscount;

    @NonNull
    public final EditText etCardName;

    @NonNull
    public final EditText etRechargeAmount;

    @NonNull
    public final EditText etGiftAmount;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final View rlItem;

    @NonNull
    public final TextView tvAddCoupon;

    @NonNull
    public final TextView tvAddProject;

    @NonNull
    public final SwitchButton sbGiftDiscount;

    @NonNull
    public final TextView tvGiftDiscount;

    @NonNull
    public final SwitchButton sbBalanceBuyGoods;

    @NonNull
    public final TextView tvBalanceBuyGoods;

    @NonNull
    public final SwitchButton sbGiftGoods;

    @NonNull
    public final TextView tvGiftGoods;

    @NonNull
    public final View s;

    @NonNull
    public final View q;

    /**
     * Binding for the included header. Its views are searched only inside the view found under
     * activity_create_club_card_f, not across the whole layout, so its rlHeader is a different
     * field from this class's rlHeader.
     */
    @NonNull
    public final LayoutClubCardHeaderBinding includeHeader;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found. The constructor stores the references as given, without further checks.
     */
    private ActivityCreateClubCardBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlHeader,
            @NonNull TextView tvSave,
            @NonNull TextView tvAgreementLink,
            @NonNull TextView tvAgree,
            @NonNull RecyclerView rvRechargeTagList,
            @NonNull RecyclerView rvGiftTagList,
            @NonNull RecyclerView rvItemList,
            @NonNull RecyclerView rvCouponList,
            @NonNull RecyclerView rvThemeList,
            @NonNull EditText etDiscount,
            @NonNull EditText etCardName,
            @NonNull EditText etRechargeAmount,
            @NonNull EditText etGiftAmount,
            @NonNull TextView tvGoodsName,
            @NonNull TextView tvItemName,
            @NonNull View rlItem,
            @NonNull TextView tvAddCoupon,
            @NonNull TextView tvAddProject,
            @NonNull SwitchButton sbGiftDiscount,
            @NonNull TextView tvGiftDiscount,
            @NonNull SwitchButton sbBalanceBuyGoods,
            @NonNull TextView tvBalanceBuyGoods,
            @NonNull SwitchButton sbGiftGoods,
            @NonNull TextView tvGiftGoods,
            @NonNull View s,
            @NonNull View q,
            @NonNull LayoutClubCardHeaderBinding includeHeader) {
        this.rootView = rootView;
        this.rlHeader = rlHeader;
        this.tvSave = tvSave;
        this.tvAgreementLink = tvAgreementLink;
        this.tvAgree = tvAgree;
        this.rvRechargeTagList = rvRechargeTagList;
        this.rvGiftTagList = rvGiftTagList;
        this.rvItemList = rvItemList;
        this.rvCouponList = rvCouponList;
        this.rvThemeList = rvThemeList;
        this.etDiscount = etDiscount;
        this.etCardName = etCardName;
        this.etRechargeAmount = etRechargeAmount;
        this.etGiftAmount = etGiftAmount;
        this.tvGoodsName = tvGoodsName;
        this.tvItemName = tvItemName;
        this.rlItem = rlItem;
        this.tvAddCoupon = tvAddCoupon;
        this.tvAddProject = tvAddProject;
        this.sbGiftDiscount = sbGiftDiscount;
        this.tvGiftDiscount = tvGiftDiscount;
        this.sbBalanceBuyGoods = sbBalanceBuyGoods;
        this.tvBalanceBuyGoods = tvBalanceBuyGoods;
        this.sbGiftGoods = sbGiftGoods;
        this.tvGiftGoods = tvGiftGoods;
        this.s = s;
        this.q = q;
        this.includeHeader = includeHeader;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root class
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
     */
    @NonNull
    public static ActivityCreateClubCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateClubCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always giving false lets the inflater build layout params for the
        // root from that parent without attaching it. Inflating with true would return the parent
        // rather than the layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.activity_create_club_card, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly. The view is attached before bind runs, so if bind throws, the view stays in
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateClubCardBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the ID of the first view that
        // was not found.
        int id;
        // Labeled block: the first missing view breaks out to the error path below and skips all
        // remaining lookups, so only that first absence is reported.
        missingId: {
            id = R.id.activity_create_club_card_g;
            // findViewById searches rootView and its descendants. Its generic result is cast to
            // the declared type, so a view of another class under this ID throws
            // ClassCastException instead of reaching the null check.
            RelativeLayout rlHeader = rootView.findViewById(id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_agree_explain;
            TextView tvAgreementLink = rootView.findViewById(id);
            if (tvAgreementLink == null) {
                break missingId;
            }

            id = R.id.iv_agree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            // The lookups run in this order. If several views are absent, only the earliest one in
            // this sequence appears in the error.
            id = R.id.activity_create_club_card_k;
            RecyclerView rvRechargeTagList = rootView.findViewById(id);
            if (rvRechargeTagList == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_j;
            RecyclerView rvGiftTagList = rootView.findViewById(id);
            if (rvGiftTagList == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_i;
            RecyclerView rvItemList = rootView.findViewById(id);
            if (rvItemList == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_h;
            RecyclerView rvCouponList = rootView.findViewById(id);
            if (rvCouponList == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_l;
            RecyclerView rvThemeList = rootView.findViewById(id);
            if (rvThemeList == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_b;
            EditText etDiscount = rootView.findViewById(id);
            if (etDiscount == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_d;
            EditText etCardName = rootView.findViewById(id);
            if (etCardName == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_e;
            EditText etRechargeAmount = rootView.findViewById(id);
            if (etRechargeAmount == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_c;
            EditText etGiftAmount = rootView.findViewById(id);
            if (etGiftAmount == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_v;
            TextView tvGoodsName = rootView.findViewById(id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_t;
            TextView tvItemName = rootView.findViewById(id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_B;
            View rlItem = rootView.findViewById(id);
            if (rlItem == null) {
                break missingId;
            }

            id = R.id.tv_add_coupon;
            TextView tvAddCoupon = rootView.findViewById(id);
            if (tvAddCoupon == null) {
                break missingId;
            }

            id = R.id.tv_add_project;
            TextView tvAddProject = rootView.findViewById(id);
            if (tvAddProject == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_n;
            SwitchButton sbGiftDiscount = rootView.findViewById(id);
            if (sbGiftDiscount == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_y;
            TextView tvGiftDiscount = rootView.findViewById(id);
            if (tvGiftDiscount == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_m;
            SwitchButton sbBalanceBuyGoods = rootView.findViewById(id);
            if (sbBalanceBuyGoods == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_w;
            TextView tvBalanceBuyGoods = rootView.findViewById(id);
            if (tvBalanceBuyGoods == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_o;
            SwitchButton sbGiftGoods = rootView.findViewById(id);
            if (sbGiftGoods == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_x;
            TextView tvGiftGoods = rootView.findViewById(id);
            if (tvGiftGoods == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_s;
            View s = rootView.findViewById(id);
            if (s == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_q;
            View q = rootView.findViewById(id);
            if (q == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_f;
            // The include is found by its own ID first. If the view is there but the nested layout
            // lacks one of its own views, the nested bind throws with the nested ID, not one from
            // this layout.
            View includeHeaderView = rootView.findViewById(id);
            if (includeHeaderView == null) {
                break missingId;
            }
            LayoutClubCardHeaderBinding includeHeader = LayoutClubCardHeaderBinding.bind(includeHeaderView);

            // Reached only when every lookup succeeded. The cast requires the layout root to be a
            // LinearLayout. Arguments are positional and many share a type (TextView,
            // RecyclerView, EditText), so swapping two of them would still compile but wire the
            // wrong views to the fields.
            return new ActivityCreateClubCardBinding((LinearLayout) rootView, rlHeader, tvSave, tvAgreementLink, tvAgree, rvRechargeTagList, rvGiftTagList, rvItemList, rvCouponList, rvThemeList, etDiscount, etCardName, etRechargeAmount, etGiftAmount, tvGoodsName, tvItemName, rlItem, tvAddCoupon, tvAddProject, sbGiftDiscount, tvGiftDiscount, sbBalanceBuyGoods, tvBalanceBuyGoods, sbGiftGoods, tvGiftGoods, s, q, includeHeader);
        }
        // getResourceName returns the full name in the form package:type/entry. For example, a
        // missing tv_save yields a message ending in ":id/tv_save".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at bind time, surfaces a layout without a required view at once, instead
        // of on the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
