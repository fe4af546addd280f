/*
 * A component implementing this fills the fragment's injected fields through inject;
 * FragmentComponentBase lists it.
 */
package allnotifications;

/**
 * Hilt's member injector for AllNotificationsFragment.
 */
public interface AllNotificationsFragmentInjector {
    void inject(AllNotificationsFragment allNotificationsFragment);
}
