package app.blacklist;

import dagger.hilt.android.components.FragmentComponent;

/**
 * FragmentComponentBase lists the blacklist's FragmentInjector under this name, beside the filter sheet's
 * FragmentInjector; it also makes the fragment component a Hilt FragmentComponent.
 */
public interface BlackListFragmentInjector extends FragmentInjector, FragmentComponent {
}
