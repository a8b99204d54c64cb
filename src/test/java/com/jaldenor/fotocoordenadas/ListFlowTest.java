/*
 * Tests the saved-entry list and what opens from it: the viewer and its printing, the print
 * settings, sharing, deleting and the map. list() inserts three entries straight through dbHelper
 * and opens the list from MainActivity1's menu, so each test starts from the same rows. The
 * Spooler shadow stands in for PrintManager.print and keeps its arguments in static fields, which
 * lets the print test run the layout step itself. Bitmaps are checked by counting dark pixels in
 * two row bands, one near the top of the photo and one lower down.
 */
package com.jaldenor.fotocoordenadas;

import static com.jaldenor.fotocoordenadas.Flows.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.CancellationSignal;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics mode makes drawing and decoding produce real pixels for dark and the size
 * checks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ListFlowTest.Spooler.class)
public class ListFlowTest {
    /**
     * One white JPEG per entry, in list order; tests delete them to take a photo out of storage.
     */
    File[] photos = new File[3];

    /** Three entries saved, then the list from MainActivity1's menu. */
    FullscreenActivity list() throws Exception {
        MainActivity1 main = main();
        String[] comments = {"uno", "dos", ""};
        for (int i = 0; i < 3; i++) {
            photos[i] = photo(new File(main.storageDir, i + ".jpg"), 1200, 800);
            // Latitude "1"+i and longitude "2"+i store 10/20, 11/21 and 12/22, and the third
            // comment is empty.
            main.dbHelper.insertEntry("1" + i, "2" + i, comments[i], photos[i].getPath());
        }
        shadowOf(main).clickMenuItem(R.id.action_view);
        FullscreenActivity list = next();
        list.adapter.getView(2, null, list.listView);
        return list;
    }

    /**
     * The long press opens the entry's dialog. In these tests positive shares, negative deletes
     * and neutral opens the map.
     */
    void longPress(FullscreenActivity list, int position, int button) {
        list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, null, position, 0);
        click(button);
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void listShowsARowPerEntryAndBackOpensMain() throws Exception {
        FullscreenActivity list = list();
        assertEquals(3, list.listView.getAdapter().getCount());
        View row = list.adapter.getView(1, null, list.listView);
        idle();
        // The stored comment "dos" is shown upper-cased.
        assertEquals("DOS", ((TextView) row.findViewById(R.id.textViewRowComentario)).getText().toString());
        Bitmap thumbnail = shown(row.findViewById(R.id.imageViewRow));
        // The 1200-wide photo comes back 900 wide, and its pixel at (450, 250) is still white.
        assertEquals(900, thumbnail.getWidth());
        assertTrue(Color.red(thumbnail.getPixel(450, 250)) > 240);
        photos[2].delete();
        // Passing row back as the recycled view for position 2, whose file is now deleted, must
        // leave no bitmap rather than the previous thumbnail.
        list.adapter.getView(2, row, list.listView);
        idle();
        assertNull(shown(row.findViewById(R.id.imageViewRow)));
        list.onBackPressed();
        assertTrue(next() instanceof MainActivity1);
    }

    @Test
    public void tapShowsThatPhotoStampedAtTheTopThenPrintsIt() throws Exception {
        FullscreenActivity list = list();
        list.listView.performItemClick(null, 0, 0);
        VisorActivity visor = next();
        assertEquals(photos[0].getPath(), visor.path);
        // With the default settings the stamp lies at the top: there are dark pixels in rows 60 to
        // 260 and none in 420 to 610.
        assertTrue(dark(shown(visor.imageView), 60, 260) > 0);
        assertEquals(0, dark(shown(visor.imageView), 420, 610));

        visor.printButton.performClick();
        // The job name and the landscape media size that the viewer passed to print.
        assertEquals("FotoC", Spooler.name);
        assertEquals(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE, Spooler.attributes.getMediaSize());
        PrintDocumentInfo[] laid = new PrintDocumentInfo[1];
        // The test plays the print framework: onLayout gets the kept attributes, null old
        // attributes and a null extras bundle, and the callback captures the PrintDocumentInfo for
        // checking.
        Spooler.adapter.onLayout(null, Spooler.attributes, new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        laid[0] = info;
                    }
                }, null);
        assertEquals(1, laid[0].getPageCount());
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_PHOTO, laid[0].getContentType());
        // The adapter is PrintHelper's PrintBitmapAdapter, and its bitmap carries the same top
        // stamp.
        assertTrue(dark(((android.support.v4.print.PrintHelper.PrintBitmapAdapter) Spooler.adapter).mBitmap, 60, 260) > 0);
    }

    @Test
    public void printSettingsMoveTheStampToTheBottom() throws Exception {
        list().listView.performItemClick(null, 0, 0);
        // follow keeps the controller, so the viewer can be stopped and restarted later.
        ActivityController<?> viewer = follow();
        VisorActivity visor = (VisorActivity) viewer.get();
        visor.printButton.performLongClick();
        PreferencesPrintActivity settings = next();
        PreferenceFragment screen = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(3, screen.getPreferenceScreen().getPreferenceCount());
        ((ListPreference) screen.findPreference("listpref_position")).setValue("Bottom");
        // The viewer is stopped before settings goes back and restarted afterwards, so the redraw
        // checked below comes after a restart with the new setting stored.
        viewer.pause().stop();
        settings.onBackPressed();
        assertEquals(VisorActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        viewer.restart().resume();
        assertEquals(0, dark(shown(visor.imageView), 60, 260));
        // The stamp now lies at the bottom: there are dark pixels in rows 420 to 610 and none at
        // the top.
        assertTrue(dark(shown(visor.imageView), 420, 610) > 0);
    }

    @Test
    public void shareSendsThePhotoAndItsCoordinates() throws Exception {
        // Entry 1 was stored at 11/21, and the share text must carry those values. The ACTION_SEND
        // is wrapped under EXTRA_INTENT of the started intent.
        longPress(list(), 1, DialogInterface.BUTTON_POSITIVE);
        Intent send = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(photos[1]), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("My coordinates are:\nLAT: 11\nLONG: 21", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteRemovesThatFileAndRowEvenWithTheFileGone() throws Exception {
        FullscreenActivity list = list();
        longPress(list, 1, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(photos[1].exists());
        assertTrue(photos[0].exists() && photos[2].exists());
        assertEquals(2, list.listView.getAdapter().getCount());
        assertEquals("Borrando datos", ShadowToast.getTextOfLatestToast());
        // photos[0] is deleted first, so the second delete removes a row whose file is already
        // gone.
        photos[0].delete();
        longPress(list, 0, DialogInterface.BUTTON_NEGATIVE);
        list.cursor.moveToFirst();
        assertEquals(1, list.listView.getAdapter().getCount());
        // Only entry 2 is left, and cursor column 4 holds its path.
        assertEquals(photos[2].getPath(), list.cursor.getString(4));
    }

    @Test
    public void mapShowsTheEntryAndLeadsThere() throws Exception {
        FullscreenActivity list = list();
        longPress(list, 0, DialogInterface.BUTTON_NEUTRAL);
        MostrarMapaActivity map = next();
        idle();
        // Entry 0 is at 10/20 with comment uno; the map is satellite with my-location on.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.map.mapType);
        assertTrue(map.map.myLocationEnabled);
        // assertCamera checks target 10/20 and zoom 18, and the first camera has tilt 60.
        assertCamera(map, 60);
        assertEquals(1, map.map.markers.size());
        MarkerOptions marker = map.map.markers.get(0).options;
        assertEquals(10.0, marker.position.latitude, 0);
        assertEquals(20.0, marker.position.longitude, 0);
        assertEquals("uno", marker.title);
        assertEquals("Lat: 10.0 Long: 20.0", marker.snippet);
        // The marker icon's Bitmap sits inside an ObjectWrapper and is 300 pixels wide.
        Bitmap icon = (Bitmap) ((ObjectWrapper) map.map.markers.get(0).icon.wrapper).object;
        assertEquals(300, icon.getWidth());
        // Called with a null View. After versitio the tilt is 0, and comollegar starts a maps URL
        // carrying the coordinates and the comment.
        map.versitio(null);
        assertCamera(map, 0);
        map.comollegar(null);
        assertEquals("http://maps.google.com/maps?q=loc:10.0,20.0(uno)", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void mapWithoutLocationPermissionGoesBackToMain() throws Exception {
        FullscreenActivity list = list();
        // Fine and coarse location are denied after the list is built, just before the map opens.
        shadowOf(app()).denyPermissions(GRANTED[0], GRANTED[1]);
        longPress(list, 2, DialogInterface.BUTTON_NEUTRAL);
        MostrarMapaActivity map = next();
        idle();
        // The map then starts MainActivity1 and finishes, leaving my-location off.
        assertEquals(MainActivity1.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(map.isFinishing());
        assertFalse(map.map.myLocationEnabled);
        // For entry 2, whose comment is empty, the comment field reads "Su coordenadas:".
        assertEquals("Su coordenadas:", map.comment);
    }

    static void assertCamera(MostrarMapaActivity map, float tilt) {
        // The camera update wraps its CameraPosition in an ObjectWrapper; only the tilt differs
        // between calls.
        CameraPosition camera = (CameraPosition) ((ObjectWrapper) map.map.camera.wrapper).object;
        assertEquals(10.0, camera.target.latitude, 0);
        assertEquals(20.0, camera.target.longitude, 0);
        assertEquals(18, camera.zoom, 0);
        assertEquals(tilt, camera.tilt, 0);
    }

    /** The print spooler: keeps what PrintManager is handed. */
    @Implements(PrintManager.class)
    public static class Spooler {
        static String name;
        static PrintDocumentAdapter adapter;
        static PrintAttributes attributes;

        /**
         * Records its arguments in the static fields and returns null instead of a PrintJob.
         */
        @Implementation
        protected PrintJob print(String job, PrintDocumentAdapter documentAdapter, PrintAttributes printAttributes) {
            name = job;
            adapter = documentAdapter;
            attributes = printAttributes;
            return null;
        }
    }
}
