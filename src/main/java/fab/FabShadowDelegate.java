package fab;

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

import shadow.ShadowDelegate;

import java.util.ArrayList;

/**
 * Drives the shadow through platform elevation and translationZ. Several hooks are left empty
 * here.
 */
public class FabShadowDelegate extends FloatingActionButtonImpl {
    public FabShadowDelegate(FloatingActionButton floatingActionButton, ShadowDelegate shadowDelegate) {
        super(floatingActionButton, shadowDelegate);
    }

    @Override
    public float c() {
        return this.s.getElevation();
    }

    @Override
    public void j(float f, float f1, float f2) {
        int i = Build.VERSION.SDK_INT;
        // API 21 gets no StateListAnimator. On that level, i(int[]) sets elevation and
        // translationZ per state directly.
        if (i == 21) {
            this.s.refreshDrawableState();
        } else {
            // A StateListAnimator uses the first entry whose state set matches, so keep this
            // addState order.
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(y, createElevationAnimator(f, f2));
            stateListAnimator.addState(z, createElevationAnimator(f, f1));
            stateListAnimator.addState(A, createElevationAnimator(f, f1));
            stateListAnimator.addState(B, createElevationAnimator(f, f1));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            // Elevation jumps to f at once, and the translationZ steps that follow run one after
            // another.
            arrayList.add(ObjectAnimator.ofFloat(this.s, "elevation", new float[]{f}).setDuration(0L));
            // Only on API 22 to 24, an extra 100 ms step holds the current translationZ. The drop
            // to 0 then starts 100 ms later, 200 ms in total.
            if (i >= 22 && i <= 24) {
                FloatingActionButton floatingActionButton = this.s;
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{floatingActionButton.getTranslationZ()}).setDuration(100L));
            }
            FloatingActionButton floatingActionButton2 = this.s;
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton2, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(x);
            stateListAnimator.addState(C, animatorSet);
            stateListAnimator.addState(D, createElevationAnimator(0.0f, 0.0f));
            this.s.setStateListAnimator(stateListAnimator);
        }
        if (o()) {
            s();
            throw null;
        }
    }

    @Override
    public void h() {
        s();
        throw null;
    }

    @Override
    public void g() {
    }

    @Override
    public void r() {
    }

    @Override
    public void d(Rect rect) {
        if (((FloatingActionButton.ShadowDelegateImpl) this.t).this$0.w) {
            super.d(rect);
            return;
        }
        int i = 0;
        if (!q()) {
            // Outside the w case, every inset is zero when q() is true. Otherwise each side gets
            // minus half the size dimension: a size of 56 gives -28.
            int sizeDimension = (0 - this.s.getSizeDimension()) / 2;
            i = sizeDimension;
        }
        rect.set(i, i, i, i);
    }

    @Override
    public boolean o() {
        return ((FloatingActionButton.ShadowDelegateImpl) this.t).this$0.w || !q();
    }

    @Override
    public void i(int[] iArr) {
        float f;
        FloatingActionButton floatingActionButton;
        // Pressed takes priority over focused or hovered. Disabled clears both elevation and
        // translationZ.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.s.isEnabled()) {
                this.s.setElevation(this.d);
                if (this.s.isPressed()) {
                    floatingActionButton = this.s;
                    f = this.f;
                } else if (this.s.isFocused() || this.s.isHovered()) {
                    floatingActionButton = this.s;
                    f = this.e_4;
                } else {
                    floatingActionButton = this.s;
                    f = 0.0f;
                }
            } else {
                this.s.setElevation(0.0f);
                floatingActionButton = this.s;
                f = 0.0f;
            }
            floatingActionButton.setTranslationZ(f);
        }
    }

    @Override
    public void n(ColorStateList colorStateList) {
    }

    /**
     * Builds one state's transition. Elevation is set instantly to f while translationZ animates
     * to f2 over 100 ms.
     */
    public final Animator createElevationAnimator(float f, float f2) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.s, "elevation", new float[]{f}).setDuration(0L)).with(ObjectAnimator.ofFloat(this.s, View.TRANSLATION_Z, new float[]{f2}).setDuration(100L));
        animatorSet.setInterpolator(x);
        return animatorSet;
    }
}
