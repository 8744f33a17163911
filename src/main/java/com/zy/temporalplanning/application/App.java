package com.zy.temporalplanning.application;

import com.blankj.utilcode.util.Utils;
import com.zy.temporalplanning.db.DbMemoryDayController;
import com.zy.temporalplanning.db.DbScheduleController;
import com.zy.temporalplanning.util.SharedPreUtils;

/** Data of the temporal planning module (drink card, memorial days, schedule). */
public class App {
    /**
     * Clears the module's settings; its schedule and memorial days too unless the host's logout
     * dialog asked to keep them (App.sDelData false).
     */
    public static void clear() {
        SharedPreUtils.getInstance().clear();
        if (com.zy.app.devappcollection.App.sDelData) {
            DbScheduleController.getInstance(Utils.getApp()).deleteAll();
            DbMemoryDayController.getInstance(Utils.getApp()).deleteAll();
        }
    }
}
