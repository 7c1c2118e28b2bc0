/*
 * Binds the edit_form layout: inflate builds the tree from R.layout.edit_form and passes its root
 * to bind, which checks required views in two stages. The first stage finds 21 views by id inside
 * a labeled block and breaks out on the first null, so a shared throw names that id. Two of these
 * views, under titleBar and actions, are also wrapped by the nested ItemTitleBinding and
 * NavBarBinding binds. The second stage finds 15 more views and throws at once when one is
 * missing. Only after both stages does the private constructor store 33 of the collected objects
 * in public final fields read directly by callers.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.customview.RoundCornerImageView;
import android.widget.LinearLayout;

/**
 * Every field points into one inflated tree and is assigned once; the class keeps no other state
 * and never changes a view itself.
 */
public final class EditFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group: visibility set on it is applied to each view it references, so a
     * visibility change made on one of those views alone can be overwritten by the group.
     */
    @NonNull
    public final Group highlightGroup;

    @NonNull
    public final ImageView leftAddIcon;

    /**
     * Both rounded images are the project's RoundCornerImageView, found under produce_icon and
     * avatar_view_02fd; a different class declared for either id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final RoundCornerImageView produceIcon;

    @NonNull
    public final RoundCornerImageView avatarView;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * RecyclerView found under rv_photo_05ec, whose name does not follow the field's;
     * categoryRecycler is the separate list under category_recycler.
     */
    @NonNull
    public final RecyclerView productGrid;

    @NonNull
    public final RecyclerView categoryRecycler;

    @NonNull
    public final TextView changePriceBtn;

    @NonNull
    public final TextView removeCategoryBtn;

    @NonNull
    public final TextView dealRecords;

    @NonNull
    public final TextView saveAvatarBtn;

    /**
     * The three inputs come from name_input_0178, serial_number_input and content_input, in that
     * order.
     */
    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText serialNumberInput;

    @NonNull
    public final EditText contentInput;

    /**
     * Nested binding built by ItemTitleBinding.bind on the view with id titleBar; whatever that
     * bind throws propagates out of this class's bind.
     */
    @NonNull
    public final ItemTitleBinding inputTitle;

    @NonNull
    public final TextView recordsText;


    // Views its screens read, looked up in bind like the others.
    public final TextView actionText;

    public final ImageView avatarImage;

    public final TextView countText;

    public final ImageView coverImage;

    public final EditText firstEditText;

    public final RecyclerView gridView;

    public final LinearLayout group;

    public final ImageView leftIcon;

    public final RecyclerView listView;

    public final TextView priceText;

    public final ImageView rightIcon;

    public final EditText secondEditText;

    /**
     * Bound to the view with id tv_protocol, not an id named after the field.
     */
    public final TextView subtitleText;

    public final EditText thirdEditText;

    /**
     * Bound to the view with id sure_text, not an id named after the field.
     */
    public final TextView titleText;

    /**
     * The same NavBarBinding object bind created from the view with id actions; the constructor's
     * navBar parameter has no field of its own, so this is the only route to that binding.
     */
    public final NavBarBinding headerInclude;

    /**
     * Takes 38 arguments and stores 33. The highlight view, the red dot, produceStock and
     * filledView are required by bind but dropped here. navBar is dropped as a parameter but
     * survives as headerInclude, because bind passes the same object for both.
     */
    private EditFormBinding(@NonNull ConstraintLayout rootView,
                              @NonNull View highlightView,
                              @NonNull View redDot,
                              @NonNull EditText nameInput,
                              @NonNull EditText serialNumberInput,
                              @NonNull EditText contentInput,
                              @NonNull Group highlightGroup,
                              @NonNull ItemTitleBinding inputTitle,
                              @NonNull NavBarBinding navBar,
                              @NonNull RoundCornerImageView produceIcon,
                              @NonNull RoundCornerImageView avatarView,
                              @NonNull ImageView arrowIcon,
                              @NonNull ImageView leftAddIcon,
                              @NonNull RecyclerView productGrid,
                              @NonNull RecyclerView categoryRecycler,
                              @NonNull TextView saveAvatarBtn,
                              @NonNull TextView recordsText,
                              @NonNull TextView changePriceBtn,
                              @NonNull TextView removeCategoryBtn,
                              @NonNull TextView produceStock,
                              @NonNull TextView dealRecords,
                              @NonNull View filledView,
            TextView actionText, ImageView avatarImage, TextView countText, ImageView coverImage, EditText firstEditText, RecyclerView gridView, LinearLayout group, ImageView leftIcon, RecyclerView listView, TextView priceText, ImageView rightIcon, EditText secondEditText, TextView subtitleText, EditText thirdEditText, TextView titleText, NavBarBinding headerInclude) {
        // Field assignment order carries no meaning; all assignments finish before the object is
        // published from bind.
        this.actionText = actionText;
        this.avatarImage = avatarImage;
        this.countText = countText;
        this.coverImage = coverImage;
        this.firstEditText = firstEditText;
        this.gridView = gridView;
        this.group = group;
        this.leftIcon = leftIcon;
        this.listView = listView;
        this.priceText = priceText;
        this.rightIcon = rightIcon;
        this.secondEditText = secondEditText;
        this.subtitleText = subtitleText;
        this.thirdEditText = thirdEditText;
        this.titleText = titleText;
        this.headerInclude = headerInclude;
        this.rootView = rootView;
        this.highlightGroup = highlightGroup;
        this.leftAddIcon = leftAddIcon;
        this.produceIcon = produceIcon;
        this.avatarView = avatarView;
        this.arrowIcon = arrowIcon;
        this.productGrid = productGrid;
        this.categoryRecycler = categoryRecycler;
        this.changePriceBtn = changePriceBtn;
        this.removeCategoryBtn = removeCategoryBtn;
        this.dealRecords = dealRecords;
        this.saveAvatarBtn = saveAvatarBtn;
        this.nameInput = nameInput;
        this.serialNumberInput = serialNumberInput;
        this.contentInput = contentInput;
        this.inputTitle = inputTitle;
        this.recordsText = recordsText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast the root to.
        return rootView;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout_* attributes produce no LayoutParams; use the
        // three-argument form for a known container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // false is always passed so the returned view is the layout root itself; the parent, if
        // any, only supplies LayoutParams until the explicit addView below.
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        // attachToParent true with a null parent fails here on the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing view throws after the root is already added to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        // Only the first-stage lookups assign id before searching, so only they reach the shared
        // throw after this block. A null here breaks out with id naming the missing view. Example:
        // if content_input is absent, the first four lookups have passed and the message names
        // content_input.
        missingId: {
            id = R.id.highlight_view_view;
            // Plain View lookups like this one need no particular class, so only presence is
            // checked.
            View highlightViewView = rootView.findViewById(id);
            if (highlightViewView == null) {
                break missingId;
            }

            id = R.id.red_dot_view;
            View redDotView = rootView.findViewById(id);
            if (redDotView == null) {
                break missingId;
            }

            id = R.id.name_input_0178;
            EditText nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.serial_number_input;
            EditText serialNumberInput = rootView.findViewById(id);
            if (serialNumberInput == null) {
                break missingId;
            }

            id = R.id.content_input;
            EditText contentInput = rootView.findViewById(id);
            if (contentInput == null) {
                break missingId;
            }

            id = R.id.highlight_group;
            Group highlightGroup = rootView.findViewById(id);
            if (highlightGroup == null) {
                break missingId;
            }

            // The included title bar is found by id first; a null breaks to the shared throw
            // before ItemTitleBinding.bind is ever called.
            id = R.id.titleBar;
            View inputTitleView = rootView.findViewById(id);
            if (inputTitleView == null) {
                break missingId;
            }
            // Runs before the later first-stage lookups, so a failure inside the nested bind is
            // reported ahead of any missing outer view that follows.
            ItemTitleBinding inputTitle = ItemTitleBinding.bind(inputTitleView);

            // R.id constants are shared across layouts; actions here resolves only within this
            // root, so other layouts using the same id do not interfere.
            id = R.id.actions;
            View navBarView = rootView.findViewById(id);
            if (navBarView == null) {
                break missingId;
            }
            // Unlike ItemTitleBinding, this nested binding has no field of its own and reaches
            // callers only through headerInclude.
            NavBarBinding navBar = NavBarBinding.bind(navBarView);

            id = R.id.produce_icon;
            RoundCornerImageView produceIcon = rootView.findViewById(id);
            if (produceIcon == null) {
                break missingId;
            }

            id = R.id.avatar_view_02fd;
            RoundCornerImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.arrow_icon;
            ImageView arrowIcon = rootView.findViewById(id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.left_add_icon;
            ImageView leftAddIcon = rootView.findViewById(id);
            if (leftAddIcon == null) {
                break missingId;
            }

            // Typed as RecyclerView at this assignment; a view of another class under
            // rv_photo_05ec throws ClassCastException instead of the missing-view exception.
            id = R.id.rv_photo_05ec;
            RecyclerView productGrid = rootView.findViewById(id);
            if (productGrid == null) {
                break missingId;
            }

            id = R.id.category_recycler;
            RecyclerView categoryRecycler = rootView.findViewById(id);
            if (categoryRecycler == null) {
                break missingId;
            }

            id = R.id.save_avatar_btn;
            TextView saveAvatarBtn = rootView.findViewById(id);
            if (saveAvatarBtn == null) {
                break missingId;
            }

            id = R.id.records_text;
            TextView recordsText = rootView.findViewById(id);
            if (recordsText == null) {
                break missingId;
            }

            id = R.id.change_price_btn;
            TextView changePriceBtn = rootView.findViewById(id);
            if (changePriceBtn == null) {
                break missingId;
            }

            id = R.id.remove_category_btn;
            TextView removeCategoryBtn = rootView.findViewById(id);
            if (removeCategoryBtn == null) {
                break missingId;
            }

            id = R.id.produce_stock;
            TextView produceStock = rootView.findViewById(id);
            if (produceStock == null) {
                break missingId;
            }

            id = R.id.deal_records;
            TextView dealRecords = rootView.findViewById(id);
            if (dealRecords == null) {
                break missingId;
            }

            id = R.id.filled_view_view;
            View filledViewView = rootView.findViewById(id);
            if (filledViewView == null) {
                break missingId;
            }

            // Second stage: each check builds its own message from its own id constant and throws
            // directly, so id and the shared throw below are not used. The first missing view in
            // this list's order is the one reported.
            TextView actionText = rootView.findViewById(R.id.action_text);
            if (actionText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.action_text)));
            }
            ImageView avatarImage = rootView.findViewById(R.id.avatar_image);
            if (avatarImage == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.avatar_image)));
            }
            TextView countText = rootView.findViewById(R.id.count_text);
            if (countText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.count_text)));
            }
            ImageView coverImage = rootView.findViewById(R.id.cover_image);
            if (coverImage == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.cover_image)));
            }
            EditText firstEditText = rootView.findViewById(R.id.first_edit_text);
            if (firstEditText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.first_edit_text)));
            }
            RecyclerView gridView = rootView.findViewById(R.id.grid_view);
            if (gridView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.grid_view)));
            }
            LinearLayout group = rootView.findViewById(R.id.group);
            if (group == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.group)));
            }
            ImageView leftIcon = rootView.findViewById(R.id.left_icon);
            if (leftIcon == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.left_icon)));
            }
            RecyclerView listView = rootView.findViewById(R.id.list_view);
            if (listView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.list_view)));
            }
            TextView priceText = rootView.findViewById(R.id.price_text);
            if (priceText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.price_text)));
            }
            ImageView rightIcon = rootView.findViewById(R.id.right_icon);
            if (rightIcon == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.right_icon)));
            }
            EditText secondEditText = rootView.findViewById(R.id.second_edit_text);
            if (secondEditText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.second_edit_text)));
            }
            // Looked up under tv_protocol and stored as subtitleText.
            TextView subtitleText = rootView.findViewById(R.id.tv_protocol);
            if (subtitleText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.tv_protocol)));
            }
            EditText thirdEditText = rootView.findViewById(R.id.third_edit_text);
            if (thirdEditText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.third_edit_text)));
            }
            // Looked up under sure_text and stored as titleText.
            TextView titleText = rootView.findViewById(R.id.sure_text);
            if (titleText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.sure_text)));
            }
            // The works form's publish button sits in its one nav bar.
            NavBarBinding headerInclude = navBar;
            // The cast needs the layout root to be a ConstraintLayout; if it is not,
            // ClassCastException is thrown after every child lookup already succeeded.
            return new EditFormBinding(
                    (ConstraintLayout) rootView,
                    highlightViewView,
                    redDotView,
                    nameInput,
                    serialNumberInput,
                    contentInput,
                    highlightGroup,
                    inputTitle,
                    navBar,
                    produceIcon,
                    avatarView,
                    arrowIcon,
                    leftAddIcon,
                    productGrid,
                    categoryRecycler,
                    saveAvatarBtn,
                    recordsText,
                    changePriceBtn,
                    removeCategoryBtn,
                    produceStock,
                    dealRecords,
                    filledViewView, actionText, avatarImage, countText, coverImage, firstEditText, gridView, group, leftIcon, listView, priceText, rightIcon, secondEditText, subtitleText, thirdEditText, titleText, headerInclude);
        }
        // Reached only through a break in the first stage, so the message names one of the 21
        // first-stage ids in its package:id/entry form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
