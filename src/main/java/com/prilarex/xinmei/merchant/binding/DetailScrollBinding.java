/*
 * Binds the detail_scroll layout: inflate builds the view tree from R.layout.detail_scroll and
 * passes its root to bind. bind finds 29 required descendants by id in a fixed order and hands
 * them, with the root, to the private constructor. If any lookup returns null, bind stops at that
 * view and throws a NullPointerException naming its resource id, so an instance exists only when
 * every required view is present. The constructor keeps 17 of the views in public final fields.
 * The rest must exist but cannot be reached afterwards. Callers read the fields directly and get
 * the tree's root from getRoot.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.MyScrollView;

/**
 * Holds references, not state: every field is assigned once in the constructor and points into the
 * single tree whose root getRoot returns. Each inflate call builds a new tree, so two inflated
 * bindings share no views.
 */
public final class DetailScrollBinding implements ViewBinding {
    /**
     * bind casts the view it receives to RelativeLayout before it reaches this field, so getRoot
     * always returns that type.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final MyScrollView scrollView;

    @NonNull
    public final RelativeLayout sectionOne;

    @NonNull
    public final RelativeLayout sectionTwo;

    @NonNull
    public final RelativeLayout sectionThree;

    @NonNull
    public final RelativeLayout sectionFour;

    @NonNull
    public final RelativeLayout sectionFive;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final TextView lastCalibrationText;

    @NonNull
    public final TextView lastDyeHairTimeText;

    @NonNull
    public final TextView customerText;

    @NonNull
    public final TextView colorText;

    @NonNull
    public final TextView lastTimeText;

    @NonNull
    public final TextView lastRefuelingText;

    @NonNull
    public final TextView fieldText7;

    @NonNull
    public final TextView runDayText;

    /**
     * Receives every view bind verified, in bind's lookup order, and stores 17 of them. The two
     * side images, the three block layouts and the eight left/right label texts are accepted but
     * dropped, so they cannot be reached through this binding. Being private, it is called only
     * from bind.
     */
    private DetailScrollBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ImageView leftImage,
                                  @NonNull ImageView rightImage,
                                  @NonNull ImageView backgroundImage,
                                  @NonNull LinearLayout blockLayout2,
                                  @NonNull LinearLayout blockLayout3,
                                  @NonNull LinearLayout blockLayout4,
                                  @NonNull MyScrollView scrollView,
                                  @NonNull RelativeLayout sectionOne,
                                  @NonNull RelativeLayout sectionTwo,
                                  @NonNull RelativeLayout sectionThree,
                                  @NonNull RelativeLayout sectionFour,
                                  @NonNull RelativeLayout sectionFive,
                                  @NonNull RecyclerView recordList,
                                  @NonNull TextView leftText,
                                  @NonNull TextView lastCalibrationText,
                                  @NonNull TextView rightText,
                                  @NonNull TextView lastDyeHairTimeText,
                                  @NonNull TextView leftText2,
                                  @NonNull TextView customerText,
                                  @NonNull TextView rightText2,
                                  @NonNull TextView colorText,
                                  @NonNull TextView leftText3,
                                  @NonNull TextView lastTimeText,
                                  @NonNull TextView rightText3,
                                  @NonNull TextView leftText4,
                                  @NonNull TextView lastRefuelingText,
                                  @NonNull TextView fieldText7,
                                  @NonNull TextView runDayText,
                                  @NonNull TextView rightText4) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.scrollView = scrollView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.recordList = recordList;
        this.lastCalibrationText = lastCalibrationText;
        this.lastDyeHairTimeText = lastDyeHairTimeText;
        this.customerText = customerText;
        this.colorText = colorText;
        this.lastTimeText = lastTimeText;
        this.lastRefuelingText = lastRefuelingText;
        this.fieldText7 = fieldText7;
        this.runDayText = runDayText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that was passed to bind; a caller that inflated without
        // attaching adds this to its container.
        return rootView;
    }

    @NonNull
    public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the XML root have nothing to build
        // LayoutParams from. Use the three-argument form when the view goes into a known
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Always passes false and attaches by hand afterwards, so the returned root is the
        // layout's own root, not the parent. A non-null parent still supplies LayoutParams for it.
        View root = inflater.inflate(R.layout.detail_scroll, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing view throws only once the root is already
        // inside the parent.
        return bind(root);
    }

    @NonNull
    public static DetailScrollBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        // Each lookup first stores its id in id and breaks out of this labeled block on null.
        // Control then skips the return and reaches the throw below, with id still naming the
        // failed lookup. Example: if right_image is absent, left_image has already passed, id
        // holds R.id.right_image, and no later view is searched.
        missingId: {
            id = R.id.left_image_02b1;
            // findViewById checks rootView and its descendants and returns the first match, so an
            // id duplicated in the layout binds the first occurrence in traversal order.
            ImageView leftImage = rootView.findViewById(id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.right_image;
            ImageView rightImage = rootView.findViewById(id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.background_image_02e6;
            ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.block_layout2;
            LinearLayout blockLayout2 = rootView.findViewById(id);
            if (blockLayout2 == null) {
                break missingId;
            }

            id = R.id.block_layout3;
            LinearLayout blockLayout3 = rootView.findViewById(id);
            if (blockLayout3 == null) {
                break missingId;
            }

            id = R.id.block_layout4;
            LinearLayout blockLayout4 = rootView.findViewById(id);
            if (blockLayout4 == null) {
                break missingId;
            }

            // The generic lookup casts at this assignment, so a view with this id that is not a
            // MyScrollView throws ClassCastException rather than taking the missing-view branch.
            id = R.id.scroll_view_03c4;
            MyScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.section_one;
            RelativeLayout sectionOne = rootView.findViewById(id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.section_two_04e1;
            RelativeLayout sectionTwo = rootView.findViewById(id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = R.id.section_three;
            RelativeLayout sectionThree = rootView.findViewById(id);
            if (sectionThree == null) {
                break missingId;
            }

            id = R.id.section_four;
            RelativeLayout sectionFour = rootView.findViewById(id);
            if (sectionFour == null) {
                break missingId;
            }

            id = R.id.section_five;
            RelativeLayout sectionFive = rootView.findViewById(id);
            if (sectionFive == null) {
                break missingId;
            }

            id = R.id.list_view_05e1;
            RecyclerView recordList = rootView.findViewById(id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.left_text_0737;
            TextView leftText = rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.field_text1;
            TextView lastCalibrationText = rootView.findViewById(id);
            if (lastCalibrationText == null) {
                break missingId;
            }

            id = R.id.right_text_0865;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.field_text2;
            TextView lastDyeHairTimeText = rootView.findViewById(id);
            if (lastDyeHairTimeText == null) {
                break missingId;
            }

            id = R.id.left_text2;
            TextView leftText2 = rootView.findViewById(id);
            if (leftText2 == null) {
                break missingId;
            }

            id = R.id.field_text3;
            TextView customerText = rootView.findViewById(id);
            if (customerText == null) {
                break missingId;
            }

            id = R.id.right_text2;
            TextView rightText2 = rootView.findViewById(id);
            if (rightText2 == null) {
                break missingId;
            }

            id = R.id.field_text4;
            TextView colorText = rootView.findViewById(id);
            if (colorText == null) {
                break missingId;
            }

            id = R.id.left_text3;
            TextView leftText3 = rootView.findViewById(id);
            if (leftText3 == null) {
                break missingId;
            }

            id = R.id.field_text5;
            TextView lastTimeText = rootView.findViewById(id);
            if (lastTimeText == null) {
                break missingId;
            }

            id = R.id.right_text3;
            TextView rightText3 = rootView.findViewById(id);
            if (rightText3 == null) {
                break missingId;
            }

            id = R.id.left_text4;
            TextView leftText4 = rootView.findViewById(id);
            if (leftText4 == null) {
                break missingId;
            }

            id = R.id.field_text6;
            TextView lastRefuelingText = rootView.findViewById(id);
            if (lastRefuelingText == null) {
                break missingId;
            }

            id = R.id.field_text7;
            TextView fieldText7 = rootView.findViewById(id);
            if (fieldText7 == null) {
                break missingId;
            }

            id = R.id.field_text8;
            TextView runDayText = rootView.findViewById(id);
            if (runDayText == null) {
                break missingId;
            }

            id = R.id.right_text4;
            TextView rightText4 = rootView.findViewById(id);
            if (rightText4 == null) {
                break missingId;
            }

            // Reached only when all 29 lookups succeeded. The cast requires the layout root to be
            // a RelativeLayout and throws ClassCastException otherwise, after every child was
            // already found.
            return new DetailScrollBinding(
                    (RelativeLayout) rootView,
                    leftImage,
                    rightImage,
                    backgroundImage,
                    blockLayout2,
                    blockLayout3,
                    blockLayout4,
                    scrollView,
                    sectionOne,
                    sectionTwo,
                    sectionThree,
                    sectionFour,
                    sectionFive,
                    recordList,
                    leftText,
                    lastCalibrationText,
                    rightText,
                    lastDyeHairTimeText,
                    leftText2,
                    customerText,
                    rightText2,
                    colorText,
                    leftText3,
                    lastTimeText,
                    rightText3,
                    leftText4,
                    lastRefuelingText,
                    fieldText7,
                    runDayText,
                    rightText4);
        }
        // getResourceName returns the full package:type/entry form, so for the example above the
        // message ends in id/right_image.
        String resourceName = rootView.getResources().getResourceName(id);
        // Neither inflate overload catches this, so it reaches their callers unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
