/*
 * Member-injection hook that the Hilt component implements to fill a BlackListFragment.
 */
package app.blacklist;

public interface FragmentInjector {
    void inject(BlackListFragment blackListFragment);
}
