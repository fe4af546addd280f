package allnotifications;

import android.content.DialogInterface;


/**
 * Both kinds do nothing on click. Separate shared instances serve as the "No" button of the
 * all-notifications (0) and settings (1) delete dialogs.
 */
public final class EmptyClickListener implements DialogInterface.OnClickListener {
    public static final EmptyClickListener NO_OP_SETTINGS = new EmptyClickListener(1);
    public static final EmptyClickListener NO_OP_ALL_NOTIFICATIONS = new EmptyClickListener(0);
    public final int kind;

    public EmptyClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
