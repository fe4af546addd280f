package app.search.filter;

/**
 * injectIfNeeded casts the component from generatedComponent() to this type, so that component must implement it.
 */
public interface FragmentInjector
{
    void inject(FilterBottomSheetFragment filterBottomSheetFragment);
}
