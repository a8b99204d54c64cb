/*
 * Carries out the confirmed clear and returns the screen to its state before a capture. It blanks
 * the activity's stored texts, empties and hides the coordinate and comment views, drops the full
 * bitmap, removes the image and the save and cancel buttons, and shows the capture button again.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.jaldenor.fotocoordenadas.MainActivity1;

public class ClearDataConfirmListener implements DialogInterface.OnClickListener {

    public final ClearDataClickListener2 clearDataListener;

    public ClearDataConfirmListener(ClearDataClickListener2 clearDataListener) {
        this.clearDataListener = clearDataListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // limpiar formulario, quitar foto
        MainActivity1 mainActivity = this.clearDataListener.mainActivity;
        // The stored strings are reset to a single space, while the views below get empty text.
        mainActivity.longitudeText = " ";
        mainActivity.latitudeText = " ";
        mainActivity.commentText = " ";
        mainActivity.latValueView.setText("");
        this.clearDataListener.mainActivity.longValueView.setText("");
        this.clearDataListener.mainActivity.commentInput.setText("");
        // Nulling the reference releases the activity's hold on the image; the photo file on
        // storage is not touched.
        this.clearDataListener.mainActivity.fullBitmap = null;
        // INVISIBLE keeps these views' layout space, whereas GONE on the image and buttons below
        // removes it.
        this.clearDataListener.mainActivity.latValueView.setVisibility(View.INVISIBLE);
        this.clearDataListener.mainActivity.longValueView.setVisibility(View.INVISIBLE);
        this.clearDataListener.mainActivity.commentInput.setVisibility(View.INVISIBLE);
        this.clearDataListener.mainActivity.longView.setVisibility(View.INVISIBLE);
        this.clearDataListener.mainActivity.latView.setVisibility(View.INVISIBLE);
        this.clearDataListener.mainActivity.imageView.setVisibility(View.GONE);
        this.clearDataListener.mainActivity.captureButton.setVisibility(View.VISIBLE);
        this.clearDataListener.mainActivity.saveButton.setVisibility(View.GONE);
        this.clearDataListener.mainActivity.cancelButton.setVisibility(View.GONE);
    }
}
