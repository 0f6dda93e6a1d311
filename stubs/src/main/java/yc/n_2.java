// Stand-in for greenrobot EventBus's SubscriberMethodFinder.FindState (the app's renamed copy of the bus, not served here).
package yc;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class n_2 {
    public final List<m_2> a = new ArrayList<>();
    public final Map<Class<?>, Object> b = new HashMap<>();
    public final Map<String, Class<?>> c = new HashMap<>();
    public final StringBuilder d = new StringBuilder(128);
    public Class<?> e;
    public boolean f;

    // checkAddWithMethodSignature: false when a subclass already has a method with this signature.
    public boolean a(Class<?> eventType, Method method) {
        d.setLength(0);
        d.append(method.getName()).append('>').append(eventType.getName());
        String key = d.toString();
        Class<?> methodClass = method.getDeclaringClass();
        Class<?> old = c.put(key, methodClass);
        if (old == null || old.isAssignableFrom(methodClass)) {
            return true;
        }
        c.put(key, old);
        return false;
    }
}
