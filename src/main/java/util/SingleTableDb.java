/*
 * Opens a SQLite file at version 1 whose onCreate makes one table with an autoincrement _id plus
 * the caller's columns.
 */
package util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** A module's database file with one table: an _id key and the given columns. */
public class SingleTableDb extends SQLiteOpenHelper {
    public final String table;
    private final String columns;

    public SingleTableDb(Context context, String dbName, String table, String columns) {
        // The application context keeps the helper from holding an activity.
        super(context.getApplicationContext(), dbName, null, 1);
        this.table = table;
        this.columns = columns;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // columns is spliced in as given, e.g. "name TEXT, score INTEGER"; this runs only when the
        // file is first created.
        db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + columns + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Deletes every row. */
    public void deleteAll() {
        getWritableDatabase().delete(table, null, null);
    }
}
