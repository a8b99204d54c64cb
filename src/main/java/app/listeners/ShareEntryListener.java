/*
 * Shares the long-pressed entry's photo and coordinates through the system chooser, then closes
 * the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareEntryListener implements DialogInterface.OnClickListener {

    /**
     * Long click listener class.
     */
    public final EntryLongClickListener parent;

    /**
     * Constructor.
     *
     * @param parent Long click listener class.
     */
    public ShareEntryListener(EntryLongClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int i) {
        final String columLatitud = parent.activity.cursor.getString(1);
        final String columLongitud = parent.activity.cursor.getString(2);
        final String rutafoto = parent.activity.cursor.getString(4);
        // The text puts latitude and longitude on separate lines, e.g. "LAT: 40.1" then "LONG:
        // -3.2"; the chooser title repeats both.
        final String columlatlng = "My coordinates are:" + "\n" + "LAT: " + columLatitud + "\n" + "LONG: " +
                columLongitud;
        final Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // The photo is attached as a file URI built from the image path in column 4.
        share.putExtra(
                Intent.EXTRA_STREAM,
                Uri.fromFile(new File(rutafoto))
        );
        share.putExtra(Intent.EXTRA_TEXT, columlatlng);
        parent.activity.startActivity(Intent.createChooser(share, "Lat: " + columLatitud + "\n" +
                "Long: " + columLongitud));
        dialog.dismiss();
    }
}
