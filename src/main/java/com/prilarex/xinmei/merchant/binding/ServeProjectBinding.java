/*
 * Holds typed references to 32 views of an inflated form layout whose root is a LinearLayout, plus
 * one nested bar bound by NavBarBinding. The views are name, price, original price, member price
 * and cost inputs, a tag list, type and mode selectors, and help icons. The inflate overloads
 * create the tree, and bind looks up every child in a fixed order, then passes them positionally
 * to the private constructor. A missing id aborts with a NullPointerException naming it, while a
 * child of the wrong class aborts with ClassCastException instead.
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

/**
 * Binds R.layout.serve_project. Written from what its users read (ui/workbench/view/project_management/CreateServeProjectActivity.java).
 */
public final class ServeProjectBinding implements ViewBinding {

    /**
     * Private; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView tagRecyclerView;

    @NonNull
    public final TextView storeNameText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final RelativeLayout categoryLayout;

    @NonNull
    public final TextView emptyHintText;

    @NonNull
    public final TextView subItemsText;

    @NonNull
    public final TextView nameLabel;

    /**
     * nameEdit, priceEdit, originPriceEdit, vipPriceEdit and costEdit are the five EditText
     * fields. This class only holds them and neither reads nor validates their text.
     */
    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final EditText priceEdit;

    @NonNull
    public final EditText originPriceEdit;

    @NonNull
    public final RelativeLayout comboLayout;

    @NonNull
    public final TextView tipText;

    /**
     * This class keeps no selection state for queueModeTab and appointmentModeTab; it only exposes
     * the two TextViews.
     */
    @NonNull
    public final TextView queueModeTab;

    @NonNull
    public final TextView appointmentModeTab;

    @NonNull
    public final TextView modeDescText;

    @NonNull
    public final TextView originPriceLabel;

    @NonNull
    public final EditText vipPriceEdit;

    @NonNull
    public final RelativeLayout commonLayout;

    @NonNull
    public final RelativeLayout groupBuyLayout;

    @NonNull
    public final RelativeLayout valueAddLayout;

    @NonNull
    public final RelativeLayout subItemsLayout;

    @NonNull
    public final EditText costEdit;

    /**
     * Typed ImageView even though it is named like a layout. bind casts the view under
     * category_picker_layout to ImageView, so that XML element must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView categoryPickerLayout;

    @NonNull
    public final ImageView typeHelpIcon;

    @NonNull
    public final ImageView costHelpIcon;

    @NonNull
    public final LinearLayout commonTypeLayout;

    @NonNull
    public final LinearLayout groupBuyTypeLayout;

    @NonNull
    public final LinearLayout valueAddTypeLayout;

    @NonNull
    public final TextView vipPriceLabel;

    @NonNull
    public final LinearLayout vipPriceRow;

    @NonNull
    public final LinearLayout groupBuyHintLayout;

    /**
     * A nested binding rather than a View. Its root is the view found under submit_bar, and its
     * own fields reach the views inside it.
     */
    @NonNull
    public final NavBarBinding submitBar;

    /**
     * Called only from bind, after every lookup passed, so no field is ever null.
     */
    private ServeProjectBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView tagRecyclerView,
            @NonNull TextView storeNameText,
            @NonNull TextView categoryText,
            @NonNull RelativeLayout categoryLayout,
            @NonNull TextView emptyHintText,
            @NonNull TextView subItemsText,
            @NonNull TextView nameLabel,
            @NonNull EditText nameEdit,
            @NonNull TextView priceLabel,
            @NonNull EditText priceEdit,
            @NonNull EditText originPriceEdit,
            @NonNull RelativeLayout comboLayout,
            @NonNull TextView tipText,
            @NonNull TextView queueModeTab,
            @NonNull TextView appointmentModeTab,
            @NonNull TextView modeDescText,
            @NonNull TextView originPriceLabel,
            @NonNull EditText vipPriceEdit,
            @NonNull RelativeLayout commonLayout,
            @NonNull RelativeLayout groupBuyLayout,
            @NonNull RelativeLayout valueAddLayout,
            @NonNull RelativeLayout subItemsLayout,
            @NonNull EditText costEdit,
            @NonNull ImageView categoryPickerLayout,
            @NonNull ImageView typeHelpIcon,
            @NonNull ImageView costHelpIcon,
            @NonNull LinearLayout commonTypeLayout,
            @NonNull LinearLayout groupBuyTypeLayout,
            @NonNull LinearLayout valueAddTypeLayout,
            @NonNull TextView vipPriceLabel,
            @NonNull LinearLayout vipPriceRow,
            @NonNull LinearLayout groupBuyHintLayout,
            @NonNull NavBarBinding submitBar) {
        this.rootView = rootView;
        this.tagRecyclerView = tagRecyclerView;
        this.storeNameText = storeNameText;
        this.categoryText = categoryText;
        this.categoryLayout = categoryLayout;
        this.emptyHintText = emptyHintText;
        this.subItemsText = subItemsText;
        this.nameLabel = nameLabel;
        this.nameEdit = nameEdit;
        this.priceLabel = priceLabel;
        this.priceEdit = priceEdit;
        this.originPriceEdit = originPriceEdit;
        this.comboLayout = comboLayout;
        this.tipText = tipText;
        this.queueModeTab = queueModeTab;
        this.appointmentModeTab = appointmentModeTab;
        this.modeDescText = modeDescText;
        this.originPriceLabel = originPriceLabel;
        this.vipPriceEdit = vipPriceEdit;
        this.commonLayout = commonLayout;
        this.groupBuyLayout = groupBuyLayout;
        this.valueAddLayout = valueAddLayout;
        this.subItemsLayout = subItemsLayout;
        this.costEdit = costEdit;
        this.categoryPickerLayout = categoryPickerLayout;
        this.typeHelpIcon = typeHelpIcon;
        this.costHelpIcon = costHelpIcon;
        this.commonTypeLayout = commonTypeLayout;
        this.groupBuyTypeLayout = groupBuyTypeLayout;
        this.valueAddTypeLayout = valueAddTypeLayout;
        this.vipPriceLabel = vipPriceLabel;
        this.vipPriceRow = vipPriceRow;
        this.groupBuyHintLayout = groupBuyHintLayout;
        this.submitBar = submitBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServeProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view stays detached without parent layout params
        // until the caller adds getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServeProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the parent only supplies layout params. addView below
        // attaches, and it throws when attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.serve_project, parent, false);
        if (attachToParent) {
            // Inflating against the parent already set the root's layout params, so addView keeps
            // them and appends after existing children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServeProjectBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so the break from a failed lookup leaves it naming exactly
        // that view for the error below.
        missingId: {
            id = R.id.tag_recycler_view;
            RecyclerView tagRecyclerView = rootView.findViewById(id);
            if (tagRecyclerView == null) {
                break missingId;
            }

            id = R.id.store_name_text;
            TextView storeNameText = rootView.findViewById(id);
            if (storeNameText == null) {
                break missingId;
            }

            id = R.id.category_text;
            TextView categoryText = rootView.findViewById(id);
            if (categoryText == null) {
                break missingId;
            }

            // Every lookup searches the whole subtree of rootView, so nesting in the XML does not
            // matter. Only the first view carrying each id in a depth-first walk is bound.
            id = R.id.category_layout;
            RelativeLayout categoryLayout = rootView.findViewById(id);
            if (categoryLayout == null) {
                break missingId;
            }

            id = R.id.empty_hint_text;
            TextView emptyHintText = rootView.findViewById(id);
            if (emptyHintText == null) {
                break missingId;
            }

            id = R.id.sub_items_text;
            TextView subItemsText = rootView.findViewById(id);
            if (subItemsText == null) {
                break missingId;
            }

            id = R.id.name_label;
            TextView nameLabel = rootView.findViewById(id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.name_edit;
            EditText nameEdit = rootView.findViewById(id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.price_label;
            TextView priceLabel = rootView.findViewById(id);
            if (priceLabel == null) {
                break missingId;
            }

            // Only the earliest missing id in this order is reported. For example, if both
            // price_edit and cost_edit were absent, the message names price_edit.
            id = R.id.price_edit;
            EditText priceEdit = rootView.findViewById(id);
            if (priceEdit == null) {
                break missingId;
            }

            id = R.id.origin_price_edit;
            EditText originPriceEdit = rootView.findViewById(id);
            if (originPriceEdit == null) {
                break missingId;
            }

            id = R.id.combo_layout;
            RelativeLayout comboLayout = rootView.findViewById(id);
            if (comboLayout == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.queue_mode_tab;
            TextView queueModeTab = rootView.findViewById(id);
            if (queueModeTab == null) {
                break missingId;
            }

            id = R.id.appointment_mode_tab;
            TextView appointmentModeTab = rootView.findViewById(id);
            if (appointmentModeTab == null) {
                break missingId;
            }

            id = R.id.mode_desc_text;
            TextView modeDescText = rootView.findViewById(id);
            if (modeDescText == null) {
                break missingId;
            }

            id = R.id.origin_price_label;
            TextView originPriceLabel = rootView.findViewById(id);
            if (originPriceLabel == null) {
                break missingId;
            }

            id = R.id.vip_price_edit;
            EditText vipPriceEdit = rootView.findViewById(id);
            if (vipPriceEdit == null) {
                break missingId;
            }

            id = R.id.common_layout;
            RelativeLayout commonLayout = rootView.findViewById(id);
            if (commonLayout == null) {
                break missingId;
            }

            id = R.id.group_buy_layout;
            RelativeLayout groupBuyLayout = rootView.findViewById(id);
            if (groupBuyLayout == null) {
                break missingId;
            }

            id = R.id.value_add_layout;
            RelativeLayout valueAddLayout = rootView.findViewById(id);
            if (valueAddLayout == null) {
                break missingId;
            }

            id = R.id.sub_items_layout;
            RelativeLayout subItemsLayout = rootView.findViewById(id);
            if (subItemsLayout == null) {
                break missingId;
            }

            id = R.id.cost_edit;
            EditText costEdit = rootView.findViewById(id);
            if (costEdit == null) {
                break missingId;
            }

            // The assignment casts to ImageView, so a layout container with this id throws
            // ClassCastException rather than taking the missing-id path.
            id = R.id.category_picker_layout;
            ImageView categoryPickerLayout = rootView.findViewById(id);
            if (categoryPickerLayout == null) {
                break missingId;
            }

            id = R.id.type_help_icon;
            ImageView typeHelpIcon = rootView.findViewById(id);
            if (typeHelpIcon == null) {
                break missingId;
            }

            id = R.id.cost_help_icon;
            ImageView costHelpIcon = rootView.findViewById(id);
            if (costHelpIcon == null) {
                break missingId;
            }

            // The three type rows are LinearLayouts, while commonLayout, groupBuyLayout and
            // valueAddLayout earlier are RelativeLayouts. Each lookup's declared type must match
            // its XML element.
            id = R.id.common_type_layout;
            LinearLayout commonTypeLayout = rootView.findViewById(id);
            if (commonTypeLayout == null) {
                break missingId;
            }

            id = R.id.group_buy_type_layout;
            LinearLayout groupBuyTypeLayout = rootView.findViewById(id);
            if (groupBuyTypeLayout == null) {
                break missingId;
            }

            id = R.id.value_add_type_layout;
            LinearLayout valueAddTypeLayout = rootView.findViewById(id);
            if (valueAddTypeLayout == null) {
                break missingId;
            }

            id = R.id.vip_price_label;
            TextView vipPriceLabel = rootView.findViewById(id);
            if (vipPriceLabel == null) {
                break missingId;
            }

            id = R.id.vip_price_row;
            LinearLayout vipPriceRow = rootView.findViewById(id);
            if (vipPriceRow == null) {
                break missingId;
            }

            id = R.id.group_buy_hint_layout;
            LinearLayout groupBuyHintLayout = rootView.findViewById(id);
            if (groupBuyHintLayout == null) {
                break missingId;
            }

            id = R.id.submit_bar;
            // Fetched as a plain View because NavBarBinding.bind does the typed lookups inside it.
            View submitBarView = rootView.findViewById(id);
            if (submitBarView == null) {
                break missingId;
            }
            // A missing view inside the bar makes NavBarBinding.bind throw its own
            // NullPointerException naming the inner id, and the id local here then goes unused.
            NavBarBinding submitBar = NavBarBinding.bind(submitBarView);

            // 34 positional arguments, many sharing a type. Swapping two compiles but crosses
            // fields; for example, swapping priceEdit and originPriceEdit would make each read the
            // other's input. Keep this order equal to the constructor's parameters.
            return new ServeProjectBinding((LinearLayout) rootView, tagRecyclerView, storeNameText, categoryText, categoryLayout, emptyHintText, subItemsText, nameLabel, nameEdit, priceLabel, priceEdit, originPriceEdit, comboLayout, tipText, queueModeTab, appointmentModeTab, modeDescText, originPriceLabel, vipPriceEdit, commonLayout, groupBuyLayout, valueAddLayout, subItemsLayout, costEdit, categoryPickerLayout, typeHelpIcon, costHelpIcon, commonTypeLayout, groupBuyTypeLayout, valueAddTypeLayout, vipPriceLabel, vipPriceRow, groupBuyHintLayout, submitBar);
        }
        // Reached only via break. For example, if cost_edit were absent but every earlier id
        // present, getResourceName yields <package>:id/cost_edit for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
