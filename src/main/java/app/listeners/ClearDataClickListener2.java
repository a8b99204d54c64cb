/*
 * Asks the user to confirm clearing the form. Accept goes to ClearDataConfirmListener, which
 * resets the activity's fields and views; exit goes to ClearDataDismissListener, which only closes
 * the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.jaldenor.fotocoordenadas.MainActivity1;
import com.jaldenor.fotocoordenadas.R;

public class ClearDataClickListener2 implements View.OnClickListener {

    public final MainActivity1 mainActivity;

    public ClearDataClickListener2(MainActivity1 mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this.mainActivity);

        alert.setIcon(R.drawable.icono_aviso);
        alert.setTitle(R.string.borrando_datos);
        alert.setMessage(R.string.confirmar_borrado);
        alert.setPositiveButton(R.string.aceptar,new ClearDataConfirmListener(this));
        alert.setNegativeButton(R.string.salir,new ClearDataDismissListener(this));
        alert.show();
    }
}
