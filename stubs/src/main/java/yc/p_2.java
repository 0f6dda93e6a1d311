// Stand-in for greenrobot EventBus's Subscription (the app's renamed copy of the bus, not served here).
package yc;

public final class p_2 {
    public final Object a;
    public final m_2 b;
    public volatile boolean c = true;

    public p_2(Object subscriber, m_2 subscriberMethod) {
        a = subscriber;
        b = subscriberMethod;
    }
}
