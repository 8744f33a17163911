/*
 * Keeps one lazily built helper for the schedule table and turns every row into a Schedule. The
 * text columns go into fields unchanged, and the two integer flags become booleans.
 */
package com.zy.temporalplanning.db;

import android.content.Context;
import android.database.Cursor;

import com.zy.temporalplanning.entity.Schedule;

import java.util.ArrayList;
import java.util.List;

import util.SingleTableDb;

/** The schedule entries, in the database "schedule.db". */
public class DbScheduleController extends SingleTableDb {
    public static final String TABLE = "schedule";
    /**
     * Shared process-wide; null until the first getInstance call.
     */
    private static DbScheduleController instance;

    private DbScheduleController(Context context) {
        // Column names and order here must match the names searchAll looks up, or
        // getColumnIndexOrThrow throws IllegalArgumentException.
        super(context, "schedule.db", TABLE,
                "title TEXT, date TEXT, comment TEXT, startTime TEXT, endTime TEXT, wholeDay INTEGER, remindTime TEXT, isPrivate INTEGER");
    }

    /**
     * Synchronized so two threads racing on the first call still get one helper; the context
     * matters only on that first call.
     */
    public static synchronized DbScheduleController getInstance(Context context) {
        if (instance == null) {
            instance = new DbScheduleController(context);
        }
        return instance;
    }

    public List<Schedule> searchAll() {
        List<Schedule> list = new ArrayList<>();
        // No filter, ordered by _id; the cursor is closed by try-with-resources even when mapping
        // a row throws.
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                Schedule s = new Schedule();
                // _id is not among the columns declared in the constructor, yet it is read like
                // the others here.
                s.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                s.title = c.getString(c.getColumnIndexOrThrow("title"));
                s.date = c.getString(c.getColumnIndexOrThrow("date"));
                s.comment = c.getString(c.getColumnIndexOrThrow("comment"));
                s.startTime = c.getString(c.getColumnIndexOrThrow("startTime"));
                s.endTime = c.getString(c.getColumnIndexOrThrow("endTime"));
                // Integer flag read as a boolean: only 1 gives true, so 0 or 2 both give false.
                s.wholeDay = c.getInt(c.getColumnIndexOrThrow("wholeDay")) == 1;
                s.remindTime = c.getString(c.getColumnIndexOrThrow("remindTime"));
                // Same rule as wholeDay: only a stored 1 marks the entry private.
                s.isPrivate = c.getInt(c.getColumnIndexOrThrow("isPrivate")) == 1;
                list.add(s);
            }
        }
        // Rows are added in _id order; with no rows the list is empty, not null.
        return list;
    }
}
