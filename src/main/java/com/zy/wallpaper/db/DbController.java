/*
 * Keeps one lazily built helper for a single table with a path text column, with the table set up
 * by SingleTableDb.
 */
package com.zy.wallpaper.db;

import android.content.Context;

import util.SingleTableDb;

/** The module's database "wallpaper.db": the saved wallpapers. */
public class DbController extends SingleTableDb {
    public static final String TABLE = "wallpaper";
    /**
     * Shared process-wide; null until the first getInstance call.
     */
    private static DbController instance;

    private DbController(Context context) {
        super(context, "wallpaper.db", TABLE, "path TEXT");
    }

    public static synchronized DbController getInstance(Context context) {
        // Synchronized callers see this check in turn, so only one helper is built; later context
        // arguments are ignored.
        if (instance == null) {
            instance = new DbController(context);
        }
        return instance;
    }
}
