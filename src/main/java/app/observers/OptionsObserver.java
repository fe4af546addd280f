/*
 * As a LiveData Observer, it is called on the main thread for each value. The adapter receives the
 * emitted list itself, not a copy, and notifyDataSetChanged then rebinds every row because no
 * finer change is computed.
 */
package app.observers;

import androidx.lifecycle.Observer;

import java.util.List;

import app.options.NotificationOption;
import app.options.OptionsBottomSheet;

/**
 * Hands each new option list to the sheet's adapter and redraws it.
 */
public final class OptionsObserver implements Observer<List<NotificationOption>> {
    public final OptionsBottomSheet sheet;

    public OptionsObserver(OptionsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onChanged(List<NotificationOption> options) {
        this.sheet.adapter.options = options;
        this.sheet.adapter.notifyDataSetChanged();
    }
}
