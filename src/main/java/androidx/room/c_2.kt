/*
 * Handles a preview that may be null. With n fixed at 1, a missing preview is reported to the
 * error sink and a ColorDrawable of colour u goes to the fallback w. A present preview goes to the
 * action y. The constructor keeps its arguments as untyped fields, which each branch casts back.
 */
package androidx.room

import android.content.ContentValues
import android.graphics.drawable.ColorDrawable
import image.PreviewData
import preview.PreviewRequest
import report.ErrorSink
import sqlite.SqliteDatabase

class c_2(
    operand1: ErrorSink,
    other: Function1<*, *>,
    operand2: PreviewRequest,
    @JvmField val u: Int,
    action: Function1<*, *>,
) : (Any?) -> Any? {
    /**
     * Always 1, so invoke takes only the preview branch.
     */
    @JvmField val n: Int = 1
    @JvmField val v: Any? = operand1
    @JvmField val w: Any? = other
    @JvmField val x: Any? = operand2
    @JvmField val y: Any? = action

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (n) {
            // Never selected by this constructor.
            0 -> (input as SqliteDatabase).update(v as String, u, x as ContentValues, w as String?, y as Array<Any?>?)
            else -> {
                // A null input counts as a preview with no image.
                val preview = input as PreviewData?
                if (preview == null) {
                    (v as ErrorSink).report(Throwable("Preview doesn't contain base64 image"))
                    (w as Function1<Any?, Any?>).invoke(ColorDrawable(u))
                } else {
                    (y as Function1<Any?, Any?>).invoke(preview)
                }
                // Both paths end here, so callers get Unit, not a drawable.
                Unit
            }
        }
    }
}
