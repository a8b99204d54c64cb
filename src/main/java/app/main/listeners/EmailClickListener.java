package app.main.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.jaldenor.fotocoordenadas.ApliActivity;

public class EmailClickListener implements View.OnClickListener {

    /**
     * Com activity class.
     */
    public final ApliActivity activity;

    /**
     * Creates a new listener class.
     * @param activity Com activity class.
     */
    public EmailClickListener(ApliActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the mail app addressed to the tapped address.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + ((TextView) view).getText()));
        activity.startActivity(intent);
    }
}
