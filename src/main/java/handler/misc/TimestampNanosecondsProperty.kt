/*
 * Property reference object for Timestamp's nanoseconds, whose get casts its argument and boxes
 * the Int value.
 */
package handler.misc

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

object TimestampNanosecondsProperty : PropertyReference1Impl(Timestamp::class.java, "nanoseconds", "getNanoseconds()I", 0) {
    override fun get(obj: Any?): Any? {
        return Integer.valueOf((obj as Timestamp).nanoseconds)
    }
}
