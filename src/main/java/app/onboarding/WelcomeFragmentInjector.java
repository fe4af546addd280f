/*
 * Fills a WelcomeFragment's injected fields once, when its base class attaches it.
 */
package app.onboarding;

public interface WelcomeFragmentInjector {
    void inject(WelcomeFragment fragment);
}
