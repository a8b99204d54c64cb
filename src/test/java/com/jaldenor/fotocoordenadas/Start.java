/*
 * Launches the app's launcher activity under Robolectric, grants every permission it requests and
 * prints the view tree of it and of the activity it starts next. show builds each activity, and
 * print walks its content views depth-first. The steps must run in order, because the second
 * activity only exists once the permission result has been delivered.
 */
package com.jaldenor.fotocoordenadas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as a user would, in Robolectric's sandbox: the launcher intent, a grant of every
 * permission asked for, then the screen that follows. Prints each screen; asserts nothing.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity, this is null and show fails with a
        // NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity first = show(launch);
        // This is null when the activity requested no permissions, so the next line then throws.
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        System.out.println("asks for " + Arrays.toString(request.requestedPermissions));
        // Granting at the application level first means that checks made inside
        // onRequestPermissionsResult already see the permissions as granted.
        shadowOf((Application) context).grantPermissions(request.requestedPermissions);
        // There is one PERMISSION_GRANTED entry per requested permission, matching the request's
        // length.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // Null if the activity started nothing in response, which makes show throw.
        show(shadowOf(first).getNextStartedActivity());
    }

    private static Activity show(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so the content
        // views exist before printing.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + type.getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        return activity;
    }

    private static void print(View view, String indent) {
        // getResourceEntryName throws Resources.NotFoundException for an id that has no resource
        // entry.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Any visibility other than VISIBLE or GONE is printed as invisible.
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces of indentation.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
