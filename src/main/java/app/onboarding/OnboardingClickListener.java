/*
 * One click listener shared by five screens. Each constructor records a kind from 0 to 4 together
 * with its screen, and onClick switches on that kind. The welcome screen moves to the next page,
 * and the info sheet launches its settings intent. The permission screen either completes the step
 * or opens the notification-access settings. The settings screen opens the activity's settings
 * intent and records the visit, and the blacklist screen goes back.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import app.blacklist.BlackListFragment;
import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.feature.onboarding.OnBoardingActivity;
import kotlin.jvm.internal.Intrinsics;
import util.NotificationAccessUtil;
import util.SettingsIntentUtil;

public final class OnboardingClickListener implements View.OnClickListener {
    /**
     * 0 welcome, 1 info sheet, 2 permission, 3 settings, 4 blacklist; fixed by whichever
     * constructor ran.
     */
    public final int kind;
    /**
     * The screen this listener belongs to; onClick casts it back to the type that matches kind.
     */
    public final Object owner;

    public OnboardingClickListener(WelcomeFragment welcomeFragment) {
        this.kind = 0;
        this.owner = welcomeFragment;
    }

    public OnboardingClickListener(InfoBottomSheetFragment infoBottomSheetFragment) {
        this.kind = 1;
        this.owner = infoBottomSheetFragment;
    }

    public OnboardingClickListener(PermissionFragment permissionFragment) {
        this.kind = 2;
        this.owner = permissionFragment;
    }

    public OnboardingClickListener(SettingsFragment settingsFragment) {
        this.kind = 3;
        this.owner = settingsFragment;
    }

    public OnboardingClickListener(BlackListFragment blackListFragment) {
        this.kind = 4;
        this.owner = blackListFragment;
    }

    @Override
    public final void onClick(View view) {
        // The kind tells which screen created this listener.
        // Stays null unless the host is an OnBoardingActivity, so those branches do nothing when
        // hosted elsewhere.
        OnBoardingActivity onBoardingActivity = null;
        if (kind == 0) {
            WelcomeFragment welcomeFragment = (WelcomeFragment) this.owner;
            FragmentActivity fragmentActivity = welcomeFragment.getActivity();
            if (fragmentActivity instanceof OnBoardingActivity) {
                onBoardingActivity = (OnBoardingActivity) fragmentActivity;
            }
            if (onBoardingActivity != null) {
                onBoardingActivity.showNextPage();
            }
        } else if (kind == 1) {
            InfoBottomSheetFragment infoBottomSheetFragment = (InfoBottomSheetFragment) this.owner;
            // settingsIntentUtil is filled by injection; a click before that throws instead of
            // continuing.
            SettingsIntentUtil settingsIntentUtil = infoBottomSheetFragment.settingsIntentUtil;
            if (settingsIntentUtil == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settingsIntentUtil");
                throw null;
            }
            Intent intent = settingsIntentUtil.getSettingsIntent();
            // With no intent available the click does nothing, and the sheet stays open.
            if (intent != null) {
                infoBottomSheetFragment.startActivity(intent);
                infoBottomSheetFragment.dismiss();
            }
        } else if (kind == 2) {
            PermissionFragment permissionFragment = (PermissionFragment) this.owner;
            // Checked at click time, so a user who has already granted access skips straight to
            // completing the step.
            if (NotificationAccessUtil.isGranted(permissionFragment.getActivity())) {
                FragmentActivity fragmentActivity = permissionFragment.getActivity();
                if (fragmentActivity instanceof OnBoardingActivity) {
                    onBoardingActivity = (OnBoardingActivity) fragmentActivity;
                }
                if (onBoardingActivity != null) {
                    onBoardingActivity.onStepCompleted();
                }
            } else {
                // Send the user to the system screen where notification access is granted.
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                permissionFragment.startActivity(intent);
                // Makes PermissionFragment.onResume show the error toast if access is still
                // missing when the user returns.
                permissionFragment.showDeniedError = true;
            }
        } else if (kind == 3) {
            SettingsFragment settingsFragment = (SettingsFragment) this.owner;
            FragmentActivity fragmentActivity = settingsFragment.getActivity();
            if (fragmentActivity instanceof OnBoardingActivity) {
                onBoardingActivity = (OnBoardingActivity) fragmentActivity;
            }
            if (onBoardingActivity != null) {
                // Both the intent and the transition come from the host activity, so neither
                // happens outside an OnBoardingActivity.
                onBoardingActivity.startActivity(onBoardingActivity.settingsIntent);
                onBoardingActivity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
            }
            // Written even when the host is not an OnBoardingActivity; SettingsFragment.onResume
            // reads this flag to finish the step.
            settingsFragment.getPrefs().edit().putBoolean("is_settings_visited", true).apply();
        } else {
            // Any kind other than 0 to 3 lands here, and only the BlackListFragment constructor
            // sets such a kind.
            BlackListFragment blackListFragment = (BlackListFragment) this.owner;
            ComponentActivity componentActivity = blackListFragment.getActivity();
            // getActivity is null once the fragment is detached, so the back press is skipped in
            // that case.
            if (componentActivity != null) {
                componentActivity.onBackPressed();
            }
        }
    }
}
