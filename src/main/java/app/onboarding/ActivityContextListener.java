/*
 * Injects an OnBoardingActivity's dependencies once its context becomes available, using the
 * component that the activity's generatedComponent method returns.
 */
package app.onboarding;

import android.content.Context;

import com.belberex.notificationcenter.feature.onboarding.OnBoardingActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityContextListener implements OnContextAvailableListener {
   public final BaseHiltActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      // The injected flag makes any later context callback on the same activity skip injection.
      if (!activity.injected) {
         activity.injected = true;
         ((OnBoardingActivityInjector)activity.generatedComponent()).inject((OnBoardingActivity)activity);
      }
   }

   public ActivityContextListener(BaseHiltActivity activity) {
      this.activity = activity;
   }
}
