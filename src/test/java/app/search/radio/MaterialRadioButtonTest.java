/*
 * Compares the app's MaterialRadioButton with Material's own under an AppCompat activity's theme.
 * The app's button is built through its layout constructor with an empty attribute set, and it
 * must give the same tint as Material's for every state in STATE_COMBOS. An explicit buttonTint
 * must win, and turning Material theme colours off must leave no tint list.
 */
package app.search.radio;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {

    /** Inflated (by its layout constructor) under the app's theme, it takes the tint Material's own radio button takes. */
    @Test
    public void takesThemeTintListLikeMaterialsRadioButton() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // An empty built AttributeSet goes through the layout constructor, while Material's button
        // is given null.
        MaterialRadioButton mine = new MaterialRadioButton(activity, Robolectric.buildAttributeSet().build());
        com.google.android.material.radiobutton.MaterialRadioButton theirs =
                new com.google.android.material.radiobutton.MaterialRadioButton(activity, null);
        MaterialRadioButton red = new MaterialRadioButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(com.google.android.material.R.attr.buttonTint, "#ff0000").build());
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(mine);
        layout.addView(theirs);
        layout.addView(red);
        // All three are attached to the activity's window before their tints are compared.
        activity.setContentView(layout);

        for (int[] state : MaterialRadioButton.STATE_COMBOS) {
            // The fallback colour 1 comes back only for a state the list does not cover, so a
            // difference in coverage also fails the assertion.
            assertEquals(theirs.getButtonTintList().getColorForState(state, 1), mine.getButtonTintList().getColorForState(state, 1));
        }
        // "#ff0000" parses to Color.RED.
        assertEquals(Color.RED, red.getButtonTintList().getDefaultColor());
        mine.setUseMaterialThemeColors(false);
        // With theme colours off, no tint list is left.
        assertNull(mine.getButtonTintList());
    }
}
