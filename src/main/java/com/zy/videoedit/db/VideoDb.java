package com.zy.videoedit.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The module's database "videoedit.db": the edited videos. */
public class VideoDb extends SQLiteOpenHelper {
    public static final String TABLE = "video";
    private static VideoDb instance;

    private VideoDb(Context context) {
        super(context.getApplicationContext(), "videoedit.db", null, 1);
    }

    public static synchronized VideoDb getInstance(Context context) {
        if (instance == null) {
            instance = new VideoDb(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Deletes every row. */
    public void deleteAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
