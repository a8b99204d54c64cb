/*
 * Closes the confirmation dialog from ClearDataClickListener; the constructor argument is not
 * kept.
 */
package app.listeners;

import android.content.DialogInterface;

public class DismissAlertListener implements DialogInterface.OnClickListener {
    public DismissAlertListener(ClearDataClickListener clearDataClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
