/*
 * Tests the path from the start screen through the permission answer into MainActivity1, and on to
 * capture with location, the camera result, saving, clearing, the menu and the apps screen. It
 * also tests the location listeners and the database adapter on their own. Flows helpers build
 * each state, and assertions then read views, toasts, started intents and stored rows. Permissions
 * granted on the shadow application persist through a test, so later steps build on earlier grants
 * and denials.
 */
package com.jaldenor.fotocoordenadas;

import static com.jaldenor.fotocoordenadas.Flows.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import app.listeners.CapturePhotoClickListener;
import app.listeners.EntryDbAdapter;
import app.listeners.GpsLocationListener;
import app.listeners.LocationUpdateListener;
import app.listeners.RecapturePhotoClickListener;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {
    /**
     * Results for start, one per requested permission, in request order.
     */
    static final int G = PackageManager.PERMISSION_GRANTED, D = PackageManager.PERMISSION_DENIED;

    @Test
    public void startAsksForSevenPermissionsAndChecksAllButContacts() throws Exception {
        // Denying the second and third permissions still starts MainActivity1. Denying the seventh
        // starts nothing and shows a toast, and an answer with code 10 and empty arrays starts
        // nothing either.
        Main0Activity start = start(G, D, D, G, G, G, G);
        assertEquals(7, shadowOf(start).getLastRequestedPermission().requestedPermissions.length);
        assertEquals(MainActivity1.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        start(G, G, G, G, G, G, D);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("You don't have permission ", ShadowToast.getTextOfLatestToast());
        start.onRequestPermissionsResult(10, new String[0], new int[0]);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void mainSendsBackToStartUnlessLocationAndStorageAreGranted() throws Exception {
        // With storage alone, MainActivity1 finishes and starts Main0Activity. Adding fine
        // location keeps it open with its database helper.
        shadowOf(app()).grantPermissions(GRANTED[2]);
        assertTrue(Robolectric.buildActivity(MainActivity1.class).setup().get().isFinishing());
        assertEquals(Main0Activity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(app()).grantPermissions(GRANTED[0]);
        assertNotNull(Robolectric.buildActivity(MainActivity1.class).setup().get().dbHelper);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void captureAsksForLocationWaitsForAFixThenOpensTheCamera() throws Exception {
        MainActivity1 main = main();
        // With the provider disabled, capture brings up a dialog whose positive button opens
        // location settings.
        shadowOf(main.locationManager).setProviderEnabled(main.provider, false);
        main.captureButton.performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
        shadowOf(main.locationManager).setProviderEnabled(main.provider, true);
        // With the provider on, the first click shows the toast about waiting for coordinates, and
        // after the second click one location listener is registered.
        main.captureButton.performClick();
        assertEquals(app().getString(R.string.esperando_coordenadas), ShadowToast.getTextOfLatestToast());
        main.captureButton.performClick();
        assertEquals(1, shadowOf(main.locationManager).getLocationUpdateListeners().size());
        fix(main, 36.5, -4.25);
        // A location at 36.5/-4.25 turns the capture button's background to 0xFF00FF00.
        assertEquals(0xFF00FF00, ((ColorDrawable) main.captureButton.getBackground()).getColor());
        // Unmounted storage stops capture with the falta_memoria toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        main.captureButton.performClick();
        assertEquals(app().getString(R.string.falta_memoria), ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main.captureButton.performClick();
        File output = output(shadowOf(main).getNextStartedActivityForResult().intent);
        assertEquals("Foto Coordenada", output.getParentFile().getName());
        // The camera writes into a folder named Foto Coordenada. The file name is VBC, then
        // fourteen digits, then AM or PM, then .jpg.
        assertTrue(output.getName(), output.getName().matches("VBC\\d{14}[AP]M\\.jpg"));
    }

    @Test
    public void cameraResultShowsThePhotoAndCoordinatesOrSaysWhyNot() throws Exception {
        MainActivity1 main = main();
        Intent camera = camera(main, 36.5, -4.25);
        // RESULT_CANCELED and code 5, which is neither OK nor canceled, each show their own toast;
        // only RESULT_OK through shoot shows the photo.
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertEquals(app().getString(R.string.acion_cancelada), ShadowToast.getTextOfLatestToast());
        shadowOf(main).receiveResult(camera, 5, null);
        assertEquals(app().getString(R.string.captura_norealizada), ShadowToast.getTextOfLatestToast());
        shoot(main, camera);
        // The 1200-wide photo is shown 1000 wide, and the coordinates appear as plain text.
        assertEquals(1000, ((BitmapDrawable) main.imageView.getDrawable()).getBitmap().getWidth());
        assertEquals("36.5", main.latValueView.getText().toString());
        assertEquals("-4.25", main.longValueView.getText().toString());
        for (View shown : new View[] {main.imageView, main.commentInput, main.saveButton, main.cancelButton, main.latView}) {
            assertEquals(View.VISIBLE, shown.getVisibility());
        }
        // The form is shown and capture is hidden.
        assertEquals(View.GONE, main.captureButton.getVisibility());
    }

    @Test
    public void saveStoresTheEntryAndOpensTheList() throws Exception {
        MainActivity1 main = main();
        Intent camera = camera(main, 36.5, -4.25);
        shoot(main, camera);
        main.commentInput.setText("playa");
        // Saving writes the comment with the coordinates and the photo path, then opens the list.
        main.saveButton.performClick();
        assertRow("36.5", "-4.25", "playa", output(camera).getPath());
        assertTrue(next() instanceof FullscreenActivity);
    }

    @Test
    public void clearResetsTheFormOnlyOnAccept() throws Exception {
        MainActivity1 main = main();
        shoot(main, camera(main, 36.5, -4.25));
        main.cancelButton.performClick();
        // The negative button leaves the form as it was; only positive resets it.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, main.saveButton.getVisibility());
        main.cancelButton.performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        assertFirstState(main);
    }

    @Test
    public void menuOpensTheListAndTheAppsScreen() throws Exception {
        MainActivity1 main = main();
        RoboMenu menu = new RoboMenu(main);
        // onCreateOptionsMenu fills the RoboMenu, so its items can be found by id and selected
        // directly.
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.action_view));
        assertTrue(next() instanceof FullscreenActivity);
        main.onOptionsItemSelected(menu.findItem(R.id.action_apli));
        assertTrue(next() instanceof ApliActivity);
    }

    @Test
    public void appsScreenMailsTheAddressAndShowsEachStorePage() throws Exception {
        MainActivity1 main = main();
        shadowOf(main).clickMenuItem(R.id.action_apli);
        ApliActivity apli = next();
        TextView address = apli.findViewById(R.id.textViewMicorreo);
        address.performClick();
        Intent mail = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail intent's data is mailto followed by the shown address.
        assertEquals("mailto:" + address.getText(), mail.getDataString());
        WebView web = apli.webView;
        ((ImageButton) apli.findViewById(R.id.imageButton1)).performClick();
        // The first button shows the web view, hides the scroll view and loads a URL ending in
        // appone.
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, apli.scrollView.getVisibility());
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("appone"));
        ((ImageButton) apli.findViewById(R.id.imageButton_Fgps)).performClick();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("apptwo"));
    }

    @Test
    public void beforeApi23CaptureClearAndSaveWork() throws Exception {
        // SDK_INT is 22 only while main() builds the activities; it is set to 35 for the rest of
        // the test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        MainActivity1 main = main();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        // On API 22 the capture button gets CapturePhotoClickListener.
        assertTrue(shadowOf(main.captureButton).getOnClickListener() instanceof CapturePhotoClickListener);
        shoot(main, camera(main, 40.0, 3.5));
        assertEquals(1, shadowOf(main.locationManager).getLocationUpdateListeners().size());
        main.cancelButton.performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        assertFirstState(main);
        Intent camera = camera(main, 40.0, 3.5);
        shoot(main, camera);
        main.saveButton.performClick();
        // Only the second capture was saved, so the table holds a single row with an empty
        // comment.
        assertRow("40.0", "3.5", "", output(camera).getPath());
        assertTrue(next() instanceof FullscreenActivity);
    }

    @Test
    public void aZeroFixFallsBackToTheLastKnownOnlyWithFineLocation() throws Exception {
        MainActivity1 main = main();
        // Each listener is given a Location built without coordinates, so its latitude and
        // longitude are 0.
        for (LocationListener listener : new LocationListener[] {
                new LocationUpdateListener(new RecapturePhotoClickListener(main)),
                new GpsLocationListener(new CapturePhotoClickListener(main))}) {
            // Granted again on each pass, because the previous pass ends with fine location
            // denied.
            shadowOf(app()).grantPermissions(GRANTED[0]);
            shadowOf(main.locationManager).setLastKnownLocation(main.provider, null);
            // With no last known location, the zero reading leaves main.latitude at 0.
            listener.onLocationChanged(new Location(main.provider));
            assertEquals(0.0, main.latitude, 0);
            Location last = new Location(main.provider);
            last.setLatitude(10);
            last.setLongitude(20);
            shadowOf(main.locationManager).setLastKnownLocation(main.provider, last);
            // With a last known location at 10/20, the zero reading takes latitude 10 from it.
            listener.onLocationChanged(new Location(main.provider));
            assertEquals(10.0, main.latitude, 0);
            main.latitude = 0.0;
            shadowOf(app()).denyPermissions(GRANTED[0]);
            // With fine location denied, the zero reading leaves latitude at 0 even though a last
            // known location exists.
            listener.onLocationChanged(new Location(main.provider));
            assertEquals(0.0, main.latitude, 0);
        }
    }

    @Test
    public void anInsertWithANullColumnFails() {
        // A null comment makes insertEntry return -1.
        assertEquals(-1, new EntryDbAdapter(app()).open().insertEntry("1", "2", null, "p"));
    }

    static void assertRow(String latitude, String longitude, String comment, String path) {
        // Opens a new adapter and expects exactly one entry. Columns 1 to 4 hold latitude,
        // longitude, comment and path; column 0 is not checked.
        Cursor cursor = new EntryDbAdapter(app()).open().queryEntries();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertArrayEquals(new String[] {latitude, longitude, comment, path}, new String[] {
                cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)});
    }

    static void assertFirstState(MainActivity1 main) {
        // The form before any capture: capture shown, save and image gone, latitude value hidden
        // and blank.
        assertEquals(View.VISIBLE, main.captureButton.getVisibility());
        assertEquals(View.GONE, main.saveButton.getVisibility());
        assertEquals(View.GONE, main.imageView.getVisibility());
        assertEquals(View.INVISIBLE, main.latValueView.getVisibility());
        assertEquals("", main.latValueView.getText().toString());
    }
}
