package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.R;

/**
 * Holds the views of one inflated layout. All 13 lookups in bind are required, so every field of a
 * constructed instance is non-null.
 */
public final class ImageRowBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    /**
     * itemOne to itemSix hold, in order, the rows that bind looks up as amountRow, labelRow,
     * boundRow, priceRow, cashRow and packageRow. Match rows to fields by position, not by name.
     */
    public final RelativeLayout itemOne;

    public final RelativeLayout itemTwo;

    public final RelativeLayout itemThree;

    public final RelativeLayout itemFour;

    public final RelativeLayout itemFive;

    public final RelativeLayout itemSix;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View dividerView;

    /**
     * Parameter names differ from field names: symbolText becomes titleText, priceText becomes
     * subtitleText, and lineView becomes dividerView. imageView, titleBarBinding and modifyImage
     * are required by bind but dropped here.
     */
    private ImageRowBinding(LinearLayout rootView, ImageView imageView,
            NavBarBinding titleBarBinding, ImageView modifyImage, RelativeLayout amountRow,
            RelativeLayout labelRow, RelativeLayout boundRow,
            RelativeLayout priceRow, RelativeLayout cashRow,
            RelativeLayout packageRow, TextView symbolText,
            TextView priceText, View lineView) {
        this.rootLayout = rootView;
        this.itemOne = amountRow;
        this.itemTwo = labelRow;
        this.itemThree = boundRow;
        this.itemFour = priceRow;
        this.itemFive = cashRow;
        this.itemSix = packageRow;
        this.titleText = symbolText;
        this.subtitleText = priceText;
        this.dividerView = lineView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ImageRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(2131492977, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageRowBinding bind(View rootView) {
        // Always holds the ID of the current lookup, so the error names the first view that was
        // missing.
        int id;
        // This ID constant comes from com.google.android.material.R, so the view in the layout
        // must carry that exact ID value.
        id = R.id.image;
        ImageView imageView = (ImageView) rootView.findViewById(R.id.image);
        if (imageView != null) {
            id = 2131296852;
            View titleBarView = rootView.findViewById(2131296852);
            if (titleBarView != null) {
                NavBarBinding titleBarBinding = NavBarBinding.bind(titleBarView);
                id = 2131296875;
                ImageView modifyImage = (ImageView) rootView.findViewById(2131296875);
                if (modifyImage != null) {
                    id = 2131297408;
                    RelativeLayout amountRow = (RelativeLayout) rootView.findViewById(2131297408);
                    if (amountRow != null) {
                        id = 2131297444;
                        RelativeLayout labelRow = (RelativeLayout) rootView.findViewById(2131297444);
                        if (labelRow != null) {
                            id = 2131297485;
                            RelativeLayout boundRow = (RelativeLayout) rootView.findViewById(2131297485);
                            if (boundRow != null) {
                                id = 2131297487;
                                RelativeLayout priceRow = (RelativeLayout) rootView.findViewById(2131297487);
                                if (priceRow != null) {
                                    id = 2131297565;
                                    RelativeLayout cashRow = (RelativeLayout) rootView.findViewById(2131297565);
                                    if (cashRow != null) {
                                        id = 2131297597;
                                        RelativeLayout packageRow = (RelativeLayout) rootView.findViewById(2131297597);
                                        if (packageRow != null) {
                                            id = 2131298949;
                                            TextView titleText = (TextView) rootView.findViewById(2131298949);
                                            if (titleText != null) {
                                                id = 2131298950;
                                                TextView subtitleText = (TextView) rootView.findViewById(2131298950);
                                                if (subtitleText != null) {
                                                    id = 2131299115;
                                                    View dividerView = rootView.findViewById(2131299115);
                                                    if (dividerView != null) {
                                                        // Reached only after all 13 lookups succeed.
                                                        // rootView must be a LinearLayout.
                                                        return new ImageRowBinding((LinearLayout) rootView,
                                                                imageView, titleBarBinding, modifyImage,
                                                                amountRow, labelRow, boundRow, priceRow,
                                                                cashRow, packageRow, titleText, subtitleText,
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
        String resourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }
}
