package app.eventbus

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity as m_2
import org.greenrobot.eventbus.EventBusException as z_2

import events.BaseEvent

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.logging.Level

import org.greenrobot.eventbus.ThreadMode

import yc.EventBus
import yc.k_2
import yc.n_2
import yc.o_2
import yc.p_2

abstract class SubscriberActivity : m_2() {

    @k_2
    fun onBaseEvent(event: BaseEvent) {}

    // Registers this activity with the event bus, finding its subscriber methods by reflection
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val eventBus = EventBus.getDefault()
        val clazz: Class<*> = javaClass

        // Methods found for a class are cached by Class, so the reflection scan runs at most once
        // per activity type once it succeeds.
        var list: List<yc.m_2>? = o_2.a[clazz] as List<yc.m_2>?
        if (list == null) {
            // Borrow a scan state from the shared pool, or make a new one
            val pool = o_2.b
            var info: n_2? = null
            // The pool holds four reusable scan states. Taking one nulls its slot under the lock,
            // so no two scans share a state.
            synchronized(pool) {
                for (i in 0 until 4) {
                    val states = o_2.b
                    val candidate = states[i]
                    if (candidate != null) {
                        states[i] = null
                        info = candidate
                        break
                    }
                }
            }
            val scan = info ?: n_2()
            scan.e = clazz
            scan.f = false

            while (true) {
                val current = scan.e ?: break
                 var methods: Array<Method> 

                try {
                    methods = current.declaredMethods
                } catch (error: Throwable) {
                    try {
                        methods = scan.e!!.methods
                    } catch (linkageError: LinkageError) {
                        val message = android.support.v4.media.a.k(
                            "Could not inspect methods of " + scan.e!!.name,
                            ". Please make this class visible to EventBus annotation processor to avoid reflection."
                        )
                        throw z_2(message, linkageError)
                    }

                    // getMethods() already includes inherited public methods, so f stops the
                    // superclass walk after this class.
                    scan.f = true
                }

                for (method in methods) {
                    val modifiers = method.modifiers
                    // Only public methods are kept (bit 1 is Modifier.PUBLIC). The 0x1448 mask
                    // drops, among others, Modifier.STATIC (0x8) and Modifier.ABSTRACT (0x400).
                    if ((modifiers and 1) == 0 || (modifiers and 0x1448) != 0) continue

                    val parameterTypes = method.parameterTypes
                    val size = parameterTypes.size
                    if (size != 1) continue

                    val annotation = method.getAnnotation(k_2::class.java)
                    if (annotation != null) {
                        val eventType = parameterTypes[0] as Class<*>
                        val methodsByType = scan.b
                        // When a second method takes the same event type, the earlier Method is
                        // checked again. Its map entry is then replaced by the scan object itself,
                        // so later duplicates skip that step.
                        val previous = methodsByType.put(eventType, method)

                        if (previous != null) {
                            if (previous is Method) {
                                if (!scan.a(eventType, previous)) {
                                    throw IllegalStateException()
                                }
                                methodsByType[eventType] = scan
                            }
                            // A duplicate is added only if scan.a accepts it.
                            if (!scan.a(eventType, method)) continue
                        }

                        val mode: ThreadMode = annotation.threadMode
                        val subscriberMethod = yc.m_2(method, eventType, mode, annotation.priority, annotation.sticky)
                        val foundMethods = scan.a
                        foundMethods.add(subscriberMethod)
                    }
                }
                // Walk up the class hierarchy, stopping at platform classes
                if (scan.f) {
                    scan.e = null
                } else {
                    scan.e = scan.e!!.superclass
                    val name = scan.e!!.name
                    // Platform and library base classes are never scanned.
                    if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                        scan.e = null
                    }
                }
            }

            val subscriberMethods: MutableList<yc.m_2> = ArrayList(scan.a)
            list = subscriberMethods
            // Every field is reset before the state goes back to the pool, so the next borrower
            // starts empty.
            scan.a.clear()
            scan.b.clear()
            scan.c.clear()
            scan.d.setLength(0)
            scan.e = null
            scan.f = false
            // Give the scan state back to the pool
            synchronized(o_2.b) {
                var i = 0
                // If all four slots are full, this state is dropped and left for collection.
                while (i < 4) {
                    val states = o_2.b
                    if (states[i] == null) {
                        states[i] = scan
                        break
                    }
                    i++
                }
            }
            // An empty result throws before caching, so a class with no subscriber methods is
            // rescanned each time.
            if (subscriberMethods.isEmpty()) {
                throw z_2("Subscriber " + clazz + " and its super classes have no public methods with the @Subscribe annotation")
            }

            o_2.a[clazz] = list
        }

        // Registration holds the bus lock, the same lock onDestroy uses, so the two never
        // interleave.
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
            val eventTypes = eventBus.typesBySubscriber[this] as List<*>?
            if (eventTypes != null) {
                for (eventType in eventTypes) {
                    val subscriptions = eventBus.subscriptionsByEventType[eventType] as MutableList<*>?
                    if (subscriptions != null) {
                        var size = subscriptions.size
                        var i = 0
                        while (i < size) {
                            val subscription = subscriptions[i] as p_2
                            // Matching is by identity, so another subscriber that is equal but not
                            // the same object is kept.
                            if (subscription.a === this) {
                                subscription.c = false
                                // After removing index i, both i and size are decremented so the
                                // element shifted into slot i is not skipped.
                                subscriptions.removeAt(i)
                                i--
                                size--
                            }
                            i++
                        }
                    }
                }
                // This runs before super.onDestroy(), so no more events reach the activity while
                // it is being torn down.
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
