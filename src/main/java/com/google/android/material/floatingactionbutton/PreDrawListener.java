package com.google.android.material.floatingactionbutton;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl impl;

    public PreDrawListener(FloatingActionButtonImpl floatingActionButtonImpl) {
        this.impl = floatingActionButtonImpl;
    }

    /**
     * Runs before every frame. updateFromViewRotation() is called only when the view's rotation
     * differs from the cached rotation field, which is updated before that call.
     */
    @Override
    public boolean onPreDraw() {
        this.impl.onPreDraw();
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
