/*
 * Layout-change listener that dispatches on id; for id 1 it keeps the CornerShapeDrawable in
 * target the same size as the view it listens to.
 */
package com.google.android.material.bottomappbar;

import android.view.View;

import app.shape.CornerShapeDrawable;

/** Merged layout-change listener; id 1: a CornerShapeDrawable follows its attached view's size. */
public final class a implements View.OnLayoutChangeListener {
    public final Object target;
    public final int id;

    public a(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Width and height come from the new edges, e.g. left 10 and right 110 give width 100;
        // bounds start at 0,0 so the drawable spans the view in its own coordinates. Other ids do
        // nothing.
        if (id == 1) {
            ((CornerShapeDrawable) target).setBounds(0, 0, right - left, bottom - top);
        }
    }
}
