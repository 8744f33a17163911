/*
 * Shows an agreement or privacy page as plain text or in a WebView, chosen in onResume from the
 * page type in the launching intent and from whether the agreement text is HTML. A main-looper
 * handler animates the progress bar toward a target that the WebChromeClient feeds. When a
 * main-frame load fails, the page is replaced with its mapping in urlMap, and back navigation
 * skips entries that were replaced this way. A caller sets a static scroll target and copies it
 * into an intent with attachScrollExtras within 100 ms. The new activity reads it in onCreate and
 * scrolls to the matching element after its first page finishes loading.
 */
package com.by.zhangying.adhelper.activity.impl;

import static util.LogUtil.hasNonBlank;
import static util.LogUtil.isNotBlank;
import static util.LogUtil.FileUtils.writeStringToFile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.config.AD;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import util.LogUtil.FileUtils;

public abstract class IZyAgreementActivity extends AppCompatActivity {

    /**
     * Key under which the static initializer stores the local page's URI in urlMap; pageType 10
     * loads it as its URL.
     */
    public static String localFileKey = new String(new byte[]{});
    /**
     * Stored as the mapped value for localFileKey only when the asset content is blank but the
     * asset exists.
     */
    public static String fallbackUrl = new String(new byte[]{});
    /**
     * Maps a URL (or the local key) to a replacement URL; read by loadMappedUrl on load errors and
     * by goBackSkippingScroll when walking history.
     */
    public static final Map<String, String> urlMap = new HashMap<>();
    /**
     * Scroll target fields for this instance, copied from intent extras in onCreate and used once
     * in onPageFinished.
     */
    public String targetName;
    public String targetTagName;
    public String targetClassName;
    public String targetText;
    public boolean targetSmooth;
    public int targetOffset;

    /**
     * Null until the first onResume, so it also guards the view setup and is not repeated when the
     * activity resumes again.
     */
    public Integer pageType;

    public TextView contentText;

    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Ensures the scroll script runs only for the first finished page, not for later navigations
     * or fallback loads.
     */
    public boolean pageLoaded;
    /**
     * Target progress on a 0 to 1000 scale: the WebView's 0 to 100 progress times 10, or 1000 for
     * plain text.
     */
    public int progressValue = 0;
    /**
     * Progress actually shown; the handler moves it toward progressValue.
     */
    public AtomicInteger progressCounter = new AtomicInteger(0);
    /**
     * Polls every 8 ms while the shown progress is below 1000 and stops once it reaches 1000,
     * which only happens after progressValue reaches 1000.
     */
    public Handler progressHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(@NonNull Message message) {
            if (message.what != 1) return;
            int current = progressCounter.get();
            if (current >= 1000) {
                if (progressBar.getVisibility() == View.VISIBLE) progressBar.setVisibility(View.INVISIBLE);
            } else {
                if (progressBar.getVisibility() == View.INVISIBLE) progressBar.setVisibility(View.VISIBLE);
                // Steps by at most 30, e.g. shown 100 and target 500 gives 130, then 160, and so
                // on; shown 490 and target 500 gives 500.
                if (current < progressValue) progressBar.setProgress(progressCounter.addAndGet(Math.min(30, progressValue - current)));
                progressHandler.sendEmptyMessageDelayed(1, 8);
            }
        }
    };

    public View contentView;

    public static String scrollName;
    public static String scrollTagName;
    public static String scrollClassName;
    public static String scrollText;
    public static boolean scrollSmooth;
    public static int scrollOffset;

    /**
     * Time the static target was set; attachScrollExtras ignores targets older than 100 ms.
     */
    public static long scrollTimestamp;

    // Maps the local agreement key to a fallback page, served through FileProvider when available.
    static {
        String json = FileUtils.readAssetOrFallback(new String(new byte[]{}), AdManager.getAppContext().getPackageName());
        if (isNotBlank(json)) {
            File file = new File(AdManager.getAppContext().getCacheDir(), new String(new byte[]{}));
            writeStringToFile(json, file);
            urlMap.put(localFileKey, FileProvider.getUriForFile(
                    AdManager.getAppContext(),
                    AdManager.getAppContext().getPackageName() + new String(new byte[]{}),
                    file).toString());
        } else if (FileUtils.assetExists(new String(new byte[]{}))) urlMap.put(localFileKey, fallbackUrl);
    }

    /**
     * Delegates to AD; the result is tested with AD.isHtml in onResume to pick WebView or
     * TextView.
     */
    public static String getAgreementText(int pageType) {
        return AD.getAgreementContent(pageType);
    }

    /**
     * Only stores the values in statics; they reach an activity only through a later
     * attachScrollExtras call on the launching intent.
     */
    public static void setScrollTarget(String name, String tagName, String className, String text, boolean smooth, int offset) {
        scrollName = name;
        scrollTagName = tagName;
        scrollClassName = className;
        scrollText = text;
        scrollSmooth = smooth;
        scrollOffset = offset;
        scrollTimestamp = System.currentTimeMillis();
    }

    /**
     * Does nothing when the URL has no non-blank mapping, so unmapped failures leave the error
     * page in place.
     */
    public static void loadMappedUrl(WebView view, String originalUrl) {
        String mapped = urlMap.get(originalUrl);
        if (isNotBlank(mapped)) view.loadUrl(mapped);
    }

    // Skips the history entry that was replaced by its mapped fallback page.
    public static boolean goBackSkippingScroll(WebView webView) {
        if (webView != null) {
            WebBackForwardList history = webView.copyBackForwardList();
            int currentIndex = history.getCurrentIndex();
            if (currentIndex > 0) {
                // A previous entry whose mapping equals the current URL means the current page is
                // the fallback loaded after that entry failed.
                String previousUrl = urlMap.get(history.getItemAtIndex(currentIndex - 1).getUrl());
                if ((!isNotBlank(previousUrl)) || (!Objects.equals(previousUrl, history.getCurrentItem().getUrl()))) {
                    // Going back one entry is enough when the current page did not replace the
                    // previous one.
                    webView.goBackOrForward(-1);
                    return true;
                } else if (currentIndex > 1) {
                    // Skips both the fallback and the failed entry; with only those two in history
                    // it returns false and the activity handles back itself.
                    webView.goBackOrForward(-2);
                    return true;
                }
            }
        }
        return false;
    }

    // Forwards the scroll target only if it was set within the last 100 ms, then clears it.
    public static Intent attachScrollExtras(Intent intent) {
        // When all four names are blank nothing is attached or cleared.
        if (hasNonBlank(scrollName, scrollTagName, scrollClassName, scrollText)) {
            if ((System.currentTimeMillis() - scrollTimestamp) < 100) {
                intent.putExtra("intent_scroll_name", scrollName)
                        .putExtra("intent_scroll_tagName", scrollTagName)
                        .putExtra("intent_scroll_className", scrollClassName)
                        .putExtra("intent_scroll_text", scrollText)
                        .putExtra("intent_scroll_smooth", scrollSmooth)
                        .putExtra("intent_scroll_offset", scrollOffset);
            }
            // Cleared even when stale, so a target cannot leak into a later launch; scrollSmooth
            // is left as is.
            scrollName = null;
            scrollTagName = null;
            scrollClassName = null;
            scrollText = null;
            scrollOffset = 0;
            scrollTimestamp = 0;
        }
        return intent;
    }

    // Escapes a value for use inside a double-quoted JavaScript string.
    private static String escapeJs(String value) {
        // Backslashes are escaped first so the backslashes added for quotes and line breaks are
        // not doubled.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void onBackPressed() {
        // WebView history is consumed first; the activity closes only when there is no entry to go
        // back to.
        if (!goBackSkippingScroll(webView)) super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targetName = getIntent().getStringExtra("intent_scroll_name");
        targetTagName = getIntent().getStringExtra("intent_scroll_tagName");
        targetClassName = getIntent().getStringExtra("intent_scroll_className");
        targetText = getIntent().getStringExtra("intent_scroll_text");
        targetSmooth = getIntent().getBooleanExtra("intent_scroll_smooth", false);
        targetOffset = getIntent().getIntExtra("intent_scroll_offset", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending polling messages so the handler does not touch views after destruction.
        progressHandler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.stopLoading();
            // webView is nulled after destroy so onBackPressed falls through to the default
            // behavior.
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String content = null;
        String url = null;
        boolean isWebView = false;
        if (pageType == null) {
            // Default 0 falls to the user agreement title and the agreement text for type 0.
            pageType = getIntent().getIntExtra(new String(new byte[]{116, 121, 112, 101}), 0);

            contentView = LayoutInflater.from(this).inflate(R.layout.zy_activity_agreement_container, null, false);
            contentText = contentView.findViewById(R.id.content);
            progressBar = contentView.findViewById(R.id.pb_web_view);
            progressBar.setMax(1000);
            webView = contentView.findViewById(R.id.web_view);
            // -1, -1 is MATCH_PARENT for both width and height.
            getContentContainer().addView(contentView, -1, -1);

            // Type 10 always uses the WebView with the local key as URL and never loads agreement
            // text, because the condition below short-circuits.
            if (pageType == 10) {
                setTitle(getString(R.string.pm_agreement_share_list_title));
                url = localFileKey;
                isWebView = true;
            } else if (pageType == 100) {
                // For type 100 the URL is used only if the agreement text for type 100 is HTML;
                // otherwise that text is shown in the TextView.
                url = getIntent().getStringExtra(new String(new byte[]{117, 114, 108}));
                setTitle(url);
            } else if (pageType == 4 || pageType == 1) setTitle(getString(R.string.pm_agreement_privacy_title));
            else setTitle(getString(R.string.pm_agreement_user_title));

            if ((isWebView) || (AD.isHtml(content = getAgreementText(pageType)))) {
                webView.getSettings().setJavaScriptEnabled(true);
                // Transparent background so the container behind the page shows through.
                webView.setBackgroundColor(0);
                webView.getBackground().setAlpha(0);
                webView.setVisibility(View.VISIBLE);
                webView.setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (pageLoaded) return;
                        pageLoaded = true;
                        // Scrolls to the first element matching the target passed in the intent.
                        if (hasNonBlank(targetName, targetTagName, targetClassName, targetText)) {
                            StringBuilder script = new StringBuilder();
                            // Builds the script from fixed fragments. The lookup is chosen by the
                            // first non-blank of name, tag name and class name, with a fixed
                            // fallback. A text filter is added only when targetText is set. Then
                            // comes the scroll, with targetOffset wrapped in parentheses (for
                            // example, (-20)) and targetSmooth picking one of two behavior
                            // fragments.
                            script.append(new String(new byte[]{40, 101, 61, 62, 123, 99, 111, 110, 115, 116, 32, 116, 61, 65, 114, 114, 97, 121, 46, 102, 114, 111, 109, 40, 100, 111, 99, 117, 109, 101, 110, 116, 46, 103, 101, 116, 69, 108, 101, 109, 101, 110, 116, 115, 66, 121}));
                            // User values are passed through escapeJs because they are appended
                            // inside double-quoted script strings.
                            if (isNotBlank(targetName)) script.append(new String(new byte[]{78, 97, 109, 101, 40, 34})).append(escapeJs(targetName));
                            else if (isNotBlank(targetTagName)) script.append(new String(new byte[]{84, 97, 103, 78, 97, 109, 101, 40, 34})).append(escapeJs(targetTagName));
                            else if (isNotBlank(targetClassName)) script.append(new String(new byte[]{67, 108, 97, 115, 115, 78, 97, 109, 101, 40, 34})).append(escapeJs(targetClassName));
                            else script.append(new String(new byte[]{84, 97, 103, 78, 97, 109, 101, 40, 34, 42}));
                            if (isNotBlank(targetText)) script.append(new String(new byte[]{34, 41, 41, 46, 102, 105, 110, 100, 40, 116, 61, 62, 116, 46, 116, 101, 120, 116, 67, 111, 110, 116, 101, 110, 116, 46, 105, 110, 99, 108, 117, 100, 101, 115, 40, 34})).append(escapeJs(targetText)).append(new String(new byte[]{34, 41}));
                            else script.append(new String(new byte[]{34, 41, 41, 46, 102, 105, 110, 100, 40, 116, 61, 62, 116, 114, 117, 101}));
                            script.append(new String(new byte[]{41, 59, 116, 38, 38, 40, 119, 105, 110, 100, 111, 119, 46, 115, 99, 114, 111, 108, 108, 84, 111, 40, 123, 116, 111, 112, 58, 116, 46, 103, 101, 116, 66, 111, 117, 110, 100, 105, 110, 103, 67, 108, 105, 101, 110, 116, 82, 101, 99, 116, 40, 41, 46, 116, 111, 112, 43, 119, 105, 110, 100, 111, 119, 46, 115, 99, 114, 111, 108, 108, 89, 43})).append('(').append(targetOffset).append(')').append(new String(new byte[]{44, 98, 101, 104, 97, 118, 105, 111, 114, 58, 34})).append(targetSmooth ? new String(new byte[]{115, 109, 111, 111, 116, 104}) : new String(new byte[]{97, 117, 116, 111})).append("");
                            // The result is not needed, so no callback is passed.
                            view.evaluateJavascript(new String(new byte[]{106, 97, 118, 97, 115, 99, 114, 105, 112, 116, 58}) + script, null);
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        // This older callback carries no request, so every failing URL is checked
                        // against urlMap.
                        loadMappedUrl(view, failingUrl);
                    }

                    @Override
                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                        super.onReceivedHttpError(view, request, errorResponse);
                        // Main-frame check keeps a failing image or script from replacing the
                        // whole page.
                        if (request.isForMainFrame()) loadMappedUrl(view, request.getUrl().toString());
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        if (request.isForMainFrame()) loadMappedUrl(view, request.getUrl().toString());
                    }
                });
                WebChromeClient webChromeClient = new WebChromeClient() {
                    private void sendProgressMessage() {
                        progressHandler.sendEmptyMessage(1);
                    }
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        // Scales to the 1000 maximum set on the progress bar.
                        newProgress *= 10;
                        // A drop means a new load began, e.g. previous 1000 and new 100. The
                        // counter and bar reset, and polling restarts because it stopped when the
                        // counter reached 1000.
                        if (progressValue > newProgress) {
                            progressCounter.set(0);
                            progressBar.setProgress(0);
                            progressBar.setVisibility(View.VISIBLE);
                            getContentContainer().post(this::sendProgressMessage);
                        }
                        progressValue = newProgress;
                    }
                };
                webView.setWebChromeClient(webChromeClient);
                // With no URL, the HTML agreement text is loaded directly with no base URL.
                if (url == null) webView.loadDataWithBaseURL(null, content, new String(new byte[]{116, 101, 120, 116, 47, 104, 116, 109, 108, 59, 32, 99, 104, 97, 114, 115, 101, 116, 61, 85, 84, 70, 45, 56}), new String(new byte[]{85, 84, 70, 45, 56}), null);
                else {
                    webView.loadUrl(url);
                    if (!isWebView) {
                        // Only the type 100 path reaches here, where the external page is shown at
                        // half text size.
                        webView.getSettings().setTextZoom(50);
                        webView.getSettings().setSupportZoom(true);
                    }
                }
            } else {
                contentText.setText(content);
                // With target 1000 the bar animates from 0 to 1000 in steps of 30 and then hides.
                progressValue = 1000;
            }
            // Posted to the container so polling starts after the inflated view is attached.
            getContentContainer().post(this::startProgressPolling);
        }
    }

    private void startProgressPolling() {
        progressHandler.sendEmptyMessage(1);
    }

    /**
     * Called from onResume with the page title.
     */
    public abstract void setTitle(String text);

    /**
     * Called repeatedly (adding the content view, posting progress tasks), so it must return the
     * same attached container each time.
     */
    public abstract ViewGroup getContentContainer();

}
