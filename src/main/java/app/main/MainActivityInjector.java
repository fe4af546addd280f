/*
 * Declares the inject call that BaseMainActivity makes on its component to fill MainActivity's
 * fields.
 */
package app.main;

import com.belberex.notificationcenter.feature.MainActivity;

/**
 * The object from generatedComponent() is cast to this type, so it must implement it.
 */
public interface MainActivityInjector {
    void inject(MainActivity activity);
}
