package allnotifications;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.belberex.notificationcenter.R;

import dialog.AlertDialogBuilder;
import intrinsics.Intrinsics;
import unit.Unit;

public final class DeleteConfirmLambda extends app.util.Lambda implements functions.Function1 {
    public final AllNotificationsFragment fragment;

    public DeleteConfirmLambda(AllNotificationsFragment allNotificationsFragment) {
        super(1);
        this.fragment = allNotificationsFragment;
    }

    /**
     * Builds and shows the confirmation on every click. Nothing is deleted unless OK is chosen.
     */
    @Override // functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        AlertDialogBuilder builder = new AlertDialogBuilder(this.fragment.c0());
        AllNotificationsFragment allNotificationsFragment = this.fragment;
        // The message is formatted with the value from appCount.d().
        builder.a.f = allNotificationsFragment.z().getString(R.string.delete_message, new Object[]{allNotificationsFragment.getViewModel().appCount.d()});
        String noText = this.fragment.D(R.string.no);
        AlertController.AlertParams negativeParams = builder.a;
        negativeParams.i = noText;
        // "No" gets the no-op listener. "OK" gets DialogConfirmListener kind 0, which starts the
        // deletion.
        negativeParams.j = EmptyClickListener.NO_OP_NEGATIVE;
        AllNotificationsFragment allNotificationsFragment2 = this.fragment;
        String okText = allNotificationsFragment2.D(R.string.ok);
        AlertController.AlertParams positiveParams = builder.a;
        positiveParams.g = okText;
        positiveParams.h = new DialogConfirmListener(allNotificationsFragment2);
        builder.a().show();
        return Unit.INSTANCE;
    }
}
