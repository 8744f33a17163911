package com.zy.cooking.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The module's database "cooking.db": recipes the user keeps. */
public class CookingDb extends SQLiteOpenHelper {
    public static final String TABLE = "recipe";
    private static CookingDb instance;

    private CookingDb(Context context) {
        super(context.getApplicationContext(), "cooking.db", null, 1);
    }

    public static synchronized CookingDb getInstance(Context context) {
        if (instance == null) {
            instance = new CookingDb(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Deletes every row. */
    public void deleteAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
