// Stand-in for greenrobot EventBus's Subscription (the app's renamed copy of the bus, not served here).
package yc;

/**
 * Equality is by identity here, while greenrobot's compares subscriber and method.
 */
public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    public volatile boolean active = true;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
    }
}
