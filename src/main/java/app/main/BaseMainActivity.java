/*
 * Builds the activity's Hilt component lazily and injects MainActivity exactly once. The
 * constructor registers a context-available listener that casts generatedComponent() to
 * MainActivityInjector and calls inject. generatedComponent creates the ActivityComponentManager
 * the first time it is needed and asks that manager for the component on every call.
 */
package app.main;

import androidx.appcompat.app.AppCompatActivity;

import com.belberex.notificationcenter.feature.MainActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for MainActivity: its fields are injected when the first context becomes available, that is
 * inside super.onCreate, before the rest of MainActivity.onCreate runs.
 */
public abstract class BaseMainActivity extends AppCompatActivity implements GeneratedComponentManager {
   /**
    * volatile, so the unsynchronized null check in generatedComponent sees a fully built manager
    * once another thread has published it.
    */
   public volatile ActivityComponentManager componentManager;

   public final Object componentLock = new Object();

   public boolean injected = false;

   public BaseMainActivity() {
      addOnContextAvailableListener(context -> {
         // The flag stops a later context-available event from injecting a second time. The cast
         // below means only MainActivity may extend this class.
         if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).inject((MainActivity) this);
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         // The double check inside the lock means two racing threads still create only one
         // manager.
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }
}
