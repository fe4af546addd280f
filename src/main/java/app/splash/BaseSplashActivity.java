/*
 * Hosts the Hilt component for the splash screen and injects the activity's fields.
 * generatedComponent creates the manager lazily and once, using double-checked locking on
 * componentLock. Injection runs from a context-available listener that the constructor registers.
 */
package app.splash;

import androidx.appcompat.app.AppCompatActivity;

import com.belberex.notificationcenter.feature.splash.SplashActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for SplashActivity: its fields are injected when the first context becomes available, that is
 * inside super.onCreate, before the rest of SplashActivity.onCreate runs.
 */
public abstract class BaseSplashActivity extends AppCompatActivity implements GeneratedComponentManager {
   /**
    * volatile, so the unlocked null check sees a manager fully built under the lock.
    */
   public volatile ActivityComponentManager componentManager;

   public final Object componentLock = new Object();

   public boolean injected = false;

   public BaseSplashActivity() {
      // The listener is registered in the constructor, so it is in place before onCreate announces
      // that a context is available.
      addOnContextAvailableListener(context -> {
         // The flag is set before injecting, which limits injection to once per activity instance.
         if (!injected) {
            injected = true;
            ((SplashActivityInjector) generatedComponent()).inject((SplashActivity) this);
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }
}
