/*
 * Drives the app under Robolectric through a user's steps, so the flow tests can reach any screen
 * in a few calls. main grants permissions, runs AsyncTask work inline, mounts storage and
 * registers MediaScanner, then answers Main0Activity's request and follows into MainActivity1.
 * camera and shoot then click capture around a simulated location and return a generated JPEG as
 * the camera result. idle drains the main looper so that posted work has run before a test
 * asserts.
 */
package com.jaldenor.fotocoordenadas;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The steps a user takes, shared by the tests. */
final class Flows {
    /**
     * Granted together by main(); tests use index 0 and 1 for location and index 2 for writing
     * storage when they change one of them alone.
     */
    static final String[] GRANTED = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts what the app started last. */
    static ActivityController<? extends Activity> follow() throws Exception {
        // Passing the intent makes the new activity's getIntent return it; setup takes the
        // activity through create, start and resume.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
    }

    /**
     * T comes from the caller's assignment, so an activity of another class fails there with
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() throws Exception {
        return (T) follow().get();
    }

    /** Main0Activity, its permission request (from API 23) answered with the given results. */
    static Main0Activity start(int... results) {
        Main0Activity start = Robolectric.buildActivity(Main0Activity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        if (request != null) {
            // Drops one started intent first, so what a test reads next comes from this answer.
            shadowOf(app()).getNextStartedActivity();
            start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        return start;
    }

    /** From the start, every permission granted, to MainActivity1. */
    static MainActivity1 main() throws Exception {
        // Each AsyncTask's background work runs at once on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(GRANTED);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // Seven grants, one per permission Main0Activity asks for, as MainFlowTest counts them.
        int[] results = new int[7];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        start(results);
        return next();
    }

    /**
     * The media provider, as far as the platform calls it: an app targeting API 28 has the file
     * Uri of a camera intent scanned, and gets the file's Uri back.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            // Ignores method and extras and returns the path argument as a file Uri under
            // EXTRA_STREAM.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        /**
         * The rest of the contract is inert: it gives null results and changes zero rows.
         */
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    static void fix(MainActivity1 main, double latitude, double longitude) {
        // Built with main.provider so it matches the provider MainActivity1 listens to.
        Location location = new Location(main.provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(main.locationManager).simulateLocation(location);
        idle();
    }

    /** Capture, a fix, capture again: the camera intent. */
    static Intent camera(MainActivity1 main, double latitude, double longitude) {
        shadowOf(main.locationManager).setProviderEnabled(main.provider, true);
        // The first click leads only to waiting for coordinates; the click after the location
        // arrives launches the camera.
        main.captureButton.performClick();
        fix(main, latitude, longitude);
        main.captureButton.performClick();
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    static File output(Intent camera) {
        return new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    }

    /** The camera app writes a white photo and returns. */
    static void shoot(MainActivity1 main, Intent camera) throws Exception {
        photo(output(camera), 1200, 800);
        // No data intent comes back, so the app must read the photo from the output file.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    static File photo(File file, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // A new TYPE_INT_RGB image starts black; filling every pixel gives the white photo that
        // dark counts against.
        image.getGraphics().fillRect(0, 0, width, height);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    static void click(int button) {
        // button is a DialogInterface constant such as BUTTON_POSITIVE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Dark pixels in rows from to to of a mostly white bitmap. */
    static int dark(Bitmap bitmap, int from, int to) {
        // Rows count from from inclusive to to exclusive. Every fourth column is sampled and
        // counted when its red channel is under 100, so a 1000-wide bitmap gives 250 samples a
        // row.
        int count = 0;
        for (int y = from; y < to; y++) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                count += Color.red(bitmap.getPixel(x, y)) < 100 ? 1 : 0;
            }
        }
        return count;
    }
}
