package sizing;

import android.content.Context;
import android.widget.Toast;

import config.ConfigCallback;

/** Where and how the app's toasts show: the style from init, the gravity and offsets from setPosition. */
public class ViewSizeManager {
    private static Context appContext;
    private static ConfigCallback style;
    private static int gravity = -1, xOffset, yOffset;

    public static void init(Context context, ConfigCallback callback) {
        appContext = context.getApplicationContext();
        style = callback;
    }

    public static void setPosition(int gravity, int xOffset, int yOffset) {
        ViewSizeManager.gravity = gravity;
        ViewSizeManager.xOffset = xOffset;
        ViewSizeManager.yOffset = yOffset;
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    /** Builds a toast in the set style and position; call on the main thread. */
    public static Toast make(CharSequence text, int duration) {
        Toast toast;
        if (style != null) {
            toast = new Toast(appContext);
            toast.setView(style.createView(appContext));
            toast.setDuration(duration);
            toast.setText(text);
        } else {
            toast = Toast.makeText(appContext, text, duration);
        }
        if (gravity >= 0) toast.setGravity(gravity, xOffset, yOffset);
        return toast;
    }
}
