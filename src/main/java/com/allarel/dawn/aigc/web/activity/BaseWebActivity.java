/*
 * Hosts a remote H5 page in a bridged WebView and lets that page restyle and control the native
 * chrome around it. onCreate builds the view models, then the views and WebView, then reads the
 * Intent. The URL is either taken straight from the Intent or fetched from one of two view models,
 * whose result states end in load() or an error view with a retry button. load() adds a language
 * query parameter, puts the login token into a cookie and starts navigation. The page calls the
 * IWebInterface methods through WebBridge and JsApi to change the header, status and navigation
 * bar styling and the right-hand action. In return the activity sends named handler calls to the
 * page when the app or this screen goes to the background or comes back.
 */
package com.allarel.dawn.aigc.web.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.base.BaseActivity;
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils;
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil;
import com.allarel.dawn.aigc.base.statistics.constant.PageIds;
import com.allarel.dawn.aigc.base.statistics.page.IPageLife;
import com.allarel.dawn.aigc.base.uistate.BaseUIState;
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils;
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils;
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil;
import com.allarel.dawn.aigc.base.utils.AccountManager;
import com.allarel.dawn.aigc.base.utils.CommonUtilKt;
import com.allarel.dawn.aigc.base.utils.DoubleCheckListener;
import com.allarel.dawn.aigc.base.utils.Logger;
import com.allarel.dawn.aigc.base.viewmodel.ReportViewModel;
import com.allarel.dawn.aigc.base.widget.ErrorView;
import com.allarel.dawn.aigc.commonbusiness.web.SystemSettingUIState;
import com.allarel.dawn.aigc.commonbusiness.web.SystemSettingViewModel;
import com.allarel.dawn.aigc.res.R;
import com.allarel.dawn.aigc.share.ReportParam;
import com.allarel.dawn.aigc.web.common.IWebInterface;
import com.allarel.dawn.aigc.web.common.JsApi;
import com.allarel.dawn.aigc.web.common.WebBridge;
import com.allarel.dawn.aigc.commonbusiness.bridge.FileChooserHelper;

import java.util.HashMap;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public abstract class BaseWebActivity extends BaseActivity implements IPageLife, IWebInterface {

    private static final String TAG = "BaseWebActivity";

    /**
     * 用户代理, 在默认UA后追加 IN2X 应用标识
     */
    private void addUserAgent() {
        // Returns early when the WebView could not be created; initWebView only reaches its call
        // after that check has passed.
        if (dWebView == null) {
            return;
        }
        WebSettings settings = dWebView.getSettings();
        String userAgent = settings.getUserAgentString();
        StringBuilder uaBuilder = new StringBuilder();
        // Worked example: version name 1.2.0, version code 120 and SDK 34 give "<default UA>
        // IN2X/1.2.0 (<package>; build:120; Android 34)". The default string is kept as the
        // prefix, so anything the page sniffs from it still matches.
        uaBuilder.append(userAgent).append(" IN2X/").append(AppUtils.getAppVersionName()).append(" (").append(getPackageName()).append("; ").append("build:").append(AppUtils.getAppVersionCode()).append("; Android ").append(Build.VERSION.SDK_INT).append(")");
        Log.d("BaseWebActivity", "userAgent=" + uaBuilder);
        // Runs from initWebView before initData can call load(), so even the first request carries
        // the extended agent string.
        settings.setUserAgentString(uaBuilder.toString());
    }

    /**
     * Intent extra key for a direct page URL. When it is non-empty, initData loads it and skips
     * the remote lookup. getUrl() reads the same key.
     */
    public static String URL_KEY = "url";
    protected SystemSettingViewModel systemSettingViewModel;
    private ReportViewModel viewModel;
    /**
     * Read from the Intent in initData: 0 selects the report lookup and 1 the system-setting
     * lookup. Any other value shows the loading overlay and starts no request.
     */
    private int requestType = 0;
    /**
     * Null when construction failed in initWebView or after onDestroy. Every method that uses it
     * checks for null first.
     */
    DWebView dWebView;
    TextView mTitleTextView;
    private View loadingView;
    private LottieAnimationView LoadingAnimView;
    View bottomBar;
    View container;
    private ErrorView errorView;
    private ImageView closeView;
    private View headContainer;
    /**
     * Kept so onDestroy can detach it from the process-wide lifecycle, which outlives this
     * activity.
     */
    private LifecycleEventObserver proceeObserver;
    /**
     * Kept after the first lookup so the error-view retry buttons can repeat the same request.
     */
    private ReportParam reportParam;
    FileChooserHelper helper;
    /**
     * Set by addRightAction. Each tap on the right icon or right text sends "rightClick" to it as
     * progress data, so the page is notified more than once through a single handler.
     */
    private CompletionHandler rightCompletionHandler;

    @Override
    public int getStatisticPageId() {
        // Page id reported to the statistics layer for every screen built on this class.
        return PageIds.INSTANCE.getPAGE_ID_WEBVIEW();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.allarel.dawn.aigc.web.R.layout.activity_web);
        forHardwareAccelerated();
        StatusBarUtil.immersive(this); // 设置全面屏（含异型屏）
        StatusBarUtil.darkMode(this, true); // 设置状态栏深色图标
        StatusBarUtil.setNavigationBarColor(this, Color.WHITE);
        // The file-chooser launcher is registered during onCreate because AndroidX requires
        // activity-result launchers to be registered before the activity reaches STARTED.
        helper = new FileChooserHelper(this, null);
        helper.registerLauncher();
        // Order matters: initViewModel must precede initData, which calls viewModel.getH5Url.
        // initView must also precede initData, because showLoading needs loadingView and load()
        // needs dWebView.
        initViewModel();
        initView();
        initData();
        initObserval();
    }

    /**
     * 对特定机型使用软件渲染，关闭硬件加速
     */
    private void forHardwareAccelerated() {
        try {
            String deviceModel = android.os.Build.MODEL;
            // Matches substrings of Build.MODEL. A software layer on the decor view turns off
            // hardware rendering for the whole window, WebView included.
            if (deviceModel != null && ((deviceModel.contains("T30_EEA")) || (deviceModel.contains("NW-A100"))) && getWindow() != null && getWindow().getDecorView() != null) {
                // Any exception is swallowed so a styling problem never blocks creation.
                getWindow().getDecorView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Logger.d("BaseWebActivity", "forHardwareAccelerated()");
            }
        } catch (Exception error) {

        }
    }

    /**
     * Cleared by the first onResume. Both onResume and the process observer read it, so neither
     * sends a "came back" message on the initial start.
     */
    boolean isFirst = true;

    private void initObserval() {
        // Uses app-wide events: process pause sends "enterBackground" to the page. A process
        // resume after the first start sends "enterForeground". Both pass an empty argument array
        // and skip the call when the WebView is gone.
        proceeObserver = (lifecycleOwner, event) -> {
            if (dWebView != null) {
                //热启动(判断不是第一次启动，切换到前台)
                if (!isFirst && event == Lifecycle.Event.ON_RESUME) {
                    Log.d("BaseWebActivity", "proceeObserver resume=");
                    dWebView.callHandler("enterForeground", new Object[]{});
                } else if (event == Lifecycle.Event.ON_PAUSE) { //切换到后台
                    Log.d("BaseWebActivity", "proceeObserver pause=");
                    dWebView.callHandler("enterBackground", new Object[]{});
                }
            }
        };
        // ProcessLifecycleOwner reports the whole app entering or leaving the foreground, not only
        // this activity. onDestroy removes the observer again.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(proceeObserver);
    }
    //region view

    public void initView() {
        loadingView = findViewById(com.allarel.dawn.aigc.web.R.id.webLoading);
        LoadingAnimView = findViewById(com.allarel.dawn.aigc.web.R.id.animation_view);
        headContainer = findViewById(com.allarel.dawn.aigc.web.R.id.head_container);
        container = findViewById(com.allarel.dawn.aigc.web.R.id.container);
        errorView = findViewById(com.allarel.dawn.aigc.web.R.id.error_view);
        closeView = findViewById(com.allarel.dawn.aigc.web.R.id.ivClose);
        bottomBar = findViewById(com.allarel.dawn.aigc.web.R.id.bottomBar);

        // The back icon goes through onBackPressed, so it steps back through WebView history
        // before it leaves the screen.
        findViewById(com.allarel.dawn.aigc.web.R.id.iv_back).setOnClickListener(new DoubleCheckListener(v -> {
            onBackPressed();
        }));
        // Close finishes the activity whatever the history holds. The button is only visible while
        // the WebView can go back.
        closeView.setOnClickListener(new DoubleCheckListener(v -> {
            finish();
        }));
        mTitleTextView = findViewById(com.allarel.dawn.aigc.web.R.id.tvTitle);
        // Called last because it may finish the activity when the WebView cannot be built.
        initWebView();
    }

    private void initWebView() {
        try {
            // The WebView is built in code, not in the layout, so a construction failure can be
            // caught. Catching Throwable also covers Errors, and the failure is logged as a
            // statistics event.
            DWebView webView = new DWebView(this);
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup contentLayout = findViewById(com.allarel.dawn.aigc.web.R.id.webContent);
            contentLayout.addView(webView, layoutParams);
            dWebView = webView;
        } catch (Throwable e) {//DWebView 在部分不兼容设备上可能创建失败，添加防止crash
            e.printStackTrace();
            StatisticsUtil.INSTANCE.logEvent("error init web" + e.toString());
        }

        // When the WebView is missing, the activity shows a toast and finishes. onCreate still
        // runs initData afterwards, where load() returns early on the null WebView.
        if (dWebView == null) {
            CommonUtilKt.showToast("web not support");
            finish();
            return;
        }

        dWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Defers to the default, so every navigation stays inside this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (dWebView == null) {
                    return;
                }
                // Waits 100 ms before reading canGoBack so the back stack reflects the finished
                // navigation. The runnable checks activity state again because the activity may be
                // closing by then.
                dWebView.postDelayed(this::updateCloseButtonVisibility, 100);
            }

            private void updateCloseButtonVisibility() {
                if (dWebView == null || isFinishing() || isDestroyed()) {
                    return;
                }
                // The loading overlay shown in initData stays up until the first page finishes or
                // the lookup fails.
                hideLoading();
                // Example: after the user follows one link inside the H5 page, canGoBack is true
                // and the close button appears next to the back arrow.
                closeView.setVisibility(dWebView.canGoBack() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("BaseWebActivity", "onPageStarted url=" + url);
            }
        });
        // The agent string is set before the bridge is attached and before any load.
        addUserAgent();
        webBridge = new WebBridge(this, this);
        // JsApi is registered under the empty namespace, so the page calls its methods without a
        // prefix. It forwards to this activity through WebBridge.
        dWebView.addJavascriptObject(new JsApi(webBridge), "");
    }

    public void initViewModel() {
        // Both providers are scoped to this activity, so the view models survive configuration
        // changes. The observer stops with the activity's lifecycle.
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        //观察viewModel中LiveData的变化
        viewModel.getReportLiveData().observe(this, e -> {
            handleUIState(e);
        });
        // No observer is registered for this model here. handleSystemSettingUIState is the public
        // entry point that turns its states into a load or an error view.
        systemSettingViewModel = new ViewModelProvider(this).get(SystemSettingViewModel.class);
    }

    private void initData() {
        Intent data = getIntent();
        String url = data.getStringExtra(URL_KEY);
        requestType = data.getIntExtra("requestType", 0);
        // Shown before branching so the overlay covers both a direct load and a remote lookup.
        showLoading();
        // A non-empty URL extra wins over requestType.
        if (url != null && !url.isEmpty()) {
            load(url);
        } else {
            // 通过接口获取H5链接
            if (requestType == 0) { // report service
                // API 33 added the typed getParcelableExtra. Older releases use the untyped form,
                // which is deprecated from 33 onward.
                if (Build.VERSION.SDK_INT >= 33) {
                    reportParam = data.getParcelableExtra("requestParam", ReportParam.class);
                } else {
                    reportParam = data.getParcelableExtra("requestParam");
                }
                // With no parameter no request starts, and the loading overlay stays visible.
                if (reportParam != null) {
                    viewModel.getH5Url(reportParam);
                }
            } else if (requestType == 1) { // system setting service
                String type = data.getStringExtra("requestParam");
                if (type == null) {
                    // A null type becomes "" so ReportParam gets a non-null value. The two other
                    // fields are empty because only getType is used later, by this call and by the
                    // retry.
                    type = "";
                }
                reportParam = new ReportParam(type, "", "");
                systemSettingViewModel.getH5Url(reportParam.getType(), true);
            }
        }
    }

    /**
     * A success state loads its URL and keeps the overlay until the page finishes. Every other
     * state hides the overlay, but only H5Failed shows the error view, with network-specific or
     * generic icon and text. Retry hides the error view and repeats the lookup with the saved
     * type, without showing the overlay again.
     */
    public void handleSystemSettingUIState(SystemSettingUIState state) {
        if (state instanceof SystemSettingUIState.H5StateSuccess) {
            String url = ((SystemSettingUIState.H5StateSuccess) state).getUrl();
            load(url);
        } else {
            hideLoading();
            if (state instanceof SystemSettingUIState.H5Failed) {
                errorView.setVisibility(View.VISIBLE);
                if (((SystemSettingUIState.H5Failed) state).getResult().isNetworkError()) {
                    errorView.setErrorButtonTheme(1);
                    errorView.setErrorIcon(R.drawable.ic_white_net_error);
                    errorView.setTitle(getString(com.allarel.dawn.aigc.base.R.string.GAISearch_ComprehensiveVC_networkError));
                    errorView.setSubTitle(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_netError_message));
                    errorView.setButtonStr(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_tryAgain));
                    errorView.setShowButton(true);
                } else {
                    errorView.setErrorButtonTheme(1);
                    errorView.setErrorIcon(R.drawable.ic_white_load_error);
                    errorView.setTitle(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail));
                    errorView.setSubTitle(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail_message));
                    errorView.setButtonStr(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_tryAgain));
                    errorView.setShowButton(true);
                }
                errorView.setOnErrorButtonClick(() -> {
                    errorView.setVisibility(View.GONE);
                    if (reportParam != null) {
                        systemSettingViewModel.getH5Url(reportParam.getType(), true);
                    }
                });
            }
        }
    }

    /**
     * Mirrors handleSystemSettingUIState for the report lookup. Retry calls viewModel.getH5Url
     * with the same saved ReportParam.
     */
    private void handleUIState(BaseUIState state) {
        if (state instanceof BaseUIState.getH5UrlSuccess) {
            String url = ((BaseUIState.getH5UrlSuccess) state).getUrl();
            load(url);
        } else {
            hideLoading();
            if (state instanceof BaseUIState.getH5UrlFailed) {
                errorView.setVisibility(View.VISIBLE);
                if (((BaseUIState.getH5UrlFailed) state).getResult().isNetworkError()) {
                    errorView.setErrorButtonTheme(1);
                    errorView.setErrorIcon(R.drawable.ic_white_net_error);
                    errorView.setTitle(getString(com.allarel.dawn.aigc.base.R.string.GAISearch_ComprehensiveVC_networkError));
                    errorView.setSubTitle(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_netError_message));
                    errorView.setButtonStr(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_tryAgain));
                    errorView.setShowButton(true);
                } else {
                    errorView.setErrorButtonTheme(1);
                    errorView.setErrorIcon(R.drawable.ic_white_load_error);
                    errorView.setTitle(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail));
                    errorView.setSubTitle(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail_message));
                    errorView.setButtonStr(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_tryAgain));
                    errorView.setShowButton(true);
                }
                errorView.setOnErrorButtonClick(() -> {
                    errorView.setVisibility(View.GONE);
                    if (reportParam != null) {
                        viewModel.getH5Url(reportParam);
                    }
                });
            }
        }
    }

    /**
     * Does nothing without a WebView. The URL with the language parameter is stored in h5Url,
     * which reload and the page statistics use later. The cookie is written before loadUrl so the
     * first request already carries the token.
     */
    private void load(String url) {
        if (dWebView == null) {
            return;
        }
        h5Url = appendLanguage(url);
        Logger.i("BaseWebActivity", "load url" + url + ",h5Url=" + h5Url);
        long startTime = System.currentTimeMillis(); //起始时间
        setCookie(h5Url);
        dWebView.loadUrl(h5Url);

        long endTime = System.currentTimeMillis(); //结束时间

        // Measures only the synchronous loadUrl call, not the page load itself.
        Log.i("Info", "init used time:" + (endTime - startTime));
    }

    //拼接H5链接的语言参数
    private String appendLanguage(String url) {
        // A URL that already contains "GAI-Language" anywhere is returned unchanged, so the
        // parameter is never added twice.
        if (url.contains("GAI-Language")) {
            return url;
        } else {
            String language = GaiLanguageUtils.INSTANCE.getCurLanguage().getLanguageCountryCode();
            // Example: "/page" becomes "/page?GAI-Language=<code>", while "/page?a=1" becomes
            // "/page?a=1&GAI-Language=<code>".
            if (url.contains("?")) {
                return url.concat("&GAI-Language=").concat(language);
            } else {
                return url.concat("?GAI-Language=").concat(language);
            }
        }
    }

    //endregion

    private String h5Url = "";

    private void setCookie(String url) {
        try {
            //H5需要登录Token,添加Cookie
            String token = AccountManager.INSTANCE.getLoginToken();
            CookieManager cookieManager = CookieManager.getInstance();
            // Clears every cookie in the shared WebView store first. A null or empty token then
            // leaves the page with no auth cookie, which is the logged-out state.
            cookieManager.removeAllCookies(null);
            if (token != null && !token.isEmpty()) {
                // CookieManager ties the "dawn-auth" cookie to the host of the URL being loaded.
                cookieManager.setCookie(url, "dawn-auth" + "=" + token);
            }
            // Flush writes the change to persistent storage. Any Throwable is only printed, so the
            // page still loads.
            cookieManager.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //region Activity生命周期
    @Override
    public void onBackPressed() {
        // With no history left, back falls through to the default behaviour and leaves the screen.
        // With no WebView at all, neither branch runs.
        if (dWebView != null && !dWebView.canGoBack()) {
            super.onBackPressed();
            return;
        }
        if (dWebView != null) {
            dWebView.goBack();
            // Same 100 ms delay as after a page finishes, so canGoBack reflects the completed back
            // navigation.
            dWebView.postDelayed(() -> {
                if (dWebView != null && !isFinishing() && !isDestroyed()) {
                    closeView.setVisibility(dWebView.canGoBack() ? View.VISIBLE : View.GONE);
                }
            }, 100);
        }
    }

    @Override
    public void onResume() {
        // The first resume only clears the flag. Later resumes tell the page "backWebView" and
        // resume the WebView, which pairs with the pause in onPause.
        if (isFirst) {
            isFirst = false;
        } else {
            if (dWebView != null) {
                dWebView.callHandler("backWebView", new Object[]{});
                dWebView.onResume();
            }
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        if (dWebView != null) {
            // The page is told "leaveWebView" before the WebView itself is paused.
            dWebView.callHandler("leaveWebView", new Object[]{});
            dWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            if (dWebView != null) {
                // Teardown order: blank the page, drop history, detach from the parent, destroy,
                // then null the field so pending delayed runnables see null. Exceptions here are
                // ignored so the observer below is still removed.
                dWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                dWebView.clearHistory();
                ((ViewGroup) dWebView.getParent()).removeView(dWebView);
                dWebView.destroy();
                dWebView = null;
            }
        }catch (Exception e) {

        }
        if (proceeObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(proceeObserver);
            proceeObserver = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the WebView first, and the activity only handles those it does not
        // consume.
        if (dWebView != null && dWebView.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //endregion

    //region 加载状态

    private void showLoading() {
        // Needs the views bound in initView, which onCreate runs before initData.
        loadingView.setVisibility(View.VISIBLE);
        LoadingAnimView.playAnimation();
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
        LoadingAnimView.cancelAnimation();
    }
    //endregion

    //region Js回调接口

    //region interface IWebInterface

    protected WebBridge webBridge = null;

    public String getUrl() {
        // Unlike initData, which falls back to a lookup, this throws IllegalArgumentException when
        // the extra is missing or empty.
        String ret = getIntent().getStringExtra(URL_KEY);
        Log.i("BaseWebActivity", "getUrl() url = " + ret);
        if (TextUtils.isEmpty(ret)) {
            throw new IllegalArgumentException("param url is null or empty, please check url");
        }
        return ret;
    }

    @Override
    public void onPageStart() {
        try {
            String h5Url = this.h5Url;
            // h5Url is "" until the first load. The runtime class name tells subclasses apart in
            // the statistics.
            String url = TextUtils.isEmpty(h5Url) ? "" : h5Url;
            String name = getClass().getName();
            StatisticsUtil.INSTANCE.pageEvent("PageView", url, name, new HashMap<>());
        } catch (Exception e) {
            Logger.e("BaseWebActivity", "error = " + e.getMessage());
        }
    }

    @Override
    public void onPageClose() {
        try {
            String h5Url = this.h5Url;
            String url = TextUtils.isEmpty(h5Url) ? "" : h5Url;
            String name = getClass().getName();
            StatisticsUtil.INSTANCE.pageEvent("CloseView", url, name, new HashMap<>());
        } catch (Exception e) {
            Logger.e("BaseWebActivity", "error = " + e.getMessage());
        }
    }

    @Override
    public void setNaviBarStyle(String value) {
        // "{"style":"dark"}"
        boolean isDark = false;
        try {
            // Expects for example {"style":"dark"}. Null, invalid JSON or a missing key give "" or
            // an exception, and either way isDark stays false, so the light styling applies.
            String optString = new JSONObject(value == null ? "" : value).optString("style");
            isDark = optString.equalsIgnoreCase("dark");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isDark) {
            headContainer.setBackgroundColor(getColor(R.color.color_19191D));
            TextView title = findViewById(com.allarel.dawn.aigc.web.R.id.tvTitle);
            TextView rightIconTxt = findViewById(com.allarel.dawn.aigc.web.R.id.rightIconTxt);

            title.setTextColor(getColor(R.color.white));
            rightIconTxt.setTextColor(getColor(R.color.white));
            ImageView ivBack = findViewById(com.allarel.dawn.aigc.web.R.id.iv_back);
            ivBack.setImageResource(com.allarel.dawn.aigc.base.R.drawable.icon_back_white);
            closeView.setImageResource(R.drawable.common_title_close_white);
        } else {
            headContainer.setBackgroundColor(getColor(R.color.transparent));
            // Only the light branch resets the container background. The dark branch keeps
            // whatever colour it had.
            container.setBackgroundColor(getColor(R.color.white));
            TextView title = findViewById(com.allarel.dawn.aigc.web.R.id.tvTitle);
            TextView rightIconTxt = findViewById(com.allarel.dawn.aigc.web.R.id.rightIconTxt);
            title.setTextColor(getColor(R.color.color_222222));
            rightIconTxt.setTextColor(getColor(R.color.color_222222));
            ImageView ivBack = findViewById(com.allarel.dawn.aigc.web.R.id.iv_back);
            ivBack.setImageResource(R.drawable.arrow_back);
            closeView.setImageResource(R.drawable.common_title_close_black);
        }
    }

    @Override
    public void setTitle(@Nullable String title) {
        // A null or empty title leaves the current title in place.
        if (title != null && !title.isEmpty()) {
            mTitleTextView.setText(title);
        }
    }

    @Override
    public void setNaviBarHidden(boolean isHidden) {
        headContainer.setVisibility(isHidden ? View.GONE : View.VISIBLE);
    }

    View mCustomView = null;

    @Override
    public void setStatusBarStyle(String config) {

        // "{"style":"dark","statusColor":<int>,"nvaColor":<int>}"
        String style = "";
        // Colours come in as ARGB ints and default to black when missing or when the JSON fails to
        // parse. Example: {"style":"dark","statusColor":-1} makes the container white, since -1 is
        // 0xFFFFFFFF.
        int nvaColor = Color.BLACK;
        int statusColor = Color.BLACK;
        try {
            JSONObject jsonObject = new JSONObject(config == null ? "" : config);
            style = jsonObject.optString("style");
            nvaColor = jsonObject.optInt("nvaColor", Color.BLACK);
            statusColor = jsonObject.optInt("statusColor", Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The 44 dp top padding is applied for both styles and undoes the zero padding set by
            // setStatusBarImmersion.
            container.setPadding(0, SizeUtils.dp2px(44f), 0, 0);
            if (style.equalsIgnoreCase("dark")) {
                // Only the dark style uses the colours from the config. The light style ignores
                // them and uses white.
                container.setBackgroundColor(statusColor);
                CommonUtilKt.setStatusBarStyle(getWindow(), true);
                // setNavigationBarColor paints the bottomBar view, not the system navigation bar.
                setNavigationBarColor(nvaColor);
                CommonUtilKt.setNvaStyle(getWindow(), true);
            } else { // light
                container.setBackgroundColor(getColor(R.color.white));
                setNavigationBarColor(Color.WHITE);
                CommonUtilKt.setStatusBarStyle(getWindow(), false);
                CommonUtilKt.setNvaStyle(getWindow(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setStatusBarImmersion(String config) {
        // "{"style":"dark","nvaColor":<int>}"
        String style = "";
        // Unlike setStatusBarStyle, the navigation colour from the config, or this default, is
        // applied for both styles.
        int nvaColor = 0xFF19191D;
        try {
            JSONObject jsonObject = new JSONObject(config == null ? "" : config);
            style = jsonObject.optString("style");
            nvaColor = jsonObject.optInt("nvaColor", 0xFF19191D);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            container.setBackgroundColor(getColor(R.color.transparent));
            container.setPadding(0, 0, 0, 0);
            setNavigationBarColor(nvaColor);
            // The header is hidden and the padding removed so the page draws under the status bar.
            // A later setNaviBarHidden(false) shows the header again but leaves the padding at
            // zero.
            headContainer.setVisibility(View.GONE);
            if (style.equalsIgnoreCase("dark")) {
                CommonUtilKt.setStatusBarStyle(getWindow(), true);
                CommonUtilKt.setNvaStyle(getWindow(), true);
            } else { // light
                CommonUtilKt.setStatusBarStyle(getWindow(), false);
                CommonUtilKt.setNvaStyle(getWindow(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addRightAction(String config, CompletionHandler handler) {
        // "{"image":"<image url>","text":"<text>"}"
        String image = "";
        String text = "";
        try {
            // Expects for example {"image":"...","text":"..."}. When both are non-empty,
            // showRightIcon shows the image and hides the text.
            JSONObject jsonObject = new JSONObject(config == null ? "" : config);
            image = jsonObject.optString("image");
            text = jsonObject.optString("text");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces any earlier handler, so taps always go to the most recent caller.
        rightCompletionHandler = handler;
        showRightIcon(image, text);
    }

    @Override
    public void registerAppSafeAreaInsetsAsync(CompletionHandler handler) {
    }

    @Override
    public void reload() {
        // The cookie is written again before reloading, so a token that changed since load() is
        // sent. It uses the stored h5Url, not the original URL.
        setCookie(h5Url);
        if (dWebView != null) {
            dWebView.reload();
        }
    }

    @Override
    public boolean isDarkMode() {
        return false;
    }

    @Override
    public void removeRightAction() {
        // Hides both right-side views. rightCompletionHandler stays assigned, but its views can no
        // longer be tapped.
        showRightIcon("", "");
    }

    //endregion

    private void showRightIcon(String image, String text) {
        ImageView rightIcon = findViewById(com.allarel.dawn.aigc.web.R.id.rightIcon);
        TextView rightIconTxt = findViewById(com.allarel.dawn.aigc.web.R.id.rightIconTxt);

        // Image takes precedence over text, and empty values for both hide both views.
        if (image != null && !image.isEmpty()) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIconTxt.setVisibility(View.GONE);
            CommonUtilKt.load(rightIcon,image,0);
        } else if (text != null && !text.isEmpty()) {
            rightIconTxt.setVisibility(View.VISIBLE);
            rightIconTxt.setText(text);
            rightIcon.setVisibility(View.GONE);
        } else {
            rightIcon.setVisibility(View.GONE);
            rightIconTxt.setVisibility(View.GONE);
        }
        // Listeners are attached again on every call and replace the previous ones. Both views
        // report the same "rightClick" message.
        rightIcon.setOnClickListener(new DoubleCheckListener(v -> {
            if (rightCompletionHandler != null) {
                rightCompletionHandler.setProgressData("rightClick");
            }
        }));
        rightIconTxt.setOnClickListener(new DoubleCheckListener(v -> {
            if (rightCompletionHandler != null) {
                rightCompletionHandler.setProgressData("rightClick");
            }
        }));
    }

    private void setNavigationBarColor(int color) {
        // Guarded because bottomBar stays null when the layout has no such view.
        if (bottomBar != null) {
            bottomBar.setBackgroundColor(color);
        }
    }

    //endregion
}
