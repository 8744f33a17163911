package setup;

import android.app.Activity;
import android.view.Window;

/** Window setup every base screen needs before its onCreate: no title bar. */
public class ActivitySetup {
    public static void apply(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
