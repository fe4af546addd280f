/*
 * Runs onboarding as a chain of fragments in R.id.onboarding_container, where the page shown
 * decides what comes next. showNextPage maps the current fragment to its successor, and
 * onStepCompleted either advances or ends onboarding. settingsIntent is resolved once in onCreate
 * from the injected SettingsIntentUtil and is the only state both methods share. A null
 * settingsIntent drops the last page.
 */
package com.belberex.notificationcenter.feature.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.onboarding.BaseHiltActivity;
import app.onboarding.PermissionFragment;
import app.onboarding.SettingsFragment;
import app.onboarding.WelcomeFragment;
import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.feature.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import util.SettingsIntentUtil;

/**
 * Shows one onboarding page at a time: welcome, notification access, then the settings page, which
 * is offered only when the device has a settings screen for it. After the last page the main
 * screen opens.
 */
public final class OnBoardingActivity extends BaseHiltActivity {
    /**
     * Must be set by the time onCreate runs past super.onCreate, or the check below throws.
     */
    public SettingsIntentUtil settingsIntentUtil;

    /** Opened by the settings page; null when the device resolves no such screen. */
    public Intent settingsIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        SettingsIntentUtil settingsIntentUtil = this.settingsIntentUtil;
        if (settingsIntentUtil == null) {
            // An unset field fails with UninitializedPropertyAccessException naming
            // settingsIntentUtil, before any page is shown.
            Intrinsics.throwUninitializedPropertyAccessException("settingsIntentUtil");
            throw null;
        }
        settingsIntent = settingsIntentUtil.getSettingsIntent();
        // After a re-creation the fragment manager restores the page that was shown.
        if (savedInstanceState == null) {
            showNextPage();
        }
    }

    private Fragment currentPage() {
        // Returns the fragment currently in the container, or null before the first page is
        // committed.
        return getSupportFragmentManager().findFragmentById(R.id.onboarding_container);
    }

    /** Replaces the page shown by the one after it. */
    public void showNextPage() {
        Fragment page = currentPage();
        Fragment next;
        // Trace: no page gives Welcome, Welcome gives Permission, and any other page, Permission
        // or Settings itself, gives Settings.
        if (page == null) {
            next = new WelcomeFragment();
        } else if (page instanceof WelcomeFragment) {
            next = new PermissionFragment();
        } else {
            next = new SettingsFragment();
        }
        // replace adds no back-stack entry, so Back leaves onboarding instead of stepping to an
        // earlier page.
        getSupportFragmentManager().beginTransaction().replace(R.id.onboarding_container, next).commit();
    }

    /** The page shown is done: moves on, or after the last page opens the main screen. */
    public void onStepCompleted() {
        Fragment page = currentPage();
        // Onboarding ends after Settings, or after Permission when settingsIntent is null because
        // no Settings page would follow. On such a device the order is Welcome, Permission, then
        // the main screen.
        if (page instanceof SettingsFragment || (page instanceof PermissionFragment && settingsIntent == null)) {
            startActivity(new Intent(this, MainActivity.class));
            // finish removes onboarding, so Back from the main screen does not return to it.
            finish();
        } else {
            showNextPage();
        }
    }
}
