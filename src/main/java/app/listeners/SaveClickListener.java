/*
 * Saves the current capture as a new database entry, clears the form and returns to
 * FullscreenActivity. The click reads the two coordinate views and the comment, inserts them with
 * the photo path, then resets the activity's texts, views and thumbnail before finishing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaldenor.fotocoordenadas.FullscreenActivity;
import com.jaldenor.fotocoordenadas.MainActivity1;
import com.jaldenor.fotocoordenadas.R;

public class SaveClickListener  implements  View.OnClickListener{

    /**
     * Main activity class.
     */
    public final MainActivity1 activity;

    /**
     * Creates a new listener class.
     * @param activity Main activity class.
     */
    public SaveClickListener (MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The latitude view's text goes into longitudeText and the longitude view's into
        // latitudeText; insertEntry takes them in that same crossed order, so the latitude view's
        // text lands in the latitud column.
        activity.longitudeText = activity.latValueView.getText().toString();
        activity.latitudeText = activity.longValueView.getText().toString();
        activity.commentText = activity.commentInput.getText().toString();
        final String photoPath = MainActivity1.getPhotoFile(activity).toString();
        activity.dbHelper.insertEntry(activity.longitudeText, activity.latitudeText, activity.commentText, photoPath);
        Toast toast1 = Toast.makeText(activity.getApplicationContext(),R.string.guardando_datos, Toast.LENGTH_SHORT);
        toast1.show();
        activity.longitudeText = " ";
        activity.latitudeText = " ";
        activity.commentText = " ";
        activity.latValueView.setText("");
        activity.longValueView.setText("");
        activity.commentInput.setText("");
        activity.thumbnail = null;
        // CLEAR_TOP with SINGLE_TOP reuses a FullscreenActivity already on the back stack, and
        // finish() removes this form from it.
        final Intent intent = new Intent(activity.getApplicationContext(), FullscreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
