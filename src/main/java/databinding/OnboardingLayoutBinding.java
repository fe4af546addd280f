/*
 * Turns one onboarding page's view tree into typed fields. inflate builds the tree and passes it
 * to bind, which looks up the five required children by id and builds the binding only when every
 * lookup succeeds. Code holding an already inflated page can call bind directly. A page missing
 * any of these views fails at once with an exception instead of giving a binding with a null
 * field.
 */
package databinding;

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
import com.google.android.material.button.MaterialButton;

/** View binding for R.layout.onboarding_layout, one onboarding page. */
public final class OnboardingLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView title;
    public final TextView message;
    public final MaterialButton button;
    public final LottieAnimationView animationView;

    private OnboardingLayoutBinding(ConstraintLayout root, ImageView image, TextView title, TextView message,
            MaterialButton button, LottieAnimationView animationView) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.message = message;
        this.button = button;
        this.animationView = animationView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static OnboardingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the view handed to bind is the page's own root, since with attach
        // on, inflate would return the parent instead. When attachToParent is set, parent must not
        // be null.
        View view = inflater.inflate(R.layout.onboarding_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id is reassigned before each lookup, so it always holds the first id that was not found. For
     * example, if image and title resolve but message does not, the exception names R.id.message.
     */
    public static OnboardingLayoutBinding bind(View view) {
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.message;
                TextView message = ViewBindings.findChildViewById(view, id);
                if (message != null) {
                    id = R.id.button;
                    MaterialButton button = ViewBindings.findChildViewById(view, id);
                    if (button != null) {
                        id = R.id.animation_view;
                        LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
                        if (animationView != null) {
                            // The cast requires the page's root view to be a ConstraintLayout.
                            return new OnboardingLayoutBinding((ConstraintLayout) view, image, title, message, button, animationView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
