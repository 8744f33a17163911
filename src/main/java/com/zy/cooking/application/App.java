package com.zy.cooking.application;

import com.blankj.utilcode.util.Utils;
import com.zy.cooking.db.CookingDb;

/** Start-up of the cooking module. */
public class App {
    /** Opens (and on first run creates) the module's database. */
    public static void initApp() {
        CookingDb.getInstance(Utils.getApp()).getWritableDatabase();
    }
}
