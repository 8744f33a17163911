/*
 * Keeps one lazily built database helper whose single table holds a path text column, with the
 * table set up by SingleTableDb.
 */
package com.zy.videoedit.db;

import android.content.Context;

import util.SingleTableDb;

/** The module's database "videoedit.db": the edited videos. */
public class VideoDb extends SingleTableDb {
    public static final String TABLE = "video";
    /**
     * Null until the first getInstance call.
     */
    private static VideoDb instance;

    private VideoDb(Context context) {
        super(context, "videoedit.db", TABLE, "path TEXT");
    }

    public static synchronized VideoDb getInstance(Context context) {
        // Synchronized so concurrent first calls build only one helper; later context arguments
        // are ignored.
        if (instance == null) {
            instance = new VideoDb(context);
        }
        return instance;
    }
}
