/*
 * Groups the views of the notification list screen: the notification and applied-filter lists, an
 * empty-state animation and text, three option buttons and two title texts. The views are passed
 * in already found.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** View binding for R.layout.fragment_all_notifications, the notification list screen. */
public final class FragmentAllNotificationsBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A second RecyclerView, separate from notificationList, so it needs its own adapter and
     * layout manager.
     */
    public final RecyclerView appliedFiltersList;
    public final LottieAnimationView noContentImage;
    public final TextView noContentText;
    public final RecyclerView notificationList;
    public final ImageButton optionDelete;
    public final ImageButton optionFilter;
    public final ImageButton optionSettings;
    public final TextView pageSubtitle;
    public final TextView pageTitle;

    public FragmentAllNotificationsBinding(ConstraintLayout root, RecyclerView appliedFiltersList,
            LottieAnimationView noContentImage, TextView noContentText, RecyclerView notificationList,
            ImageButton optionDelete, ImageButton optionFilter, ImageButton optionSettings, TextView pageSubtitle,
            TextView pageTitle) {
        this.root = root;
        this.appliedFiltersList = appliedFiltersList;
        this.noContentImage = noContentImage;
        this.noContentText = noContentText;
        this.notificationList = notificationList;
        this.optionDelete = optionDelete;
        this.optionFilter = optionFilter;
        this.optionSettings = optionSettings;
        this.pageSubtitle = pageSubtitle;
        this.pageTitle = pageTitle;
    }

    /**
     * Returns the root given to the constructor. The narrowed ConstraintLayout type saves callers
     * a cast from View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
