/*
 * Property reference object for Timestamp's seconds, whose get casts its argument and returns the
 * Long.
 */
package handler.misc

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

object TimestampSecondsProperty : PropertyReference1Impl(Timestamp::class.java, "seconds", "getSeconds()J", 0) {
    override fun get(obj: Any?): Any? {
        return (obj as Timestamp).seconds
    }
}
