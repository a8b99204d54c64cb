/*
 * Displays a photo with its latitude and longitude drawn over it, and prints that same composite
 * through the Android print framework. onCreate reads the photo path and coordinates from the
 * intent extras and the print settings from the default shared preferences. It then draws the text
 * on a full-size copy of the photo, shows it, and passes this activity to the print button's click
 * and long-click listeners. onRestart and onResume repeat the drawing with freshly read
 * preferences. printPhoto redoes the same drawing from the instance's fields and, on API 19 and
 * up, sends it to the PrintManager; it depends on onCreate having set path, the coordinates and
 * preferences.
 */
package com.jaldenor.fotocoordenadas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.widget.Button;
import android.widget.ImageView;

import android.support.v4.print.PrintHelper;

import app.listeners.PrintClickListener;
import app.listeners.PreferencesLongClickListener;

import java.io.File;

public class VisorActivity extends Activity {

    /**
     * Photo file path from the ruta extra; every redraw and printPhoto decode the image again from
     * this path.
     */
    public String path;
    public Integer width;
    public Integer height;
    public File file;
    /**
     * Coordinates are kept as the strings received and drawn as they are after "Lat: " and "Long:
     * ".
     */
    public String latitude;
    public String longitude;
    public Button printButton;
    public ImageView imageView;
    /**
     * Colour, placement and size are read from preferences; textSize holds a number as text and is
     * applied as the stroke width, not the text size.
     */
    public String colorPrint;
    public String position;
    public String textSize;
    /**
     * Baseline Y of each text line, set by the position switch; a position other than Start or
     * Bottom keeps the previous values.
     */
    public Integer latTextY;
    public Integer longTextY;
    /**
     * Set once in onCreate; printPhoto, onRestart and onResume all read current values through it.
     */
    public SharedPreferences preferences;

    /**
     * Works only through the given activity's fields and overwrites its preference, size and
     * offset fields as a side effect.
     */
    public static void printPhoto(VisorActivity visorActivity) {
        visorActivity.colorPrint = visorActivity.preferences.getString("listpref_colorprint","#000000");
        visorActivity.position = visorActivity.preferences.getString("listpref_position", "Start");
        visorActivity.textSize = visorActivity.preferences.getString("listpref_size_text", "10");
        // The size preference must parse as an integer, or new Integer throws
        // NumberFormatException.
        Integer textSizeNumber = new Integer(visorActivity.textSize);

        Paint blue = new Paint();
        Paint black = new Paint();
        // Both paints get the same preference colour, a fixed text size of 100 and an outline
        // stroke; Color.parseColor throws IllegalArgumentException on an unknown colour string.
        blue.setColor(Color.parseColor(visorActivity.colorPrint));
        blue.setTextSize(100);
        blue.setStrokeWidth(textSizeNumber);
        blue.setStyle(Paint.Style.STROKE);

        black.setColor(Color.parseColor(visorActivity.colorPrint));
        black.setTextSize(100);
        black.setStrokeWidth(textSizeNumber);
        black.setStyle(Paint.Style.STROKE);

        PrintHelper printHelper = new PrintHelper(visorActivity);
        // Modo de escala: ajustar la imagen a la página
        printHelper.mScaleMode = PrintHelper.SCALE_MODE_FIT;
        // decodeFile returns null for a path it can't decode, and the next line then throws.
        Bitmap photo = BitmapFactory.decodeFile(visorActivity.path);
        visorActivity.height = photo.getHeight();
        visorActivity.width = photo.getWidth();

        // Start puts the latitude at y 150 and the longitude at y 250 from the top; Bottom
        // measures from the image height, so a 3000-pixel-high photo gets 2700 and 2800.
        switch (visorActivity.position) {
            case "Start":
                visorActivity.longTextY = 250;
                visorActivity.latTextY = 150;
                break;
            case "Bottom":
                visorActivity.longTextY = visorActivity.height - 200;
                visorActivity.latTextY = visorActivity.height - 300;
                break;
        }
        // decodeFile gives an immutable bitmap that a Canvas can't draw on, so the photo is first
        // copied onto a new mutable ARGB_8888 bitmap of the same size; the text starts at x 50.
        Bitmap temp = Bitmap.createBitmap(visorActivity.width, visorActivity.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(temp);
        canvas.drawBitmap(photo, 0, 0, null);
        canvas.drawText("Lat: " + visorActivity.latitude, 50, visorActivity.latTextY, blue);
        canvas.drawText("Long: " + visorActivity.longitude, 50, visorActivity.longTextY, black);

        // Below API 19 nothing is printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && temp != null) {
            // Obtenemos el servicio de impresion del sistema operativo
            PrintManager printManager = (PrintManager) printHelper.mContext.getSystemService(Context.PRINT_SERVICE);

            // Configuramos las propiedades de impresion de la imagen pre-renderizada
            PrintAttributes attr;

            // Elegimos la orientación de la página según la imagen
            PrintAttributes.MediaSize size = null;

            // Orientation follows the composite: 4000x3000 is wide and prints landscape, while a
            // square or tall image prints portrait.
            boolean wideBitmap = temp.getWidth() > temp.getHeight();

            if (wideBitmap)
                size = PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE;

            else
                size = PrintAttributes.MediaSize.UNKNOWN_PORTRAIT;

            attr = new PrintAttributes.Builder().setMediaSize(size).
                    setColorMode(printHelper.mColorMode).build();


            // The job and the document are both named FotoC; PrintHelper's adapter renders temp
            // with the fit scale mode and the helper's colour mode.
            printManager.print("FotoC", printHelper.new PrintBitmapAdapter("FotoC", printHelper.mScaleMode, temp), attr);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        setContentView(R.layout.activity_visor);

        printButton = (Button) findViewById(R.id.button_impression);
        imageView = (ImageView) findViewById(R.id.imageVisor);

        //Recibo la información desde la actividad principal.
        Intent i = getIntent();
        Bundle bundle = i.getExtras();
        path = bundle.getString("ruta");
        latitude = bundle.getString("latitud", "36.5845");
        longitude = bundle.getString("longitud", "14.0235");
        bundle.getString("comentario", "FotosC");
        file = new File(path);

        //preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Uses the same reading and drawing steps as printPhoto, but stores the results in this
        // activity's fields and shows them in the ImageView instead of printing.
        colorPrint = preferences.getString("listpref_colorprint","#000000");
        position = preferences.getString("listpref_position", "Start");
        textSize = preferences.getString("listpref_size_text", "10");
        Integer textSizeNumber = new Integer(textSize);


        Paint blue = new Paint();
        Paint black = new Paint();
        blue.setColor(Color.parseColor(colorPrint));

        blue.setTextSize(100);
        blue.setStrokeWidth(textSizeNumber);
        blue.setStyle(Paint.Style.STROKE);

        black.setColor(Color.parseColor(colorPrint));


        black.setTextSize(100);
        black.setStrokeWidth(textSizeNumber);
        black.setStyle(Paint.Style.STROKE);


        Bitmap photo = BitmapFactory.decodeFile(path);
        height = photo.getHeight();
        width = photo.getWidth();

        switch (position) {
            case "Start":
                longTextY = 250;
                latTextY = 150;
                break;
            case "Bottom":
                longTextY = height - 200;
                latTextY = height - 300;
                break;
        }
        // Copio la foto en un lienzo para escribir las coordenadas encima.

        Bitmap temp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(temp);
        canvas.drawBitmap(photo, 0, 0, null);
        canvas.drawText("Lat: " + latitude, 50, latTextY, blue);
        canvas.drawText("Long: " + longitude, 50, longTextY, black);


        imageView.setImageBitmap(temp);
        // Both listeners are given this activity instance, after all its fields have been filled
        // above.
        printButton.setOnClickListener(new PrintClickListener(VisorActivity.this));
        printButton.setOnLongClickListener(new PreferencesLongClickListener(VisorActivity.this));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the File reference is cleared; the file on disk is left in place.
        if (file.exists()) {
            file = null;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Rereads the preferences when the activity comes back from another one, such as
        // PreferencesPrintActivity, and redraws the overlay with them.
        colorPrint = preferences.getString("listpref_colorprint","#000000");
        position = preferences.getString("listpref_position", "Start");
        textSize = preferences.getString("listpref_size_text", "10");
        Integer textSizeNumber = new Integer(textSize);


        Paint blue = new Paint();
        Paint black = new Paint();
        blue.setColor(Color.parseColor(colorPrint));

        blue.setTextSize(100);
        blue.setStrokeWidth(textSizeNumber);
        blue.setStyle(Paint.Style.STROKE);

        black.setColor(Color.parseColor(colorPrint));

        black.setTextSize(100);
        black.setStrokeWidth(textSizeNumber);
        black.setStyle(Paint.Style.STROKE);

        Bitmap photo = BitmapFactory.decodeFile(path);
        height = photo.getHeight();
        width = photo.getWidth();

        switch (position) {
            case "Start":
                longTextY = 250;
                latTextY = 150;
                break;
            case "Bottom":
                longTextY = height - 200;
                latTextY = height - 300;
                break;
        }
        Bitmap temp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(temp);
        canvas.drawBitmap(photo, 0, 0, null);
        canvas.drawText("Lat: " + latitude, 50, latTextY, blue);
        canvas.drawText("Long: " + longitude, 50, longTextY, black);

        imageView.setImageBitmap(temp);
    }
    @Override
    public void onResume() {
        super.onResume();
        // onResume follows both onCreate and onRestart, so this redraw runs on every return to the
        // foreground, including the first launch.
        colorPrint = preferences.getString("listpref_colorprint","#000000");
        position = preferences.getString("listpref_position", "Start");
        textSize = preferences.getString("listpref_size_text", "10");
        Integer textSizeNumber = new Integer(textSize);


        Paint blue = new Paint();
        Paint black = new Paint();
        blue.setColor(Color.parseColor(colorPrint));

        blue.setTextSize(100);
        blue.setStrokeWidth(textSizeNumber);
        blue.setStyle(Paint.Style.STROKE);

        black.setColor(Color.parseColor(colorPrint));

        black.setTextSize(100);
        black.setStrokeWidth(textSizeNumber);
        black.setStyle(Paint.Style.STROKE);

        Bitmap photo = BitmapFactory.decodeFile(path);
        height = photo.getHeight();
        width = photo.getWidth();

        switch (position) {
            case "Start":
                longTextY = 250;
                latTextY = 150;
                break;
            case "Bottom":
                longTextY = height - 200;
                latTextY = height - 300;
                break;
        }
        Bitmap temp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(temp);
        canvas.drawBitmap(photo, 0, 0, null);
        canvas.drawText("Lat: " + latitude, 50, latTextY, blue);
        canvas.drawText("Long: " + longitude, 50, longTextY, black);

        // Replaces the shown image with the freshly drawn composite.
        imageView.setImageBitmap(temp);
    }
}
