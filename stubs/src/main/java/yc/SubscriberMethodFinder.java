// Stand-in for greenrobot EventBus's SubscriberMethodFinder caches (the app's renamed copy of the bus, not served here).
package yc;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SubscriberMethodFinder {
    public static final Map<Class<?>, List<SubscriberMethod>> METHOD_CACHE = new ConcurrentHashMap<>();
    public static final FindState[] FIND_STATE_POOL = new FindState[4];

    private SubscriberMethodFinder() {}
}
