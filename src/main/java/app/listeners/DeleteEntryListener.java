/*
 * Deletes the long-pressed entry by removing its photo file and its database row, then requeries
 * the table, moves the adapter onto the fresh cursor and shows a toast. It relies on
 * EntryLongClickListener having moved activity.cursor to the pressed row before the dialog opened.
 */
package app.listeners;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.support.v4.widget.CursorAdapter;
import android.widget.Toast;

import java.io.File;

public class DeleteEntryListener implements DialogInterface.OnClickListener {

    /**
     * Long click listener class.
     */
    public final EntryLongClickListener parent;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Column 4 of the queryEntries projection is the image path and column 0 is _id; both are
        // read before activity.cursor is replaced by the new query, whose position is not on the
        // pressed row.
        final String rutafoto = parent.activity.cursor.getString(4);
        parent.activity.currentFile = new File(rutafoto);
        // A missing file is skipped, so the row is still deleted when the photo is already gone.
        if (parent.activity.currentFile.exists()) {
            parent.activity.currentFile.delete();
        }
        // The where clause is built from the row id, e.g. id 7 gives "_id=7", with no selection
        // arguments.
        parent.activity.dbHelper.database.delete("entrada",
                "_id=" + parent.activity.cursor.getLong(0), null);
        // Requerying lets the list reflect the deletion; startManagingCursor hands the new
        // cursor's lifecycle to the activity.
        parent.activity.cursor = parent.activity.dbHelper.queryEntries();
        parent.activity.startManagingCursor(parent.activity.cursor);
        Cursor newCursor = parent.activity.cursor;
        // Column lookups are redone against the new cursor using the adapter's mOriginalFrom
        // names.
        parent.activity.adapter.findColumns(newCursor,
                parent.activity.adapter.mOriginalFrom);
        // Swap the adapter's cursor, moving its observers to the new cursor
        Cursor oldCursor = parent.activity.adapter.mCursor;
        if (newCursor != oldCursor) {
            if (oldCursor != null) {
                CursorAdapter.ChangeObserver changeObserver = parent.activity.adapter.mChangeObserver;
                if (changeObserver != null) {
                    oldCursor.unregisterContentObserver(changeObserver);
                }
                DataSetObserver dataSetObserver = parent.activity.adapter.mDataSetObserver;
                if (dataSetObserver != null) {
                    oldCursor.unregisterDataSetObserver(dataSetObserver);
                }
            }
            parent.activity.adapter.mCursor = newCursor;
            if (newCursor != null) {
                CursorAdapter.ChangeObserver changeObserver = parent.activity.adapter.mChangeObserver;
                if (changeObserver != null) {
                    newCursor.registerContentObserver(changeObserver);
                }
                DataSetObserver dataSetObserver = parent.activity.adapter.mDataSetObserver;
                if (dataSetObserver != null) {
                    newCursor.registerDataSetObserver(dataSetObserver);
                }
                // getColumnIndexOrThrow throws if the query ever lacks an _id column.
                parent.activity.adapter.mRowIDColumn = newCursor.getColumnIndexOrThrow("_id");
                parent.activity.adapter.mDataValid = true;
                parent.activity.adapter.notifyDataSetChanged();
            } else {
                // With no cursor, mRowIDColumn becomes -1 and observers are told the data is invalid.
                parent.activity.adapter.mRowIDColumn = -1;
                parent.activity.adapter.mDataValid = false;
                parent.activity.adapter.notifyDataSetInvalidated();
            }
        }
        // This notification runs even when the cursor was not swapped, so the list is told to
        // redraw in every case.
        parent.activity.adapter.notifyDataSetChanged();
        Toast toast =
                Toast.makeText(parent.activity.getApplicationContext(),
                        "Borrando datos", Toast.LENGTH_LONG);
        toast.show();
    }

    public DeleteEntryListener(EntryLongClickListener entryLongClickListener) {
        this.parent = entryLongClickListener;
    }
}
