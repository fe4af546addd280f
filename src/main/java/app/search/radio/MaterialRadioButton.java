package app.search.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.belberex.notificationcenter.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * Radio button with Material Design styling.
 */
public class MaterialRadioButton extends AppCompatRadioButton {

  /**
   * Each row lines up by index with colorStates in getMaterialThemeColorsTintList. The four rows
   * cover every enabled/checked pair, so reordering rows means moving the matching colors too.
   */
  public static final int[][] STATE_COMBOS =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, // 0
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked}, // 1
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}, // 2
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked} // 3
      };

  public ColorStateList materialThemeTintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(
        MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);
    Context themedContext = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            themedContext,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // A button tint is applied only when index buttonTint of the styled array holds a value; otherwise the
    // inherited tint is kept.
    if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      setButtonTintList(MaterialResources.getColorStateList(themedContext, a, R.styleable.MaterialRadioButton_buttonTint));
    }

    useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

    a.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // An explicit button tint takes precedence. The flag read in the constructor fills in theme
    // colors only when no tint list is set.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Sets whether this view should use Material theme colors for its button tint color or not.
   *
   * <p>If set to {@code true}, the button tint is replaced by a ColorStateList generated from the
   * current theme. If set to {@code false}, the button tint color is cleared to null.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  /**
   * Built on the first call and cached in materialThemeTintList; later calls reuse it even if the
   * theme attributes change.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialThemeTintList == null) {
      int controlActivatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int disabledControlColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int backgroundColor = MaterialColors.getColor(this, R.attr.colorSurface);

      int[] colorStates = new int[STATE_COMBOS.length];
      // Index 0 is enabled and checked, index 1 is enabled and unchecked, and indices 2 and 3 are
      // the disabled states, which share one value whether checked or not.
      colorStates[0] =
          MaterialColors.layer(backgroundColor, controlActivatedColor, MaterialColors.ALPHA_FULL);

      colorStates[1] =
          MaterialColors.layer(backgroundColor, disabledControlColor, MaterialColors.ALPHA_MEDIUM);
      colorStates[2] =
          MaterialColors.layer(backgroundColor, disabledControlColor, MaterialColors.ALPHA_DISABLED);
      colorStates[3] =
          MaterialColors.layer(backgroundColor, disabledControlColor, MaterialColors.ALPHA_DISABLED);

      materialThemeTintList = new ColorStateList(STATE_COMBOS, colorStates);
    }
    return materialThemeTintList;
  }
}
