/*
 * Binds the video_player layout, rooted in a ConstraintLayout, to two JzvdStd views and two
 * ImageViews. bind requires video_view and badge_image_view in a chain sharing one id for its
 * final error, then checks cover_image and video_player each with its own throw, so all four must
 * exist before a binding is returned.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final JzvdStd videoView;

    @NonNull
    public final ImageView badgeImageView;

    // Views its screens read, looked up in bind like the others.
    public final ImageView coverImage;

    /**
     * Filled from R.id.video_player, a different id from videoView's R.id.video_view, so the two
     * fields refer to different views.
     */
    public final JzvdStd videoPlayer;


    private VideoPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull JzvdStd videoView, @NonNull ImageView badgeImageView,
            ImageView coverImage, JzvdStd videoPlayer) {
        this.coverImage = coverImage;
        this.videoPlayer = videoPlayer;
        this.rootView = rootView;
        this.videoView = videoView;
        this.badgeImageView = badgeImageView;
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        int id = R.id.video_view;
        JzvdStd videoView = rootView.findViewById(id);
        if (videoView != null) {
            id = R.id.badge_image_view;
            ImageView badgeImageView = rootView.findViewById(id);
            if (badgeImageView != null) {
                // Reached only after both chain lookups succeed; this throw names R.id.cover_image
                // directly instead of using the shared id.
                ImageView coverImage = rootView.findViewById(R.id.cover_image);
                if (coverImage == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(R.id.cover_image)));
                }
                JzvdStd videoPlayer = rootView.findViewById(R.id.video_player);
                if (videoPlayer == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(R.id.video_player)));
                }
                // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
                return new VideoPlayerBinding((ConstraintLayout) rootView, videoView, badgeImageView, coverImage, videoPlayer);
            }
        }
        // For example, with video_view present but badge_image_view missing, id is
        // R.id.badge_image_view and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root for bind; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
