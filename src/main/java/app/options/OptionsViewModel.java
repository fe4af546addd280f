/*
 * View model behind the options sheet. It holds the notification being acted on and exposes the
 * option list as read-only LiveData backed by the same MutableLiveData object. It also turns the
 * notification into text for copying or sharing.
 */
package app.options;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belberex.notificationcenter.R;

import app.notification.NotificationDaoHolder;
import app.notification.NotificationViewEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class OptionsViewModel extends AndroidViewModel {
    public final NotificationDaoHolder notificationDaoResolver;

    public final Application application;

    /**
     * The sheet writes the list here. options is the same object, typed as read-only LiveData for
     * observers.
     */
    public final MutableLiveData<ArrayList<NotificationOption>> mutableOptions;

    public final LiveData<? extends List<NotificationOption>> options;

    public NotificationViewEntity notification;

    /**
     * Returns null only when no notification is set.
     */
    public final String buildShareText() {
        NotificationViewEntity notification = this.notification;
        if (notification == null) {
            return null;
        }
        String bigText = notification.bigText;
        String text = notification.text;
        // Drops the plain text from the big text when the big text repeats it.
        if (text != null && bigText != null && StringsKt.contains(bigText, text, false)) {
            bigText = bigText == null ? null : StringsKt.replace(bigText, notification.text, "", false);
        }
        String trimmedBigText =
            bigText == null ? null : StringsKt.trim((CharSequence) bigText).toString();
        // "\u00A0" is unicode for non-breakable space.
        String formattedBigText = trimmedBigText != null ? StringsKt.replace(trimmedBigText, "\u00A0", "\n", false) : null;

        String title = nullToEmpty(notification.title);
        String subTitle = nullToEmpty(notification.subTitle);
        String body = nullToEmpty(notification.text);
        String bigTextStr = nullToEmpty(formattedBigText);
        // Lays out a translated heading with the app name and time, then the title, subtitle, text
        // and cleaned big text on separate lines, then a translated footer with a fixed store
        // link. Empty fields still leave their blank lines.
        return this.application.getString(R.string.shared_notification_title) + ": " + notification.appName + " on "
                + notification.time + "\n\n" + title + "\n" + subTitle + "\n" + body + "\n" + bigTextStr + "\n\n"
                + this.application.getString(R.string.shared_notification_body)
                + ": https://play.google.com/store/apps/details?id=com.example.notifications";
    }

    public OptionsViewModel(NotificationDaoHolder notificationDaoResolver, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(notificationDaoResolver, "notificationDaoResolver");

        this.notificationDaoResolver = notificationDaoResolver;
        this.application = application;
        this.mutableOptions = new MutableLiveData<>();
        this.options = this.mutableOptions;
    }

    /**
     * Maps null, an empty string and the literal string "null" to an empty string. Any other value
     * is returned unchanged.
     */
    public final String nullToEmpty(String str) {
        return str != null && str.length() != 0 ? (Intrinsics.areEqual(str, "null") ? "" : str) : "";
    }
}
