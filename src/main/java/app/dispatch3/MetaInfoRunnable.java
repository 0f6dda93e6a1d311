/*
 * Holds a v1_2 target and an AdMetaInfo until run. Opcode 0 then calls v1_2.z and any other opcode
 * calls v1_2.y, each passing the target first.
 */
package app.dispatch3;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.v1_2;

public final class MetaInfoRunnable implements Runnable {
    public final int opcode;
    public final v1_2 target;
    public final AdMetaInfo info;

    public MetaInfoRunnable(v1_2 self, AdMetaInfo info, int opcode) {
        this.opcode = opcode;
        this.target = self;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                v1_2.z(this.target, this.info);
                break;
            default:
                v1_2.y(this.target, this.info);
                break;
        }
    }
}
