/*
 * Opens MostrarMapaActivity for the long-pressed entry, passing its latitude, longitude, comment
 * and photo path as extras.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.jaldenor.fotocoordenadas.MostrarMapaActivity;

public class ShowMapListener implements DialogInterface.OnClickListener {

    /**
     * Long click listener class.
     */
    public final EntryLongClickListener parent;

    /**
     * Constructor.
     *
     * @param parent Long click listener class.
     */
    public ShowMapListener(EntryLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // If any of columns 1 to 4 is null, only an error toast appears; the second test is the
        // exact negation of this one, so exactly one branch runs.
        if (parent.activity.cursor.getString(1) == null || parent.activity.cursor.getString(2) == null || parent.activity.cursor.getString(3) == null || parent.activity.cursor.getString(4) == null) {
            Toast.makeText(parent.activity.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
        }
        if (parent.activity.cursor.getString(1) != null && parent.activity.cursor.getString(2) != null && parent.activity.cursor.getString(3) != null && parent.activity.cursor.getString(4) != null) {
            final Intent intent = new Intent(parent.activity.getApplicationContext(),
                    MostrarMapaActivity.class);
            // The stored strings are passed unchanged, so the map activity receives the
            // coordinates as text.
            intent.putExtra("latitud", parent.activity.cursor.getString(1));
            intent.putExtra("longitud", parent.activity.cursor.getString(2));
            intent.putExtra("comentario", parent.activity.cursor.getString(3));
            intent.putExtra("foto", parent.activity.cursor.getString(4));
            parent.activity.startActivity(intent);
        }
    }
}
