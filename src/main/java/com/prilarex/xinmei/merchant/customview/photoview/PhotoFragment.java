/*
 * Shows one zoomable photo loaded from the url stored in the fragment's arguments. A tap on the
 * photo or on the view finishes the hosting activity. Glide delivers the drawable into a custom
 * target that sets it on the ImageView and then refits the PhotoAttacher, so each new image starts
 * fitted and unzoomed.
 */
package com.prilarex.xinmei.merchant.customview.photoview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prilarex.xinmei.merchant.R;

/**
 * One page of ImagePagerActivity: the photo at url, zoomable; a tap closes the viewer.
 */
public class PhotoFragment extends Fragment {
    private static final String ARG_URL = "url";

    /**
     * The url goes into the arguments bundle, which the fragment keeps when it is recreated, and
     * onCreateView reads it back; a missing bundle gives a null url.
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        PhotoAttacher attacher = new PhotoAttacher(imageView);
        attacher.setOnPhotoTapListener((view, x, y) -> requireActivity().finish());
        attacher.setOnViewTapListener((view, x, y) -> requireActivity().finish());
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        Glide.with(this).load(url).error(R.drawable.default_image)
                .into(new CustomViewTarget<ImageView, Drawable>(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                        // update must follow setImageDrawable because it fits the drawable now on
                        // the view. If the view has no size yet, the fit happens later when its
                        // layout size changes.
                        attacher.update();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The error drawable may be null, in which case update leaves the base fit
                        // as the identity.
                        imageView.setImageDrawable(errorDrawable);
                        attacher.update();
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // Only clears the image; no refit is done for the placeholder.
                        imageView.setImageDrawable(placeholder);
                    }
                });
        return imageView;
    }
}
