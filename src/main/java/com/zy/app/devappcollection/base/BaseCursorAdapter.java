package com.zy.app.devappcollection.base;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.FilterQueryProvider;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 数据库专用的游标适配器，基于Cursor的RecyclerView适配器，
 * 每一行数据通过ViewBinding绑定到视图。
 */
public abstract class BaseCursorAdapter<T extends ViewBinding> extends RecyclerView.Adapter<BaseCursorAdapter.CursorHolder> implements Filterable, CursorFilter.CursorFilterClient {

    /**
     * Adapter over a Cursor whose rows must have an "_id" column. Set data only through swapCursor
     * or changeCursor so dataValid, rowIdColumn and the observer stay consistent.
     */
    public boolean dataValid;

    public Cursor cursor;

    public int rowIdColumn;

    public CursorFilter cursorFilter;

    public FilterQueryProvider filterQueryProvider;

    public T binding;

    public DataSetObserver changeObserver;

    @Override
    public void onBindViewHolder(@NonNull CursorHolder holder, int position) {
        // RecyclerView binds only when getItemCount is above 0, which already requires dataValid.
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        // Both hooks see the cursor moved to this row, and bindItem runs before onItemBound.
        bindItem((T) holder.binding, cursor, position);
        onItemBound(holder, (T) holder.binding, cursor, position);
    }

    /**
     * <p>Replaces the cursor and closes the old one.</p>
     *
     * @param cursor new cursor.
     * @see #swapCursor(Cursor)
     */
    @Override
    public void changeCursor(Cursor cursor) {
        // Unlike swapCursor, this closes the replaced cursor. A null result (same cursor, or none
        // before) closes nothing.
        Cursor old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        // A null cursor gives an empty string.
        return cursor == null ? "" : cursor.toString();
    }

    /**
     * Creates the item binding and wraps it in a holder.
     * @return never null
     */
    @NonNull
    @Override
    public CursorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The field keeps only the last created binding; each row's own binding is in its holder.
        binding = createBinding(parent.getContext(), parent, false);
        return new CursorHolder<>(binding.getRoot(), binding);
    }

    /**
     * Swap in a new Cursor, returning the old Cursor.
     * The returned old Cursor is not closed.
     *
     * @param newCursor The new cursor to be used.
     * @return Returns the previously set Cursor, or null if there was not one.
     */
    public Cursor swapCursor(Cursor newCursor) {
        // Swapping in the current cursor returns null, so changeCursor will not close the cursor
        // still in use.
        if (newCursor == cursor) {
            return null;
        }
        Cursor oldCursor = cursor;
        // The change observer moves from the old cursor to the new one, so only the current cursor
        // reports changes.
        if (oldCursor != null && changeObserver != null) {
            oldCursor.unregisterDataSetObserver(changeObserver);
        }
        cursor = newCursor;
        if (newCursor != null) {
            if (changeObserver != null) {
                newCursor.registerDataSetObserver(changeObserver);
            }
            // This throws if "_id" is missing. The index is cached for getItemId.
            rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            dataValid = true;
            // notify the observers about the new cursor
            notifyDataSetChanged();
        } else {
            // With no cursor, the count becomes 0 and getItemId returns 0.
            rowIdColumn = -1;
            dataValid = false;
            // notify the observers about the lack of a data set
            notifyDataSetChanged();
        }
        return oldCursor;
    }

    /**
     * <p>Returns the cursor.</p>
     *
     * @return the cursor.
     */
    @Override
    public Cursor getCursor() {
        return cursor;
    }

    /**
     * <p>Returns the number of items in the cursor.</p>
     *
     * @return the number of items in the cursor.
     */
    @Override
    public int getItemCount() {
        if (dataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }
    
    /**
     * <p>Returns the unique id of the item located at the specified position.</p>
     *
     * @param position position of the item.
     * @return the unique id of the item.
     */
    @Override
    public long getItemId(int position) {
        // The result is 0 when data is invalid or the position is out of range.
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn);
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        // Created once and reused for all later filtering.
        if (cursorFilter == null) {
            cursorFilter = new CursorFilter(this);
        }
        return cursorFilter;
    }

    /**
     * <p>
     * Runs a query with the specified constraint. This query is requested by the
     * filter attached to this adapter.
     * </p>
     * <p>
     * If a {@link FilterQueryProvider} is set, it performs the query; otherwise
     * the current cursor is returned.
     * </p>
     *
     * @param constraint query constraint
     * @return Cursor
     * @see #getFilter()
     */
    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        if (filterQueryProvider != null) {
            return filterQueryProvider.runQuery(constraint);
        }
        // no query provider set: keep the current cursor
        return cursor;
    }

    /**
     * Bind item.
     *
     * @param binding  binding
     * @param cursor   cursor moved to the item's row
     * @param position position
     */
    public void bindItem(T binding, Cursor cursor, int position) {
    }

    public void onItemBound(CursorHolder holder, T binding, Cursor cursor, int position) {
    }

    public abstract T createBinding(Context context, @NonNull ViewGroup parent, boolean attachToParent);

    public static class CursorHolder<T> extends RecyclerView.ViewHolder{
        public T binding;

        public CursorHolder(@NonNull View itemView, T binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
