/*
 * First onboarding page, with a greeting and a Next button that, through OnboardingClickListener,
 * moves the OnBoardingActivity to its next page. If notification access is already granted, each
 * resume completes the step without waiting for the click.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.feature.onboarding.OnBoardingActivity;
import databinding.OnboardingLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import util.NotificationAccessUtil;

public final class WelcomeFragment extends BaseHiltFragment {
    public static final int POSITION = 0;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final OnboardingLayoutBinding binding = OnboardingLayoutBinding.inflate(layoutInflater, viewGroup, false);

        binding.title.setText(getString(R.string.hello));
        binding.message.setText(getString(R.string.first_onboarding_text));
        binding.button.setText(getString(R.string.next));
        binding.animationView.setAnimation(R.raw.lottie_robot);
        // Kind 0 in the listener shows the next page.
        binding.button.setOnClickListener(new OnboardingClickListener(this));
        return binding.root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so returning to this page with access granted completes the
        // step again.
        if (NotificationAccessUtil.isGranted(getActivity())) {
            OnBoardingActivity onBoardingActivity;
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof OnBoardingActivity) {
                onBoardingActivity = (OnBoardingActivity) fragmentActivity;
            } else {
                onBoardingActivity = null;
            }
            // Hosted outside an OnBoardingActivity, the check has no effect.
            if (onBoardingActivity != null) onBoardingActivity.onStepCompleted();
        }
    }
}
