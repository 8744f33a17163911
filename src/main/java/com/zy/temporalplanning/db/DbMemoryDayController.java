package com.zy.temporalplanning.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zy.temporalplanning.entity.MemoryDay;

import java.util.ArrayList;
import java.util.List;

/** The memorial days, in the database "memoryday.db". */
public class DbMemoryDayController extends SQLiteOpenHelper {
    public static final String TABLE = "memory_day";
    private static DbMemoryDayController instance;

    private DbMemoryDayController(Context context) {
        super(context.getApplicationContext(), "memoryday.db", null, 1);
    }

    public static synchronized DbMemoryDayController getInstance(Context context) {
        if (instance == null) {
            instance = new DbMemoryDayController(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, date TEXT, top INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<MemoryDay> searchAll() {
        List<MemoryDay> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                MemoryDay m = new MemoryDay();
                m.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                m.title = c.getString(c.getColumnIndexOrThrow("title"));
                m.date = c.getString(c.getColumnIndexOrThrow("date"));
                m.top = c.getInt(c.getColumnIndexOrThrow("top")) == 1;
                list.add(m);
            }
        }
        return list;
    }

    public void deleteAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
