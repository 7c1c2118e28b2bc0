/*
 * Renders an HTML string from the "contentHtml" extra in a Tencent SDK WebView. The toolbar is
 * titled from the "title" extra, or a default privacy-policy heading if that is empty. JavaScript,
 * DOM storage and pinch zoom without on-screen controls are enabled before loading. Pause, resume
 * and destroy are forwarded to the WebView; destroy also clears its cache and nulls the field, so
 * later callbacks skip it.
 */
package com.prilarex.xinmei.merchant.ui.common;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.prilarex.xinmei.merchant.binding.WebPageBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;

public class WebViewHtmlActivity extends BaseActivity<WebPageBinding> {
    WebView webView;

    private void initViews() {
        webView = binding.webView;
        binding.progressBar.setVisibility(View.GONE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        super.initData();
        initViews();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Bundle bundle = getIntent().getExtras();
        // Without extras the page stays blank and no toolbar title is set.
        if (bundle == null) {
            return;
        }
        String title = bundle.getString("title");
        super.initToolbar(this, TextUtils.isEmpty(title) ? "隐私政策说明" : title);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getView().setClickable(true);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        // Loads the string directly as UTF-8 HTML rather than fetching a URL.
        this.webView.loadDataWithBaseURL(null, bundle.getString("contentHtml"), "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
