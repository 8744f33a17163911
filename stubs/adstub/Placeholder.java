// Shared helper of the ad SDK stand-ins in stubs/ (com.qq.e, com.bytedance.sdk, com.kwad.sdk,
// com.huawei.hms.ads); not part of any real SDK. Gives the placeholder ad view and main-thread posting.
package adstub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class Placeholder {
    /** How long a placeholder ad stays up before the stand-ins report its end or close. */
    public static long showMillis = 1000;
    /** Error code the stand-ins report when a load has no slot id. */
    public static final int NO_SLOT = 40001;
    public static final String NO_SLOT_MSG = "slot id is empty";

    private Placeholder() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, showMillis);
    }

    public static boolean noSlot(String id) {
        return id == null || id.trim().isEmpty();
    }

    /** One solid box with the word "AD"; click may be null. */
    public static TextView view(Context context, View.OnClickListener click) {
        TextView v = new TextView(context);
        v.setText("AD");
        v.setTextSize(32);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFF3F51B5);
        v.setGravity(Gravity.CENTER);
        v.setMinHeight(120);
        if (click != null) v.setOnClickListener(click);
        return v;
    }

    /** Covers the activity's content with a placeholder; remove it with {@link #remove}. */
    public static View cover(Activity activity, View.OnClickListener click) {
        View v = view(activity, click);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return v;
    }

    public static void remove(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }
}
