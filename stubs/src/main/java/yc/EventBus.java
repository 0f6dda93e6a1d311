// Stand-in for greenrobot EventBus's EventBus (the app's renamed copy of the bus, not served here): a small working bus.
// SubscriberActivity registers and unregisters through these members itself; post(event) delivers by ThreadMode.
package yc;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

public class EventBus {
    private static volatile EventBus defaultInstance;

    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    public final Map<Class<?>, CopyOnWriteArrayList<p_2>> subscriptionsByEventType = new HashMap<>();
    public final Log logger = new Log();

    private final Map<Class<?>, List<Class<?>>> eventTypesCache = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private Handler mainHandler;

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    /** Callers hold the bus lock. */
    public void subscribe(Object subscriber, m_2 subscriberMethod) {
        Class<?> eventType = subscriberMethod.b;
        p_2 subscription = new p_2(subscriber, subscriberMethod);
        CopyOnWriteArrayList<p_2> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        }
        int size = subscriptions.size();
        for (int i = 0; i <= size; i++) {
            if (i == size || subscriberMethod.d > subscriptions.get(i).b.d) {
                subscriptions.add(i, subscription);
                break;
            }
        }
        List<Class<?>> subscribedEvents = typesBySubscriber.get(subscriber);
        if (subscribedEvents == null) {
            subscribedEvents = new ArrayList<>();
            typesBySubscriber.put(subscriber, subscribedEvents);
        }
        subscribedEvents.add(eventType);
    }

    public void post(Object event) {
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        for (Class<?> eventType : eventTypes(event.getClass())) {
            CopyOnWriteArrayList<p_2> subscriptions;
            synchronized (this) {
                subscriptions = subscriptionsByEventType.get(eventType);
            }
            if (subscriptions == null) continue;
            for (p_2 subscription : subscriptions) {
                deliver(subscription, event, isMainThread);
            }
        }
    }

    private void deliver(final p_2 subscription, final Object event, boolean isMainThread) {
        Runnable later = () -> {
            if (subscription.c) invoke(subscription, event);
        };
        switch (subscription.b.c) {
            case POSTING:
                invoke(subscription, event);
                break;
            case MAIN:
                if (isMainThread) invoke(subscription, event);
                else mainHandler().post(later);
                break;
            case MAIN_ORDERED:
                mainHandler().post(later);
                break;
            case BACKGROUND:
                if (isMainThread) executor.execute(later);
                else invoke(subscription, event);
                break;
            case ASYNC:
                executor.execute(later);
                break;
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    private void invoke(p_2 subscription, Object event) {
        try {
            subscription.b.a.invoke(subscription.a, event);
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.a.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    // The event's class, its superclasses and all their interfaces (event inheritance).
    private List<Class<?>> eventTypes(Class<?> eventClass) {
        List<Class<?>> types = eventTypesCache.get(eventClass);
        if (types == null) {
            types = new ArrayList<>();
            for (Class<?> c = eventClass; c != null; c = c.getSuperclass()) {
                types.add(c);
                addInterfaces(types, c.getInterfaces());
            }
            eventTypesCache.put(eventClass, types);
        }
        return types;
    }

    private static void addInterfaces(List<Class<?>> types, Class<?>[] interfaces) {
        for (Class<?> i : interfaces) {
            if (!types.contains(i)) {
                types.add(i);
                addInterfaces(types, i.getInterfaces());
            }
        }
    }

    /** The bus logger. */
    public static final class Log {
        private final java.util.logging.Logger logger = java.util.logging.Logger.getLogger("EventBus");

        public void log(Level level, String msg) {
            logger.log(level, msg);
        }

        public void log(Level level, String msg, Throwable th) {
            logger.log(level, msg, th);
        }
    }
}
