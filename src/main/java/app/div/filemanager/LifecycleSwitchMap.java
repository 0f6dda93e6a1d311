/*
 * Builds, once at class load, a table indexed by Lifecycle.Event ordinal in which ON_DESTROY maps
 * to 1 and every other event stays 0.
 */
package app.div.filemanager;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMap {
    // maps Lifecycle.Event ordinals to switch case numbers
    public static final int[] EVENT_CASES;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        EVENT_CASES = map;
    }
}
