package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * open must be called before insertEntry or queryEntries, because database stays null until then.
 */
public class EntryDbAdapter {

    public SQLiteDatabase database;
    public static class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * static creation query for database
         */
        private static final String DATABASE_CREATE =
                "create table entrada (_id integer primary key autoincrement, "
                        + "latitud text not null, longitud text not null, comentario text not null,"
                        + "image text not null);";

        /**
         * Database name
         */
        private static final String DATABASE_NAME = "entradadb";

        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade for databases created at a lower
         * version.
         */
        private static final int DATABASE_VERSION = 2;


        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * called when no database exists in disk and the helper class needs
         * to create a new one
         *
         */
        @Override
        public void onCreate(SQLiteDatabase db){
            db.execSQL(DATABASE_CREATE);

        }

        /**
         * called while try to open database with different version
         *
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {

            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
        }

    }

    public DatabaseHelper dbHelper;

    public final Context context;

    public EntryDbAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * Inserts a new entry into the table.
     *
     * @param latitud,
     * @param longitud,
     * @param comentario,
     * @param image
     * @return the row ID of the newly inserted row, or -1 if an error occurred
     */
    public long insertEntry(String latitud, String longitud, String comentario, String image) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("latitud", latitud);
        initialValues.put("longitud", longitud);
        initialValues.put("comentario", comentario);
        initialValues.put("image", image);
        // Every column is not null, so a null argument makes the insert fail and return -1.
        return database.insert("entrada", null, initialValues);
    }

    /**
     * Column order is fixed: listeners read 0 as _id, 1 latitud, 2 longitud, 3 comentario and 4
     * image. _id must stay, because the list adapter looks it up by name.
     */
    public Cursor queryEntries() {
        return database.query("entrada", new String[]{"_id",
                        "latitud", "longitud", "comentario", "image"}, null,
                null, null, null, null);
    }

    public EntryDbAdapter open(){
        dbHelper = new DatabaseHelper(context);
        // On first open this creates the table through onCreate.
        database = dbHelper.getWritableDatabase();
        return this;
    }

    private static final String TAG = "DiscosDbAdapter";
}
