package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.jaldenor.fotocoordenadas.FullscreenActivity;
import com.jaldenor.fotocoordenadas.R;

public class EntryLongClickListener implements AdapterView.OnItemLongClickListener {
        public final FullscreenActivity activity;

        public EntryLongClickListener(FullscreenActivity activity){
            this.activity = activity;
        }
        /**
         * All three buttons act on the pressed row, where activity.cursor is moved. Returning true
         * consumes the long press, so the item click does not also fire.
         */
        public boolean onItemLongClick(AdapterView<?> a, View v, int position,
                                       long id) {
            activity.cursor.moveToPosition(position);
            final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setTitle(R.string.Elegiracion);
            alert.setPositiveButton(R.string.Compartirfoto, new ShareEntryListener(this));
            alert.setNegativeButton(R.string.Borrarselecionado, new DeleteEntryListener(this));
            alert.setNeutralButton(R.string.Verenmapa, new ShowMapListener(this));
            alert.show();
            return true;
        }

}
