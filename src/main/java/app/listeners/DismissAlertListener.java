package app.listeners;

import android.content.DialogInterface;

/**
 * Negative button of the clear-data dialog. It only dismisses, and the constructor argument is
 * ignored.
 */
public class DismissAlertListener implements DialogInterface.OnClickListener {
    public DismissAlertListener(ClearDataClickListener clearDataClickListener) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i2) {
        dialogInterface.dismiss();
    }
}
