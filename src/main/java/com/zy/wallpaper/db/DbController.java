package com.zy.wallpaper.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The module's database "wallpaper.db": the saved wallpapers. */
public class DbController extends SQLiteOpenHelper {
    public static final String TABLE = "wallpaper";
    private static DbController instance;

    private DbController(Context context) {
        super(context.getApplicationContext(), "wallpaper.db", null, 1);
    }

    public static synchronized DbController getInstance(Context context) {
        if (instance == null) {
            instance = new DbController(context);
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
