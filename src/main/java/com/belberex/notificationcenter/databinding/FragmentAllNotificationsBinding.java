package com.belberex.notificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belberex.notificationcenter.R;

/** View binding for R.layout.item_notification, one row of the notification list. */
public final class FragmentAllNotificationsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView appName;
    public final TextView bigText;
    public final LottieAnimationView bigTextExpandButton;
    public final View expandClickableArea;
    public final ImageView icon;
    public final TextView subTitle;
    public final TextView text;
    public final TextView time;
    public final TextView title;

    public FragmentAllNotificationsBinding(ConstraintLayout root, TextView appName, TextView bigText,
            LottieAnimationView bigTextExpandButton, View expandClickableArea, ImageView icon, TextView subTitle,
            TextView text, TextView time, TextView title) {
        this.root = root;
        this.appName = appName;
        this.bigText = bigText;
        this.bigTextExpandButton = bigTextExpandButton;
        this.expandClickableArea = expandClickableArea;
        this.icon = icon;
        this.subTitle = subTitle;
        this.text = text;
        this.time = time;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentAllNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAllNotificationsBinding bind(View view) {
        int id = R.id.app_name;
        TextView appName = ViewBindings.findChildViewById(view, id);
        if (appName != null) {
            id = R.id.big_text;
            TextView bigText = ViewBindings.findChildViewById(view, id);
            if (bigText != null) {
                id = R.id.big_text_expand_button;
                LottieAnimationView bigTextExpandButton = ViewBindings.findChildViewById(view, id);
                if (bigTextExpandButton != null) {
                    id = R.id.expand_clickable_area;
                    View expandClickableArea = ViewBindings.findChildViewById(view, id);
                    if (expandClickableArea != null) {
                        id = R.id.icon;
                        ImageView icon = ViewBindings.findChildViewById(view, id);
                        if (icon != null) {
                            id = R.id.sub_title;
                            TextView subTitle = ViewBindings.findChildViewById(view, id);
                            if (subTitle != null) {
                                id = R.id.text;
                                TextView text = ViewBindings.findChildViewById(view, id);
                                if (text != null) {
                                    id = R.id.time;
                                    TextView time = ViewBindings.findChildViewById(view, id);
                                    if (time != null) {
                                        id = R.id.title;
                                        TextView title = ViewBindings.findChildViewById(view, id);
                                        if (title != null) {
                                            return new FragmentAllNotificationsBinding((ConstraintLayout) view, appName, bigText,
                                                    bigTextExpandButton, expandClickableArea, icon, subTitle, text, time, title);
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
