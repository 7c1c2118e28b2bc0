/*
 * Binds the text_panel layout, rooted in a RelativeLayout, to three text views and to detailBox,
 * which is the root itself rather than a looked-up child. bind checks R.id.price_box first, then
 * casts the root and looks up the texts, sharing one id so the final throw names the first missing
 * view.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

public final class TextPanelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout detailBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    /**
     * Several TextView parameters share a type, so argument order in bind must match this list or
     * views land in the wrong fields.
     */
    private TextPanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout priceBox,
            @NonNull RelativeLayout detailBox, @NonNull TextView titleText,
            @NonNull TextView contentText, @NonNull TextView bodyText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.detailBox = detailBox;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @NonNull
    public static TextPanelBinding bind(@NonNull View rootView) {
        int id = R.id.price_box;
        LinearLayout priceBox = rootView.findViewById(id);
        if (priceBox != null) {
            // The cast runs only after price_box is found; a root that is not a RelativeLayout
            // then throws ClassCastException here, not the missing-view error.
            RelativeLayout detailBox = (RelativeLayout) rootView;
            id = R.id.tv_address_0717;
            TextView titleText = rootView.findViewById(id);
            if (titleText != null) {
                id = R.id.content_text_0870;
                TextView contentText = rootView.findViewById(id);
                if (contentText != null) {
                    id = R.id.tv_pay_money_0958;
                    TextView bodyText = rootView.findViewById(id);
                    if (bodyText != null) {
                        id = R.id.label8;
                        TextView footerText = rootView.findViewById(id);
                        if (footerText != null) {
                            // detailBox goes in as both the root and the detailBox argument, so
                            // getRoot() and detailBox return the same view.
                            return new TextPanelBinding(detailBox, priceBox, detailBox, titleText, contentText, bodyText, footerText);
                        }
                    }
                }
            }
        }
        // For example, with price_box and tv_address_0717 found but content_text_0870 missing, id
        // is R.id.content_text_0870 and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TextPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root for bind; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.text_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
