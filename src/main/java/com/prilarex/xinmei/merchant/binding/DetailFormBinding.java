/*
 * Binds the detail_form layout: a form of text inputs, two switches, image lists and three
 * included sub-layouts, each wrapped in its own binding class. inflate creates the tree and passes
 * its root to bind. bind looks views up in a fixed order and converts each include's root with the
 * nested class's bind as soon as it is found. The binding is constructed only after every lookup
 * succeeds. A missing view ends the call with a NullPointerException naming that id, so no partly
 * filled binding is ever returned.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.SwitchButton;

import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;

public final class DetailFormBinding implements ViewBinding {
    /**
     * Root of the form, returned by getRoot. bind casts it to RelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final EditText editText1;

    @NonNull
    public final EditText editText2;

    /**
     * Built by ItemTitleBinding.bind from the view with id layout_item_title, so its fields reach
     * views inside that included layout.
     */
    @NonNull
    public final ItemTitleBinding layoutAddress;

    @NonNull
    public final RelativeLayout reserveLayout;

    @NonNull
    public final RecyclerView recyclerView15;

    @NonNull
    public final RecyclerView rvAlbum;

    @NonNull
    public final SwitchButton switchBtn;

    @NonNull
    public final TextView textView70;

    @NonNull
    public final TextView textView8;

    // Views its screens read, looked up in bind like the others.
    public final EditText sellPriceEdit;

    /**
     * Field names here differ from the ids they come from: categoryRow is ll_select_item and
     * categoryText is subtitle_text. Match by id when changing the layout.
     */
    public final LinearLayout categoryRow;

    /**
     * detailImageList comes from list_a and mainImageList from list_b.
     */
    public final RecyclerView detailImageList;

    public final RecyclerView mainImageList;

    /**
     * costPriceEdit holds the view with id name_input, and nameEdit the one with id phone_input.
     * sellPriceEdit holds code_input and storeText holds title_text.
     */
    public final EditText costPriceEdit;

    public final EditText nameEdit;

    public final TextView categoryText;

    public final SwitchButton achieveSwitch;

    public final TextView storeText;

    /**
     * Built by NavBarBinding.bind from the root of the include with id include_address.
     */
    public final NavBarBinding toolbarBinding;


    /**
     * Private; only bind calls it, passing the found views in roughly the order they were looked
     * up. It only stores references.
     */
    private DetailFormBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
            @NonNull EditText editText1, @NonNull EditText editText2,
            @NonNull ItemTitleBinding layoutAddress, @NonNull TabToolbarBinding layoutTopTitle,
            @NonNull RelativeLayout layoutTransferSelect, @NonNull RelativeLayout linearLayout8,
            @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout reserveLayout,
            @NonNull RecyclerView recyclerView15, @NonNull RecyclerView rvAlbum,
            @NonNull SwitchButton switchBtn, @NonNull TextView textView64,
            @NonNull TextView textView65, @NonNull TextView textView66, @NonNull TextView textView67,
            @NonNull TextView textView68, @NonNull TextView textView69, @NonNull TextView textView7,
            @NonNull TextView textView70, @NonNull TextView textView8,
            @NonNull TextView tvDetailImagesCount,
            @NonNull View view12, @NonNull View view13, @NonNull View view14, @NonNull View view15,
            @NonNull View view16, @NonNull View view17,
            EditText sellPriceEdit, LinearLayout categoryRow, RecyclerView detailImageList, RecyclerView mainImageList, EditText costPriceEdit, EditText nameEdit, TextView categoryText, SwitchButton achieveSwitch, TextView storeText, NavBarBinding toolbarBinding) {
        this.sellPriceEdit = sellPriceEdit;
        this.categoryRow = categoryRow;
        this.detailImageList = detailImageList;
        this.mainImageList = mainImageList;
        this.costPriceEdit = costPriceEdit;
        this.nameEdit = nameEdit;
        this.categoryText = categoryText;
        this.achieveSwitch = achieveSwitch;
        this.storeText = storeText;
        this.toolbarBinding = toolbarBinding;
        this.rootView = rootView;
        this.editText = editText;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.layoutAddress = layoutAddress;
        this.reserveLayout = reserveLayout;
        this.recyclerView15 = recyclerView15;
        this.rvAlbum = rvAlbum;
        this.switchBtn = switchBtn;
        this.textView70 = textView70;
        this.textView8 = textView8;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the form root is created unattached and without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching, when asked, is done by addView
        // below, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailFormBinding bind(@NonNull View rootView) {
        // Set before each lookup in the labeled block, so a break leaves the id of the first
        // missing view for the message after the block.
        int id;
        // Success returns from inside this block. The lines after it are reached only by a break.
        missingId: {
            id = R.id.editText;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.editText1;
            EditText editText1 = rootView.findViewById(id);
            if (editText1 == null) {
                break missingId;
            }

            id = R.id.editText2;
            EditText editText2 = rootView.findViewById(id);
            if (editText2 == null) {
                break missingId;
            }

            // The included layout's root must carry the id layout_item_title. It must also be a
            // RelativeLayout containing every view that ItemTitleBinding.bind requires.
            id = R.id.layout_item_title;
            View layoutAddress = rootView.findViewById(id);
            if (layoutAddress == null) {
                break missingId;
            }
            // The nested bind runs immediately. If the include has the wrong root type or lacks
            // one of its own views, the exception comes from here, before layout_top_title and the
            // rest are checked.
            ItemTitleBinding binding_layoutAddress = ItemTitleBinding.bind(layoutAddress);

            id = R.id.layout_top_title;
            View layoutTopTitle = rootView.findViewById(id);
            if (layoutTopTitle == null) {
                break missingId;
            }
            // Like the item title above, this nested bind runs before any later lookup. Whatever
            // it throws ends this bind with no binding built.
            TabToolbarBinding binding_layoutTopTitle = TabToolbarBinding.bind(layoutTopTitle);

            id = R.id.layout_transfer_select;
            RelativeLayout layoutTransferSelect = rootView.findViewById(id);
            if (layoutTransferSelect == null) {
                break missingId;
            }

            id = R.id.linearLayout8;
            RelativeLayout linearLayout8 = rootView.findViewById(id);
            if (linearLayout8 == null) {
                break missingId;
            }

            id = R.id.relativeLayout4;
            RelativeLayout relativeLayout4 = rootView.findViewById(id);
            if (relativeLayout4 == null) {
                break missingId;
            }

            id = R.id.reserveLayout;
            RelativeLayout reserveLayout = rootView.findViewById(id);
            if (reserveLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView15;
            RecyclerView recyclerView15 = rootView.findViewById(id);
            if (recyclerView15 == null) {
                break missingId;
            }

            id = R.id.rv_album;
            RecyclerView rvAlbum = rootView.findViewById(id);
            if (rvAlbum == null) {
                break missingId;
            }

            // switch_btn is the SwitchButton from this app's customview package. It is a different
            // id from switch_button, which fills achieveSwitch further down.
            id = R.id.switch_btn;
            SwitchButton switchBtn = rootView.findViewById(id);
            if (switchBtn == null) {
                break missingId;
            }

            id = R.id.textView64;
            TextView textView64 = rootView.findViewById(id);
            if (textView64 == null) {
                break missingId;
            }

            id = R.id.textView65;
            TextView textView65 = rootView.findViewById(id);
            if (textView65 == null) {
                break missingId;
            }

            id = R.id.textView66;
            TextView textView66 = rootView.findViewById(id);
            if (textView66 == null) {
                break missingId;
            }

            id = R.id.textView67;
            TextView textView67 = rootView.findViewById(id);
            if (textView67 == null) {
                break missingId;
            }

            id = R.id.textView68;
            TextView textView68 = rootView.findViewById(id);
            if (textView68 == null) {
                break missingId;
            }

            id = R.id.textView69;
            TextView textView69 = rootView.findViewById(id);
            if (textView69 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = rootView.findViewById(id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView70;
            TextView textView70 = rootView.findViewById(id);
            if (textView70 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = rootView.findViewById(id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.tv_detail_images_count;
            TextView tvDetailImagesCount = rootView.findViewById(id);
            if (tvDetailImagesCount == null) {
                break missingId;
            }

            // view12 to view17 are looked up as plain View, so any widget with these ids passes.
            // Only their presence is checked.
            id = R.id.view12;
            View view12 = rootView.findViewById(id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.view13;
            View view13 = rootView.findViewById(id);
            if (view13 == null) {
                break missingId;
            }

            id = R.id.view14;
            View view14 = rootView.findViewById(id);
            if (view14 == null) {
                break missingId;
            }

            id = R.id.view15;
            View view15 = rootView.findViewById(id);
            if (view15 == null) {
                break missingId;
            }

            id = R.id.view16;
            View view16 = rootView.findViewById(id);
            if (view16 == null) {
                break missingId;
            }

            id = R.id.view17;
            View view17 = rootView.findViewById(id);
            if (view17 == null) {
                break missingId;
            }

            // From here on, id is no longer updated; each missing view throws with its own
            // resource name. findViewById searches the whole tree depth first, so an id also used
            // inside an included layout resolves to whichever match comes first.
            EditText sellPriceEdit = rootView.findViewById(R.id.code_input);
            if (sellPriceEdit == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.code_input)));
            }
            LinearLayout categoryRow = rootView.findViewById(R.id.ll_select_item);
            if (categoryRow == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.ll_select_item)));
            }
            RecyclerView detailImageList = rootView.findViewById(R.id.list_a);
            if (detailImageList == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.list_a)));
            }
            RecyclerView mainImageList = rootView.findViewById(R.id.list_b);
            if (mainImageList == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.list_b)));
            }
            EditText costPriceEdit = rootView.findViewById(R.id.name_input);
            if (costPriceEdit == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.name_input)));
            }
            EditText nameEdit = rootView.findViewById(R.id.phone_input);
            if (nameEdit == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.phone_input)));
            }
            TextView categoryText = rootView.findViewById(R.id.subtitle_text);
            if (categoryText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.subtitle_text)));
            }
            SwitchButton achieveSwitch = rootView.findViewById(R.id.switch_button);
            if (achieveSwitch == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.switch_button)));
            }
            TextView storeText = rootView.findViewById(R.id.title_text);
            if (storeText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.title_text)));
            }
            // The include_address root is found last. It is converted through NavBarBinding.bind
            // only after all the plain views above exist.
            View toolbarView = rootView.findViewById(R.id.include_address);
            if (toolbarView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.include_address)));
            }
            NavBarBinding toolbarBinding = NavBarBinding.bind(toolbarView);
            // The cast to RelativeLayout happens only here. A root of another type therefore fails
            // with ClassCastException only once every lookup and nested bind has succeeded.
            return new DetailFormBinding((RelativeLayout) rootView, editText, editText1, editText2,
                    binding_layoutAddress, binding_layoutTopTitle, layoutTransferSelect, linearLayout8,
                    relativeLayout4, reserveLayout, recyclerView15, rvAlbum, switchBtn, textView64,
                    textView65, textView66, textView67, textView68, textView69, textView7, textView70,
                    textView8, tvDetailImagesCount, view12, view13, view14, view15,
                    view16, view17, sellPriceEdit, categoryRow, detailImageList, mainImageList, costPriceEdit, nameEdit, categoryText, achieveSwitch, storeText, toolbarBinding);
        }
        // Turns the id left by the break into its full resource name. For example, a missing
        // rv_album gives a message ending in id/rv_album.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
