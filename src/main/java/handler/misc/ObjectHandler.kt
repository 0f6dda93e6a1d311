/*
 * A single class stands in for many callback, predicate and provider interfaces at once, and the
 * integer kind fixed at construction picks what some of its methods do. The exception-reporting
 * method, the holder callback and the string check branch on kind. The other methods ignore kind:
 * they forward to static helpers, return the value they are given or return a fixed result. One
 * instance therefore acts for a single role, and which branches run depends only on the number
 * passed to the constructor.
 */
package handler.misc

import callbacks.Callback
import checks.DefaultHandlers
import checks.ListValidator
import checks.StringPredicate
import checks.ValuePredicate
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.kwai.network.image.lp
import com.kwai.network.image.t7_2
import com.kwai.network.image.x7_2
import com.kwai.network.library.crash.model.message.ExceptionMessage
import com.monetization.ads.exo.drm.f_2
import com.monetization.ads.exo.drm.g_2
import com.monetization.ads.exo.drm.m_2
import com.monetization.ads.exo.drm.n_2
import com.vungle.ads.internal.util.FileUtility
import com.yandex.mobile.ads.impl.mp
import components.Listener
import core.BindingHandler
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.UUID
import observers.Observer2
import validation.Validator

class ObjectHandler : Listener, Callback, x7_2, mp, g_2.b_2, m_2.c_2, FileUtility.ObjectInputStreamProvider, BindingHandler, Validator, Observer2, StringPredicate, ListValidator, ValuePredicate {
    /**
     * Assigned once in the constructor and never changed. Only 6, 8, 9, 22, 23, 27 and 28 are
     * tested, and any other value falls to the else branches.
     */
    @JvmField
    val kind: Int

    override fun a(uuid: UUID): m_2 {
        return n_2.d(uuid)
    }

    /**
     * Kind 6 reports through lp.a. Every other kind, including 8 or 22, reports through t7_2.a.
     */
    override fun a(type: Int, exceptionMessage: ExceptionMessage) {
        when (this.kind) {
            6 -> {
        lp.a(type, exceptionMessage)
    }
            else -> {
        t7_2.a(type, exceptionMessage)
    }
        }
    }

    override fun a(obj: Any?) {
        // An unchecked cast, so a null or a value of another type throws before any branch runs.
        val drmSessionHolder = obj as f_2.a
        // For example, kind 8 calls c(), kind 9 calls b(), and kind 6 or any other value calls
        // a().
        when (this.kind) {
            8 -> {
        drmSessionHolder.c()
    }
            9 -> {
        drmSessionHolder.b()
    }
            else -> {
        drmSessionHolder.a()
    }
        }
    }

    /**
     * Intentionally empty: state changes are accepted and ignored.
     */
    override fun onStateChanged(enabled: Boolean) {
    }

    override fun getComponents(componentRegistrar: ComponentRegistrar): MutableList<Component<*>?>? {
        return componentRegistrar.components
    }

    /**
     * Kinds 22 and 23 answer true whatever the content. Kinds 27 and 28 and the default answer
     * true only for a string of length at least 1, so "" gives false. Every branch except 22
     * casts, so a null or a non-String argument throws there.
     */
    override fun isNonEmptyString(obj: Any?): Boolean {
        when (this.kind) {
            22 -> {
                // Reading the field makes sure DefaultHandlers is initialized.
                DefaultHandlers.handler
                return true
            }
            23 -> {
                // The cast result is unused, but it still makes a non-String argument throw even
                // though the answer is always true.
                obj as String
                DefaultHandlers.handler
                return true
            }
            27 -> {
                return !((obj as String).isEmpty())
            }
            28 -> {
                return (obj as String).length > 0
            }
            else -> {
                return (obj as String).length > 0
            }
        }
    }

    /**
     * The list is never inspected, so null, empty or any content all give true once
     * DefaultHandlers has been touched.
     */
    override fun isValid(list: List<*>?): Boolean {
        DefaultHandlers.handler
        return true
    }

    override fun provideObjectInputStream(inputStream: InputStream): ObjectInputStream {
        return FileUtility.a(inputStream)
    }

    override fun release() {
        // A static call that depends on neither this instance nor kind.
        g_2.b_2.b()
    }

    constructor(kind: Int) {
        this.kind = kind
    }
}
