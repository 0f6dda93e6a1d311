// Stand-in for greenrobot EventBus's SubscriberMethodFinder caches (the app's renamed copy of the bus, not served here).
package yc;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class o_2 {
    public static final Map<Class<?>, List<m_2>> a = new ConcurrentHashMap<>();
    public static final n_2[] b = new n_2[4];

    private o_2() {}
}
