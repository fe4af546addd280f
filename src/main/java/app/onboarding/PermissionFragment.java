/*
 * Onboarding page that asks for notification access. Its button goes through
 * OnboardingClickListener. On each resume it completes the step if access is now granted, and
 * otherwise shows an error toast once a request has been made.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.feature.onboarding.OnBoardingActivity;
import databinding.OnboardingLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import util.NotificationAccessUtil;

public final class PermissionFragment extends BaseHiltPermissionFragment {
    public static final int POSITION = 0;
    /**
     * Set by the click listener once it has sent the user to the access settings.
     */
    public boolean showDeniedError;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final OnboardingLayoutBinding binding = OnboardingLayoutBinding.inflate(layoutInflater, viewGroup, false);

        binding.image.setImageResource(R.drawable.permission);
        binding.title.setText(getString(R.string.almost_done));
        binding.message.setText(getString(R.string.second_onboarding_text));
        binding.button.setText(getString(R.string.give_permission));
        binding.animationView.setAnimation(R.raw.lottie_permission);

        binding.button.setOnClickListener(new OnboardingClickListener(this));
        return binding.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the system settings screen that the
        // button opened.
        if (NotificationAccessUtil.isGranted(getActivity())) {
            OnBoardingActivity onBoardingActivity;
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof OnBoardingActivity) {
                onBoardingActivity = (OnBoardingActivity) fragmentActivity;
            } else {
                onBoardingActivity = null;
            }
            // Outside an OnBoardingActivity the granted case does nothing.
            if (onBoardingActivity != null) onBoardingActivity.onStepCompleted();
        } else if (showDeniedError) {
            Toast.makeText(
                    getContext(), getString(R.string.error_permission), Toast.LENGTH_LONG
            ).show();
        }
    }
}
