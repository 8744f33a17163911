/*
 * Runs the client's query for a constraint on the filter's worker thread, then, on the UI thread,
 * hands the resulting cursor to the client. The client owns the cursor: performFiltering only
 * counts it and passes it on, and publishResults checks it against the client's current cursor
 * before calling changeCursor.
 */
package com.zy.app.devappcollection.base;

import android.database.Cursor;
import android.widget.Filter;

/**
 * Filters a cursor adapter: the client runs the query for a constraint and takes the new cursor.
 */
public class CursorFilter extends Filter {

    public interface CursorFilterClient {
        CharSequence convertToString(Cursor cursor);

        Cursor runQueryOnBackgroundThread(CharSequence constraint);

        Cursor getCursor();

        void changeCursor(Cursor cursor);
    }

    public final CursorFilterClient client;

    public CursorFilter(CursorFilterClient client) {
        this.client = client;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return client.convertToString((Cursor) resultValue);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = client.runQueryOnBackgroundThread(constraint);
        FilterResults results = new FilterResults();
        // A null cursor from the query gives a count of 0 and null values.
        results.count = cursor == null ? 0 : cursor.getCount();
        results.values = cursor;
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        Cursor old = client.getCursor();
        // A null result leaves the current cursor in place, and the same cursor is not passed back
        // again, so changeCursor runs only for a different cursor.
        if (results.values != null && results.values != old) {
            client.changeCursor((Cursor) results.values);
        }
    }
}
