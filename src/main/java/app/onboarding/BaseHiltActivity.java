/*
 * Base activity that registers the injection listener when it is constructed and lazily builds one
 * ActivityComponentManager, whose component that listener injects from.
 */
package app.onboarding;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseHiltActivity extends AppCompatActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;

   public final Object componentLock = new Object();

   /**
    * Set by ActivityContextListener so that injection runs only once.
    */
   public boolean injected = false;

   public BaseHiltActivity() {
      addOnContextAvailableListener(new ActivityContextListener(this));
   }

   @Override
   public final Object generatedComponent() {
      // The volatile read skips the lock once the manager is set, and the second check inside
      // stops two threads from building two managers.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }
}
