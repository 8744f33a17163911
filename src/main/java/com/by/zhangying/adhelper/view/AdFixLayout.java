/*
 * Hosts one ad in a FrameLayout and moves it through a status machine: waiting, requesting,
 * rendering, then shown. triggerAdConfig stores the activity, config and listener, and triggerAd
 * posts a debounced startRequestAd that asks AdCacheHelper for an ad. A successful result switches
 * to rendering, and a second debounced pass calls render on the obtained AdCallback. Each posted
 * step runs only if the VIP check passes, the view is visible or visibility is ignored, fit is
 * enabled, and the random UUID captured when it was posted still matches its field, so newer
 * triggers supersede older ones. Visibility comes from a screen observer, activity resume and stop
 * callbacks, and triggerVisible. onMeasure and onLayout measure the ad container at a reference
 * width, then scale and centre it to fit, and an optional on-screen panel records each step as
 * HTML.
 */
package com.by.zhangying.adhelper.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.helper.ADControl;
import com.by.zhangying.adhelper.helper.AdStatistics;
import com.by.zhangying.adhelper.helper.ContainerLogger;

import app.adcache.AdCacheHelper;
import app.adcache.AdCallbackHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import ad.base.AdCallback;

import loader.AdLoadController;

import vip.VipRejectListener;

import util.LogUtil;

import listener.AdListener2;

/**
 * Implements the activity lifecycle adapter so that resume and stop of the activity registered in
 * triggerAdConfig or recoveryAdConfig feed into the visibility handling below.
 */
public class AdFixLayout extends FrameLayout implements RequestApplication.ActivityLifecycleAdapter {

    private static final String TAG = "AD_AdFixLayout";

    /**
     * Fit modes. isFixEnable treats any value above TYPE_AUTO as enabled, so the numeric order
     * matters: TYPE_AUTO still runs the custom measuring but blocks requests, while
     * TYPE_FORCE_UNABLE skips custom measuring and layout entirely.
     */
    public static final int TYPE_FORCE_UNABLE = -1;
    public static final int TYPE_AUTO = 0;
    public static final int TYPE_FORCE_ENABLE = 1;
    public static final int TYPE_AUTO_ENABLE = 2;

    @IntDef({TYPE_AUTO, TYPE_FORCE_UNABLE, TYPE_AUTO_ENABLE, TYPE_FORCE_ENABLE})
    @Retention(RetentionPolicy.CLASS)
    public @interface TYPE {

    }

    /**
     * STATUS_FAIL is only the starting value and nothing here sets it later. WAITING means ready
     * to request, REQUEST means an obtainAd call is in flight, RENDERING means an ad is held in
     * mIAd awaiting render, and COMPILE means the ad is shown.
     */
    private static final int STATUS_FAIL = -1;
    private static final int STATUS_WAITING = 0;
    private static final int STATUS_REQUEST = 1;
    private static final int STATUS_RENDERING = 2;
    private static final int STATUS_COMPILE = 3;

    /**
     * Debounce delays in milliseconds for postDelayed. They are public static, so changing one
     * affects every instance.
     */
    public static long DEBOUNCE_VISIBLE = 500;
    public static long DEBOUNCE_REQUEST = 50;
    public static long DEBOUNCE_RENDER = 50;

    /**
     * Set by onActivityResumed and cleared by onActivityStopped; a hide report is honoured only
     * while this is false or no activity is set.
     */
    private boolean mActivityResumed;
    /**
     * When true, requests and renders proceed without visibility and onMeasure stops raising zero
     * dimensions to 1 px; setting it triggers nothing until the next triggerAd.
     */
    private boolean mIgnoreVisible;
    /**
     * Set only in onFinishInflate; startRenderAd does nothing until it is true, so the view must
     * come from XML inflation, as create does.
     */
    private boolean mFinishInflate;
    private boolean mVisible;
    private AdListener2 mOnAdListener;
    /**
     * Current AdFixLayout status; every debounced step re-reads it before acting.
     */
    private AtomicInteger mAdStatus = new AtomicInteger(STATUS_FAIL);
    private ADContainerLayout mAdContainer;
    /**
     * Ad detached by destroyPre whose views stay in the container until destroyNext removes them
     * and destroys the ad.
     */
    private AdCallback mDestoryIAD;
    /**
     * Ad currently owned by this layout, set when a request succeeds or by recoveryAdConfig.
     */
    private AdCallback mIAd;
    private ADConfig mADConfig;
    private Activity mActivity;
    @TYPE
    private int mFixType = TYPE_AUTO;
    /**
     * True until delayInit runs once; onAttachedToWindow also reads it to know whether the layout
     * listener was ever registered.
     */
    private boolean mDelayInit = true;
    /**
     * Scale and offsets computed in onMeasure and applied to the container in onLayout.
     */
    private float mScale;
    private int mTranX;
    private int mTranY;
    /**
     * Random debounce tokens; a posted callback proceeds only if its captured value still equals
     * the field, so the latest post wins. -1 in mVisibleUUID marks a direct, non-debounced
     * visibility call.
     */
    private int mRequestUUID;
    private int mRenderUUID;
    private int mVisibleUUID;
    private View mLogContainer;
    private TextView mTvLogMsg;
    private Button mBtnLogClear;
    private Button mBtnLogToggle;
    /**
     * Accumulated HTML for the log panel; only the clear button empties it.
     */
    private StringBuilder mLogString = new StringBuilder();
    /**
     * Re-evaluates the auto fit mode on every layout pass without forcing a new layout in forced
     * modes.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener =
            () -> refreshFixType(false);

    /**
     * Inflates the container layout without attaching it, then appends it to parent with
     * MATCH_PARENT width and WRAP_CONTENT height. findViewById may return the inflated view itself
     * if it carries zy_ad_root.
     */
    public static AdFixLayout create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zy_ad_container, parent, false);
        AdFixLayout lay = view.findViewById(R.id.zy_ad_root);
        parent.addView(view, -1, new FrameLayout.LayoutParams(-1, -2));
        Drawable background = parent.getBackground();
        // Moves the parent's background onto the inner ad container and clears it from the parent,
        // so it is not drawn twice.
        if (null != background) {
            view.findViewById(R.id.zy_ad_container)
                    .setBackground(background);
            parent.setBackground(null);
        }
        return lay;
    }

    public AdFixLayout(@NonNull Context context) {
        super(context);
    }

    public AdFixLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdFixLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdFixLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs once, from onFinishInflate or the post in onLayout; later calls return immediately
     * because mDelayInit is cleared first.
     */
    private void delayInit() {
        if (mDelayInit) {
            mDelayInit = false;
            // Visibility changes are debounced; only the latest change is applied
            LogUtil.NetworkUtils.observeVisible(this, (v, visible) -> {
                // Example: shown then hidden within 500 ms gives two posts, but the first sees
                // that mVisibleUUID has changed and returns, so only the hidden state is applied.
                int uuid = (mVisibleUUID = CommonUtils.getRandom().nextInt());
                postDelayed(() -> visible(uuid, visible), DEBOUNCE_VISIBLE);
            }, new LogUtil.NetworkUtils.ScreenChecker() {
                @Override
                public boolean isInScreen(View v, Rect rect) {
                    // Counts the view as on screen only when its visible rect covers the full
                    // measured size; a 1080x300 view with 1080x200 visible returns false.
                    return (rect.width() == v.getMeasuredWidth()
                            && rect.height() == v.getMeasuredHeight());
                }
            });
            getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    /**
     * 根据广告配置判断是否使用自适应
     */
    public void autoFix() {
        autoFix(false);
    }

    /**
     * 根据广告配置判断是否使用自适应
     */
    public void autoFix(boolean must) {
        // Leaving a forced mode resets to TYPE_AUTO and re-evaluates. In an auto mode, must only
        // re-evaluates, and refreshFixType requests a layout only if the presence of a config
        // flips the mode.
        if (mFixType == TYPE_FORCE_ENABLE || mFixType == TYPE_FORCE_UNABLE) {
            mFixType = TYPE_AUTO;
            refreshFixType(true);
        } else if (must) {
            refreshFixType(true);
        }
    }

    /**
     * 取消页面自适应功能
     */
    public void unableFix() {
        // The mode is forced here, so refreshFixType(true) takes its layout branch and always
        // calls requestLayout.
        if (mFixType != TYPE_FORCE_UNABLE) {
            mFixType = TYPE_FORCE_UNABLE;
            refreshFixType(true);
        }
    }

    /**
     * 强制开启页面自适应功能
     */
    public void enableFix() {
        if (mFixType != TYPE_FORCE_ENABLE) {
            mFixType = TYPE_FORCE_ENABLE;
            refreshFixType(true);
        }
    }

    private String getLinkADId() {
        return getLinkADId(mADConfig);
    }

    private String getLinkADId(ADConfig adConfig) {
        // Returns "NULL" for a missing config so log lines can be built without a null check.
        return (adConfig == null ? "NULL" : adConfig.getLinkAdId());
    }

    private int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * getRealSize includes the system bar areas, so this can exceed
     * getDisplayMetrics().widthPixels; onMeasure uses it as a lower bound for the ad measuring
     * width.
     */
    private int getScreenWidthReal() {
        Point point = new Point();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getRealSize(point);
        return point.x;
    }

    /**
     * getLineTop(lineCount) is the bottom of the last line; adding the compound paddings gives the
     * full content height. getLayout is null before the first text layout, which is why the caller
     * catches Throwable.
     */
    private int getTextViewContentHeight(TextView tx) {
        return tx.getLayout()
                .getLineTop(tx.getLineCount())
                + tx.getCompoundPaddingTop()
                + tx.getCompoundPaddingBottom();
    }

    /**
     * On the first call, looks up the panel views and wires their listeners; if the layout has no
     * zy_log_container, every call returns without logging.
     */
    private void printMsg(String msg) {
        if (null == mLogContainer) {
            mLogContainer = findViewById(R.id.zy_log_container);
            if (null == mLogContainer) {
                return;
            }
            // In HW test mode the panel starts at alpha 0: it is invisible but still takes
            // touches, so a long press can reveal it.
            mLogContainer.setAlpha(AD.isHwTestMode() ? 0f : 1f);
            mBtnLogToggle = findViewById(R.id.btn_log_toggle);
            mBtnLogClear = findViewById(R.id.btn_log_clear);
            mTvLogMsg = findViewById(R.id.tv_log_msg);

            mBtnLogToggle.setOnClickListener((view) -> {

                // While the panel is invisible, taps are ignored so it cannot reveal itself by
                // accident; only a long press toggles it.
                if (logInHide()) {
                    return;
                }

                if (mTvLogMsg.getVisibility() == View.VISIBLE) {
                    mBtnLogToggle.setText("显示日志");
                    mTvLogMsg.setVisibility(View.GONE);
                    mBtnLogClear.setVisibility(View.GONE);
                } else {
                    mBtnLogToggle.setText("隐藏日志");
                    mTvLogMsg.setVisibility(View.VISIBLE);
                    mBtnLogClear.setVisibility(View.VISIBLE);
                }
            });

            mBtnLogToggle.setOnLongClickListener((view) -> logLongPress());

            mLogContainer.setOnLongClickListener((view) -> logLongPress());

            mBtnLogClear.setOnClickListener((view) -> {
                mLogString.setLength(0);
                mTvLogMsg.setText(null);
                mTvLogMsg.scrollTo(0, 0);
            });

            mBtnLogClear.setOnLongClickListener((view) -> logLongPress());

            // When the panel is hidden, a long press reveals it; when it is shown, the view's tag
            // goes to AD.openDeveloper and its result decides whether the press is consumed.
            mTvLogMsg.setOnLongClickListener((view) -> {

                if (logInHide()) {
                    return logLongPress();
                }

                return AD.openDeveloper(mTvLogMsg.getTag());
            });

            mTvLogMsg.setMovementMethod(new ScrollingMovementMethod());

            mLogContainer.setVisibility(View.VISIBLE);
        }

        // Messages are chained with an arrow: logging "A" then "B" leaves "A→B" in the buffer.
        if (mLogString.length() == 0) {

            mLogString.append(msg);

        } else {

            mLogString.append('→')
                    .append(msg);
        }

        // The whole buffer is parsed as HTML again on each call, so the cost grows with the log
        // length until it is cleared.
        mTvLogMsg.setText(Html.fromHtml(mLogString.toString()));

        // Posted so the TextView has laid out the new text before its height is read. Example: 900
        // px of content in a 300 px view scrolls to y=600, which shows the latest lines.
        mTvLogMsg.post(() -> {
            try {
                int viewHeight = getTextViewContentHeight(mTvLogMsg);
                if (viewHeight > mTvLogMsg.getMeasuredHeight()) {
                    mTvLogMsg.scrollTo(0, viewHeight - mTvLogMsg.getMeasuredHeight());
                }
            } catch (Throwable r) {
                // Ignore
            }
        });
    }

    private boolean logInHide() {
        // Only alpha values 0 and 1 are ever set, so an exact comparison is enough.
        return mLogContainer.getAlpha() == 0;
    }

    /**
     * Toggles panel alpha between 0 and 1 and returns true so the long press is consumed and no
     * click follows.
     */
    private boolean logLongPress() {
        if (mLogContainer.getAlpha() == 0) {
            mLogContainer.setAlpha(1f);
        } else {
            mLogContainer.setAlpha(0f);
        }
        return true;
    }

    /**
     * Runs on every triggerAd but acts only while the container has no background. It takes the
     * parent's background only when this view is the parent's sole child, clearing it there;
     * otherwise it falls back to white.
     */
    private void refreshBackground() {
        if (getAdContainer().getBackground() == null) {
            ViewGroup parent = (ViewGroup) getParent();
            Drawable background = null;
            if (parent != null) {
                if (parent.getChildCount() == 1) {
                    background = parent.getBackground();
                    parent.setBackground(null);
                }
            }
            if (background == null) {
                background = new ColorDrawable(Color.WHITE);
            }
            getAdContainer().setBackground(background);
        }
    }

    /**
     * Example in auto mode: a config is set while the mode is TYPE_AUTO, so the mode becomes
     * TYPE_AUTO_ENABLE and a layout is requested; repeated calls then change nothing. Forced modes
     * relayout only when layout is true, which the global layout listener never passes, so it
     * cannot start a layout loop.
     */
    private void refreshFixType(boolean layout) {
        if (mFixType == TYPE_AUTO || mFixType == TYPE_AUTO_ENABLE) {
            boolean isFixAd = mADConfig != null;
            if (isFixAd != isFixAdEnable()) {
                if (isFixAd) {
                    mFixType = TYPE_AUTO_ENABLE;
                } else {
                    mFixType = TYPE_AUTO;
                }
                requestLayout();
            }
        } else if (layout) {
            requestLayout();
        }
    }

    public void destroy() {
        // With null as the ad to keep, Objects.equals fails for any non-null mIAd, so the current
        // ad is always torn down.
        destroy(null);
    }

    private void destroy(AdCallback ifKeepIAD) {
        if (mActivity != null) {
            RequestApplication.unregisterActivityLifecycleCallbacks(mActivity, this);
        }
        // Apart from that unregistration, does nothing when there is no ad or the current ad is
        // the one to keep.
        if (mIAd != null && !Objects.equals(mIAd, ifKeepIAD)) {
            LogUtil.log(TAG, "destroy ad");
            getAdContainer().removeAllViews();
            // destroy is called only when the ad reports needDestroy; views are removed either
            // way.
            if (mIAd.needDestroy()) {
                mIAd.destroy();
            }
            mIAd = null;
            mADConfig = null;
            mActivity = null;
            mOnAdListener = null;
            // Clearing the config lets an auto mode fall back to TYPE_AUTO; mAdStatus is left as
            // it was.
            refreshFixType(true);
        }
    }

    /**
     * Detaches the current ad into mDestoryIAD without touching the container, so the old ad stays
     * on screen while the next one loads. Its views are removed and it is destroyed only when
     * destroyNext is called.
     */
    public void destroyPre() {
        if (mActivity != null) {
            RequestApplication.unregisterActivityLifecycleCallbacks(mActivity, this);
        }
        if (mIAd != null) {
            LogUtil.log(TAG, "destroy ad");
            mDestoryIAD = mIAd;
            mIAd = null;
            mADConfig = null;
            mActivity = null;
            mOnAdListener = null;
            refreshFixType(true);
        }
    }

    public void destroyNext() {
        if (mDestoryIAD != null) {
            getAdContainer().removeAllViews();
            if (mDestoryIAD.needDestroy()) {
                mDestoryIAD.destroy();
            }
            mDestoryIAD = null;
        }
    }

    public void removeAd() {
        // Clears the views only; mIAd, mADConfig and mAdStatus keep their values.
        getAdContainer().removeAllViews();
    }

    public FrameLayout getAdContainer() {
        return getAdContainerReal().getAdContainer();
    }

    /**
     * Lazily resolves the container by id, creating and appending one if the layout lacks it. The
     * double check uses a lock on AdFixLayout.class, which all instances share.
     */
    public ADContainerLayout getAdContainerReal() {
        if (mAdContainer == null) {
            synchronized(AdFixLayout.class) {
                if (mAdContainer == null) {
                    mAdContainer = findViewById(R.id.zy_ad_container);
                }
                if (mAdContainer == null) {
                    mAdContainer = new ADContainerLayout(getContext());
                    mAdContainer.setId(R.id.zy_ad_container);
                    addView(mAdContainer, -1, new FrameLayout.LayoutParams(-1, -2));
                }
            }
        }
        return mAdContainer;
    }

    public boolean isFixUnable() {
        return mFixType == TYPE_FORCE_UNABLE;
    }

    public boolean isFixAdEnable() {
        return mFixType == TYPE_AUTO_ENABLE;
    }

    public boolean isFixEnable() {
        // True for TYPE_FORCE_ENABLE (1) and TYPE_AUTO_ENABLE (2); requests and renders need this.
        return mFixType > TYPE_AUTO;
    }

    public void recoveryAdConfig(Activity activity, ADConfig adConfig, AdCallback iad,
            AdListener2 listener) {
        LogUtil.log(TAG, "[" + getLinkADId(adConfig) + "] recoveryAdConfig");
        // Same activity, config and ad: only the listener is replaced, and nothing is requested or
        // shown again.
        if (Objects.equals(mActivity, activity)
                && Objects.equals(mADConfig, adConfig)
                && Objects.equals(mIAd, iad)) {
            mOnAdListener = listener;
        } else if (iad == null) {
            adConfig.reset();
            triggerAdConfig(activity, adConfig, listener, false);
        } else {
            // Each step writes to two optional logs, the on-screen HTML panel when
            // AD.needAgreement() is true and ContainerLogger when its enabled flag is set; neither
            // changes control flow.
            if (AD.needAgreement()) {
                printMsg("<span style=\"color: #007BFF;\"><b>显示现有广告</b></span>");
            }
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance()
                        .log(this, adConfig, "显示现有广告→");
            }
            // Passing iad keeps it when it is already the current ad; the old activity is
            // unregistered here before the new one is registered.
            destroy(iad);

            mActivity = activity;
            RequestApplication.registerActivityLifecycleCallbacks(mActivity, this);

            mOnAdListener = listener;
            mADConfig = adConfig;
            mADConfig.reset();

            autoFix(true);

            // Marked shown before show is called, so later triggerAd calls neither request nor
            // render, and a VIP rejection clears it like any shown ad.
            mAdStatus.set(STATUS_COMPILE);

            iad.show(getAdContainer(), mOnAdListener);
        }
    }

    /**
     * 触发一个广告
     */
    public void triggerAdConfig(Activity activity, ADConfig adConfig, AdListener2 listener) {
        triggerAdConfig(activity, adConfig, listener, true);
    }

    /**
     * 触发一个广告
     */
    public void triggerAdConfig(Activity activity, ADConfig adConfig, AdListener2 listener,
            boolean log) {
        LogUtil.log(TAG, "[" + getLinkADId(adConfig) + "] triggerAdConfig");
        if (log) {
            if (AD.needAgreement()) {
                printMsg("<span style=\"color: #007BFF;\"><b>触</b></span>");
            }
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance()
                        .log(this, adConfig, "触→");
            }
        }
        // The previous ad is only detached, so its views stay visible while the new request runs.
        destroyPre();
        AdStatistics.getInstance()
                .recordTotalFor(adConfig);
        // Waiting lets the triggerAd at the end schedule a request; if the view is hidden, the
        // request waits for a later visibility change.
        mAdStatus.set(STATUS_WAITING);

        mActivity = activity;
        RequestApplication.registerActivityLifecycleCallbacks(mActivity, this);

        mOnAdListener = listener;
        mADConfig = adConfig;
        // adConfig must be non-null here; reset is called on it unconditionally.
        mADConfig.reset();

        // Any enableFix or unableFix choice is dropped: forced modes revert to auto, and with a
        // config set the mode becomes TYPE_AUTO_ENABLE.
        autoFix(true);

        triggerAd();
    }

    public void triggerVisible(boolean visible) {
        // -1 with force bypasses the debounce. While the activity is resumed the call is posted to
        // the view's queue; otherwise it runs at once.
        if (mActivityResumed) {
            post(() -> visible(-1, visible, true));
        } else {
            visible(-1, visible, true);
        }
    }

    private void visible(int uuid, boolean visible) {
        visible(uuid, visible, false);
    }

    private void visible(int uuid, boolean visible, boolean force) {
        // A -1 call always proceeds and sets mVisibleUUID to -1, so a pending debounced call, say
        // with 42, sees a mismatch and is dropped.
        if (mVisibleUUID != uuid) {
            if (-1 != uuid) {
                return;
            }
            mVisibleUUID = -1;
        }

        // Showing triggers only on a hidden-to-visible change unless forced.
        if (visible) {
            if (!mVisible || force) {
                mVisible = true;
                triggerAd();
            }
        } else if (force
                || (mVisible && (mActivity == null || !mActivityResumed))) {
            mVisible = false;
            triggerAd();
        }
    }

    private void triggerAd() {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        // This check can clear a shown ad through the rejection listener in verifyVipPolicy, even
        // when nothing is triggered afterwards.
        boolean verifyVipPolicy = verifyVipPolicy();
        boolean isFixEnable = isFixEnable();
        boolean canTrigger = verifyVipPolicy && (mIgnoreVisible || mVisible) && isFixEnable;
        LogUtil.log(TAG, "[" + getLinkADId() + "] triggerAd"
                + mAdStatus.get() + " " + canTrigger + " " + verifyVipPolicy +
                " ((" + mIgnoreVisible + " || " + mVisible + ") && " + isFixEnable + ")");
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance()
                    .log(this, mADConfig,
                            "T" + mAdStatus.get() + "[(" + mIgnoreVisible + "||"
                                    + mVisible + ")&&" + isFixEnable + "]→");
        }
        refreshBackground();
        if (canTrigger) {
            int status = mAdStatus.get();
            // WAITING schedules a request and RENDERING schedules a render; REQUEST, COMPILE and
            // FAIL do nothing. Example: two triggerAd calls within 50 ms each store a new UUID, so
            // only the second startRequestAd passes its check.
            if (status == STATUS_WAITING) {
                int uuid = (mRequestUUID = CommonUtils.getRandom().nextInt());
                postDelayed(() -> startRequestAd(uuid), DEBOUNCE_REQUEST);
                LogUtil.log(TAG, "[" + getLinkADId() + "] triggerAd STATUS_WAITING "
                        + uuid);
            } else if (status == STATUS_RENDERING) {
                int uuid = (mRenderUUID = CommonUtils.getRandom().nextInt());
                postDelayed(() -> startRenderAd(uuid), DEBOUNCE_RENDER);
                LogUtil.log(TAG, "[" + getLinkADId() + "] triggerAd STATUS_RENDERING "
                        + uuid);
            }
        }
    }

    private boolean verifyVipPolicy() {
        // With no config there is nothing to check and the result is true. On rejection, a shown
        // ad is cleared, its AdCallback is released with a reason such as "[3,msg]", and status
        // returns to WAITING so a later trigger can request again.
        return mADConfig == null || AdLoadController.getInstance().verify(mADConfig, new VipRejectListener() {
            @Override
            public void onReject(int code, String message) {
                if (AD.needAgreement()) {
                    printMsg("<span style=\"color: #007BFF;\"><b>VIP</b></span>");
                }
                if (ContainerLogger.enabled) {
                    ContainerLogger.getInstance()
                            .log(AdFixLayout.this, mADConfig, "VIP→");
                }
                if (mAdStatus.get() == STATUS_COMPILE) {
                    if (AD.needAgreement()) {
                        printMsg("<span style=\"color: #007BFF;\"><b>CLEAN</b></span>");
                    }
                    if (ContainerLogger.enabled) {
                        ContainerLogger.getInstance()
                                .log(AdFixLayout.this, mADConfig, "CLEAN→");
                    }
                    mAdStatus.set(STATUS_WAITING);
                    getAdContainer().removeAllViews();
                    if (mIAd != null) {
                        mIAd.release(String.format("[%d,%s]", code, message));
                        mIAd = null;
                    }
                }
            }
        });
    }

    /**
     * Rechecks every condition because visibility, mode, config or status may have changed during
     * the debounce delay.
     */
    private void startRequestAd(int uuid) {
        boolean okRequestId = mRequestUUID == uuid;
        boolean okVip = verifyVipPolicy();
        boolean isFixEnable = isFixEnable();
        boolean isWaitStatus = mAdStatus.get() == STATUS_WAITING;
        boolean canStart =
                (okVip && (mIgnoreVisible || mVisible) && okRequestId && isFixEnable
                        && isWaitStatus);
        LogUtil.log(TAG, "[" + getLinkADId() + "] startRequestAd "
                + canStart + " " + okVip +
                " ((" + mIgnoreVisible + " || " + mVisible + ") && " +
                okRequestId + " && " + isFixEnable + " && " + isWaitStatus + ")");
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance()
                    .log(this, mADConfig,
                            "RQ[(" + mIgnoreVisible + "||" + mVisible + ")&&" + okRequestId + "&&" + isFixEnable + "&&" + isWaitStatus + "]→");
        }
        if (canStart) {
            // Switching to REQUEST before obtainAd stops further triggerAd calls from scheduling a
            // second request while this one is in flight.
            mAdStatus.set(STATUS_REQUEST);
            LogUtil.log(TAG, "startRequestAd");
            LogUtil.log(TAG, "[" + getLinkADId() + "] startRequestAd obtainAd");

            if (mOnAdListener != null) {
                mOnAdListener.onAdRequest();
            }
            String showType = mADConfig.getId();
            Long adIndex = mADConfig.getAdIndex();
            if (AD.needAgreement()) {
                printMsg(String.format(
                        "<span style=\"color: #FFA500;\">请[%s-</span><span style=\"color: #6495ED;\"><b>%d</b></span><span style=\"color: #FFA500;\">:%s:</span><span style=\"color: #6495ED;\"><b>%s</b></span><span style=\"color: #FFA500;\">:%s]</span>",
                        mADConfig.getAd(), adIndex == null ? -1L : adIndex,
                        mADConfig.getLinkAdId(), mADConfig.describeShowType(), showType));
            }
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance()
                        .log(this, mADConfig, String.format("请[%s-%d:%s:%s:%s]→",
                                mADConfig.getAd(), adIndex == null ? -1L : adIndex,
                                mADConfig.getLinkAdId(), mADConfig.describeShowType(), showType));
            }
            AdCacheHelper.getInstance()
                    .obtainAd(mADConfig, mActivity, new AdCallbackHolder() {

                        @Override
                        public void onAdObtained(AdCallback iAdCallback) {
                            LogUtil.log(TAG, "[" + getLinkADId()
                                    + "] startRequestAd obtainAd-onAdObtained "
                                    + Integer.toHexString(iAdCallback.hashCode()));
                            if (AD.needAgreement()) {
                                printMsg("<span style=\"color: #28A745;\">请成</span>");
                            }
                            if (ContainerLogger.enabled) {
                                ContainerLogger.getInstance()
                                        .log(AdFixLayout.this, mADConfig, "请成→");
                            }
                            // A result is accepted only while still requesting and no newer
                            // request was posted; otherwise it is ignored and neither stored nor
                            // shown.
                            if (mAdStatus.get() == STATUS_REQUEST && mRequestUUID == uuid) {
                                LogUtil.log(TAG, "[" + getLinkADId()
                                        + "] startRequestAd obtainAd-onAdObtained todo");
                                mAdStatus.set(STATUS_RENDERING);
                                mIAd = iAdCallback;
                                // Status is now RENDERING, so this schedules the debounced render.
                                triggerAd();
                            }
                        }

                        @Override
                        public void onAdFailed(int code, String message) {
                            LogUtil.log(TAG, "[" + getLinkADId()
                                    + "] startRequestAd obtainAd-onAdFailed");
                            if (AD.needAgreement()) {
                                printMsg("<span style=\"color: #DC3545;\">请败" + code + "</span>");
                            }
                            if (ContainerLogger.enabled) {
                                ContainerLogger.getInstance()
                                        .log(AdFixLayout.this, mADConfig,
                                                "请败" + code + "→");
                            }
                            // On retry, the config is replaced by createAnother and status returns
                            // to WAITING, so triggerAd schedules a request for the new config.
                            // Otherwise the config is marked complete, the listener is told, and
                            // status stays at REQUEST until the next triggerAdConfig.
                            if (mADConfig.shouldRetry()) {
                                if (AD.needAgreement()) {
                                    printMsg("<span style=\"color: #6F42C1;\">重another</span>");
                                }
                                if (ContainerLogger.enabled) {
                                    ContainerLogger.getInstance()
                                            .log(AdFixLayout.this, mADConfig, "重another→");
                                }
                                mADConfig = mADConfig.createAnother();

                                LogUtil.log(TAG, "[" + getLinkADId()
                                        + "] startRequestAd obtainAd-onAdFailed retry");

                                mAdStatus.set(STATUS_WAITING);
                                triggerAd();
                            } else {
                                mADConfig.markComplete();

                                if (mOnAdListener != null) {
                                    mOnAdListener.onAdFailed(code, message);
                                }
                            }
                        }

                        // Only logs. Status stays at REQUEST, so only a later onAdObtained or
                        // onAdFailed on this holder, or a new triggerAdConfig, moves it on.
                        @Override
                        public void onAdRetrySelf(int code, String message) {
                            LogUtil.log(TAG, "[" + getLinkADId()
                                    + "] startRequestAd obtainAd-onAdRetrySelf");
                            if (AD.needAgreement()) {
                                printMsg(
                                        "<span style=\"color: #DC3545;\">请败" + code
                                                + "</span><span style=\"color: #6F42C1;\">重self</span>");
                            }
                            if (ContainerLogger.enabled) {
                                ContainerLogger.getInstance()
                                        .log(AdFixLayout.this, mADConfig,
                                                "请败" + code + "→重self→");
                            }
                        }

                    });
        }
    }

    /**
     * mFinishInflate is checked separately from canRender; while it is false nothing happens and
     * status stays RENDERING, so a later triggerAd schedules the render again.
     */
    private void startRenderAd(int uuid) {
        boolean okVip = verifyVipPolicy();
        boolean isFixEnable = isFixEnable();
        boolean okRequestId = mRenderUUID == uuid;
        boolean isRenderStatus = mAdStatus.get() == STATUS_RENDERING;
        boolean canRender =
                (okVip && (mIgnoreVisible || mVisible) && okRequestId && isFixEnable
                        && isRenderStatus);
        LogUtil.log(TAG, "[" + getLinkADId() + "] startRenderAd "
                + (mIAd == null ? "null" : Integer.toHexString(mIAd.hashCode()))
                + " " + canRender + " " + okVip + " ((" + mIgnoreVisible + " || " + mVisible +
                ") && " + okRequestId + " && " + isFixEnable + " && " + isRenderStatus +
                "&&" + mFinishInflate + ")");
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance()
                    .log(this, mADConfig,
                            "RD[(" + mIgnoreVisible + "||" + mVisible + ")&&" + okRequestId + "&&"
                                    + isFixEnable + "&&" + isRenderStatus + "&&" + mFinishInflate
                                    + "]→");
        }
        if (canRender && mFinishInflate) {
            if (AD.needAgreement()) {
                printMsg(String.format(
                        "<span style=\"color: #17A2B8;\">渲[</span><span style=\"color: #6495ED;\">%d</span><span style=\"color: #17A2B8;\">]</span>",
                        mIAd == null ? -1L : mIAd.getId()));
            }
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance()
                        .log(this, mADConfig, String.format("渲[%d]→",
                                mIAd == null ? -1L : mIAd.getId()));
            }
            // render's boolean result decides the outcome. A null ad or a false result sets
            // WAITING and triggers again, which requests a fresh ad; mIAd is replaced when that
            // request succeeds.
            if (mIAd != null &&
                    mIAd.render(mActivity, this, getAdContainer(), mADConfig, mOnAdListener)) {
                if (AD.needAgreement()) {
                    printMsg("<span style=\"color: #155724;\">渲成</span>");
                }
                if (ContainerLogger.enabled) {
                    ContainerLogger.getInstance()
                            .log(this, mADConfig, "渲成→");
                }
                mADConfig.markComplete();
                mAdStatus.set(STATUS_COMPILE);
                LogUtil.log(TAG, "[" + getLinkADId() + "] startRenderAd okk");
            } else {
                if (AD.needAgreement()) {
                    printMsg("<span style=\"color: #6C757D;\">渲重</span>");
                }
                if (ContainerLogger.enabled) {
                    ContainerLogger.getInstance()
                            .log(this, mADConfig, "渲重→");
                }
                mAdStatus.set(STATUS_WAITING);
                LogUtil.log(TAG, "[" + getLinkADId() + "] startRenderAd late retry");
                triggerAd();
            }
        }
    }

    public void setIgnoreVisible(boolean ignoreVisible) {
        mIgnoreVisible = ignoreVisible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public boolean isIgnoreVisible() {
        return mIgnoreVisible;
    }

    public boolean hasAd() {
        // Counts views in the container, so an ad detached by destroyPre still counts until
        // destroyNext removes it.
        return getAdContainer().getChildCount() > 0;
    }

    public int getFixType() {
        return mFixType;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mActivityResumed = true;
        // Posted after the resumed flag is set; without force it triggers only if the view was not
        // already marked visible.
        post(() -> visible(-1, true));
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The flag must be cleared before the call, because visible accepts a hide only while no
        // activity is resumed.
        mActivityResumed = false;
        visible(-1, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is re-added only if delayInit already registered it once; removing it first
        // prevents a duplicate registration on reattach.
        if (!mDelayInit) {
            getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Rendering is unblocked here, the visibility observer and layout listener are installed,
        // and a trigger runs in case a config was already set.
        mFinishInflate = true;
        delayInit();
        triggerAd();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Forced-off fit keeps the plain FrameLayout layout for the container.
        if (isFixUnable()) {
            return;
        }
        if (!LogUtil.NetworkUtils.check(getContext()) || (mADConfig != null && !mADConfig.isShowTypeOne())) {
            // The scale uses the view's default pivot, its centre, and the container keeps its
            // unscaled measured size; mTranX and mTranY shift it so the scaled box sits at the
            // top-left of this view.
            getAdContainerReal().setScaleX(mScale);
            getAdContainerReal().setScaleY(mScale);
            int adWidth = getAdContainerReal().getMeasuredWidth();
            int adHeight = getAdContainerReal().getMeasuredHeight();
            getAdContainerReal()
                    .layout(mTranX, mTranY, mTranX + adWidth, mTranY + adHeight);
            // Both branches post delayInit, so the one-time initialisation also runs when
            // onFinishInflate was never called; after the first run it does nothing.
            post(() -> delayInit());
        } else {
            post(() -> delayInit());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isFixUnable()) {
            return;
        }
        // Custom measuring is used when LogUtil.NetworkUtils.check returns false or the config is
        // not show type one; otherwise the else branch keeps the FrameLayout result.
        if (!LogUtil.NetworkUtils.check(getContext()) || (mADConfig != null && !mADConfig.isShowTypeOne())) {
            int reviseDP = LogUtil.ScreenUtils.dp2px(360F);
            // The reference width is 360dp (1080 px at density 3), or the real screen width when
            // it is larger and check returns false, e.g. 1440 px.
            int adSpecWidth = LogUtil.NetworkUtils.check(getContext())
                    ? reviseDP
                    : Math.max(reviseDP, getScreenWidthReal());
            // The width is exact; the height is UNSPECIFIED, so its size value is ignored and the
            // container takes its natural height.
            getAdContainerReal()
                    .measure(MeasureSpec.makeMeasureSpec(adSpecWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(adSpecWidth, MeasureSpec.UNSPECIFIED));
            int adMaxWidth = getAdContainerReal().getMeasuredWidth();
            int adMaxHeight = getAdContainerReal().getMeasuredHeight();
            int maxWidth, maxHeight;
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            // AT_MOST caps at the parent's limit, UNSPECIFIED takes the ad's width, and EXACTLY
            // takes the parent's size; height follows the same rules below.
            switch (widthSpecMode) {
                case MeasureSpec.AT_MOST:
                    if (widthSpecSize > adMaxWidth) {
                        maxWidth = adMaxWidth;
                    } else {
                        maxWidth = widthSpecSize;
                    }
                    break;
                case MeasureSpec.UNSPECIFIED:
                    maxWidth = adMaxWidth;
                    break;
                case MeasureSpec.EXACTLY:
                default:
                    maxWidth = widthSpecSize;
                    break;
            }
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            switch (heightSpecMode) {
                case MeasureSpec.AT_MOST:
                    if (heightSpecSize > adMaxHeight) {
                        maxHeight = adMaxHeight;
                    } else {
                        maxHeight = heightSpecSize;
                    }
                    break;
                case MeasureSpec.UNSPECIFIED:
                    maxHeight = adMaxHeight;
                    break;
                case MeasureSpec.EXACTLY:
                default:
                    maxHeight = heightSpecSize;
                    break;
            }
            // Reset on every pass so an earlier scale never carries over.
            mScale = 1f;
            mTranX = 0;
            mTranY = 0;
            // Shrinks by the smaller ratio to keep the aspect ratio; the positive-size guard
            // avoids dividing by zero. Example: a 1080x900 ad with 720 px wide and 900 px high
            // allowed gives a scale of min(0.667, 1) = 0.667 and a scaled size of 720x600.
            if (adMaxWidth > 0 && adMaxHeight > 0 && (adMaxWidth > maxWidth || adMaxHeight > maxHeight)) {
                mScale =
                        mScale * Math.min(maxWidth / (float) adMaxWidth,
                                maxHeight / (float) adMaxHeight);
                adMaxWidth = (int) (adMaxWidth * mScale);
                adMaxHeight = (int) (adMaxHeight * mScale);
                // Compensates for scaling about the centre. In the example, mTranX = (720-1080)/2
                // = -180 and mTranY = (600-900)/2 = -150; laid out at (-180,-150), the scaled box
                // then starts at (0,0).
                mTranX += (adMaxWidth - getAdContainerReal().getMeasuredWidth()) / 2;
                mTranY += (adMaxHeight - getAdContainerReal().getMeasuredHeight()) / 2;
            }
            // Wraps to the scaled ad when it is smaller and the spec is not exact; in the example,
            // an AT_MOST height gives 600 rather than 900.
            int realWidth = (adMaxWidth < maxWidth) ? (widthSpecMode != MeasureSpec.EXACTLY
                    ? adMaxWidth
                    : maxWidth) : maxWidth;
            int realHeight = (adMaxHeight < maxHeight) ? (heightSpecMode != MeasureSpec.EXACTLY
                    ? adMaxHeight
                    : maxHeight) : maxHeight;
            // If the scaled ad is still larger than the final size, the extra offset centres the
            // overflow.
            if (adMaxWidth > realWidth) {
                mTranX += (realWidth - adMaxWidth) / 2;
            }
            if (adMaxHeight > realHeight) {
                mTranY += (realHeight - adMaxHeight) / 2;
            }
            if (!mIgnoreVisible) {
                // Unless visibility is ignored, a zero dimension becomes 1 px with a 1 px offset,
                // so the view keeps a non-empty size for the visible-rect check to compare.
                if (realHeight == 0) {
                    realHeight = 1;
                    mTranY = 1;
                }
                if (realWidth == 0) {
                    realWidth = 1;
                    mTranX = 1;
                }
            }

            // super.onMeasure has already measured the log panel; while it is visible, the view
            // grows to fit it.
            View logContainer = findViewById(R.id.zy_log_container);
            if (logContainer != null && logContainer.getVisibility() == View.VISIBLE) {
                setMeasuredDimension(Math.max(realWidth, logContainer.getMeasuredWidth()),
                        Math.max(realHeight, logContainer.getMeasuredHeight()));
            } else {
                setMeasuredDimension(realWidth, realHeight);
            }
        } else {
            // Keeps the FrameLayout measurement and only raises a zero width or height to 1 px.
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (width == 0 || height == 0) {
                setMeasuredDimension(Math.max(1, width), Math.max(1, height));
            }
        }
    }

}
