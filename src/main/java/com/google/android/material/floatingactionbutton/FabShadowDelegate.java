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

/**
 * Drives the shadow through platform elevation and translationZ. Several hooks are left empty
 * here.
 */
public class FabShadowDelegate extends FloatingActionButtonImpl {
    public FabShadowDelegate(FloatingActionButton floatingActionButton, ShadowViewDelegate shadowDelegate) {
        super(floatingActionButton, shadowDelegate);
    }

    @Override
    public float getElevation() {
        return this.view.getElevation();
    }

    @Override
    public void onElevationsChanged(float f, float f1, float f2) {
        int i = Build.VERSION.SDK_INT;
        // API 21 gets no StateListAnimator. On that level, i(int[]) sets elevation and
        // translationZ per state directly.
        if (i == 21) {
            this.view.refreshDrawableState();
        } else {
            // A StateListAnimator uses the first entry whose state set matches, so keep this
            // addState order.
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
            stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(f, f1));
            stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, createElevationAnimator(f, f1));
            stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, createElevationAnimator(f, f1));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            // Elevation jumps to f at once, and the translationZ steps that follow run one after
            // another.
            arrayList.add(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{f}).setDuration(0L));
            // Only on API 22 to 24, an extra 100 ms step holds the current translationZ. The drop
            // to 0 then starts 100 ms later, 200 ms in total.
            if (i >= 22 && i <= 24) {
                FloatingActionButton floatingActionButton = this.view;
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{floatingActionButton.getTranslationZ()}).setDuration(100L));
            }
            FloatingActionButton floatingActionButton2 = this.view;
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton2, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
            stateListAnimator.addState(ENABLED_STATE_SET, animatorSet);
            stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
            this.view.setStateListAnimator(stateListAnimator);
        }
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public void onCompatShadowChanged() {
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
        if (this.shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
            return;
        }
        int i = 0;
        if (!shouldExpandBoundsForA11y()) {
            // Outside the w case, every inset is zero when q() is true. Otherwise each side gets
            // half of what the size dimension lacks of minTouchTargetSize: 40 against 48 gives 4.
            int sizeDimension = (this.minTouchTargetSize - this.view.getSizeDimension()) / 2;
            i = sizeDimension;
        }
        rect.set(i, i, i, i);
    }

    @Override
    public boolean shouldAddPadding() {
        return this.shadowViewDelegate.isCompatPaddingEnabled() || !shouldExpandBoundsForA11y();
    }

    @Override
    public void onDrawableStateChanged(int[] iArr) {
        float f;
        FloatingActionButton floatingActionButton;
        // Pressed takes priority over focused or hovered. Disabled clears both elevation and
        // translationZ.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.view.isEnabled()) {
                this.view.setElevation(this.elevation);
                if (this.view.isPressed()) {
                    floatingActionButton = this.view;
                    f = this.pressedTranslationZ;
                } else if (this.view.isFocused() || this.view.isHovered()) {
                    floatingActionButton = this.view;
                    f = this.hoveredFocusedTranslationZ;
                } else {
                    floatingActionButton = this.view;
                    f = 0.0f;
                }
            } else {
                this.view.setElevation(0.0f);
                floatingActionButton = this.view;
                f = 0.0f;
            }
            floatingActionButton.setTranslationZ(f);
        }
    }

    @Override
    public void setRippleColor(ColorStateList colorStateList) {
    }

    /**
     * Builds one state's transition. Elevation is set instantly to f while translationZ animates
     * to f2 over 100 ms.
     */
    public final Animator createElevationAnimator(float f, float f2) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{f}).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{f2}).setDuration(100L));
        animatorSet.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return animatorSet;
    }
}
