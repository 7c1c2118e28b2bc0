/*
 * Binds the profile layout: bind looks up thirty-four child views and one included row under the
 * root, then passes them all to the private constructor, which stores them in final public fields.
 * The included row is found as a plain View and handed to SearchBarInnerBinding.bind, so it is
 * reached through the nested binding rowInclude rather than as loose views. Both inflate overloads
 * finish in bind, so inflating a new layout and binding an existing view run the same checks. The
 * first missing id stops the lookups and is reported by name in a NullPointerException.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;

/**
 * Binds R.layout.profile. Written from what its users read (ui/workbench/view/our_catalogue/AddOurCatalogueActivity.java).
 */
public final class ProfileBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Plain View: bind accepts any widget at this id, and callers get only View methods.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final RelativeLayout sectionTen;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView tagText;

    /**
     * The binding sets no adapter or layout manager on either list, so the caller must supply both
     * before the lists show items.
     */
    @NonNull
    public final RecyclerView listBottom;

    @NonNull
    public final RecyclerView listTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final RelativeLayout sectionFour;

    @NonNull
    public final RelativeLayout sectionOne;

    /**
     * A LinearLayout here. A layout edit that turns this element into another ViewGroup breaks the
     * cast in bind.
     */
    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final RelativeLayout sectionTwo;

    /**
     * Filled from the view with id shm_server, not from an id matching this field's name. The
     * layout must keep a TextView at that id.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView shopText;

    @NonNull
    public final RelativeLayout sectionFive;

    @NonNull
    public final RelativeLayout sectionSix;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final RelativeLayout sectionEight;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final RelativeLayout sectionNine;

    @NonNull
    public final RelativeLayout sectionSeven;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final RelativeLayout sectionThree;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView priceText;

    /**
     * Filled from the view with id shm_amout. As with countText, the field name and the id differ.
     */
    @NonNull
    public final TextView addressText;

    /**
     * Nested binding over the included row. The row's own children are reached through it, not
     * through fields here.
     */
    @NonNull
    public final SearchBarInnerBinding rowInclude;

    /**
     * There are thirty-five arguments after the root, many of them TextView or RelativeLayout in a
     * row, so a swapped pair in the call from bind would compile and quietly mix up fields. Keep
     * both lists in the same order.
     */
    private ProfileBinding(@NonNull LinearLayout rootView,
            @NonNull TextView statusText,
            @NonNull TextView subtitleText,
            @NonNull View dividerTop,
            @NonNull AvatarView avatar,
            @NonNull RelativeLayout sectionTen,
            @NonNull TextView timeText,
            @NonNull TextView phoneText,
            @NonNull TextView tagText,
            @NonNull RecyclerView listBottom,
            @NonNull RecyclerView listTop,
            @NonNull View dividerBottom,
            @NonNull TextView nameText,
            @NonNull TextView titleText,
            @NonNull TextView noteText,
            @NonNull RelativeLayout sectionFour,
            @NonNull RelativeLayout sectionOne,
            @NonNull LinearLayout leftPanel,
            @NonNull RelativeLayout sectionTwo,
            @NonNull TextView countText,
            @NonNull TextView shopText,
            @NonNull RelativeLayout sectionFive,
            @NonNull RelativeLayout sectionSix,
            @NonNull TextView amountText,
            @NonNull TextView dateText,
            @NonNull RelativeLayout sectionEight,
            @NonNull TextView remarkText,
            @NonNull RelativeLayout sectionNine,
            @NonNull RelativeLayout sectionSeven,
            @NonNull LinearLayout rightPanel,
            @NonNull RelativeLayout sectionThree,
            @NonNull TextView descriptionText,
            @NonNull FrameLayout frame,
            @NonNull TextView priceText,
            @NonNull TextView addressText,
            @NonNull SearchBarInnerBinding rowInclude) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.avatar = avatar;
        this.sectionTen = sectionTen;
        this.timeText = timeText;
        this.phoneText = phoneText;
        this.tagText = tagText;
        this.listBottom = listBottom;
        this.listTop = listTop;
        this.dividerBottom = dividerBottom;
        this.nameText = nameText;
        this.titleText = titleText;
        this.noteText = noteText;
        this.sectionFour = sectionFour;
        this.sectionOne = sectionOne;
        this.leftPanel = leftPanel;
        this.sectionTwo = sectionTwo;
        this.countText = countText;
        this.shopText = shopText;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.amountText = amountText;
        this.dateText = dateText;
        this.sectionEight = sectionEight;
        this.remarkText = remarkText;
        this.sectionNine = sectionNine;
        this.sectionSeven = sectionSeven;
        this.rightPanel = rightPanel;
        this.sectionThree = sectionThree;
        this.descriptionText = descriptionText;
        this.frame = frame;
        this.priceText = priceText;
        this.addressText = addressText;
        this.rowInclude = rowInclude;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same root that was passed to bind, so adding it to a container places the whole
        // profile layout there.
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which gives no parent layout params and leaves the view
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed at false, so the inflater uses parent only for layout params. When
        // attachToParent is true the view is added next, and that add needs a non-null parent.
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the current lookup, so after a break the message below can
        // name the view that was not found. With thirty-five lookups in a row, only the first
        // missing one is reported; once it is restored, the next absent view, if any, is reported
        // on the following run.
        missingId: {
            // These ids are plain names, unlike the layout-prefixed ids in the other bindings
            // here. findViewById returns the first view with a matching id that it reaches in the
            // tree, so another view using the same id would be bound instead if it were reached
            // first.
            id = R.id.status_text;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View dividerTop = rootView.findViewById(id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.avatar;
            // The view here must be an AvatarView or a subclass. Any other class throws
            // ClassCastException on assignment rather than reaching the null check.
            AvatarView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.section_ten;
            RelativeLayout sectionTen = rootView.findViewById(id);
            if (sectionTen == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.phone_text;
            TextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.tag_text;
            TextView tagText = rootView.findViewById(id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.list_bottom;
            // RecyclerView is the AndroidX class, so any other list view at this id fails the
            // cast.
            RecyclerView listBottom = rootView.findViewById(id);
            if (listBottom == null) {
                break missingId;
            }

            id = R.id.list_top;
            RecyclerView listTop = rootView.findViewById(id);
            if (listTop == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            View dividerBottom = rootView.findViewById(id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.note_text;
            TextView noteText = rootView.findViewById(id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.section_four;
            RelativeLayout sectionFour = rootView.findViewById(id);
            if (sectionFour == null) {
                break missingId;
            }

            id = R.id.section_one;
            RelativeLayout sectionOne = rootView.findViewById(id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.left_panel;
            LinearLayout leftPanel = rootView.findViewById(id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.section_two;
            RelativeLayout sectionTwo = rootView.findViewById(id);
            if (sectionTwo == null) {
                break missingId;
            }

            // The id read here is shm_server while the local is countText. Changing either side
            // alone leaves the field bound to whatever view holds shm_server.
            id = R.id.shm_server;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.shop_text;
            TextView shopText = rootView.findViewById(id);
            if (shopText == null) {
                break missingId;
            }

            id = R.id.section_five;
            RelativeLayout sectionFive = rootView.findViewById(id);
            if (sectionFive == null) {
                break missingId;
            }

            id = R.id.section_six;
            RelativeLayout sectionSix = rootView.findViewById(id);
            if (sectionSix == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = rootView.findViewById(id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.section_eight;
            RelativeLayout sectionEight = rootView.findViewById(id);
            if (sectionEight == null) {
                break missingId;
            }

            id = R.id.remark_text;
            TextView remarkText = rootView.findViewById(id);
            if (remarkText == null) {
                break missingId;
            }

            id = R.id.section_nine;
            RelativeLayout sectionNine = rootView.findViewById(id);
            if (sectionNine == null) {
                break missingId;
            }

            id = R.id.section_seven;
            RelativeLayout sectionSeven = rootView.findViewById(id);
            if (sectionSeven == null) {
                break missingId;
            }

            id = R.id.right_panel;
            LinearLayout rightPanel = rootView.findViewById(id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.section_three;
            RelativeLayout sectionThree = rootView.findViewById(id);
            if (sectionThree == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.frame;
            // FrameLayout is looked up like the rest, and nothing is added to it here.
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            // addressText takes the view at shm_amout. Renaming that id in the layout also
            // requires changing this line, or the lookup breaks here.
            id = R.id.shm_amout;
            TextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.row_include;
            // The include is looked up as a plain View. Its class is not checked here, only that
            // some view carries row_include.
            View rowIncludeView = rootView.findViewById(id);
            if (rowIncludeView == null) {
                break missingId;
            }
            // The nested bind runs only after all the outer lookups above have passed. Anything it
            // throws is not caught here, so a failure inside the row is reported by that binding,
            // not by the message below.
            SearchBarInnerBinding rowInclude = SearchBarInnerBinding.bind(rowIncludeView);

            // The LinearLayout cast happens only here, so a root of another class fails with
            // ClassCastException after every lookup, including the nested bind, has succeeded.
            return new ProfileBinding((LinearLayout) rootView, statusText, subtitleText, dividerTop, avatar, sectionTen, timeText, phoneText, tagText, listBottom, listTop, dividerBottom, nameText, titleText, noteText, sectionFour, sectionOne, leftPanel, sectionTwo, countText, shopText, sectionFive, sectionSix, amountText, dateText, sectionEight, remarkText, sectionNine, sectionSeven, rightPanel, sectionThree, descriptionText, frame, priceText, addressText, rowInclude);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing id by resource name. bind never returns null or a half-filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
