/*
 * Holds one shared helper for cooking.db, whose single recipe table has a name TEXT column, and
 * hands the same instance to every caller.
 */
package com.zy.cooking.db;

import android.content.Context;

import util.SingleTableDb;

/** The module's database "cooking.db": recipes the user keeps. */
public class CookingDb extends SingleTableDb {
    public static final String TABLE = "recipe";
    private static CookingDb instance;

    private CookingDb(Context context) {
        super(context, "cooking.db", TABLE, "name TEXT");
    }

    /**
     * synchronized, so two threads cannot both see null and build two helpers.
     */
    public static synchronized CookingDb getInstance(Context context) {
        if (instance == null) {
            instance = new CookingDb(context);
        }
        return instance;
    }
}
