/*
 * Gives typed access to a layout rooted at a LinearLayout. Both inflate methods end in bind, which
 * looks up twelve children by id in a fixed order and builds a nav-bar binding from the actions
 * container as it goes. The private constructor then keeps the root, six RelativeLayout rows, two
 * texts and one plain view as final fields. A missing child stops bind at the first gap with a
 * NullPointerException naming that id.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class ImageRowBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    /**
     * The six setting rows, each named after the id that bind looks it up by.
     */
    public final RelativeLayout aboutUsRow;

    public final RelativeLayout exitRow;

    public final RelativeLayout helpTestRow;

    public final RelativeLayout helpQuestionRow;

    public final RelativeLayout updatePasswordRow;

    public final RelativeLayout updatePhoneRow;

    /**
     * Found under the title_text_0a85 id; it reaches the constructor as the parameter symbolText.
     */
    public final TextView titleText;

    /**
     * Found under the tv_test id; it arrives as the constructor parameter priceText.
     */
    public final TextView subtitleText;

    /**
     * The plain View found under the select_view id, passed to the constructor as lineView.
     */
    public final View dividerView;

    /**
     * Parameter names differ from the fields they fill, so the mapping rests on argument position
     * in bind's call. The image view, nav-bar binding and modify image are required by bind but
     * not stored. Six adjacent RelativeLayout parameters share a type, so swapping two of them in
     * the call compiles and binds the wrong rows.
     */
    private ImageRowBinding(LinearLayout rootView, ImageView imageView,
            NavBarBinding titleBarBinding, ImageView modifyImage, RelativeLayout aboutUsRow,
            RelativeLayout exitRow, RelativeLayout helpTestRow,
            RelativeLayout helpQuestionRow, RelativeLayout updatePasswordRow,
            RelativeLayout updatePhoneRow, TextView symbolText,
            TextView priceText, View lineView) {
        this.rootLayout = rootView;
        this.aboutUsRow = aboutUsRow;
        this.exitRow = exitRow;
        this.helpTestRow = helpTestRow;
        this.helpQuestionRow = helpQuestionRow;
        this.updatePasswordRow = updatePasswordRow;
        this.updatePhoneRow = updatePhoneRow;
        this.titleText = symbolText;
        this.subtitleText = priceText;
        this.dividerView = lineView;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root passed to the constructor, typed as LinearLayout.
        return rootLayout;
    }

    public static ImageRowBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attaching; the caller adds the returned root to a hierarchy
        // later.
        return inflate(inflater, null, false);
    }

    public static ImageRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the return value is the layout's root; when attachToParent
        // is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so a failing lookup leaves the root already added to parent.
        return bind(root);
    }

    public static ImageRowBinding bind(View rootView) {
        // id tracks the lookup in progress, so the exception names the first absent view in bind's
        // order; later ids are never searched.
        int id;
        id = R.id.image;
        ImageView imageView = rootView.findViewById(R.id.image);
        if (imageView != null) {
            id = R.id.actions;
            View titleBarView = rootView.findViewById(R.id.actions);
            if (titleBarView != null) {
                NavBarBinding titleBarBinding = NavBarBinding.bind(titleBarView);
                id = R.id.modify_image;
                ImageView modifyImage = rootView.findViewById(R.id.modify_image);
                if (modifyImage != null) {
                    id = R.id.about_us;
                    RelativeLayout aboutUsRow = rootView.findViewById(R.id.about_us);
                    if (aboutUsRow != null) {
                        id = R.id.exit;
                        RelativeLayout exitRow = rootView.findViewById(R.id.exit);
                        if (exitRow != null) {
                            id = R.id.help_test;
                            RelativeLayout helpTestRow = rootView.findViewById(R.id.help_test);
                            if (helpTestRow != null) {
                                id = R.id.tv_help_question;
                                // The helpQuestionRow field is filled from the tv_help_question
                                // id, so that view must be a RelativeLayout or the typed lookup
                                // throws ClassCastException.
                                RelativeLayout helpQuestionRow = rootView.findViewById(R.id.tv_help_question);
                                if (helpQuestionRow != null) {
                                    id = R.id.update_password;
                                    RelativeLayout updatePasswordRow = rootView.findViewById(R.id.update_password);
                                    if (updatePasswordRow != null) {
                                        id = R.id.update_phone;
                                        RelativeLayout updatePhoneRow = rootView.findViewById(R.id.update_phone);
                                        if (updatePhoneRow != null) {
                                            id = R.id.title_text_0a85;
                                            TextView titleText = rootView.findViewById(R.id.title_text_0a85);
                                            if (titleText != null) {
                                                id = R.id.tv_test;
                                                TextView subtitleText = rootView.findViewById(R.id.tv_test);
                                                if (subtitleText != null) {
                                                    id = R.id.select_view;
                                                    View dividerView = rootView.findViewById(R.id.select_view);
                                                    if (dividerView != null) {
                                                        // Reached only after all twelve lookups succeed; the
                                                        // cast throws ClassCastException if the root is not
                                                        // a LinearLayout.
                                                        return new ImageRowBinding((LinearLayout) rootView,
                                                                imageView, titleBarBinding, modifyImage,
                                                                aboutUsRow, exitRow, helpTestRow, helpQuestionRow,
                                                                updatePasswordRow, updatePhoneRow, titleText, subtitleText,
                                                                dividerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form, for example "<package>:id/exit" if
        // the exit row is missing.
        String resourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }
}
