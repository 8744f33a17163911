/*
 * Static helpers for the whole app, grouped into nested classes by subject: logging, toasts, text
 * checks, main-thread and background execution, view and status-bar setup, screen metrics, files,
 * hashes and ids, and device and environment checks. Helpers that need the application get it
 * through app(), which is Utils.getApp(), so the helper library must be initialised first.
 * Main-thread work goes through MainThread.post, and background work through the one shared cached
 * pool in executor. Every log call ends in print, which writes through android.util.Log at the
 * level its method name implies.
 */
package util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ShellUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.InputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared helpers: logging, toasts, text checks, screen metrics, files, ids, device info, threads. */
public class LogUtil {
    /**
     * handler and scheduler are the same MainThread object; its methods are static, so the
     * instance only gives callers a field to reach them through.
     */
    public static final MainThread handler = new MainThread(), scheduler = handler;
    /**
     * Shared pool behind Executor, runOnBackground and fetchUmId. A cached pool reuses idle
     * threads and creates new ones on demand, with no upper bound on their number.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final Logger logger = new Logger();
    public static final Uploader uploader = new Uploader();

    /**
     * Comes from the helper library's Utils, so any helper calling this needs that library to have
     * been initialised.
     */
    static Application app() {
        return Utils.getApp();
    }

    // ---- logging: every message goes to android.util.Log; the boolean of the callers is "force" and
    // changes nothing, as every message is printed.
    static void print(int level, String tag, String msg, Throwable t) {
        // A null tag prints as an empty tag and a null message as the text "null". A throwable
        // adds a newline and its stack trace to the same message instead of a separate call.
        Log.println(level, tag == null ? "" : tag, (msg == null ? "null" : msg) + (t == null ? "" : '\n' + Log.getStackTraceString(t)));
    }

    public static class Logger {
        /**
         * Debug level; print appends the throwable's trace to the message.
         */
        public void log(String tag, String msg, Throwable t) { print(Log.DEBUG, tag, msg, t); }
    }

    /** Sends a log text to object storage, into this device's log folder (the one LogUploader uses). */
    public static class Uploader {
        public void upload(String name, String content, com.by.zhangying.adhelper.https.cb.AppendObjectCallback callback) {
            com.by.zhangying.adhelper.helper.LogUploader logs = com.by.zhangying.adhelper.helper.LogUploader.getInstance();
            // The remote key is the log folder from buildRemoteDir followed by name, in the
            // LogUploader's default bucket. The content is sent as its UTF-8 bytes, and the
            // outcome goes to callback.
            com.by.zhangying.adhelper.https.RetrofitFactory.getInstance().appendObject(logs.getDefaultBucket(), logs.buildRemoteDir() + name,
                    "private", content.getBytes(java.nio.charset.StandardCharsets.UTF_8), 0L, null, callback);
        }
    }

    /**
     * Aliases by level: d, debug, logDebug and logDetail print at DEBUG; verbose and logVerbose at
     * VERBOSE; info, log, logInfo and logEvent at INFO; the w and warn family at WARN; the error
     * family at ERROR.
     */
    public static void d(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void debug(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void debug(String tag, String msg, boolean force) { print(Log.DEBUG, tag, msg, null); }
    public static void logDebug(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void logDetail(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void verbose(String tag, String msg) { print(Log.VERBOSE, tag, msg, null); }
    public static void logVerbose(String tag, String msg) { print(Log.VERBOSE, tag, msg, null); }
    public static void info(String tag, String msg) { print(Log.INFO, tag, msg, null); }
    public static void log(String tag, String msg) { print(Log.INFO, tag, msg, null); }
    public static void log(String tag, String msg, boolean force) { print(Log.INFO, tag, msg, null); }
    public static void logInfo(String tag, String msg) { print(Log.INFO, tag, msg, null); }
    public static void logInfo(String tag, String msg, boolean force) { print(Log.INFO, tag, msg, null); }
    public static void logEvent(String tag, String msg, boolean force) { print(Log.INFO, tag, msg, null); }
    public static void w(String tag, String msg) { print(Log.WARN, tag, msg, null); }
    public static void warn(String tag, String msg) { print(Log.WARN, tag, msg, null); }
    public static void warn(String tag, String msg, boolean force) { print(Log.WARN, tag, msg, null); }
    public static void logWarn(String tag, String msg, boolean force) { print(Log.WARN, tag, msg, null); }
    public static void logWarning(String tag, String msg, boolean force) { print(Log.WARN, tag, msg, null); }
    public static void error(String tag, String msg) { print(Log.ERROR, tag, msg, null); }
    public static void error(String tag, String msg, boolean force) { print(Log.ERROR, tag, msg, null); }
    public static void error(String tag, String msg, Throwable t) { print(Log.ERROR, tag, msg, t); }
    public static void failure(String tag, String msg, boolean force) { print(Log.ERROR, tag, msg, null); }
    public static void logError(String tag, String msg) { print(Log.ERROR, tag, msg, null); }
    public static void logError(String tag, String msg, boolean force) { print(Log.ERROR, tag, msg, null); }
    public static void logErrorImpl(String tag, String msg, boolean force) { print(Log.ERROR, tag, msg, null); }
    /**
     * All Throwable overloads, this one included, log at ERROR with the trace appended; the other
     * overloads pass no throwable to print.
     */
    public static void exception(String tag, String msg, Throwable t) { print(Log.ERROR, tag, msg, t); }
    public static void exception(String tag, String msg, Throwable t, boolean force) { print(Log.ERROR, tag, msg, t); }
    public static void errorWithTrace(String tag, String msg, Throwable t) { print(Log.ERROR, tag, msg, t); }
    public static void errorWithThrowable(String tag, String msg, Throwable t, boolean force) { print(Log.ERROR, tag, msg, t); }
    public static void logErrorThrowableImpl(String tag, String msg, Throwable t, boolean force) { print(Log.ERROR, tag, msg, t); }
    public static void logException(String tag, String msg, Throwable t, boolean force) { print(Log.ERROR, tag, msg, t); }

    /** A container log line is written only for a container and an ad slot, and only when it has text. */
    public static boolean shouldLog(Object container, Object ad, String logItem) {
        // The container and the ad are only tested for null. logItem must be non-null and
        // non-empty, but blank text such as a single space still passes.
        return container != null && ad != null && isNotEmpty(logItem);
    }

    // ---- toasts, shown on the main thread
    public static void toast(CharSequence text, int duration) {
        // Always posted, even from the main thread, so the toast shows after the current
        // main-thread work. The styled ViewSizeManager toast is used once its init has run;
        // otherwise a plain toast on the application.
        MainThread.post(() -> (sizing.ViewSizeManager.isInitialized() ? sizing.ViewSizeManager.make(text, duration)
                : Toast.makeText(app(), text, duration)).show());
    }

    /**
     * Short-duration aliases. The resource forms resolve their string on the application on the
     * calling thread, before posting.
     */
    public static void showToast(String text) { toast(text, Toast.LENGTH_SHORT); }
    public static void showShortToast(String text) { toast(text, Toast.LENGTH_SHORT); }
    public static void showMessage(String text, int duration) { toast(text, duration); }
    public static void show(int resId) { toast(app().getString(resId), Toast.LENGTH_SHORT); }
    public static void showToastRes(int resId) { toast(app().getString(resId), Toast.LENGTH_SHORT); }
    public static void showFormattedToast(int resId) { toast(app().getString(resId), Toast.LENGTH_SHORT); }

    /** Toast while the app is up; without an application the message only goes to the log. */
    public static void toastOrMessage(String text, int duration) {
        try {
            // Called only to see whether it throws; the application itself is not needed here.
            app();
        } catch (RuntimeException noApp) {
            // With no application the toast cannot be built, so the text is logged at WARN under
            // the tag "toast" instead.
            warn("toast", text);
            return;
        }
        toast(text, duration);
    }

    // ---- text and null checks
    public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }
    /**
     * isNotEmpty, isNonEmpty and hasContent negate isEmpty, and isNullOrEmpty is isEmpty itself.
     * None of them trims, so " " counts as non-empty.
     */
    public static boolean isNotEmpty(CharSequence s) { return !isEmpty(s); }
    public static boolean isNonEmpty(CharSequence s) { return !isEmpty(s); }
    public static boolean hasContent(CharSequence s) { return !isEmpty(s); }
    public static boolean isNullOrEmpty(CharSequence s) { return isEmpty(s); }
    /**
     * Trims before testing, so null, "" and "  " are all blank.
     */
    public static boolean isBlank(CharSequence s) { return s == null || s.toString().trim().isEmpty(); }
    public static boolean isNotBlank(CharSequence s) { return !isBlank(s); }
    public static boolean isNotNull(Object o) { return o != null; }

    public static boolean hasNonBlank(CharSequence... values) {
        // True as soon as one value has non-whitespace text; no values at all gives false.
        for (CharSequence v : values) if (isNotBlank(v)) return true;
        return false;
    }

    public static boolean areNonEmpty(CharSequence... values) {
        // Fails on the first null or empty value; no values at all gives true.
        for (CharSequence v : values) if (isEmpty(v)) return false;
        return true;
    }

    public static boolean allNotNull(Object... values) {
        // A null array gives false, but an empty array passes and gives true.
        if (values == null) return false;
        for (Object v : values) if (v == null) return false;
        return true;
    }

    public static boolean containsAll(String text, String... parts) {
        // Null text fails even when no parts are asked for; non-null text with no parts gives
        // true.
        if (text == null) return false;
        for (String p : parts) if (!text.contains(p)) return false;
        return true;
    }

    public static boolean isBase64(String s) {
        // Tests only the characters: the standard and URL-safe alphabets, '=' and whitespace. It
        // does not check length or where padding sits, so "ab-_" passes and "ab!" does not.
        return isNotBlank(s) && s.trim().matches("[A-Za-z0-9+/_\\-=\\s]+");
    }

    // ---- threads
    public static class MainThread {
        /**
         * Compares the calling thread's looper with the main one. A thread without a looper gets
         * null, so it is never taken for the main thread.
         */
        public static boolean isMainThread() { return Looper.myLooper() == Looper.getMainLooper(); }
        /**
         * Creates a Handler on the main looper for each call. Posting from the main thread still
         * defers the runnable to a later pass of the loop.
         */
        public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
        public static void postDelayed(Runnable r, long delayMillis) { new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis); }
    }

    /**
     * Adds nothing; the static methods of MainThread can also be called through this name.
     */
    public static class MainHandler extends MainThread {
    }

    public static class Executor {
        /**
         * Unlike runOnBackground, the task is not wrapped in runSafely, so an exception from it is
         * not logged here.
         */
        public static void execute(Runnable r) { executor.execute(r); }
    }

    public static class TaskRunner {
        /** Runs on the main thread. */
        public static void execute(Runnable task) { MainThread.post(task); }

        /** Runs task on the main thread, then always the fallback, even when task throws. */
        public static void executeOrFallback(Runnable task, Runnable fallback) {
            // The fallback sits in a finally block, so it runs after task even when task throws.
            // The exception then continues out of the posted runnable on the main thread.
            MainThread.post(() -> {
                try {
                    task.run();
                } finally {
                    fallback.run();
                }
            });
        }

        /**
         * Wrapped in runSafely, so a failing task is logged at ERROR under "TaskRunner" and
         * nothing is thrown on the pool thread.
         */
        public static void runOnBackground(Runnable task) { executor.execute(() -> runSafely(task)); }

        /** Runs now; an exception is logged and does not reach the caller. */
        public static void runSafely(Runnable task) {
            try {
                task.run();
            } catch (Throwable t) {
                error("TaskRunner", "task failed", t);
            }
        }

        public static void run(Runnable task) { runSafely(task); }

        public static Activity getActivity(Context context) {
            // An Activity is itself a ContextWrapper, so it is tested first inside the loop; each
            // step unwraps one base context. A chain that ends without an Activity, such as the
            // application's, gives null.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) return (Activity) context;
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        /** A context is usable when it is set and, for an activity, it is neither finishing nor destroyed. */
        public static boolean isActive(Context context) {
            if (context == null) return false;
            Activity activity = getActivity(context);
            // A context with no Activity behind it, such as the application, counts as active;
            // only a finishing or destroyed activity fails.
            return activity == null || !activity.isFinishing() && !activity.isDestroyed();
        }

        public static boolean isValid(Context context) { return isActive(context); }
        public static boolean isValidContext(Context context) { return isActive(context); }
        public static boolean isContextValid(Context context) { return isActive(context); }

        /** Activities that take no hot-start splash (RequestApplication's list, by simple name). */
        public static boolean isExcluded(Activity activity) {
            com.by.zhangying.adhelper.application.RequestApplication app = com.by.zhangying.adhelper.application.RequestApplication.getRequestApplication();
            // Matches by simple class name only, so activities with the same simple name in
            // different packages are treated alike. Without a RequestApplication, no activity is
            // excluded.
            return app != null && app.mBesidesActivity.contains(activity.getClass().getSimpleName());
        }

        /** UMeng's device id (ZID), read off the main thread and handed back on it. */
        public static void fetchUmId(ValueCallback<String> callback) {
            executor.execute(() -> {
                String id = com.umeng.commonsdk.UMConfigure.getUmengZID(app());
                MainThread.post(() -> callback.onReceiveValue(id));
            });
        }

        /** Debuggable (alpha) build of the given package. */
        public static boolean isAlpha(String packageName) {
            // Judged by the debuggable flag of the package named here, so it can test another
            // installed package as well as this app.
            return AppUtils.isAppDebug(packageName);
        }

        /** Lambdas and anonymous listeners have no other owner, so only a strong reference keeps them. */
        public static boolean needsStrongReference(Object listener) {
            Class<?> c = listener.getClass();
            // Any one of three tests suffices: an anonymous class, a synthetic class, or a class
            // name containing "$$Lambda", the marker used in generated lambda class names.
            return c.isAnonymousClass() || c.isSynthetic() || c.getName().contains("$$Lambda");
        }

        /** Colours the clickable parts of the view's text and lets them take clicks. */
        public static void applyLinkSpansToView(int color, TextView view) {
            if (view == null) return;
            view.setLinkTextColor(color);
            // Copying into a SpannableString keeps the spans of the current text and gives a
            // mutable copy to which colour spans can be added.
            Spannable text = new SpannableString(view.getText());
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                // Each ClickableSpan range gets a ForegroundColorSpan of color over the same start
                // and end, on top of the link colour set above.
                text.setSpan(new ForegroundColorSpan(color), text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(text);
            // Needed for the ClickableSpans to react to taps; setText alone leaves them inert.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public static void applyColor(int color, TextView view) { applyLinkSpansToView(color, view); }

        /** Opens the app's launcher screen. */
        public static void handleClick() {
            Application a = app();
            android.content.Intent intent = a.getPackageManager().getLaunchIntentForPackage(a.getPackageName());
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application
            // context. A package without a launcher activity yields a null intent, and nothing
            // opens.
            if (intent != null) a.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static class ViewUtils {
        /**
         * Caps the view's height at a share of the screen height: phonePortrait / phoneLandscape on
         * phones, tabletPortrait / tabletLandscape on tablets.
         */
        public static void limit(Activity activity, View view, float phonePortrait, float phoneLandscape, float tabletPortrait, float tabletLandscape) {
            // Anything but landscape, an undefined orientation included, counts as portrait.
            boolean portrait = activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
            float share = NetworkUtils.isTablet(activity) ? (portrait ? tabletPortrait : tabletLandscape) : (portrait ? phonePortrait : phoneLandscape);
            // Example: heightPixels 2000 and share 0.6 give max 1200; a view measured at 1500 is
            // cut to 1200, and one at 900 is left alone.
            int max = (int) (activity.getResources().getDisplayMetrics().heightPixels * share);
            // Posted so the check runs after layout has given the view a height. The cap only ever
            // shrinks a view; it never enlarges one.
            view.post(() -> {
                if (view.getHeight() > max) {
                    view.getLayoutParams().height = max;
                    view.requestLayout();
                }
            });
        }

        public static boolean isDrawableValid(Context context, int resId) {
            try {
                // A resId of 0 gives false without a lookup; an unknown id throws
                // NotFoundException, which also gives false.
                return resId != 0 && androidx.core.content.ContextCompat.getDrawable(context, resId) != null;
            } catch (android.content.res.Resources.NotFoundException e) {
                return false;
            }
        }
    }

    public static class ClipboardUtils {
        public static void copyText(CharSequence text) {
            android.content.ClipboardManager cm = (android.content.ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is labelled "text" and replaces whatever is on the primary clip.
            cm.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
        }
    }

    // ---- screen
    public static class ScreenUtils {
        /**
         * The application's display metrics. Their height can be smaller than the real display
         * size used below, which includes system decoration.
         */
        static DisplayMetrics metrics() { return app().getResources().getDisplayMetrics(); }

        static Point realSize() {
            Point p = new Point();
            ((WindowManager) app().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(p);
            return p;
        }

        /**
         * Rounds half up for positive values: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28
         * px.
         */
        public static int dpToPx(float dp) { return (int) (dp * metrics().density + 0.5f); }
        public static int dp2px(float dp) { return dpToPx(dp); }
        public static int getScreenWidth() { return metrics().widthPixels; }
        public static int getScreenHeight() { return metrics().heightPixels; }
        public static int getScreenWidthPx() { return getScreenWidth(); }
        public static int getScreenHeightPx() { return getScreenHeight(); }
        public static int getWidthPx() { return getScreenWidth(); }
        /**
         * Pixel width divided by density: 1080 px at density 3.0 gives 360 dp.
         */
        public static float getScreenWidthDp() { return getScreenWidth() / metrics().density; }
        public static float getScreenHeightDp() { return getScreenHeight() / metrics().density; }
        public static float getWidthDp() { return getScreenWidthDp(); }
        public static float getHeightDp() { return getScreenHeightDp(); }
        /**
         * Real sizes come from the default display's full size, system bars included, read afresh
         * on each call.
         */
        public static int getRealScreenWidthPx() { return realSize().x; }
        public static int getRealScreenHeightPx() { return realSize().y; }
        public static float getRealScreenWidthDp() { return realSize().x / metrics().density; }
        public static float getRealScreenHeightDp() { return realSize().y / metrics().density; }
        /** Accepted size of an express (template) ad, in dp: the whole screen. */
        public static float getExpressWidth() { return getScreenWidthDp(); }
        public static float getExpressHeight() { return getScreenHeightDp(); }
        /** Accepted size of an image ad, in px: the whole screen. */
        public static int getImageWidth() { return getScreenWidth(); }
        public static int getImageHeight() { return getScreenHeight(); }

        public static float getStatusBarHeight() {
            int id = app().getResources().getIdentifier("status_bar_height", "dimen", "android");
            // The platform's status_bar_height dimension in pixels, looked up by name; 0 when the
            // resource does not exist.
            return id > 0 ? app().getResources().getDimensionPixelSize(id) : 0;
        }
    }

    public static class DeviceUtils {
        /** Whether the system lets apps draw under the status bar. */
        public static boolean isFullScreen() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT; }
    }

    public static class StatusBarUtils {
        /**
         * fullScreen: content draws under a transparent status bar, else the bar takes color.
         * darkIcons: dark status bar icons. drawBackground: the window draws the bar's background.
         * stable: the layout keeps room as if the bars were shown.
         */
        public static void setStatusBarStyle(Activity activity, int color, boolean fullScreen, boolean darkIcons, boolean drawBackground, boolean stable) {
            Window window = activity.getWindow();
            // setStatusBarColor only shows while the window draws system bar backgrounds. With
            // drawBackground false, the colour depends on that flag having been set elsewhere.
            if (drawBackground) window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A translucent status flag would override the colour set next, so it is cleared
            // first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(fullScreen ? Color.TRANSPARENT : color);
            int flags = 0;
            if (fullScreen) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (stable) flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkIcons) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // Replaces the decor view's whole system UI visibility, so flags set earlier are
            // dropped unless listed here; all three booleans false gives 0.
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    public static class NetworkUtils {
        public interface ScreenChecker {
            boolean isInScreen(View v, Rect rect);
        }

        public interface VisibleListener {
            void onVisibleChanged(View v, boolean visible);
        }

        public static void setStatusBarStyle(Activity activity, int color, boolean fullScreen, boolean darkIcons, boolean drawBackground, boolean stable) {
            StatusBarUtils.setStatusBarStyle(activity, color, fullScreen, darkIcons, drawBackground, stable);
        }

        public static void setStatusBar(Activity activity, int color, boolean fullScreen, boolean darkIcons, boolean drawBackground, boolean stable) {
            StatusBarUtils.setStatusBarStyle(activity, color, fullScreen, darkIcons, drawBackground, stable);
        }

        public static void hideKeyboard(View view) { KeyboardUtils.hideSoftInput(view); }

        public static boolean isTablet(Context context) {
            // A LARGE or XLARGE screen size counts as a tablet; small and normal sizes do not.
            return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }

        /** A phone held upright. */
        public static boolean check(Context context) {
            // A square or undefined orientation also counts as upright, since only landscape is
            // excluded.
            return !isTablet(context) && context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        }

        /** Reports each change of the view being on screen, as judged by checker on its visible rect. */
        public static void observeVisible(View view, VisibleListener listener, ScreenChecker checker) {
            // A one-element array so the lambdas can update it. null means nothing has been
            // reported yet, so the first update always calls the listener.
            Boolean[] last = {null};
            Runnable update = () -> {
                Rect rect = new Rect();
                // Short-circuits: a view that is not shown, or has no visible rect, is reported
                // invisible without asking checker.
                boolean visible = view.isShown() && view.getGlobalVisibleRect(rect) && checker.isInScreen(view, rect);
                // Reports changes only, so repeated layouts or scrolls with the same result stay
                // silent.
                if (last[0] == null || last[0] != visible) {
                    last[0] = visible;
                    listener.onVisibleChanged(view, visible);
                }
            };
            // Both listeners run the same update. Keeping them in variables lets the attach
            // listener remove exactly these objects later.
            ViewTreeObserver.OnGlobalLayoutListener layout = update::run;
            ViewTreeObserver.OnScrollChangedListener scroll = update::run;
            ViewTreeObserver observer = view.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(layout);
            observer.addOnScrollChangedListener(scroll);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    ViewTreeObserver o = v.getViewTreeObserver();
                    o.removeOnGlobalLayoutListener(layout);
                    o.removeOnScrollChangedListener(scroll);
                    // Removing before adding keeps each listener registered once, even when the
                    // registration made at setup is still on this observer.
                    o.addOnGlobalLayoutListener(layout);
                    o.addOnScrollChangedListener(scroll);
                    // Checks at once on attach rather than waiting for the next layout or scroll.
                    update.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    ViewTreeObserver o = v.getViewTreeObserver();
                    o.removeOnGlobalLayoutListener(layout);
                    o.removeOnScrollChangedListener(scroll);
                    // On detach, reports false once, unless the last report was already false; a
                    // view never reported before also gets false.
                    if (!Boolean.FALSE.equals(last[0])) {
                        last[0] = false;
                        listener.onVisibleChanged(v, false);
                    }
                }
            });
        }
    }

    // ---- dates
    public static class DateFormats {
        /**
         * A new SimpleDateFormat for each call, since one instance is not safe to share between
         * threads; the default locale decides month and day names.
         */
        public static String formatNow(String pattern) { return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date()); }
    }

    public static class DateUtil {
        public static String format(String pattern) { return DateFormats.formatNow(pattern); }
    }

    // ---- files
    public static class FileUtils {
        public static String readAsset(String name) {
            try (InputStream in = app().getAssets().open(name)) {
                // Any failure, a missing asset included, is caught and gives null.
                return new String(ConvertUtils.inputStream2Bytes(in), "UTF-8");
            } catch (Exception e) {
                return null;
            }
        }

        public static boolean assetExists(String name) {
            // Opening is the test; try-with-resources closes the stream straight away.
            try (InputStream in = app().getAssets().open(name)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /** Text of a file shipped in the assets; null when there is none. */
        public static String readFile(String assetName) { return readAsset(assetName); }

        public static String readFile(File file) {
            String s = FileIOUtils.readFile2String(file);
            // A file that cannot be read gives "" here, whereas the asset reader gives null.
            return s == null ? "" : s;
        }

        /** The app's stored file name, decrypted with key. */
        public static String readString(String name, String key) {
            // Looked up in the app's private files folder. A missing or empty file gives null
            // without calling decrypt.
            String s = FileIOUtils.readFile2String(new File(app().getFilesDir(), name));
            return isEmpty(s) ? null : CryptoUtil.decrypt(key, s);
        }

        /** The asset name, decrypted with key. */
        public static String encodeWithKey(String name, String key) {
            String s = readAsset(name);
            // Same as readString, but the text comes from the assets.
            return isEmpty(s) ? null : CryptoUtil.decrypt(key, s);
        }

        public static String formatEntry(String name, String key) { return encodeWithKey(name, key); }

        /** The asset name decrypted with key, or as it stands when it does not decrypt. */
        public static String readAssetOrFallback(String name, String key) {
            String s = readAsset(name);
            if (isEmpty(s)) return s;
            // Trimmed before decrypting, but when decrypt gives null or empty text, the untrimmed
            // asset text is returned.
            String plain = CryptoUtil.decrypt(key, s.trim());
            return isEmpty(plain) ? s : plain;
        }

        public static boolean writeFile(String content, File file) { return FileIOUtils.writeFileFromString(file, content); }
        public static boolean writeStringToFile(String content, File file) { return writeFile(content, file); }
        public static boolean copyFile(File from, File to) { return com.blankj.utilcode.util.FileUtils.copy(from, to); }
        public static boolean deleteFile(String path) { return com.blankj.utilcode.util.FileUtils.delete(path); }
        public static String formatSize(long bytes) { return ConvertUtils.byte2FitMemorySize(bytes); }
        public static String md5File(File file) { return com.blankj.utilcode.util.FileUtils.getFileMD5ToString(file); }

        public static String getMimeType(String path) {
            // Guessed from the file extension alone: "a.png" gives "image/png", and an unknown
            // extension falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(path);
            return type != null ? type : "application/octet-stream";
        }
    }

    // ---- hashes and ids
    public static class Md5Utils {
        /**
         * Base64.DEFAULT ends its output with a newline, so the 16-byte digest comes back as 24
         * characters followed by "\n".
         */
        public static String base64Md5(byte[] data) { return Base64.encodeToString(EncryptUtils.encryptMD5(data), Base64.DEFAULT); }
    }

    /**
     * length must lie between 0 and 32, the hex length of an MD5, or substring throws; hash("x",
     * 8) keeps the first 8 digits.
     */
    public static class Hasher {
        /** The first length hex digits of the MD5 of text. */
        public static String hash(String text, int length) { return IdGenerator.md5(text).substring(0, length); }
    }

    public static class IdGenerator {
        /**
         * Lowercased with the root locale, so the result does not depend on the device language.
         */
        public static String md5(String text) { return EncryptUtils.encryptMD5ToString(text).toLowerCase(Locale.ROOT); }
        public static String hash(String text) { return md5(text); }
        /**
         * Not lowercased, unlike md5, so the hex case is whatever the library returns.
         */
        public static String digest(String text) { return EncryptUtils.encryptSHA256ToString(text); }
        public static String newUuid() { return UUID.randomUUID().toString(); }
        /**
         * A 36-character UUID loses its four hyphens, leaving 32 hex digits.
         */
        public static String newId() { return newUuid().replace("-", ""); }
        public static String next() { return newId(); }
        public static String nonce() { return newId(); }

        /** Token over the values in order: MD5 of their concatenation. */
        public static String join(String... values) {
            StringBuilder b = new StringBuilder();
            // Nulls count as empty and no separator is inserted, so ("ab", "c") and ("a", "bc")
            // give the same token.
            for (String v : values) b.append(v == null ? "" : v);
            return md5(b.toString());
        }

        /** Request signature: MD5 of the parts' text concatenated in order. */
        public static String sign(Object... parts) {
            String[] values = new String[parts.length];
            // String.valueOf turns a null part into the text "null", whereas join treats a null
            // string as empty.
            for (int i = 0; i < parts.length; i++) values[i] = String.valueOf(parts[i]);
            return join(values);
        }
    }

    // ---- device and app
    public static class ProcessHelper {
        public static String getProcessName(Context context) {
            // Before Android P there is no public process-name call, so the package name, which
            // names the app's main process by default, is returned instead.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : context.getPackageName();
        }
    }

    public static class DeviceInfo {
        static PackageInfo packageInfo() {
            try {
                return app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // The checked exception is rethrown unchecked, so callers of the getters below
                // need no try block.
                throw new IllegalStateException(e);
            }
        }

        public static String getAppName() { return AppUtils.getAppName(); }
        public static String getAppLabel() { return String.valueOf(app().getApplicationInfo().loadLabel(app().getPackageManager())); }
        public static String getVersionName() { return packageInfo().versionName; }
        public static int getAppVersionCode() {
            // On P and above, the long version code is cast to int, keeping its low 32 bits.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) packageInfo().getLongVersionCode() : packageInfo().versionCode;
        }
        public static long getFirstInstallTime() { return packageInfo().firstInstallTime; }
        public static long getLastUpdateTime() { return packageInfo().lastUpdateTime; }
        public static String getDeviceBrand() { return Build.BRAND; }
        public static String getDeviceModel() { return Build.MODEL; }
        /** The platform this client runs on: 1 is Android. */
        public static int getPlatformId() { return 1; }
        /**
         * MD5 of the installed base APK at sourceDir.
         */
        public static String getApkMd5() { return FileUtils.md5File(new File(app().getApplicationInfo().sourceDir)); }

        public static String describe() {
            return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
        }

        public static String getMetaString(String key) {
            try {
                Bundle meta = app().getPackageManager().getApplicationInfo(app().getPackageName(), PackageManager.GET_META_DATA).metaData;
                // Any meta-data type becomes text, so an integer 5 gives "5"; a missing key, or no
                // meta-data at all, gives null.
                Object value = meta == null ? null : meta.get(key);
                return value == null ? null : String.valueOf(value);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        public static String getMetaDataString(String key) { return getMetaString(key); }

        public static String execShellCommand(String command) {
            ShellUtils.CommandResult r = ShellUtils.execCmd(command, false);
            // Runs without root. Exit code 0 returns the standard output; any other code returns
            // the error output.
            return r.result == 0 ? r.successMsg : r.errorMsg;
        }
    }

    /** Checks of the environment the app runs in. */
    public static class EnvChecks {
        /**
         * Reads this app's debuggable flag; whether a debugger is attached is what
         * isDebuggerConnected reports.
         */
        public static boolean isDebugger() { return (app().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0; }
        public static boolean isDebuggerConnected() { return Debug.isDebuggerConnected(); }
        public static boolean isDeveloperMode() { return com.blankj.utilcode.util.DeviceUtils.isDevelopmentSettingsEnabled(); }
        /** An su binary in one of Android's system or data folders. */
        public static boolean isRooted() {
            for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/su/bin/", "/vendor/bin/"}) {
                // Any file named su in these folders counts, whether or not it can be run.
                if (new File(dir + "su").exists()) return true;
            }
            return false;
        }
        public static boolean isVpn() {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetwork needs API 23; a missing connectivity service gives null
            // capabilities and so false.
            android.net.NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN);
        }
        public static boolean isNetworkAvailable() { return com.blankj.utilcode.util.NetworkUtils.isConnected(); }

        /** Mock locations allowed. */
        public static boolean isMocked() {
            String value = Settings.Secure.getString(app().getContentResolver(), "mock_location");
            // A legacy secure setting: a missing value or "0" means not allowed, and any other
            // value means allowed.
            return value != null && !"0".equals(value);
        }

        /** An Xposed hooking framework is loaded. */
        public static boolean isHooked() {
            try {
                // Looked up through the system class loader; any failure, ClassNotFoundException
                // included, means no framework is loaded.
                ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedBridge");
                return true;
            } catch (Throwable t) {
                return false;
            }
        }

        /** Installed through an app market (an installer is recorded). */
        public static boolean isFromMarket() {
            // Any recorded installer package counts, whichever store or tool it is.
            return app().getPackageManager().getInstallerPackageName(app().getPackageName()) != null;
        }
    }
}
