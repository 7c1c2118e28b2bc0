/*
 * Binds the shop_list layout, a ConstraintLayout holding a search field, a menu icon, a selection
 * bar, a list and three included sub-layouts. inflate builds the tree and passes its root to bind.
 * Unlike the other bindings here, every lookup goes through the shared id and the single throw
 * after the block. A NullPointerException naming the first missing id ends the call; otherwise the
 * binding is constructed.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;

import androidx.viewbinding.ViewBinding;

public final class ShopListBinding2 implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editText;

    /**
     * Built by ItemTitleBinding.bind from the include with id layout_item_title.
     */
    @NonNull
    public final ItemTitleBinding layoutItemTitle;

    /**
     * Comes from id layout_title, converted through ItemHeaderBinding.bind.
     */
    @NonNull
    public final ItemHeaderBinding layoutItemHeader;

    /**
     * Holds the view with id iv_menu.
     */
    @NonNull
    public final ImageView menu;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind passes the top title include and the selection bar here along with the stored
     * views.
     */
    private ShopListBinding2(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
            @NonNull ItemTitleBinding layoutItemTitle, @NonNull ItemHeaderBinding layoutItemHeader,
            @NonNull TabToolbarBinding layoutTopTitle, @NonNull ImageView menu,
            @NonNull LinearLayout selectionBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.editText = editText;
        this.layoutItemTitle = layoutItemTitle;
        this.layoutItemHeader = layoutItemHeader;
        this.menu = menu;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout without a parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. When attachToParent is true, addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.shop_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopListBinding2 bind(@NonNull View rootView) {
        // Set before every lookup, so a break always leaves the id of the first missing view.
        int id;
        missingId: {
            id = R.id.edit_text;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.layout_item_title;
            View layoutItemTitle = rootView.findViewById(id);
            if (layoutItemTitle == null) {
                break missingId;
            }
            // ItemTitleBinding.bind first casts this include root to RelativeLayout and then
            // checks its own ten views. Any failure there stops this bind before layout_title is
            // looked up.
            ItemTitleBinding binding_layoutItemTitle = ItemTitleBinding.bind(layoutItemTitle);

            id = R.id.layout_title;
            View layoutItemHeader = rootView.findViewById(id);
            if (layoutItemHeader == null) {
                break missingId;
            }
            // Converted right away, before layout_top_title is checked.
            ItemHeaderBinding binding_layoutItemHeader = ItemHeaderBinding.bind(layoutItemHeader);

            id = R.id.layout_top_title;
            View layoutTopTitle = rootView.findViewById(id);
            if (layoutTopTitle == null) {
                break missingId;
            }
            TabToolbarBinding binding_layoutTopTitle = TabToolbarBinding.bind(layoutTopTitle);

            id = R.id.iv_menu;
            ImageView menu = rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }

            // selection_bar must be a LinearLayout and must be present for bind to succeed.
            id = R.id.selection_bar;
            LinearLayout selectionBar = rootView.findViewById(id);
            if (selectionBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all seven lookups succeed.
            return new ShopListBinding2((ConstraintLayout) rootView, editText, binding_layoutItemTitle,
                    binding_layoutItemHeader, binding_layoutTopTitle, menu, selectionBar,
                    recyclerView);
        }
        // For example, a missing iv_menu gives a message ending in id/iv_menu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
