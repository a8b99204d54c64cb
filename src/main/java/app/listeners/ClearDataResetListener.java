/*
 * Resets the form in the same steps as ClearDataConfirmListener, but reaches the activity through
 * a ClearDataClickListener's activity field instead of through a ClearDataClickListener2.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.jaldenor.fotocoordenadas.MainActivity1;

public class ClearDataResetListener implements DialogInterface.OnClickListener {

    public final ClearDataClickListener clearDataDialog;

    public ClearDataResetListener(ClearDataClickListener clearDataDialog) {
        this.clearDataDialog = clearDataDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // limpiar formulario, quitar foto
        MainActivity1 activity = this.clearDataDialog.activity;
        // The stored texts get a single space, while the views get empty text.
        activity.longitudeText = " ";
        activity.latitudeText = " ";
        activity.commentText = " ";
        activity.latValueView.setText("");
        this.clearDataDialog.activity.longValueView.setText("");
        this.clearDataDialog.activity.commentInput.setText("");
        // Dropping the bitmap reference leaves the saved photo file in place.
        this.clearDataDialog.activity.fullBitmap = null;
        this.clearDataDialog.activity.latValueView.setVisibility(View.INVISIBLE);
        this.clearDataDialog.activity.longValueView.setVisibility(View.INVISIBLE);
        this.clearDataDialog.activity.commentInput.setVisibility(View.INVISIBLE);
        this.clearDataDialog.activity.longView.setVisibility(View.INVISIBLE);
        this.clearDataDialog.activity.latView.setVisibility(View.INVISIBLE);
        this.clearDataDialog.activity.imageView.setVisibility(View.GONE);
        // Only the capture button stays visible, so the next step the screen offers is a new
        // capture.
        this.clearDataDialog.activity.captureButton.setVisibility(View.VISIBLE);
        this.clearDataDialog.activity.saveButton.setVisibility(View.GONE);
        this.clearDataDialog.activity.cancelButton.setVisibility(View.GONE);
    }
}
