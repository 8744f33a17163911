package com.zy.temporalplanning.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zy.temporalplanning.entity.Schedule;

import java.util.ArrayList;
import java.util.List;

/** The schedule entries, in the database "schedule.db". */
public class DbScheduleController extends SQLiteOpenHelper {
    public static final String TABLE = "schedule";
    private static DbScheduleController instance;

    private DbScheduleController(Context context) {
        super(context.getApplicationContext(), "schedule.db", null, 1);
    }

    public static synchronized DbScheduleController getInstance(Context context) {
        if (instance == null) {
            instance = new DbScheduleController(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, date TEXT,"
                + " comment TEXT, startTime TEXT, endTime TEXT, wholeDay INTEGER, remindTime TEXT, isPrivate INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Schedule> searchAll() {
        List<Schedule> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                Schedule s = new Schedule();
                s.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                s.title = c.getString(c.getColumnIndexOrThrow("title"));
                s.date = c.getString(c.getColumnIndexOrThrow("date"));
                s.comment = c.getString(c.getColumnIndexOrThrow("comment"));
                s.startTime = c.getString(c.getColumnIndexOrThrow("startTime"));
                s.endTime = c.getString(c.getColumnIndexOrThrow("endTime"));
                s.wholeDay = c.getInt(c.getColumnIndexOrThrow("wholeDay")) == 1;
                s.remindTime = c.getString(c.getColumnIndexOrThrow("remindTime"));
                s.isPrivate = c.getInt(c.getColumnIndexOrThrow("isPrivate")) == 1;
                list.add(s);
            }
        }
        return list;
    }

    public void deleteAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
