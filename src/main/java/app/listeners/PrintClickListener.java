package app.listeners;

import android.view.View;

import com.jaldenor.fotocoordenadas.VisorActivity;

/**
 * Listens for clicks that print the photo.
 *
 */

public class PrintClickListener implements View.OnClickListener {

    /**
     * Activity.
     */
    public final VisorActivity activity;

    /**
     * Create a new instance of the class.
     * @param activity Activity.
     */
    public PrintClickListener(VisorActivity activity) {
        this.activity = activity;
    }

    /**
     * Event listener for button click.
     */
    @Override
    public void onClick(View view) {
        // printPhoto is static, so the activity instance is passed in explicitly.
        VisorActivity.printPhoto(activity);
    }
}
