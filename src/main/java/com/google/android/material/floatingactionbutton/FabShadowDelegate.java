/*
 * Draws the floating action button's shadow through the platform elevation and translationZ
 * properties. onElevationsChanged installs a StateListAnimator that maps pressed, hovered/focused
 * and plain enabled states to transitions built by createElevationAnimator. On API 21,
 * onDrawableStateChanged sets the values directly on each state change instead. With compat
 * padding the superclass computes the insets; without it, getPadding only grows the view up to the
 * minimum touch target size. The rotation, ripple and jump-to-state hooks do nothing.
 */
package com.google.android.material.floatingactionbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;

public class FabShadowDelegate extends FloatingActionButtonImpl {
    public FabShadowDelegate(FloatingActionButton floatingActionButton, ShadowViewDelegate shadowDelegate) {
        super(floatingActionButton, shadowDelegate);
    }

    @Override
    public float getElevation() {
        // Reads the live elevation from the view rather than the stored field, so it reflects any
        // animation in progress.
        return this.view.getElevation();
    }

    @Override
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdk = Build.VERSION.SDK_INT;
        // API 21 gets no StateListAnimator. On that level, onDrawableStateChanged(int[]) sets elevation and
        // translationZ per state directly.
        if (sdk == Build.VERSION_CODES.LOLLIPOP) {
            this.view.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // StateListAnimator uses the first state set that matches, so pressed comes before
            // hovered/focused and plain enabled after them. EMPTY_STATE_SET comes last and catches
            // disabled views, dropping both values to 0.
            stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList<Animator> animators = new ArrayList<>();
            // Elevation jumps to its value at once, and the translationZ steps that follow run one after
            // another.
            animators.add(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0L));
            // Only on API 22 to 24 is an extra step added, holding translationZ at its current
            // value for ELEVATION_ANIM_DELAY before it settles to 0.
            if (sdk >= Build.VERSION_CODES.LOLLIPOP_MR1 && sdk <= Build.VERSION_CODES.N) {
                animators.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{this.view.getTranslationZ()}).setDuration(ELEVATION_ANIM_DELAY));
            }
            animators.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(ELEVATION_ANIM_DURATION));
            animatorSet.playSequentially(animators.toArray(new Animator[0]));
            animatorSet.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
            stateListAnimator.addState(ENABLED_STATE_SET, animatorSet);
            stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
            this.view.setStateListAnimator(stateListAnimator);
        }
        // Insets are recomputed after each elevation change, but only when shouldAddPadding()
        // holds.
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public void onCompatShadowChanged() {
        // Turning compat padding on or off changes which branch getPadding takes, so the insets
        // are recomputed.
        updatePadding();
    }

    @Override
    public void jumpDrawableToCurrentState() {
    }

    @Override
    public void updateFromViewRotation() {
    }

    @Override
    public void getPadding(Rect rect) {
        // With compat padding on, the superclass insets are used unchanged.
        if (this.shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
            return;
        }
        int padding = 0;
        if (!shouldExpandBoundsForA11y()) {
            // Without compat padding, every inset is zero when shouldExpandBoundsForA11y() is true.
            // Otherwise each side gets half of what the size dimension lacks of minTouchTargetSize:
            // 40 against 48 gives 4.
            padding = (this.minTouchTargetSize - this.view.getSizeDimension()) / 2;
        }
        rect.set(padding, padding, padding, padding);
    }

    @Override
    public boolean shouldAddPadding() {
        // True unless compat padding is off and the bounds are already expanded for accessibility,
        // the one case where getPadding returns all zeros.
        return this.shadowViewDelegate.isCompatPaddingEnabled() || !shouldExpandBoundsForA11y();
    }

    @Override
    public void onDrawableStateChanged(int[] state) {
        float translationZ;
        // Only API 21 sets values here; later levels leave state changes to the StateListAnimator.
        // A disabled button gets 0 elevation and 0 translationZ, and pressed takes precedence over
        // focused or hovered.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (this.view.isEnabled()) {
                this.view.setElevation(this.elevation);
                if (this.view.isPressed()) {
                    translationZ = this.pressedTranslationZ;
                } else if (this.view.isFocused() || this.view.isHovered()) {
                    translationZ = this.hoveredFocusedTranslationZ;
                } else {
                    translationZ = 0.0f;
                }
            } else {
                this.view.setElevation(0.0f);
                translationZ = 0.0f;
            }
            this.view.setTranslationZ(translationZ);
        }
    }

    @Override
    public void setRippleColor(ColorStateList colorStateList) {
    }

    /**
     * Builds one state's transition. Elevation is set instantly while translationZ animates over
     * 100 ms.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(ELEVATION_ANIM_DURATION));
        animatorSet.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return animatorSet;
    }
}
