package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.customview.zxing.ViewfinderView;

/**
 * ViewBinding for ScanLayout
 */
public final class ScanLayoutBinding implements ViewBinding {
    /**
     * Root of the scan_layout tree; bind casts it to RelativeLayout before it is stored here.
     */
    private final RelativeLayout rootView;

    /**
     * NavBarBinding over the view with id actions.
     */
    @NonNull
    public final NavBarBinding navBar;

    /**
     * SurfaceView found under camera_preview, not an id named after the field.
     */
    @NonNull
    public final SurfaceView surfaceView;

    /**
     * The project's ViewfinderView from the view with id viewfinder; another class declared there
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final ViewfinderView viewfinderView;

    // Views its screens read, looked up in bind like the others.
    public final SearchBarInnerBinding titleBar;


    /**
     * Takes 11 arguments and stores 5; the flash and hand images, their two containers and two
     * captions are required by bind but dropped.
     */
    private ScanLayoutBinding(@NonNull RelativeLayout rootView,
                                @NonNull NavBarBinding navBar,
                                @NonNull ImageView flashLight,
                                @NonNull ImageView useHand,
                                @NonNull SurfaceView surfaceView,
                                @NonNull RelativeLayout useFlashBody,
                                @NonNull RelativeLayout useHandBody,
                                @NonNull TextView useFlashText,
                                @NonNull TextView useHandText,
                                @NonNull ViewfinderView viewfinderView,
            SearchBarInnerBinding titleBar) {
        // Every field is set before bind returns the instance.
        this.titleBar = titleBar;
        this.rootView = rootView;
        this.navBar = navBar;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false keeps the layout root as the returned view; a non-null parent only
        // supplies LayoutParams before the explicit addView, and attachToParent true with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.scan_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanLayoutBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        missingId: {
            // Only lookups in this block assign id; a null breaks out and the throw at the end
            // names that id.
            id = R.id.actions;
            View navBarView = rootView.findViewById(id);
            if (navBarView == null) {
                break missingId;
            }
            // Any exception from NavBarBinding.bind propagates before the later lookups run.
            NavBarBinding navBar = NavBarBinding.bind(navBarView);

            id = R.id.flash_light_image;
            ImageView flashLightImage = rootView.findViewById(id);
            if (flashLightImage == null) {
                break missingId;
            }

            id = R.id.use_hand_image;
            ImageView useHandImage = rootView.findViewById(id);
            if (useHandImage == null) {
                break missingId;
            }

            // The assignment casts to SurfaceView; a different view class under camera_preview
            // throws ClassCastException.
            id = R.id.camera_preview;
            SurfaceView previewView = rootView.findViewById(id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.use_flash_body;
            RelativeLayout useFlashBody = rootView.findViewById(id);
            if (useFlashBody == null) {
                break missingId;
            }

            id = R.id.rl_photo_053e;
            RelativeLayout useHandBody = rootView.findViewById(id);
            if (useHandBody == null) {
                break missingId;
            }

            id = R.id.light_close_tx;
            TextView lightCloseTx = rootView.findViewById(id);
            if (lightCloseTx == null) {
                break missingId;
            }

            // R.id constants are shared across layouts, so left_text2 here is resolved only inside
            // scan_layout, separately from the view detail_scroll binds under the same id.
            id = R.id.left_text2;
            TextView lightOpenTx = rootView.findViewById(id);
            if (lightOpenTx == null) {
                break missingId;
            }

            id = R.id.viewfinder;
            ViewfinderView viewfinderView = rootView.findViewById(id);
            if (viewfinderView == null) {
                break missingId;
            }

            // Checked after the block with its own id constant, so a missing title_bar throws here
            // instead of at the shared throw.
            View titleBarView = rootView.findViewById(R.id.title_bar);
            if (titleBarView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.title_bar)));
            }
            // Wraps the title_bar view; whatever SearchBarInnerBinding.bind throws propagates out
            // of this bind.
            SearchBarInnerBinding titleBar = SearchBarInnerBinding.bind(titleBarView);
            // The cast requires the layout root to be a RelativeLayout; otherwise
            // ClassCastException follows all the successful lookups.
            return new ScanLayoutBinding(
                    (RelativeLayout) rootView,
                    navBar,
                    flashLightImage,
                    useHandImage,
                    previewView,
                    useFlashBody,
                    useHandBody,
                    lightCloseTx,
                    lightOpenTx,
                    viewfinderView, titleBar);
        }
        // Names one of the nine ids checked inside the block, in package:id/entry form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
