/*
 * BaseFragment makes one call per SettingsFragment, and that call fills the fragment's injected
 * fields.
 */
package app.settings;

/**
 * BaseFragment.inject casts its generated component to this type, so that component must implement it.
 */
public interface SettingsInjector {
    void inject(SettingsFragment fragment);
}
