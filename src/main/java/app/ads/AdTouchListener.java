/*
 * Forwards each touch on a view to one of four static handlers of the ad activity, chosen by an
 * index fixed at construction, so one listener class can serve several touch roles; the chosen
 * handler's result is returned as the touch result.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchListener implements View.OnTouchListener {
    public final int handlerIndex;
    public final InMobiAdActivity activity;

    public AdTouchListener(InMobiAdActivity activity, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any index other than 0, 1 or 2, negative ones included, falls to the last handler.
        switch (this.handlerIndex) {
            case 0:
                return InMobiAdActivity.a(activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(activity, view, motionEvent);
            default:
                return InMobiAdActivity.d(activity, view, motionEvent);
        }
    }
}
