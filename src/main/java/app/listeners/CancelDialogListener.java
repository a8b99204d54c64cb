package app.listeners;

import android.content.DialogInterface;

/**
 * Dismisses only; the constructor argument is ignored.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * Create a new listener.
     *
     * @param parent CapturePhotoClickListener class.
     */
    public CancelDialogListener(CapturePhotoClickListener parent) {
    }

    public void onClick(DialogInterface dialog, int arg1){
        dialog.dismiss();
    }
}
