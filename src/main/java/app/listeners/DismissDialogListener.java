package app.listeners;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the parent passed to the constructor is not kept.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Create a new listener.
     *
     * @param parent CapturePhotoClickListener class.
     */
    public DismissDialogListener(CapturePhotoClickListener parent) {
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();
    }
}
