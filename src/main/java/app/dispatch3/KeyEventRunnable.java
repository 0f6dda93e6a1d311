/*
 * Packs the arguments for a later call to the static W.a, so that the call can run as a Runnable.
 * The opcode chosen at construction decides which W.a overload receives the callback.
 */
package app.dispatch3;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.M9;
import com.inmobi.media.W;

public final class KeyEventRunnable implements Runnable {
    public final int opcode;
    public final W target;
    public final KeyEvent.Callback callback;
    public final long timestamp;
    public final boolean flag;
    public final M9 event;

    public KeyEventRunnable(W helper, KeyEvent.Callback callback, long timestamp, boolean flag, M9 event, int opcode) {
        this.opcode = opcode;
        this.target = helper;
        this.callback = callback;
        this.timestamp = timestamp;
        this.flag = flag;
        this.event = event;
    }

    @Override
    public final void run() {
        // Opcode 0 casts the callback to Activity, and any other opcode casts it to View. A
        // callback of the wrong type for its opcode therefore throws ClassCastException only when
        // run, not when built.
        switch (opcode) {
            case 0:
                KeyEvent.Callback cb = this.callback;
                long ts = this.timestamp;
                W.a(this.target, (Activity)cb, ts, this.flag, this.event);
                break;
            default:
                cb = this.callback;
                ts = this.timestamp;
                W.a(this.target, (View)cb, ts, this.flag, this.event);
                break;
        }
    }
}
