/*
 * Shows a web page in an X5 WebView (com.tencent.smtt), chosen by the "url" and "type" intent
 * extras. It also lets the page call back into the app. initData registers a reload receiver,
 * binds views, sets up the toolbar per type, resolves any local H5 bundle and then calls
 * initWebView, which loads either the local index.html or the remote URL. When a bundle folder is
 * missing, its zip is fetched with OkHttp and unpacked into files/h5_file, so a later visit finds
 * it. Page script reaches the activity through the methods exposed as "XinMeiApp": poster sharing,
 * jumps to order, performance and activity screens, and colour or map results that finish the
 * page. onActivityResult passes picker results back to the file-chooser callbacks, or passes
 * params into the page.
 */
package com.prilarex.xinmei.merchant.ui.common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.WebPageBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CacheUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.FileUtils2;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.LogUtils;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.UriFileUtils;
import com.prilarex.xinmei.merchant.common.utils.ViewUtils;
import com.prilarex.xinmei.merchant.common.utils.WeChatShareUtils;
import com.prilarex.xinmei.merchant.common.utils.ZipUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.JsonMenuDialog;
import com.prilarex.xinmei.merchant.customview.dialog.ChoiceDialog;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.CheckOrderDetailActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.CardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.MixColorConfigActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.CreateActivitiesActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.RelevanceActivitiesActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.mine_performance.MinePerformanceActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 通用WebView
 */
public class CommonWebViewActivity extends BaseActivity<WebPageBinding> implements View.OnClickListener {

    /**
     * Created in initData against ApiUrls.apiHost; used only for the activity-detail lookup and
     * for material deletion.
     */
    private MerchantApi materialApi;
    WebView webView;
    /**
     * Pending callback from the single-file openFileChooser path; onActivityResult answers it for
     * request code 2, or with null on cancel.
     */
    private ValueCallback<Uri> uploadMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window pixel format is set before super.onCreate runs.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
    }

    /**
     * These are assigned in bindViews. loadingView's visibility also serves as the "page still
     * loading" flag that the poster buttons in onClick check.
     */
    TextView shareButton;
    ProgressBar progressBar;
    TextView loadingView;

    /**
     * Created only for the "material_poster" and "share_web" types and null otherwise, which is
     * why onDestroy checks it before unregistering.
     */
    private IWXAPI wxApi;

    /**
     * Pending multi-file callback from onShowFileChooser; onActivityResult answers it for request
     * code 6262, or with null on cancel.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Built in initData. onDestroy clears its queue with no null check, so initData must have run
     * before the activity is destroyed.
     */
    private ActivityHandler handler;

    /**
     * Pauses the page's timers and the view while the activity is in the background; onResume
     * undoes both. The null check covers the period after onDestroy has cleared webView.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
        }
    }


    @Override
    protected void onDestroy() {
        // Teardown order: the WebView is destroyed and its field cleared first, so the
        // late-callback checks in the WebViewClient see null. Then the share API, queued handler
        // messages, the download and the receiver are released.
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
            webView.removeAllViews();
            webView = null;
        }
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
        handler.removeCallbacksAndMessages(null);
        // A page opened with type "splash" announces its closing on this action, for any receiver
        // listening for it.
        if ("splash".equals(getIntent().getStringExtra("type"))) {
            sendBroadcast(new Intent("prilarex.xinmei.closed.splash"));
        }
        if (downloadCall != null) {
            if (!downloadCall.isCanceled()) {
                downloadCall.cancel();
            }
        }
        // A zip that unzipDownloadedFiles has already unpacked and deleted is gone, so this delete
        // only removes a partial or unpacked download. It returns false harmlessly otherwise.
        if (!TextUtils.isEmpty(downloadedFilePath)) {
            new File(downloadedFilePath).delete();
        }
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * Holds only the most recently enqueued H5 download, since each downloadH5Package call
     * overwrites it; onDestroy cancels that one.
     */
    private Call downloadCall;
    private String currentUrl;

    /**
     * Absolute path of a local bundle's index.html, plus any fragment or query copied from "url".
     * It stays null or empty when the remote URL should be loaded.
     */
    private String localUrl;

    private void bindViews() {
        shareButton = binding.toolbar.tvRight;
        progressBar = binding.progressBar;
        loadingView = binding.titleText;
        webView = binding.webView;
        binding.toolbar.backIv.setOnClickListener(this);
        binding.toolbar.tvRight.setOnClickListener(this);
    }

    /**
     * Selects what handlePosterShareResult does: 0 saves to storage, 1 and 2 share the image
     * (session and "wxq" scene), and 3 saves to materials and finishes. It must be set before
     * __savePosterAPP runs.
     */
    private int posterType;
    /**
     * The "materialStoreId" from the "data" extra, read in initPosterView; deleteMaterial does
     * nothing while it is empty.
     */
    private String materialId;
    /**
     * Root folder for unpacked H5 bundles and downloaded zips, ending in "/h5_file/" so folder
     * names can be appended directly.
     */
    private String h5Dir;

    @Override
    public void initData() {
        super.initData();
        // The reload receiver is registered first; onDestroy unregisters it unconditionally.
        IntentFilter intentFilter = new IntentFilter("prilarex.xinmei.refresh.web");
        registerReceiver(refreshReceiver, intentFilter);
        h5Dir = getFilesDir().getAbsolutePath() + "/h5_file/";
        materialApi = new MerchantApi(ApiUrls.apiHost);
        bindViews();
        handler = new ActivityHandler(this);
        String type = getIntent().getStringExtra("type");
        // A missing type becomes "" because a switch on a null String throws NullPointerException.
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        // Both the indeterminate and determinate drawables get the same fixed tint, so either mode
        // of the bar looks alike.
        progressBar.getIndeterminateDrawable().setColorFilter(0xFFF27474, android.graphics.PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setColorFilter(0xFFF27474, android.graphics.PorterDuff.Mode.SRC_IN);
        // Types that hide the title bar leave the page to draw its own header. The others set a
        // fixed toolbar title, and the default starts empty until ChromeClient.onReceivedTitle
        // fills it from the page.
        switch (type) {
            case "material_poster":
                binding.toolbar.titleBar.setVisibility(View.GONE);
                // The poster type gets a share API here and inflates its action bar through
                // initPosterView, which needs the "data" extra.
                wxApi = WXAPIFactory.createWXAPI(this, AppConfig.appId, false);
                initPosterView();
                break;
            case "dye_color_palette":
                binding.toolbar.titleBar.setVisibility(View.GONE);
                applyStatusBar(true, true, R.color.c_black);
                break;
            case "check_employee_commission_plan":
            case "commission_plan":
            case "external_links":
            case "saas_comment":
            case "performance_deal":
                binding.toolbar.titleBar.setVisibility(View.GONE);
                break;
            case "question_help":
                initToolbar(this, getString(R.string.tab_question));
                break;
            case "coupon_list_history":
                initToolbar(this, "领取及使用记录");
                break;
            case "share_web":
                initToolbar(this, "分享示例");
                // Only this type registers the app ID and shows the share button that opens
                // showShareMenu.
                wxApi = WXAPIFactory.createWXAPI(this, AppConfig.appId, false);
                wxApi.registerApp(AppConfig.appId);
                shareButton.setVisibility(View.VISIBLE);
                shareButton.setText(getString(R.string.share));
                break;
            case "data_agreement":
                initToolbar(this, "会员卡线上充值协议");
                break;
            case "data_bill":
                initToolbar(this, "代收款账单");
                break;
            case "data_indicator":
                initToolbar(this, "数据指标");
                break;
            case "data_integral":
                initToolbar(this, "积分说明");
                break;
            case "data_marketing_one":
                initToolbar(this, "进店有礼营销数据");
                break;
            case "data_marketing_three":
                initToolbar(this, "服务提醒营销数据");
                break;
            case "data_marketing_five":
                initToolbar(this, "短信营销数据");
                break;
            case "data_marketing_seven":
                initToolbar(this, "优惠券营销数据");
                break;
            case "data_marketing_two":
                initToolbar(this, "邀请有奖营销数据");
                break;
            case "data_marketing_four":
                initToolbar(this, "评价有礼营销数据");
                break;
            case "data_marketing_six":
                initToolbar(this, "场景营销数据");
                break;
            case "data_common_problem_details":
                initToolbar(this, "问题详情");
                break;
            case "data_rule_eight":
                initToolbar(this, "短信服务协议");
                break;
            case "data_rule_five":
                initToolbar(this, "积分兑换规则说明");
                break;
            case "data_rule_four":
                initToolbar(this, "生日提醒规则说明");
                break;
            case "data_rule_nine":
                initToolbar(this, "用户服务协议");
                break;
            case "data_rule_one":
                initToolbar(this, "进店有礼规则说明");
                break;
            case "data_rule_seven":
                initToolbar(this, "定向发券规则说明");
                break;
            case "data_rule_six":
                initToolbar(this, "满意度评价规则说明");
                break;
            case "data_rule_three":
                initToolbar(this, "剪发提醒规则说明");
                break;
            case "data_rule_two":
                initToolbar(this, "邀请有奖规则说明");
                break;
            case "data_rules":
                initToolbar(this, "规则详情");
                break;
            case "operation_data_analyse":
                initToolbar(this, "运营数据分析");
                break;
            default:
                initToolbar(this, "");
                break;
        }
        // Must run before initWebView, which reads localUrl to choose between file and remote
        // loading.
        resolveLocalUrl(type);
        initWebView();
    }

    /**
     * Maps a type to its bundle folder. For example, "performance_deal" uses "saas_statistics" and
     * yields h5Dir + "saas_statistics/index.html" when that folder exists. If the folder is
     * missing, a background download starts and localUrl is set to "", so this visit loads the
     * remote URL. Types not listed leave localUrl untouched.
     */
    private void resolveLocalUrl(String type) {
        switch (type) {
            case "commission_plan":
                if (isLocalResourceExists("commission_plan")) {
                    localUrl = h5Dir + "commission_plan/index.html";
                } else {
                    updateResources("commission_plan");
                    localUrl = "";
                }
                break;
            case "performance_deal":
                if (isLocalResourceExists("saas_statistics")) {
                    localUrl = h5Dir + "saas_statistics/index.html";
                } else {
                    updateResources("saas_statistics");
                    localUrl = "";
                }
                break;
            case "map":
                if (isLocalResourceExists("h5-bmap")) {
                    localUrl = h5Dir + "h5-bmap/index.html";
                } else {
                    updateResources("h5-bmap");
                    localUrl = "";
                }
                break;
            case "dye_color_palette":
                if (isLocalResourceExists("saas_dyeing")) {
                    localUrl = h5Dir + "saas_dyeing/index.html";
                } else {
                    updateResources("saas_dyeing");
                    localUrl = "";
                }
                break;
            case "material_poster":
                if (isLocalResourceExists("saas_poster")) {
                    localUrl = h5Dir + "saas_poster/index.html";
                } else {
                    updateResources("saas_poster");
                    localUrl = "";
                }
                break;
        }
    }

    /**
     * Builds the two-entry menu as JSON objects with icon and name keys; the chosen position goes
     * to shareWebToWechat.
     */
    private void showShareMenu() {
        JSONArray jsonArray = new JSONArray();
        JSONObject friendMenu = new JSONObject();
        friendMenu.put("menu_icon", R.mipmap.menu_icon_00b8);
        friendMenu.put("menu_name", "微信好友");
        JSONObject momentsMenu = new JSONObject();
        momentsMenu.put("menu_icon", R.mipmap.menu_icon_0073);
        momentsMenu.put("menu_name", "朋友圈");
        jsonArray.add(friendMenu);
        jsonArray.add(momentsMenu);
        JsonMenuDialog menuDialog = new JsonMenuDialog(CommonWebViewActivity.this, jsonArray, 2, this::shareWebToWechat);
        menuDialog.showDialog();
        menuDialog.setmTvTitle(getString(R.string.share));
    }

    /**
     * Shares the "url" extra as a web page. Position 1 maps to the "wxq" scene string and any
     * other position maps to "wxh".
     */
    private void shareWebToWechat(int position) {
        WeChatShareUtils.shareWeb(CommonWebViewActivity.this, wxApi, getIntent().getStringExtra("url"),
                "有奖推荐手艺人", "乐美tony向您推荐", position == 1 ? "wxq" : "wxh");
    }

    /**
     * Configures the view, attaches the chrome client and JS bridge, loads the resolved URL, and
     * then installs the WebViewClient that handles page events, SSL errors and non-http links.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setJavaScriptEnabled(true);// 设置是否支持JavaScript交互
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        //可使用localStorage
        settings.setBlockNetworkImage(true);
        // The condition is strictly greater than LOLLIPOP, so mixed content mode is set only from
        // API 22 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setSupportMultipleWindows(true);//支持多窗口
        settings.setSaveFormData(true);//表单数据

        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        webView.setWebChromeClient(new ChromeClient());
        // Page script reaches this activity as window.XinMeiApp. Only methods marked
        // @JavascriptInterface are callable, and they run off the main thread, which is why
        // several of them post their UI work through runOnUiThread.
        webView.addJavascriptInterface(this, "XinMeiApp");
        String url = getIntent().getStringExtra("url");
        Logger.e("WebViewActivity url -->" + url);
        if (!TextUtils.isEmpty(localUrl)) {
            if (url != null) {
                int i = url.indexOf("#");
                if (i == -1) {
                    i = url.indexOf("?");
                }
                if (i != -1) {
                    localUrl = localUrl + url.substring(i);
                }
            }
            currentUrl = "file://" + localUrl;
            webView.loadUrl(currentUrl);
            Logger.e("WebViewActivity localUrl -->" + localUrl);
        } else {
            // With no local bundle the raw extra is loaded as is, so currentUrl may be null.
            currentUrl = url;
            webView.loadUrl(url);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // After onDestroy has cleared the field, late callbacks leave the views alone.
                if(CommonWebViewActivity.this.webView != null){
                    loadingView.setVisibility(View.GONE);
                    settings.setBlockNetworkImage(false);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if(CommonWebViewActivity.this.webView != null){
                    loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            //非http链接交给系统打开，返回true表示已处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //处理scheme协议
                try {
                    // Any URL not starting with "http" (which includes "https") goes to the system
                    // as ACTION_VIEW. If no app can open it, the exception returns false and the
                    // WebView handles the URL itself.
                    if (!url.startsWith("http")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    return false;
                }
            }

        });
    }

    /**
     * Only the folder's existence is checked, not its contents; an empty name counts as absent.
     */
    private boolean isLocalResourceExists(String folderName) {
        if (TextUtils.isEmpty(folderName)) {
            return false;
        }
        String path = h5Dir + folderName;
        File folder = new File(path);
        return folder.exists();
    }

    /**
     * Lets other screens force a reload of the current page by broadcasting this action.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("prilarex.xinmei.refresh.web")) {
                webView.reload();
            }
        }
    };

    /**
     * Fetches a bundle zip on OkHttp's background thread, using a 20-second connect timeout and
     * 5-second read and write timeouts. Despite its name, folderName holds the zip file name, for
     * example "saas_poster.zip".
     */
    private void downloadH5Package(String url, String fileName) {
        String folderName = fileName + ".zip";
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(url).build();
        LogUtils.info(String.format("下载H5压缩包开始%s 文件名：%s", url, folderName));
        downloadCall = client.newCall(request);
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.info("下载H5压缩包失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only 404 is treated as a missing package; other status codes still have their
                // body written to disk.
                if (response.code() == 404) {
                    response.close();
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len = 0;
                FileOutputStream fos = null;
                ResponseBody body = response.body();
                if (body == null) {
                    return;
                }
                // An empty result from FileUtils2.isExistDir_html aborts before anything is
                // written.
                String unZipFileDir = FileUtils2.isExistDir_html(h5Dir);
                if (TextUtils.isEmpty(unZipFileDir)) {
                    response.close();
                    return;
                }
                try {
                    is = body.byteStream();
                    long total = body.contentLength();
                    long current = 0;
                    // getFileName keeps the text after the last "/", so a plain name such as
                    // "saas_poster.zip" passes through unchanged.
                    File file = new File(unZipFileDir, getFileName(folderName));
                    // Recorded before writing starts, so onDestroy can delete a zip that was left
                    // half-written.
                    downloadedFilePath = file.getAbsolutePath();
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        // For example, 2048 of 8192 bytes gives 25. When the length is unknown,
                        // contentLength is -1 and the logged value goes negative; the value is
                        // used only for logging.
                        int percent = (int) (1.0f * current / total * 100);
                        LogUtils.info(String.format("下载H5压缩包进度%s%%", percent));
                    }
                    LogUtils.info("下载H5压缩包完成，文件大小：" + file.length());
                    fos.flush();
                    // Unpacking runs on this same background thread while the output stream is
                    // still open; the streams are closed in finally afterwards.
                    unzipDownloadedFiles();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Unpacks every ".zip" in h5Dir into h5Dir, not only the one just downloaded. Each archive is
     * deleted after a successful unzip; a failed one is logged and kept, so the next scan tries it
     * again.
     */
    private void unzipDownloadedFiles() {
        List<File> files = FileUtils2.getFilesInDirectory(h5Dir);
        for (File unzipFile : files) {
            if (unzipFile.getName().endsWith(".zip")) {
                LogUtils.info(String.format("解压H5压缩包开始%s ", unzipFile.getPath()));
                try {
                    ZipUtils.upZipFile(unzipFile, h5Dir);
                    LogUtils.info("解压H5压缩包成功");
                    boolean isDelete = unzipFile.delete();
                    if (!isDelete) {
                        LogUtils.info("解压H5压缩包成功，删除H5压缩包失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.info(String.format("解压H5压缩包失败%s 原因：%s", unzipFile.getPath(), e.getMessage()));
                }
            }
        }
    }

    private String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * When history exists but the view still shows the first-loaded URL (for example after in-page
     * hash routing that returns to it), the activity finishes instead of stepping back.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            if (webView.getUrl().equals(currentUrl))
                finish();
            else
                webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * A fast double tap is dropped before any branch runs. The poster action buttons also ignore
     * taps while loadingView is visible, because the page script they call may not be ready.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(CommonUtils.isButtonFastDoubleClick()){
            return;
        }
        if (id == R.id.back_iv || id == R.id.rear_button) {
            onBackPressed();
        } else if (id == R.id.tv_right) {
            showShareMenu();
        } else if (id == R.id.rear_button_add) {
            if (loadingView.getVisibility() == View.VISIBLE) {
                return;
            }
            showPosterDialog();
        } else if (id == R.id.id_delete) {
            if (loadingView.getVisibility() == View.VISIBLE) {
                return;
            }
            SweetAlertDialog deleteDialog = new SweetAlertDialog(this, 0)
                    .setContentText("\n确认删除该素材吗？")
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.confirm))
                    .setConfirmClickListener(this::onDeleteConfirmed);
            deleteDialog.show();
            deleteDialog.setContentGravity(Gravity.CENTER);
        } else if (id == R.id.id_save) {
            if (loadingView.getVisibility() == View.VISIBLE) {
                return;
            }
            // Save-to-materials needs no dialog. The page answers __savePosterAPP by calling
            // sharePosters, which handles type 3.
            posterType = 3;
            webView.evaluateJavascript("javascript:__savePosterAPP(1)", null);
        } else if (id == R.id.id_associate) {
            if (loadingView.getVisibility() == View.VISIBLE) {
                return;
            }
            // The action is chosen by the button's text. initPosterView sets "关联活动" for
            // categoryAlias 3, and otherwise the layout's own text applies. Both targets return
            // through request code 100.
            String title = ((TextView) v).getText().toString();
            switch (title) {
                case "关联卡项":
                    startActivityForResult(new Intent(this, CardSetActivity.class).putExtra("type", 1), 100);
                    break;
                case "关联活动":
                    startActivityForResult(new Intent(this, RelevanceActivitiesActivity.class), 100);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Created on first use and reused for later taps.
     */
    private ChoiceDialog posterDialog;

    private void showPosterDialog() {
        if (posterDialog == null) {
            posterDialog = new ChoiceDialog(this, this::onPosterTypeSelected);
        }
        posterDialog.show();
    }

    private void onDeleteConfirmed(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        deleteMaterial();
    }

    private String downloadedFilePath;

    /**
     * posterType is stored before the script runs, because the page's sharePosters callback reads
     * it later in handlePosterShareResult.
     */
    private void onPosterTypeSelected(int selectedType) {
        this.posterType = selectedType;
        webView.evaluateJavascript("javascript:__savePosterAPP(1)", null);
        posterDialog.dismiss();
    }

    /**
     * A cancel answers both pending chooser callbacks with null. A WebView file chooser whose
     * callback is never invoked does not open again, so the page's file input would stay stuck.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2:
                Uri result = data.getData();
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
                break;
            case 6262:
                if (uploadMessageAboveL == null) {
                    return;
                }
                // The picked Uri is resolved to a file path and re-wrapped by
                // PhotoUtils.getUriForFile before it is handed to the page. Only the first result
                // is used.
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                String filePath = UriFileUtils.getFilePath(this, results[0], 0);
                uploadMessageAboveL.onReceiveValue(new Uri[]{PhotoUtils.getUriForFile(this, new File(filePath))});
                uploadMessageAboveL = null;
                break;
            case 100:
                // The params string comes from CardSetActivity or RelevanceActivitiesActivity. For
                // example, {"id":1} arrives in the page as the string "{\"id\":1}", which the page
                // must parse itself; a null extra becomes the literal null.
                String str = data.getStringExtra("params");
                // 以JS字符串字面量传入，避免参数中的引号破坏脚本
                webView.evaluateJavascript("javascript:__setPosterParamsAPP(" + JSON.toJSONString(str) + ")", null);
                break;
            default:
                break;
        }
    }

    /**
     * Drives the top progress bar and toolbar title from page events, and routes both file-chooser
     * entry points to the image picker.
     */
    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            // At 100 the bar hides; any lower value shows it again and sets the progress, so each
            // new load makes the bar reappear.
            if (i == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.VISIBLE != progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(i);
            }
            super.onProgressChanged(webView, i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Empty titles and titles that are just a URL leave the toolbar text unchanged.
            if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                initToolbar(CommonWebViewActivity.this, title);
            }
        }

        /**
         * Single-file chooser path; the result returns through onActivityResult with request code
         * 2.
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,
                                    String capture) {
            uploadMessage = valueCallback;
            CacheUtils.startImagePick(CommonWebViewActivity.this, 2);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // An earlier request still waiting is answered with null before it is replaced, so it
            // is not left pending.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            uploadMessageAboveL = filePathCallback;

            CacheUtils.startImagePick(CommonWebViewActivity.this, 6262);
            // Returning true commits this activity to invoking filePathCallback later, which
            // onActivityResult does.
            return true;
        }
    }

    /**
     * Returns the status bar height converted from pixels to dp for the page's layout; params is
     * ignored.
     */
    @JavascriptInterface
    public int getHeaderHeight(String params) {
        return CommonUtils.px2dip(this, ViewUtils.getStatusHeight(this));
    }

    /**
     * Runs on the bridge thread. It copies the share text to the clipboard and decodes the base64
     * poster here, then hands the URL and bitmap to handlePosterShareResult on the UI thread.
     */
    @JavascriptInterface
    public void sharePosters(String params) {
        JSONObject jsonObject = JSON.parseObject(params);
        String posterBase64 = jsonObject.getString("posterBase64");
        String posterUrl = jsonObject.getString("posterUrl");
        String shareContent = jsonObject.getString("shareContent");
        CommonUtils.copyTextToClip(this, shareContent);
        Bitmap posterBitmap = ImageUtils.base64ToBitmap(posterBase64);
        runOnUiThread(() -> handlePosterShareResult(posterUrl, posterBitmap));
    }

    /**
     * Expects JSON with a "content" message, which is shown after the poster progress dialog is
     * dismissed.
     */
    @JavascriptInterface
    public void h5Error(String params) {
        JSONObject jsonObject = JSON.parseObject(params);
        String content = jsonObject.getString("content");
        runOnUiThread(() -> dismissAndToast(content));
    }

    private void dismissAndToast(String content) {
        progressDialog.dismiss();
        ToastUtils.showToast(CommonWebViewActivity.this, content, 2);
    }

    /**
     * The isStart flag is ignored; any call shows the "generating poster" progress dialog.
     */
    @JavascriptInterface
    public void startSharePosters(boolean isStart) {
        runOnUiThread(this::showPosterLoading);
    }

    /**
     * Code 1 opens the performance screen; deductDetail below opens the same screen with code 2.
     */
    @JavascriptInterface
    public void performanceDetail() {
        MinePerformanceActivity.createMinePerformance(this, 1);
    }

    @JavascriptInterface
    public void deductDetail() {
        MinePerformanceActivity.createMinePerformance(this, 2);
    }

    /**
     * Both overloads just close the page; the boolean is ignored.
     */
    @JavascriptInterface
    public void pageBack() {
        finish();
    }

    @JavascriptInterface
    public void pageBack(boolean isFinish) {
        finish();
    }

    /**
     * achieveType falls back to percentType and maps "1"→3, "2"→6, "3"→2, "4"→0, with anything
     * else giving -1. For example, {"sourceId":"88","percentType":"2"} opens order "88" with
     * orderType 6, because an empty sourceOrderId falls back to sourceId.
     */
    @JavascriptInterface
    public void jumpOrderDetail(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(jsonStr);
        String sourceOrderId = jsonObject.getString("sourceOrderId");
        String sourceId = jsonObject.getString("sourceId");
        String achieveType = jsonObject.getString("achieveType");
        String percentType = jsonObject.getString("percentType");
        if (TextUtils.isEmpty(achieveType)) {
            achieveType = percentType;
        }
        int type = -1;
        if (!TextUtils.isEmpty(achieveType)) {
            switch (achieveType) {
                case "1":
                    type = 3;
                    break;
                case "2":
                    type = 6;
                    break;
                case "3":
                    type = 2;
                    break;
                case "4":
                    type = 0;
                    break;
            }
        }
        startActivity(new Intent(this, CheckOrderDetailActivity.class).putExtra("orderId", TextUtils.isEmpty(sourceOrderId) ? sourceId : sourceOrderId).putExtra("orderType", type));
    }

    /**
     * Opens another instance of this activity on the satisfaction page, built from stored login
     * data. The store name is URI-encoded, employeeId is appended only when not an admin, and a
     * timestamp is added. No "type" extra is passed, so the toolbar starts with an empty title.
     */
    @JavascriptInterface
    public void badCommentQuestion() {
        boolean isAdminLogin = PreferenceUtils.getBoolean("isAdiminLogin");
        String storeId = PreferenceUtils.getString("storeId");
        String storeName = PreferenceUtils.getString("storeName");
        String craftsmanId = PreferenceUtils.getString("craftsmanId");
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String employeeParam = "&employeeId=" + craftsmanId;
        String url = ApiUrls.wxHost
                + "/html5/root/common/page/platform_web/satisfaction-info.html#/employee_detail"
                + "?isAdmin=" + isAdminLogin
                + "&storeId=" + storeId
                + "&storeName=" + Uri.encode(storeName)
                + (isAdminLogin ? "" : employeeParam)
                + "&timestemp=" + DateTimeUtils.getCurrTimeStemp();
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * When versionType is 2 and the "isPalette" extra is set, the colour opens the mix
     * configuration, with modeVal defaulting to 1. Otherwise the colour JSON becomes the activity
     * result; with an "orderId" it is enriched with order fields and also broadcast. Every path
     * finishes the page.
     */
    @JavascriptInterface
    public void colorSelect(String colorData) {
        if (PreferenceUtils.getInt("versionType") == 2 && getIntent().getBooleanExtra("isPalette", false)) {

            JSONObject jsonObject = JSON.parseObject(colorData);
            Integer modeVal = jsonObject.getInteger("modeVal");
            modeVal = modeVal == null ? 1 : modeVal;
            MixColorConfigActivity.go(this,
                    "",
                    jsonObject.getString("colorId"),
                    jsonObject.getString("colorImg"),
                    jsonObject.getString("colorName"),
                    modeVal);
        } else {
            Intent intent;
            String orderId = getIntent().getStringExtra("orderId");
            if (!TextUtils.isEmpty(orderId)) {
                String colorStr = JSON.parseObject(colorData)
                        .fluentPut("orderId", orderId)
                        .fluentPut("isChoose",getIntent().getBooleanExtra("isChoose", false))
                        .fluentPut("uid",getIntent().getStringExtra("uid"))
                        .fluentPut("deviceCount",getIntent().getIntExtra("deviceCount",0)).toJSONString();
                intent = new Intent("prilarex.xinmei.order.selecet.color").putExtra("color", colorStr);
                setResult(RESULT_OK, intent);
                sendBroadcast(intent);
            } else {
                intent = new Intent("prilarex.xinmei.order.selecet.color").putExtra("color", colorData);
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }

    /**
     * Builds ".../down/<name>.zip" with a time query parameter so each request is distinct. It is
     * called from resolveLocalUrl and can also be called by the page; an empty name does nothing.
     */
    @JavascriptInterface
    public void updateResources(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            String url = ApiUrls.wxHost + "/html5/root/common/down/" + fileName + ".zip?time=" + System.currentTimeMillis();
            downloadH5Package(url, fileName);
        }
    }


    /**
     * Returns the page's JSON as the "data" result and closes.
     */
    @JavascriptInterface
    public void submitMapData(String jsonData) {
        Intent intent = new Intent();
        intent.putExtra("data", jsonData);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * For example, {"imageList":["a","b"],"index":1} opens the pager on the second of two images.
     * A missing or empty list does nothing.
     */
    @JavascriptInterface
    public void showImageFn(String jsonStr) {
        JSONObject jsonObj = JSON.parseObject(jsonStr);
        JSONArray imageArr = jsonObj.getJSONArray("imageList");
        if (!TextFormatUtils.listIsNotEmpty(imageArr)) {
            return;
        }
        List<CustomerHairstylesBean> dataList = new ArrayList<>();
        for (int i = 0; i < imageArr.size(); i++) {
            CustomerHairstylesBean bean = new CustomerHairstylesBean();
            bean.setUrl(imageArr.getString(i));
            dataList.add(bean);
        }
        startActivity(new Intent(this, ImagePagerActivity.class)
                .putExtra("image_index", jsonObj.getIntValue("index"))
                .putExtra("list_tag", JSON.toJSON(dataList).toString())
                .putExtra("type", 2));
    }

    /**
     * Moved to the UI thread because the request shows progressDialog.
     */
    @JavascriptInterface
    public void jumpActivityDetail(String actJson) {
        runOnUiThread(() -> requestActivityDetail(actJson));
    }

    /**
     * Looks up the activity by "activityId" and opens it in edit mode (editMode 1), passing its
     * type and the serialized detail. Both callbacks return early once the activity is finishing
     * or destroyed.
     */
    private void requestActivityDetail(String actJson) {
        JSONObject jsonObject = JSON.parseObject(actJson);
        String activityId = jsonObject.getString("activityId");
        progressDialog.show();
        materialApi.getActivityDetail(activityId, new HttpResultObserver<BaseModel<ActivityDetail>>() {
            @Override
            protected void onFailure(String msg) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(CommonWebViewActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<ActivityDetail> response) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                ActivityDetail model = response.getResult();
                startActivity(new Intent(CommonWebViewActivity.this, CreateActivitiesActivity.class)
                        .putExtra("type", model.getActType())
                        .putExtra("data", JSON.toJSONString(model))
                        .putExtra("editMode", 1));
            }
        });
    }

    /**
     * Needs the "data" extra as JSON. A "type" of 0 (also the value when the key is absent) hides
     * delete. categoryAlias 2 shows the associate button with its layout text, 3 shows it as
     * "关联活动", and any other value hides it. The stub can be inflated only once, and this runs once
     * from initData.
     */
    private void initPosterView() {
        JSONObject jsonObject = JSON.parseObject(getIntent().getStringExtra("data"));
        materialId = jsonObject.getString("materialStoreId");
        View actionView = binding.stubView.inflate();
        View btnBack = actionView.findViewById(R.id.rear_button);
        View btnAdd = actionView.findViewById(R.id.rear_button_add);
        btnBack.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        TextView deleteButton = actionView.findViewById(R.id.id_delete);
        deleteButton.setBackground(createRoundedBackground());
        deleteButton.setVisibility(jsonObject.getIntValue("type") == 0 ? View.GONE : View.VISIBLE);
        TextView saveButton = actionView.findViewById(R.id.id_save);
        saveButton.setBackground(createRoundedBackground());
        TextView associateButton = actionView.findViewById(R.id.id_associate);
        associateButton.setBackground(createRoundedBackground());
        int categoryAlias = jsonObject.getIntValue("categoryAlias");
        switch (categoryAlias) {
            case 2:
                associateButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                associateButton.setVisibility(View.VISIBLE);
                associateButton.setText("关联活动");
                break;
            default:
                associateButton.setVisibility(View.GONE);
                break;
        }
        deleteButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        associateButton.setOnClickListener(this);
        applyStatusBar(false, false, R.color.black_page_bg);
    }

    /**
     * Each call returns a new drawable, so each button gets its own instance with a 16dp corner
     * radius.
     */
    private GradientDrawable createRoundedBackground() {
        GradientDrawable roundedBackground = new GradientDrawable();
        roundedBackground.setColor(Color.parseColor("#1AFFFFFF"));
        roundedBackground.setCornerRadius(CommonUtils.dip2px(this, 16));
        return roundedBackground;
    }

    /**
     * Sends the material ID as "ids". On success it broadcasts a refresh with type 1 and an empty
     * url, so material lists can drop the entry, then closes the page.
     */
    private void deleteMaterial() {
        if (TextUtils.isEmpty(materialId)) {
            return;
        }
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("ids", materialId);
        materialApi.deleteMaterial(params, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String msg) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(CommonWebViewActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<String> response) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                Intent intent = new Intent("prilarex.xinmei.refresh.material")
                        .putExtra("url", "")
                        .putExtra("id", materialId)
                        .putExtra("type", 1);
                sendBroadcast(intent);
                ToastUtils.showToast(CommonWebViewActivity.this, "删除成功");
                finish();
            }
        });
    }

    /**
     * Always broadcasts a type-0 refresh carrying the new poster URL, whatever the posterType.
     * Share cases wait 1000 ms after the clipboard toast before opening the share, and only type 3
     * closes the page. Case 0 names the file by the MD5 of the current time and saves at quality
     * 90.
     */
    private void handlePosterShareResult(String posterUrl, Bitmap posterBitmap) {
        Intent intent = new Intent("prilarex.xinmei.refresh.material").putExtra("url", posterUrl).putExtra("id", materialId).putExtra("type", 0);
        switch (posterType) {
            case 0:
                String saveDir = CacheUtils.baseDir + "/XinMei/poster/";
                try {
                    ImageUtils.saveImageToSD(this, saveDir, TextFormatUtils.md5(String.valueOf(System.currentTimeMillis())), posterBitmap, 90);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(CommonWebViewActivity.this, "保存失败", 2);
                }
                break;
            case 1:
                ToastUtils.showToast(CommonWebViewActivity.this, "分享文案已复制到剪贴板");
                webView.postDelayed(() -> shareImageToSession(posterBitmap), 1000);
                break;
            case 2:
                ToastUtils.showToast(CommonWebViewActivity.this, "分享文案已复制到剪贴板");
                webView.postDelayed(() -> shareImageToMoments(posterBitmap), 1000);
                break;
            case 3:
                ToastUtils.showToast(CommonWebViewActivity.this, "已保存到我的素材", 1);
                break;
            default:
                break;
        }
        sendBroadcast(intent);
        progressDialog.dismiss();
        if (posterType == 3) {
            finish();
        }
    }

    private void shareImageToSession(Bitmap posterBitmap) {
        // An empty scene string is passed here, and the moments variant below passes "wxq".
        WeChatShareUtils.shareImg(CommonWebViewActivity.this, wxApi, posterBitmap, "");
    }

    private void shareImageToMoments(Bitmap posterBitmap) {
        WeChatShareUtils.shareImg(CommonWebViewActivity.this, wxApi, posterBitmap, "wxq");
    }

    /**
     * Shown from startSharePosters and dismissed by handlePosterShareResult or h5Error.
     */
    private void showPosterLoading() {
        progressDialog.show();
        progressDialog.setDialogText("正在生成海报");
    }

    /**
     * Holds the activity through a WeakReference so queued messages do not keep it alive. what 1
     * shows progressDialog and what 0 dismisses it, and a reference that has already been cleared
     * makes any message a no-op.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<CommonWebViewActivity> activityRef;

        ActivityHandler(CommonWebViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CommonWebViewActivity parent = activityRef.get();
            if (parent != null) {
                switch (msg.what) {
                    case 1:
                        parent.progressDialog.show();
                        break;
                    case 0:
                        parent.progressDialog.dismiss();
                        break;
                }
            }
        }
    }
}
