package allnotifications;

import android.content.DialogInterface;

import app.settings.SettingsFragment;

/**
 * Both kinds do nothing on click. Separate shared instances exist for the negative (0) and
 * positive (1) buttons.
 */
public final class EmptyClickListener implements DialogInterface.OnClickListener {
    public static final EmptyClickListener NO_OP_POSITIVE = new EmptyClickListener(1);
    public static final EmptyClickListener NO_OP_NEGATIVE = new EmptyClickListener(0);
    public final int kind;

    public EmptyClickListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                return;
            default:
                int flag = SettingsFragment.defaultFlag;
                return;
        }
    }
}
