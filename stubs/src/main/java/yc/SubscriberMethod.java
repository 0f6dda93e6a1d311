// Stand-in for greenrobot EventBus's SubscriberMethod (the app's renamed copy of the bus, not served here).
package yc;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Equality is by identity here, while greenrobot's compares method signatures.
 */
public final class SubscriberMethod {
    public final Method method;
    public final Class<?> eventType;
    public final ThreadMode threadMode;
    public final int priority;
    public final boolean sticky;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.eventType = eventType;
        this.threadMode = threadMode;
        this.priority = priority;
        this.sticky = sticky;
    }
}
