/*
 * Fills an OnBoardingActivity's injected fields; ActivityContextListener calls it once per
 * activity.
 */
package app.onboarding;

import com.belberex.notificationcenter.feature.onboarding.OnBoardingActivity;

public interface OnBoardingActivityInjector {
    void inject(OnBoardingActivity activity);
}
