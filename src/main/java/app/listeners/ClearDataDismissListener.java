/*
 * Closes the confirm-clear dialog without changing anything; the constructor argument is accepted
 * but not kept.
 */
package app.listeners;

import android.content.DialogInterface;

public class ClearDataDismissListener implements DialogInterface.OnClickListener {

    public ClearDataDismissListener(ClearDataClickListener2 clearDataListener) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
