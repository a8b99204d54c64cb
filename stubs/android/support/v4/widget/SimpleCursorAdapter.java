package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;

/**
 * Stand-in for the support library's simple cursor adapter
 * (android.support.v4.widget.SimpleCursorAdapter): keeps the from-column names (mOriginalFrom) and
 * their indexes in the cursor (mFrom).
 */
public abstract class SimpleCursorAdapter extends CursorAdapter {
    public int[] mFrom;
    public String[] mOriginalFrom;

    public SimpleCursorAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, cursor, flags);
        this.mOriginalFrom = from;
        findColumns(cursor, from);
    }

    /**
     * Finds the indexes of the from-columns in the cursor.
     */
    public void findColumns(Cursor cursor, String[] from) {
        if (cursor == null) {
            return;
        }
        this.mFrom = new int[from.length];
        for (int i = 0; i < from.length; i++) {
            this.mFrom[i] = cursor.getColumnIndexOrThrow(from[i]);
        }
    }
}
