package fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public PreDrawListener(FloatingActionButtonImpl floatingActionButtonImpl) {
        this.fab = floatingActionButtonImpl;
    }

    /**
     * Runs before every frame. r() is called only when s's rotation differs from the value cached
     * in m, and m is updated before that call.
     */
    @Override
    public boolean onPreDraw() {
        FloatingActionButtonImpl floatingActionButtonImpl = this.fab;
        float rotation = floatingActionButtonImpl.s.getRotation();
        if (floatingActionButtonImpl.m != rotation) {
            floatingActionButtonImpl.m = rotation;
            floatingActionButtonImpl.r();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
