package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jaldenor.fotocoordenadas.PreferencesPrintActivity;
import com.jaldenor.fotocoordenadas.VisorActivity;

/**
 * Listen event long click to button to print.
 *
 */

public class PreferencesLongClickListener implements  View.OnLongClickListener{
    /**
     * Activity.
     */
    public final VisorActivity activity;

    /**
     * Create a new instance of the class.
     * @param activity Activity.
     */
    public PreferencesLongClickListener(VisorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Opens the print preferences screen.
        Intent intent = new Intent(activity.getApplicationContext(), PreferencesPrintActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // Returning true consumes the long press, so no regular click is delivered afterwards.
        return true;
    }
}
