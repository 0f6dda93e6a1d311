/*
 * Registers each activity subclass on the default EventBus when it is created and undoes that
 * registration when it is destroyed. On a miss in SubscriberMethodFinder.METHOD_CACHE, onCreate
 * borrows a FindState from the four-slot FIND_STATE_POOL. It then collects public one-parameter
 * @Subscribe methods from the class and its superclasses, up to the first java., javax., android.
 * or androidx. class, returns the state to the pool and caches the non-empty result. Both methods
 * lock the EventBus instance while touching its maps.
 */
package app.eventbus

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBusException

import events.BaseEvent

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.logging.Level

import org.greenrobot.eventbus.ThreadMode

import yc.EventBus
import org.greenrobot.eventbus.Subscribe
import yc.FindState
import yc.SubscriberMethod
import yc.SubscriberMethodFinder
import yc.Subscription

abstract class SubscriberActivity : AppCompatActivity() {

    @Subscribe
    fun onBaseEvent(event: BaseEvent) {}

    // Registers this activity with the event bus, finding its subscriber methods by reflection
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val eventBus = EventBus.getDefault()
        val clazz: Class<*> = javaClass

        // A cache hit skips the reflection scan, so each class is scanned once and later instances
        // reuse the same list.
        var list: List<SubscriberMethod>? = SubscriberMethodFinder.METHOD_CACHE[clazz]
        if (list == null) {
            // Borrow a scan state from the shared pool, or make a new one
            val pool = SubscriberMethodFinder.FIND_STATE_POOL
            var info: FindState? = null
            synchronized(pool) {
                // Takes the first non-null slot of the four and clears it inside the lock, so two
                // threads never share one FindState. If all slots are empty, a new state is made
                // below.
                for (i in 0 until 4) {
                    val candidate = pool[i]
                    if (candidate != null) {
                        pool[i] = null
                        info = candidate
                        break
                    }
                }
            }
            val scan = info ?: FindState()
            scan.clazz = clazz
            scan.skipSuperClasses = false

            // Each pass handles one class. The loop ends once the walk-up step sets scan.clazz to
            // null.
            while (true) {
                val current = scan.clazz ?: break
                 var methods: Array<Method> 

                try {
                    methods = current.declaredMethods
                } catch (error: Throwable) {
                    try {
                        // Any Throwable from declaredMethods leads here. Only a LinkageError from
                        // this fallback is wrapped in EventBusException; other errors propagate.
                        methods = scan.clazz!!.methods
                    } catch (linkageError: LinkageError) {
                        val message = "Could not inspect methods of " + scan.clazz!!.name +
                            ". Please make this class visible to EventBus annotation processor to avoid reflection."
                        throw EventBusException(message, linkageError)
                    }

                    // getMethods() already includes inherited public methods, so skipSuperClasses
                    // stops the superclass walk after this class.
                    scan.skipSuperClasses = true
                }

                for (method in methods) {
                    val modifiers = method.modifiers
                    // Only public methods are kept. The 0x1448 mask drops, among others,
                    // Modifier.STATIC (0x8) and Modifier.ABSTRACT (0x400).
                    if ((modifiers and Modifier.PUBLIC) == 0 || (modifiers and 0x1448) != 0) continue

                    val parameterTypes = method.parameterTypes
                    if (parameterTypes.size != 1) continue

                    val annotation = method.getAnnotation(Subscribe::class.java)
                    if (annotation != null) {
                        val eventType = parameterTypes[0]
                        val methodsByType = scan.anyMethodByEventType
                        // The map holds the first Method seen for each event type. On a second
                        // method for that type, the earlier Method is checked and then the
                        // FindState itself is stored as a marker, so later methods of that type
                        // skip this branch and only the new one is checked. Example: a subclass
                        // foo(BaseEvent) is stored first; at SubscriberActivity, put returns foo,
                        // foo is checked, the marker is stored, and onBaseEvent is kept only if
                        // its own check returns true.
                        val previous = methodsByType.put(eventType, method)

                        if (previous != null) {
                            if (previous is Method) {
                                if (!scan.checkAddWithMethodSignature(eventType, previous)) {
                                    throw IllegalStateException()
                                }
                                methodsByType[eventType] = scan
                            }
                            // A duplicate is added only if checkAddWithMethodSignature accepts it.
                            if (!scan.checkAddWithMethodSignature(eventType, method)) continue
                        }

                        val mode: ThreadMode = annotation.threadMode
                        val subscriberMethod = SubscriberMethod(method, eventType, mode, annotation.priority, annotation.sticky)
                        scan.subscriberMethods.add(subscriberMethod)
                    }
                }
                // Walk up the class hierarchy, stopping at platform classes
                if (scan.skipSuperClasses) {
                    scan.clazz = null
                } else {
                    // SubscriberActivity extends AppCompatActivity, whose package starts with
                    // androidx., so the walk stops there and superclass is not null on the next
                    // line for subclasses of this activity.
                    scan.clazz = scan.clazz!!.superclass
                    val name = scan.clazz!!.name
                    if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                        scan.clazz = null
                    }
                }
            }

            // The result is copied before the FindState is reset and pooled, because the pooled
            // state's list is emptied for the next borrower.
            val subscriberMethods: MutableList<SubscriberMethod> = ArrayList(scan.subscriberMethods)
            list = subscriberMethods
            scan.subscriberMethods.clear()
            scan.anyMethodByEventType.clear()
            scan.subscriberClassByMethodKey.clear()
            scan.methodKeyBuilder.setLength(0)
            scan.clazz = null
            scan.skipSuperClasses = false
            // Give the scan state back to the pool
            synchronized(SubscriberMethodFinder.FIND_STATE_POOL) {
                var i = 0
                // The state goes into the first empty slot. If all four slots are filled, it is
                // dropped.
                while (i < 4) {
                    if (SubscriberMethodFinder.FIND_STATE_POOL[i] == null) {
                        SubscriberMethodFinder.FIND_STATE_POOL[i] = scan
                        break
                    }
                    i++
                }
            }
            // The state is pooled before this check, so an empty result throws without being
            // cached, and the next instance of the class scans again.
            if (subscriberMethods.isEmpty()) {
                throw EventBusException("Subscriber " + clazz + " and its super classes have no public methods with the @Subscribe annotation")
            }

            SubscriberMethodFinder.METHOD_CACHE[clazz] = list
        }

        synchronized(eventBus) {
            for (subscriberMethod in list) {
                eventBus.subscribe(this, subscriberMethod)
            }
        }
    }

    // Unregisters this activity from every event type it subscribed to
    override fun onDestroy() {
        val eventBus = EventBus.getDefault()
        synchronized(eventBus) {
            // Null means this instance was never subscribed or has already been removed.
            val eventTypes = eventBus.typesBySubscriber[this] as List<*>?
            if (eventTypes != null) {
                for (eventType in eventTypes) {
                    val subscriptions = eventBus.subscriptionsByEventType[eventType] as MutableList<*>?
                    if (subscriptions != null) {
                        // Removal happens in place: after removeAt, i and size both step back so
                        // the element shifted into slot i is checked next. Example: with [A(this),
                        // B(this), C(other)], A and then B are removed, i returns to 0 each time,
                        // C at index 0 is kept, and size ends at 1.
                        var size = subscriptions.size
                        var i = 0
                        while (i < size) {
                            val subscription = subscriptions[i] as Subscription
                            if (subscription.subscriber === this) {
                                subscription.active = false
                                subscriptions.removeAt(i)
                                i--
                                size--
                            }
                            i++
                        }
                    }
                }
                // Dropping the entry sends a second onDestroy call to the warning branch.
                eventBus.typesBySubscriber.remove(this)
            } else {
                eventBus.logger.log(
                    Level.WARNING,
                    "Subscriber to unregister was not registered before: " + javaClass
                )
            }
        }

        super.onDestroy()
    }
}
