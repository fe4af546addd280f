/*
 * Onboarding page that sends the user to the settings screen and completes the step when they come
 * back. onCreateView clears the is_settings_visited preference, and the click listener sets it
 * after launching settings. onResume finishes the step once it reads true.
 */
package app.onboarding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.belberex.notificationcenter.R;
import databinding.OnboardingLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends BaseHiltSettingsFragment {
    public static final int POSITION = 0;

    /**
     * Expected to be filled by injection; getPrefs throws while it is null.
     */
    public SharedPreferences prefs;

    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final OnboardingLayoutBinding binding = OnboardingLayoutBinding.inflate(layoutInflater, viewGroup, false);

        binding.title.setText(getString(R.string.settings_onboarding_title));
        binding.message.setText(getString(R.string.settings_onboarding_message));
        binding.button.setText(getString(R.string.settings_onboarding_button));
        binding.animationView.setAnimation(R.raw.lottie_robot);
        // Reset each time the view is created, so the step completes only after a click in this
        // view, and the first onResume reads false.
        getPrefs().edit().putBoolean("is_settings_visited", false).apply();
        binding.button.setOnClickListener(new OnboardingClickListener(this));
        return binding.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default of true matters only if the key was never written, which onCreateView rules
        // out before the first resume.
        if (getPrefs().getBoolean("is_settings_visited", true)) {
            com.belberex.notificationcenter.feature.onboarding.OnBoardingActivity onBoardingActivity;
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof com.belberex.notificationcenter.feature.onboarding.OnBoardingActivity) {
                onBoardingActivity = (com.belberex.notificationcenter.feature.onboarding.OnBoardingActivity) fragmentActivity;
            } else {
                onBoardingActivity = null;
            }
            if (onBoardingActivity != null) onBoardingActivity.onStepCompleted();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException naming prefs rather than returning null.
     */
    public final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }
}
