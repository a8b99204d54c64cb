/*
 * Saves the current entry. It reads the coordinate and comment views into the activity's text
 * fields and inserts them, together with the photo path, through dbHelper. It then blanks the
 * form, brings up FullscreenActivity and finishes this activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaldenor.fotocoordenadas.FullscreenActivity;
import com.jaldenor.fotocoordenadas.MainActivity1;
import com.jaldenor.fotocoordenadas.R;

public class SaveDataClickListener implements View.OnClickListener {

    public final MainActivity1 mainActivity;

    public SaveDataClickListener(MainActivity1 mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {

        // obtener datos ingresados
        this.mainActivity.longitudeText = this.mainActivity.latValueView.getText().toString();
        this.mainActivity.latitudeText = this.mainActivity.longValueView.getText().toString();
        this.mainActivity.commentText = this.mainActivity.commentInput.getText().toString();
        // getPhotoFile returns the file set when the camera was launched, and its path string is
        // what the entry stores.
        String photoPath = MainActivity1.getPhotoFile(this.mainActivity).toString();
        this.mainActivity.dbHelper.insertEntry(this.mainActivity.longitudeText, this.mainActivity.latitudeText, this.mainActivity.commentText, photoPath);
        Toast.makeText(this.mainActivity.getApplicationContext(), R.string.guardando_datos, Toast.LENGTH_SHORT).show();
        this.mainActivity.longitudeText = " ";
        this.mainActivity.latitudeText = " ";
        this.mainActivity.commentText = " ";
        this.mainActivity.latValueView.setText("");
        this.mainActivity.longValueView.setText("");
        this.mainActivity.commentInput.setText("");
        // Only the thumbnail is dropped here; fullBitmap stays set, unlike in the clear listeners.
        this.mainActivity.thumbnail = null;
        // CLEAR_TOP with SINGLE_TOP reuses an existing FullscreenActivity in the task and closes
        // the activities above it instead of stacking a new copy; finish() then removes this
        // activity too.
        Intent intent = (new Intent(this.mainActivity.getApplicationContext(), FullscreenActivity.class)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.mainActivity.startActivity(intent);
        this.mainActivity.finish();
    }
}
