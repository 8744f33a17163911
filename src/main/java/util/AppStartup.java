package util;

import com.blankj.utilcode.util.Utils;

/** Start-up of the helper library with the application (its top-activity and foreground tracking). */
public class AppStartup {
    public static void init() {
        Utils.init(Utils.getApp());
    }
}
