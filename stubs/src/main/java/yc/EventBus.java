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

import org.greenrobot.eventbus.Logger;

public class EventBus {
    private static volatile EventBus defaultInstance;

    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    public final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new HashMap<>();
    public final Logger logger = new Logger.JavaLogger("EventBus");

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
    public void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
        Class<?> eventType = subscriberMethod.eventType;
        Subscription subscription = new Subscription(subscriber, subscriberMethod);
        CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        }
        int size = subscriptions.size();
        for (int i = 0; i <= size; i++) {
            if (i == size || subscriberMethod.priority > subscriptions.get(i).subscriberMethod.priority) {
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

    /**
     * Delivery is immediate, with no per-thread queue, and no NoSubscriberEvent is posted when
     * nothing matches, unlike greenrobot EventBus.
     */
    public void post(Object event) {
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        for (Class<?> eventType : eventTypes(event.getClass())) {
            CopyOnWriteArrayList<Subscription> subscriptions;
            synchronized (this) {
                subscriptions = subscriptionsByEventType.get(eventType);
            }
            if (subscriptions == null) continue;
            for (Subscription subscription : subscriptions) {
                deliver(subscription, event, isMainThread);
            }
        }
    }

    private void deliver(final Subscription subscription, final Object event, boolean isMainThread) {
        Runnable later = () -> {
            if (subscription.active) invoke(subscription, event);
        };
        switch (subscription.subscriberMethod.threadMode) {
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
                // Each background event goes to the cached pool, so several can run at once,
                // unlike greenrobot EventBus, whose background poster runs them one after another.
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

    private void invoke(Subscription subscription, Object event) {
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.subscriber.getClass(), e.getCause());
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
}
