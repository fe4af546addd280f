/*
 * Builds a FloatingActionButton in an activity, gives FabShadowDelegate a no-op ShadowViewDelegate
 * and elevations 4, 6 and 8, then steps the button through rest, pressed, hovered and disabled,
 * recording elevation and translationZ at each step.
 */
package com.google.android.material.floatingactionbutton;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.shadow.ShadowViewDelegate;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FabShadowDelegateTest {

    @Test
    public void setsElevationAndTranslationZPerState() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FloatingActionButton fab = new FloatingActionButton(activity);
        activity.setContentView(fab);
        // A radius of 0, no padding and no compat padding, so only the button's own elevation and
        // translationZ change.
        new FabShadowDelegate(fab, new ShadowViewDelegate() {
            public float getRadius() { return 0; }
            public void setShadowPadding(int l, int t, int r, int b) { }
            public void setBackgroundDrawable(Drawable d) { }
            public boolean isCompatPaddingEnabled() { return false; }
        }).onElevationsChanged(4f, 6f, 8f);
        List<Float> seen = new ArrayList<>();
        for (int step = 0; step < 4; step++) {
            // Each step sets at most one state: none at step 0, and only disabled at step 3.
            fab.setPressed(step == 1);
            fab.setHovered(step == 2);
            fab.setEnabled(step != 3);
            // Ends running state-list animations, so the read values are the end state, not
            // mid-animation.
            fab.jumpDrawablesToCurrentState();
            seen.addAll(List.of(fab.getElevation(), fab.getTranslationZ()));
        }
        // At rest, pressed, hovered, disabled.
        assertEquals(List.of(4f, 0f, 4f, 8f, 4f, 6f, 0f, 0f), seen);
    }
}
