/*
 * Fragment that shows one web page, whose address comes from the disUrl argument, inside an
 * embedded web view. initData configures the view and registers a refresh receiver, while the page
 * itself loads only when onLazyLoad fires and again on each refresh broadcast. Pages can call back
 * into the app through the XinMeiApp JavaScript object to close the host, read the status bar
 * height or open a colour detail page. onPause, onResume and onDestroyView pause, resume and tear
 * down the view, and the null webView left by teardown makes later callbacks skip their work.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.customer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.WebPageBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ViewUtils;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;

public class WebViewFragment extends BaseBindingFragment<WebPageBinding> {

    private WebView webView;
    private String url;
    private IWXAPI wxApi;

    /**
     * The URL is stored in the arguments under disUrl, which initData reads back.
     */
    public static WebViewFragment newInstance(String url){
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        Log.d("api---", "disUrl:" + url);
        args.putString("disUrl", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 配置视频播放参数
     */
    private void configureVideoParams(){
        // Video parameters are set only when the extension object is available; otherwise the view
        // keeps its defaults.
        if(webView.getX5WebViewExtension() != null){
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", true);//false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 1);//1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 配置Web设置
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void configureWebSettings() {
        WebSettings webSetting = webView.getSettings();
        //允许缩放
        webSetting.setSupportZoom(true);
        //支持内容重新布局
        webSetting.setUseWideViewPort(true);
        //允许缩放
        webSetting.setBuiltInZoomControls(true);
        //设置适应Html5的一些方法
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);//设置支持Javascript
        //设置不使用缓存, 每次都从网络加载
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        //设置支持多窗口
        webSetting.setSupportMultipleWindows(true);
        //设置保存表单数据
        webSetting.setSaveFormData(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //设置是否允许 HTTPS 页面在 HTTP 环境下引入刷新等内容。
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        //添加JS接口
        webView.addJavascriptInterface(this, "XinMeiApp");
        //设置拦截返回事件
        webView.setOnKeyListener((v, keyCode, event) -> handleBackKey(v, keyCode, event));
    }

    /**
     * Android 点击返回键：如果上级页面WebView已经存在缓存，那么点击返回，执行返回事件
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event){
        // Back is consumed for both key down and key up while the page has history but navigates
        // only on key down, so one press moves back one page; with no history the key is not
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                webView.goBack();
            }
            return true;
        }
        return false;
    }

    //加载网页
    private void loadWebPage() {
        // The dialog shows before the load and again on each page start, and closes when a page
        // finishes unless the host is finishing.
        loadingDialog.show();
        configureVideoParams();
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (loadingDialog != null && !activity.isFinishing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                if (loadingDialog != null && !activity.isFinishing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the request, so that page does not load.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try{
                    // Links whose scheme does not start with http, which also covers https, go to
                    // an external activity; if starting it throws, false lets the web view handle
                    // the link. Http links load in this same view.
                    if(!url.startsWith("http")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                }catch (Exception e){
                    return false;
                }
                webView.loadUrl(url);
                return true;
            }

        });
    }

    @JavascriptInterface
    public void pageBack(boolean flag) {
        // Finishes the host activity; the flag is not read.
        activity.finish();
    }

    @JavascriptInterface
    public int getHeaderHeight(String params) {
        // Status bar height converted from pixels to dp for the page's layout.
        return CommonUtils.px2dip(activity, ViewUtils.getStatusHeight(activity));
    }

    @JavascriptInterface
    public void checkItem(String params) {
        // The params string must be JSON carrying colorId, or nothing opens. versionType 2 gives
        // type 0 and any other value type 1, and the current timestamp is appended to the query.
        int versionType = PreferenceUtils.getInt("versionType");
        JSONObject colorJson = JSON.parseObject(params);
        String colorId = colorJson.getString("colorId");
        if(!TextUtils.isEmpty(colorId)){
            String url = ApiUrls.wxHost + "/html5/root/common/page/saas_dyeing/index.html#/details"
                    + "?type=" + (versionType == 2 ? 0 : 1)
                    + "&versionType=" + versionType
                    + "&colorId=" + colorId
                    + "&timestemp=" + DateTimeUtils.getCurrTimeStemp();
            startActivity(new Intent(activity, CommonWebViewActivity.class).putExtra("type", "dye_color_palette")
                    .putExtra("url", url).putExtra("isPalette", true));
        }
    }

    @Override
    protected void initData() {
        binding.toolbar.titleBar.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        webView = binding.webView;
        // Reads the URL saved by newInstance; the page is loaded later in onLazyLoad, not here.
        url = getArguments().getString("disUrl");
        activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        CommonUtils.loadX5Setting();
        configureWebSettings();
        // Without an attached activity the receiver is not registered.
        if(getLifecycleActivity() == null) return;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.plus.refresh.webview.fragment");
        getLifecycleActivity().registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadWebPage();
    }

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            // Refreshes are ignored once the host is finishing or destroyed, or the view is gone.
            if(webView == null || activity == null || activity.isFinishing() || activity.isDestroyed()) return;
            if("prilarex.plus.refresh.webview.fragment".equals(action)){
                //刷新界面
                loadWebPage();
            }
        }

    };

    @Override
    public void onDestroyView() {
        // The receiver is unregistered, and the view destroyed and nulled, before the base class
        // tears down the view.
        if (getLifecycleActivity() != null) {
            try {
                getLifecycleActivity().unregisterReceiver(refreshReceiver);
            } catch (IllegalArgumentException ignored) {
                // Not registered when no activity was attached in initData.
            }
        }
        if(webView != null){
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(webView != null){
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void onClick(View v) {

    }

}
