/*
 * Entry point through which the generated component injects an OptionsBottomSheet.
 * Hilt_OptionsBottomSheet.inject casts its component to this type.
 */
package app.options;

public interface OptionsSheetInjector {

    void inject(OptionsBottomSheet fragment);
}
