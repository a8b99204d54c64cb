/*
 * Opens the tapped entry in VisorActivity, passing the image path, latitude, longitude and comment
 * from the activity's cursor row, with "Borrar" set to "no".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jaldenor.fotocoordenadas.FullscreenActivity;
import com.jaldenor.fotocoordenadas.VisorActivity;

public class OpenEntryListener implements AdapterView.OnItemClickListener {

    public final FullscreenActivity activity;

    public OpenEntryListener(FullscreenActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, final long id){
        // Moving the cursor first makes the columns read below belong to the tapped row.
        activity.cursor.moveToPosition(position);
        // A null image path in column 4 shows an error toast and starts no viewer; the two checks
        // exclude each other.
        if (activity.cursor.getString(4) == null) {
            Toast toast1 =
                    Toast.makeText(activity.getApplicationContext(),
                            "Error cargando datos", Toast.LENGTH_SHORT);

            toast1.show();
        }
        if (activity.cursor.getString(4) != null) {
            final Intent intent = new Intent(activity.getApplicationContext(), VisorActivity.class);
            intent.putExtra("ruta", activity.cursor.getString(4));
            intent.putExtra("Borrar", "no");
            intent.putExtra("latitud", activity.cursor.getString(1));
            intent.putExtra("longitud", activity.cursor.getString(2));
            intent.putExtra("comentario", activity.cursor.getString(3));
            activity.startActivity(intent);
        }
    }
}
