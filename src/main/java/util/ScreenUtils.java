package util;

/** Screen metrics under the names its callers use: INSTANCE, Companion and Metrics; the work is LogUtil.ScreenUtils'. */
public class ScreenUtils extends LogUtil.ScreenUtils {
    public static final ScreenUtils INSTANCE = new ScreenUtils(), Companion = INSTANCE;

    public static class Metrics extends LogUtil.ScreenUtils {
    }
}
