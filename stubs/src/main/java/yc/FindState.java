// Stand-in for greenrobot EventBus's SubscriberMethodFinder.FindState (the app's renamed copy of the bus, not served here).
package yc;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FindState {
    public final List<SubscriberMethod> subscriberMethods = new ArrayList<>();
    public final Map<Class<?>, Object> anyMethodByEventType = new HashMap<>();
    public final Map<String, Class<?>> subscriberClassByMethodKey = new HashMap<>();
    public final StringBuilder methodKeyBuilder = new StringBuilder(128);
    public Class<?> clazz;
    public boolean skipSuperClasses;

    // False when a subclass already has a method with this signature.
    public boolean checkAddWithMethodSignature(Class<?> eventType, Method method) {
        methodKeyBuilder.setLength(0);
        methodKeyBuilder.append(method.getName()).append('>').append(eventType.getName());
        String key = methodKeyBuilder.toString();
        Class<?> methodClass = method.getDeclaringClass();
        Class<?> old = subscriberClassByMethodKey.put(key, methodClass);
        if (old == null || old.isAssignableFrom(methodClass)) {
            return true;
        }
        subscriberClassByMethodKey.put(key, old);
        return false;
    }
}
