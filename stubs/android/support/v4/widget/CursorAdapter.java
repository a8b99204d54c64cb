package android.support.v4.widget;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.widget.BaseAdapter;

/**
 * Stand-in for the support library's cursor adapter (android.support.v4.widget.CursorAdapter):
 * count, items and ids follow the cursor mCursor while the data is valid (mDataValid).
 */
public abstract class CursorAdapter extends BaseAdapter {
    public static final int FLAG_REGISTER_CONTENT_OBSERVER = 2;
    public boolean mDataValid;
    public Cursor mCursor;
    /**
     * Index of the _id column.
     */
    public int mRowIDColumn;
    public ChangeObserver mChangeObserver;
    public DataSetObserver mDataSetObserver;

    /**
     * With FLAG_REGISTER_CONTENT_OBSERVER both observers are registered on the cursor.
     */
    public CursorAdapter(Context context, Cursor cursor, int flags) {
        this.mCursor = cursor;
        this.mDataValid = cursor != null;
        this.mRowIDColumn = this.mDataValid ? cursor.getColumnIndexOrThrow("_id") : -1;
        if ((flags & FLAG_REGISTER_CONTENT_OBSERVER) == FLAG_REGISTER_CONTENT_OBSERVER) {
            this.mChangeObserver = new ChangeObserver();
            this.mDataSetObserver = new MyDataSetObserver();
            if (this.mDataValid) {
                cursor.registerContentObserver(this.mChangeObserver);
                cursor.registerDataSetObserver(this.mDataSetObserver);
            }
        }
    }

    @Override
    public int getCount() {
        return this.mDataValid && this.mCursor != null ? this.mCursor.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (this.mDataValid && this.mCursor != null) {
            this.mCursor.moveToPosition(position);
            return this.mCursor;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (this.mDataValid && this.mCursor != null && this.mCursor.moveToPosition(position)) {
            return this.mCursor.getLong(this.mRowIDColumn);
        }
        return 0;
    }

    /**
     * Content observer of the cursor; without auto-requery a change needs no work here.
     */
    public class ChangeObserver extends ContentObserver {
        public ChangeObserver() {
            super(new Handler());
        }
    }

    /**
     * Marks the data valid or invalid and tells the list.
     */
    public class MyDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            mDataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            mDataValid = false;
            notifyDataSetInvalidated();
        }
    }
}
