package com.google.android.material.floatingactionbutton;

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
        floatingActionButtonImpl.onPreDraw();
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
