/*
 * Keeps one lazily built helper for the memorial-day table and reads the whole table back as
 * MemoryDay objects.
 */
package com.zy.temporalplanning.db;

import android.content.Context;
import android.database.Cursor;

import com.zy.temporalplanning.entity.MemoryDay;

import java.util.ArrayList;
import java.util.List;

import util.SingleTableDb;

/** The memorial days, in the database "memoryday.db". */
public class DbMemoryDayController extends SingleTableDb {
    public static final String TABLE = "memory_day";
    /**
     * Shared by every caller and created by the first getInstance call.
     */
    private static DbMemoryDayController instance;

    private DbMemoryDayController(Context context) {
        // These column names must match the ones searchAll reads; top is stored as an integer
        // flag.
        super(context, "memoryday.db", TABLE, "title TEXT, date TEXT, top INTEGER");
    }

    /**
     * Synchronized so concurrent first calls cannot build two helpers; once the instance exists,
     * later context arguments are ignored.
     */
    public static synchronized DbMemoryDayController getInstance(Context context) {
        if (instance == null) {
            instance = new DbMemoryDayController(context);
        }
        return instance;
    }

    public List<MemoryDay> searchAll() {
        List<MemoryDay> list = new ArrayList<>();
        // Reads every row, sorted by _id; try-with-resources closes the cursor even if a column
        // lookup throws.
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                MemoryDay m = new MemoryDay();
                m.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                m.title = c.getString(c.getColumnIndexOrThrow("title"));
                m.date = c.getString(c.getColumnIndexOrThrow("date"));
                // Only a stored 1 counts as top; 0 or any other number gives false.
                m.top = c.getInt(c.getColumnIndexOrThrow("top")) == 1;
                list.add(m);
            }
        }
        // An empty table gives an empty list, not null.
        return list;
    }
}
