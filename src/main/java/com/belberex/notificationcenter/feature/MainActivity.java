/*
 * Hosts all screens as fragments in R.id.container after activity_main is inflated. The list
 * screen is put there without a back-stack entry, so Back on it leaves the activity. Each screen
 * opened through openFragment adds one back-stack entry.
 */
package com.belberex.notificationcenter.feature;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import allnotifications.AllNotificationsFragment;
import app.main.BaseMainActivity;
import com.belberex.notificationcenter.R;

/**
 * The main screen: shows the notification list in R.id.container; other screens replace it and go on
 * the back stack, so Back returns to the list.
 */
public final class MainActivity extends BaseMainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a re-creation the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new AllNotificationsFragment()).commit();
        }
    }

    /** Replaces the shown fragment by the given one and puts the change on the back stack. */
    public void openFragment(Fragment fragment) {
        // commit() is queued, so the new screen appears only after the current main-thread work. A
        // call made after onSaveInstanceState throws IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }
}
