package android.support.v4.widget;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.widget.BaseAdapter;

/**
 * Stand-in for the support library's cursor adapter (android.support.v4.widget.CursorAdapter):
 * count, items and ids follow the cursor c while the data is valid (a).
 */
public abstract class CursorAdapter extends BaseAdapter {
    /**
     * Data valid.
     */
    public boolean a;
    public Cursor c;
    /**
     * Index of the _id column.
     */
    public int e;
    public ChangeObserver f;
    public DataSetObserver g;

    /**
     * With flag 2 both observers are registered on the cursor.
     */
    public CursorAdapter(Context context, Cursor cursor, int flags) {
        this.c = cursor;
        this.a = cursor != null;
        this.e = this.a ? cursor.getColumnIndexOrThrow("_id") : -1;
        if ((flags & 2) == 2) {
            this.f = new ChangeObserver();
            this.g = new MyDataSetObserver();
            if (this.a) {
                cursor.registerContentObserver(this.f);
                cursor.registerDataSetObserver(this.g);
            }
        }
    }

    @Override
    public int getCount() {
        return this.a && this.c != null ? this.c.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (this.a && this.c != null) {
            this.c.moveToPosition(position);
            return this.c;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (this.a && this.c != null && this.c.moveToPosition(position)) {
            return this.c.getLong(this.e);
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
            a = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            a = false;
            notifyDataSetInvalidated();
        }
    }
}
