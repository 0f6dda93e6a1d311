package app.subscription;

import observers.Subscription;

import java.util.Iterator;
import java.util.List;

import app.div.filemanager.Releasable;

/** Any class that holds [Subscription]s. Release it if references are no longer used. */
public interface SubscriptionHolder extends Releasable {
    /** subscriptions managed by this [SubscriptionHolder]. All the underlying references are closed when the [SubscriptionHolder.release] is called. */
    List<Subscription> getSubscriptions();

    /**
     * Null and Subscription.EMPTY are dropped, so closing never sees them. Duplicates are not
     * checked.
     */
    default void addSubscription(Subscription subscription) {
        if (subscription != null && subscription != Subscription.EMPTY) {
            getSubscriptions().add(subscription);
        }
    }

    /** Close all the underlying [getSubscriptions]. */
    default void closeSubscriptions() {
        List<Subscription> subscriptions = getSubscriptions();
        try {
            Iterator<Subscription> iter = subscriptions.iterator();
            while (iter.hasNext()) {
                // If a close throws, the later subscriptions stay open and the list is not
                // cleared.
                iter.next().close();
            }
            getSubscriptions().clear();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /** Close all the resources when this holder is no longer used. */
    @Override
    default void release() {
        closeSubscriptions();
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable, checked or not, propagate unchanged. The return
        // type only lets callers write "throw".
        throw (T) thrown;
    }
}
