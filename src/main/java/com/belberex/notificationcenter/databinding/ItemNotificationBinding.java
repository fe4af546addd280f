/*
 * Gives typed access to the ten views of one notification row. The views are passed in already
 * found and kept in final fields.
 */
package com.belberex.notificationcenter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** View binding for R.layout.item_notification, one row of the notification list. */
public final class ItemNotificationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView appName;
    public final TextView bigText;
    /**
     * A Lottie view, so the expand control plays an animation rather than showing a fixed image.
     */
    public final LottieAnimationView bigTextExpandButton;
    /**
     * A plain View, separate from the expand button, that stays apart from the row's text views.
     */
    public final View expandClickableArea;
    public final ImageView icon;
    public final TextView subTitle;
    public final TextView text;
    public final TextView time;
    public final TextView title;

    public ItemNotificationBinding(ConstraintLayout root, TextView appName, TextView bigText,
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

    /**
     * The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers need no
     * cast. The value is the root given to the constructor, which a ViewHolder takes as its item
     * view.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
