// Stand-in for greenrobot EventBus's SubscriberMethod (the app's renamed copy of the bus, not served here).
package yc;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class m_2 {
    public final Method a;
    public final Class<?> b;
    public final ThreadMode c;
    public final int d;
    public final boolean e;

    public m_2(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        a = method;
        b = eventType;
        c = threadMode;
        d = priority;
        e = sticky;
    }
}
