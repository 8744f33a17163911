package dpwidget;

import android.content.Context;

import com.by.zhangying.adhelper.config.AD;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

import util.LogUtil;

/**
 * Starts the draw-video SDK with the appKey + ".json" settings file and creates its draw widgets;
 * bit 4 in flag sets B and C records the outcome, as the other ad SDK starters do.
 */
public class DrawWidgetFactory {
    private static final DrawWidgetFactory INSTANCE = new DrawWidgetFactory();

    public static DrawWidgetFactory getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        DPSdk.init(context, AD.appKey + ".json", (success, message) -> {
            LogUtil.logInfo("INIT_DrawWidgetFactory", "dp init " + success + " " + message, true);
            if (success) {
                AD.addFlagB(4);
            } else {
                AD.removeFlagB(4);
            }
            AD.addFlagC(4);
        });
    }

    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return DPSdk.factory().createDraw(params);
    }
}
