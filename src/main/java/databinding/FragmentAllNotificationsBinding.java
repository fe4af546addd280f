package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belberex.notificationcenter.R;

/** View binding for R.layout.fragment_all_notifications, the notification list screen. */
public final class FragmentAllNotificationsBinding implements ViewBinding {
    public final ConstraintLayout root;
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

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentAllNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_all_notifications, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAllNotificationsBinding bind(View view) {
        int id = R.id.applied_filters_list;
        RecyclerView appliedFiltersList = ViewBindings.findChildViewById(view, id);
        if (appliedFiltersList != null) {
            id = R.id.no_content_image;
            LottieAnimationView noContentImage = ViewBindings.findChildViewById(view, id);
            if (noContentImage != null) {
                id = R.id.no_content_text;
                TextView noContentText = ViewBindings.findChildViewById(view, id);
                if (noContentText != null) {
                    id = R.id.notification_list;
                    RecyclerView notificationList = ViewBindings.findChildViewById(view, id);
                    if (notificationList != null) {
                        id = R.id.option_delete;
                        ImageButton optionDelete = ViewBindings.findChildViewById(view, id);
                        if (optionDelete != null) {
                            id = R.id.option_filter;
                            ImageButton optionFilter = ViewBindings.findChildViewById(view, id);
                            if (optionFilter != null) {
                                id = R.id.option_settings;
                                ImageButton optionSettings = ViewBindings.findChildViewById(view, id);
                                if (optionSettings != null) {
                                    id = R.id.page_subtitle;
                                    TextView pageSubtitle = ViewBindings.findChildViewById(view, id);
                                    if (pageSubtitle != null) {
                                        id = R.id.page_title;
                                        TextView pageTitle = ViewBindings.findChildViewById(view, id);
                                        if (pageTitle != null) {
                                            return new FragmentAllNotificationsBinding((ConstraintLayout) view, appliedFiltersList,
                                                    noContentImage, noContentText, notificationList, optionDelete, optionFilter,
                                                    optionSettings, pageSubtitle, pageTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
