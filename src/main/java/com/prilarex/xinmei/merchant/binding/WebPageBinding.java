/*
 * Binds R.layout.web_page, whose root is a LinearLayout holding a nav bar, a ViewStub, a progress
 * bar, a title and a WebView from the com.tencent.smtt.sdk package, to typed fields. inflate
 * always ends in bind. bind looks up five ids in order, binds the R.id.actions container with
 * NavBarBinding, and throws with the name of the first missing id. Every view it finds is kept in
 * a field.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.tencent.smtt.sdk.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NavBarBinding toolbar;

  /**
   * This is a com.tencent.smtt.sdk WebView, not android.webkit.WebView. The view under
   * R.id.webview_main must be of this type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView webView;

  /**
   * Found under R.id.profile_view. Once the stub is inflated it removes itself from the hierarchy,
   * so this reference then points at a detached view.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final TextView titleText;

  private WebPageBinding(@NonNull LinearLayout rootView, @NonNull NavBarBinding layoutNavBar,
      @NonNull ViewStub profileView, @NonNull ProgressBar progress,
      @NonNull TextView titleTextView, @NonNull WebView webviewMain) {
    this.rootView = rootView;
    this.progressBar = progress;
    this.toolbar = layoutNavBar;
    this.webView = webviewMain;
    this.stubView = profileView;
    this.titleText = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actions;
      View layoutNavBar = rootView.findViewById(id);
      if (layoutNavBar == null) {
        break missingId;
      }
      NavBarBinding binding_layoutNavBar = NavBarBinding.bind(layoutNavBar);
      id = R.id.profile_view;
      ViewStub profileView = rootView.findViewById(id);
      if (profileView == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.title_text_08d1;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.webview_main;
      WebView webviewMain = rootView.findViewById(id);
      if (webviewMain == null) {
        break missingId;
      }
      // rootView must be a LinearLayout. This cast is reached only once all five lookups succeed.
      return new WebPageBinding((LinearLayout) rootView, binding_layoutNavBar, profileView, progress,
          titleText, webviewMain);
    }
    // Reached only through break. For example, a layout without R.id.progress stops there, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
