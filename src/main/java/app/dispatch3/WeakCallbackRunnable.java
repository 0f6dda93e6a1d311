/*
 * Holds a w0_2 target and a WeakReference until run, then passes both to a static u0_2 method.
 */
package app.dispatch3;

import com.inmobi.media.w0_2;

import java.lang.ref.WeakReference;

public final class WeakCallbackRunnable implements Runnable {
    public final int opcode;
    public final w0_2 target;
    public final WeakReference ref;

    public WeakCallbackRunnable(w0_2 self, WeakReference ref, int opcode) {
        this.opcode = opcode;
        this.target = self;
        this.ref = ref;
    }

    @Override
    public final void run() {
        // Opcode 0 selects u0_2.b and any other value selects u0_2.a. The WeakReference itself is
        // passed, not the object it refers to.
        switch (opcode) {
            case 0:
                WeakReference ref = this.ref;
                com.inmobi.media.u0_2.b(this.target, ref);
                break;
            default:
                ref = this.ref;
                com.inmobi.media.u0_2.a(this.target, ref);
                break;
        }
    }
}
