package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;

/**
 * Stand-in for the support library's simple cursor adapter
 * (android.support.v4.widget.SimpleCursorAdapter): keeps the from-column names (p) and
 * their indexes in the cursor (o).
 */
public abstract class SimpleCursorAdapter extends CursorAdapter {
    public int[] o;
    public String[] p;

    public SimpleCursorAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, cursor, flags);
        this.p = from;
        a(cursor, from);
    }

    /**
     * Finds the indexes of the from-columns in the cursor.
     */
    public void a(Cursor cursor, String[] from) {
        if (cursor == null) {
            return;
        }
        this.o = new int[from.length];
        for (int i = 0; i < from.length; i++) {
            this.o[i] = cursor.getColumnIndexOrThrow(from[i]);
        }
    }
}
