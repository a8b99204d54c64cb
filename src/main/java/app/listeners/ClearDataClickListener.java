/*
 * Asks for confirmation before any data is cleared: a click builds a warning dialog whose accept
 * button goes to ClearDataResetListener and whose exit button goes to DismissAlertListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.jaldenor.fotocoordenadas.MainActivity1;
import com.jaldenor.fotocoordenadas.R;

public class ClearDataClickListener implements View.OnClickListener{
    /**
     * Main activity class.
     */
    public final MainActivity1 activity;

    /**
     * Creates a new listener class.
     * @param activity Main activity class.
     */
    public ClearDataClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0){
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setIcon(R.drawable.icono_aviso);
        alert.setTitle(R.string.borrando_datos);
        alert.setMessage(R.string.confirmar_borrado);
        // Nothing is cleared by the click itself; only the positive button's listener acts.
        alert.setPositiveButton(R.string.aceptar, new ClearDataResetListener(this));
        alert.setNegativeButton(R.string.salir, new DismissAlertListener(this));
        alert.show();
    }
}
