/*
 * Opens a confirmation dialog when the delete control is clicked. invoke builds a Material alert
 * dialog whose message includes the view model's current notification count. The No button does
 * nothing, and the OK button is backed by DialogConfirmListener, which runs the deletion only
 * after the user confirms.
 */
package allnotifications;

import android.view.View;

import com.belberex.notificationcenter.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AllNotificationsFragment fragment;

    public DeleteConfirmLambda(AllNotificationsFragment allNotificationsFragment) {
        super(1);
        this.fragment = allNotificationsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The clicked view is only null-checked and cast; nothing else here uses it.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
        // The message is formatted with the current notification count.
        builder.setMessage(this.fragment.getResources().getString(R.string.delete_message, new Object[]{this.fragment.getViewModel().getNotificationCountObservable().getValue()}));
        String noText = this.fragment.getString(R.string.no);
        builder.setNegativeButton(noText, EmptyClickListener.NO_OP_ALL_NOTIFICATIONS);
        String okText = this.fragment.getString(R.string.ok);
        builder.setPositiveButton(okText, new DialogConfirmListener(this.fragment));
        // Returning Unit satisfies Function1; the deletion itself happens later, in the OK
        // listener.
        builder.create().show();
        return Unit.INSTANCE;
    }
}
