/*
 * Shows the print settings from R.xml.print_pref in a PreferenceFragment that fills the content
 * view. On back it goes to VisorActivity, which rereads those settings when it resumes.
 */
package com.jaldenor.fotocoordenadas;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;

public class PreferencesPrintActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragments need API 11, so older versions add nothing and the screen stays empty.
        if (Build.VERSION.SDK_INT >=  android.os.Build.VERSION_CODES.HONEYCOMB) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed(){
        // Back skips the normal stack pop: it reuses a VisorActivity already in the task, clears
        // what is above it and finishes this screen.
        Intent lanzar = new Intent(getApplicationContext(), VisorActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(lanzar);
        finish();
    }

    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            addPreferencesFromResource(R.xml.print_pref);
        }
    }
}
