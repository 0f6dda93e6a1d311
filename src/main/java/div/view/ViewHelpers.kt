/*
 * Static helpers that share no state: converting a text description to a style object, binding
 * statement arguments, diffing two strings, converting dimensions to pixels, checking
 * parenthesised text, overflow-checked arithmetic for expressions, naming triggers and parsing
 * colour strings. The same class implements many interfaces. Most of its instance overrides return
 * a constant, return their argument unchanged or do nothing. setCardRadius is the exception: it
 * syncs a card's background and padding.
 */
package div.view

import android.graphics.Typeface
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.text.Spannable
import android.text.method.KeyListener
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.m3_2
import androidx.cardview.widget.CardView
import androidx.room.y_2

import app.dispatch.DimensionUnit
import app.dispatch.hf

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import kotlin.math.absoluteValue
import kotlin.math.ceil

import m3.g0_2

import ra.z_2

import ta.c0_2
import ta.d0_2
import ta.e0_2
import ta.u_2
import ta.v_2
import ta.w_2
import ta.x_2

class ViewHelpers :h1.v_2,q1.f_2,u2.b_2,e4.a,fb.o_2,l7.d_2,q9.a,rb.c_2,zb.a {
        companion object {
            @JvmStatic
            fun toTextStyle(text: hf, metrics: DisplayMetrics, typefaceProvider: n9.b_2, expressionResolver: expressions.ExpressionResolver): mb.a {
                val sizeValue = text.a_4.a(expressionResolver).toLong()
                val sizeUnit = text.b.a(expressionResolver)
                val size = when (sizeUnit.ordinal) {
                    0 -> ca.h_2.y(sizeValue, metrics)
                    1 -> ca.h_2.S(sizeValue, metrics)
                    2 -> sizeValue
                    else -> throw NoWhenBranchMatchedException()
                }.toFloat()
                val weight = text.c.a(expressionResolver)
                val fontFamily = text.d?.a(expressionResolver)
                val typeface = typefaceProvider.getTypefaceFor(ca.h_2.L(weight, fontFamily)) ?: Typeface.DEFAULT
                val topOffset = text.e?.a?.let { value ->
                    ca.h_2.b0(value, metrics, expressionResolver)
                } ?: 0F
                val bottomOffset = text.e?.b?.let { value ->
                    ca.h_2.b0(value, metrics, expressionResolver)
                } ?: 0F
                return mb.a(
                    size,
                    typeface,
                    topOffset,
                    bottomOffset,
                    text.f.a(expressionResolver).toInt()
                )
            }
            @JvmStatic
            fun getDefaultSpacing(view: View): Float {
                u9.j_2.v
                val defaultSpacing = 10
                return ca.h_2.A(defaultSpacing, view.resources.displayMetrics)
            }
            @JvmStatic
            fun bindArgs(stmt: y_2, args: Array<Any?>?) {
                if (args == null) return
                args.forEachIndexed { index, arg ->
                    val position = index + 1
                    when (arg) {
                        null -> stmt.n(position)
                        is ByteArray -> stmt.m(position, arg)
                        is Float -> stmt.a(position, arg.toDouble())
                        is Double -> stmt.a(position, arg)
                        is Long -> stmt.l(position, arg)
                        is Int -> stmt.l(position, arg.toLong())
                        is Short -> stmt.l(position, arg.toLong())
                        is Byte -> stmt.l(position, arg.toLong())
                        is String -> stmt.h(position, arg)
                        is Boolean -> stmt.l(position, if (arg) 1L else 0L)
                        else -> throw IllegalArgumentException(
                            "Cannot bind $arg at index $position" +
                                " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }
                }
            }
            // Finds the changed range by skipping the common prefix and the common suffix.
            @JvmStatic
            fun diffStrings(oldString: String, newString: String): w9.k_2 {
                if (oldString.length > newString.length) {
                    // The recursive call swaps the roles, so its second and third fields are
                    // swapped back to keep the same order as the direct path.
                    with(diffStrings(newString, oldString)){
                        return w9.k_2(a_4, c, b)
                    }
                }
                // Trace for old "abc" and new "abXc": diffLength is 1, and the prefix loop stops
                // at 2 where 'c' differs from 'X'. The suffix loop matches old[2] with new[3] and
                // moves diffEnd to 2, and the increment makes it 3. The result is (2, 1, 0): the
                // change starts at 2, covers 1 character of the new string and 0 of the old one.
                var diffEnd = newString.length - 1
                val diffLength = newString.length - oldString.length
                var diffStart = 0
                while (diffStart < diffEnd &&
                    diffStart < oldString.length &&
                    oldString[diffStart] == newString[diffStart]
                ) {
                    diffStart += 1
                }
                // Characters are compared aligned at the string ends. The lower bound stops the
                // suffix from reaching back into the matched prefix.
                while (diffEnd - diffLength >= diffStart &&
                    oldString[diffEnd - diffLength] == newString[diffEnd]
                ) {
                    diffEnd -= 1
                }
                // This turns the last differing index into an exclusive end.
                diffEnd += 1
                return w9.k_2(
                    diffStart,
                    diffEnd - diffStart,
                    diffEnd - diffStart - diffLength
                )
            }
            @JvmStatic
            fun toPixels(value: Long, unit: DimensionUnit, metrics: DisplayMetrics): Int = when (unit.ordinal) {
                0 -> ca.h_2.y(value, metrics)
                1 -> ca.h_2.S(value, metrics)
                // Raw values outside the Int range are clamped, so 5_000_000_000 becomes
                // Int.MAX_VALUE.
                2 -> {
                    val intValue = value.toInt()
                    if (intValue.toLong() == value) {
                        intValue
                    } else if (value > 0) {
                        Int.MAX_VALUE
                    } else {
                        Int.MIN_VALUE
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            @JvmStatic
            fun isWrappedEqual(wrapped: String, other: String?): Boolean {
                if (wrapped == other) return true
                if (wrapped.isEmpty()) return false
                var brackets = 0
                wrapped.forEachIndexed { idx, char ->
                    if (idx == 0) {
                        if (char != '(') return false
                    }
                    if (char == '(') {
                        brackets += 1
                    } else if (char == ')') {
                        brackets -= 1
                        if (brackets == 0 && idx != wrapped.lastIndex) return false
                    }
                }
                if (brackets != 0) return false
                val insideBrackets = wrapped.substring(1, wrapped.lastIndex)
                return insideBrackets.trim() == other
            }
            @JvmStatic
            fun evaluateMulDivMod(operator: x_2, left: Any, right: Any): Number {
                // Only Long with Long or Double with Double is handled; mixed operands go to J0,
                // followed by the throw at the end.
                if (left is Long && right is Long) {
                    return when (operator) {
                        is w_2 -> with(left * right) {
                            // Overflow is only possible when an operand does not fit in 31 bits
                            if (left.absoluteValue or right.absoluteValue ushr 31 != 0L &&
                                right != 0L && this / right != left ||
                                left == Long.MIN_VALUE && right == -1L
                            ) {
                                throw z_2("$left * $right")
                            }
                            this
                        }
                        is u_2 -> if (right != 0L) {
                            left / right
                        } else {
                            com.airbnb.lottie.a.I0("$left / $right", "Division by zero is not supported.", null)
                            throw NullPointerException()
                        }
                        is v_2 -> if (right != 0L) {
                            left % right
                        } else {
                            com.airbnb.lottie.a.I0("$left % $right", "Division by zero is not supported.", null)
                            throw NullPointerException()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                if (left is Double && right is Double) {
                    // Doubles get no overflow check, but a zero divisor is still rejected for
                    // division and remainder.
                    return when (operator) {
                        is w_2 -> right * left
                        is u_2 -> if (right != 0.0) {
                            left / right
                        } else {
                            com.airbnb.lottie.a.I0("$left / $right", "Division by zero is not supported.", null)
                            throw NullPointerException()
                        }
                        is v_2 -> if (right != 0.0) {
                            left % right
                        } else {
                            com.airbnb.lottie.a.I0("$left % $right", "Division by zero is not supported.", null)
                            throw NullPointerException()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                com.airbnb.lottie.a.J0(operator, left, right)
                throw NullPointerException()
            }
            @JvmStatic
            fun evaluateAddSub(operator: e0_2, left: Any, right: Any): Any {
                if (left is String && right is String) {
                    // Strings support only d0_2, which concatenates them; any other operator goes
                    // to J0.
                    return when (operator) {
                        is d0_2 -> left + right
                        else -> {
                            com.airbnb.lottie.a.J0(operator, left, right)
                            throw NullPointerException()
                        }
                    }
                }
                if (left is Long && right is Long) {
                    return when (operator) {
                        // Signed overflow flips the sign of the result relative to both operands
                        is d0_2 -> (right + left).also {
                            // For example, Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE. The
                            // result's sign then differs from both operands, so both xors and
                            // their and are negative.
                            if (((left xor it) and (right xor it)) < 0L) {
                                throw z_2("$left + $right")
                            }
                        }
                        is c0_2 -> (left - right).also {
                            // Subtraction can overflow only when the operands differ in sign and
                            // the result's sign differs from left. For example, Long.MIN_VALUE - 1
                            // wraps to Long.MAX_VALUE and throws.
                            if (((left xor right) and (left xor it)) < 0L) {
                                throw z_2("$left - $right")
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                if (left is Double && right is Double) {
                    return when (operator) {
                        is d0_2 -> right + left
                        is c0_2 -> left - right
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                com.airbnb.lottie.a.J0(operator, left, right)
                throw NullPointerException()
            }
            @JvmStatic
            fun triggerName(tableName: String, triggerType: String) =
                "`room_table_modification_trigger_${tableName}_${triggerType}`"
            // Accepts #RGB, #ARGB, #RRGGBB and #AARRGGBB; a missing alpha is treated as opaque.
            @JvmStatic
            fun parseColor(colorString: String): Int {
                require(colorString.isNotEmpty()) { "Expected color string, actual string is empty" }
                require(colorString[0] == '#') { "Unknown color $colorString" }
                // Short forms double each digit, and the missing alpha is prefixed as ff. "#f0a"
                // becomes "ffff00aa", and toInt keeps the low 32 bits, so an alpha of ff gives a
                // negative Int. Non-hex digits make toLong throw NumberFormatException.
                return when(colorString.length) {
                    4 -> with(colorString) {
                        val bytes = charArrayOf('f', 'f', this[1], this[1], this[2], this[2], this[3], this[3])
                        String(bytes).toLong(16)
                    }
                    5 -> with(colorString) {
                        val bytes = charArrayOf(this[1], this[1], this[2], this[2], this[3], this[3], this[4], this[4])
                        String(bytes).toLong(16)
                    }
                    7 -> with(colorString) {
                        substring(1).let { "ff$it" }.toLong(16)
                    }
                    9 -> with(colorString) {
                        substring(1).toLong(16)
                    }
                    else -> throw IllegalArgumentException("Unknown color $colorString")
                }.toInt()
            }
        }
        fun onReset() {}
        fun onDetach() {}
        /**
         * Returns its argument unchanged.
         */
        override fun b(l: Long) = l
        /**
         * True only for the secure-playback feature name with the AVC mime type; the capabilities
         * are ignored.
         */
        override fun c(name: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?) =
            MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback == name &&
                MediaFormat.MIMETYPE_VIDEO_AVC == mimeType
        override fun d(mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?) = false
        override fun e(container: m3_2) = AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
        override fun f() = g0_2()
        override fun g() {}
        override fun get(templateId: String): pb.b_2? = null
        override fun getCodecCount() = MediaCodecList.getCodecCount()
        override fun getCodecInfoAt(i: Int) = MediaCodecList.getCodecInfoAt(i)
        /**
         * For types 6, 7 and 8, a non-null description that is not a Throwable makes the cast
         * throw ClassCastException.
         */
        override fun h(playerMessageType: Int, playerMessageDescription: Any?) {
            if (playerMessageType == 6 || playerMessageType == 7 || playerMessageType == 8) {
                playerMessageDescription as Throwable?
            }
        }
        fun filterKeyListener(listener: KeyListener?) = listener
        /**
         * 7 maps to 6; every other value maps to 3.
         */
        fun mapOrientation(requestedOrientation: Int) = if (requestedOrientation == 7)
            6
        else
            3
        fun onSelectionChanged(selectionStart: Int) {}
        override fun secureDecodersExplicit() = false
        fun isTextSelectable(content: Spannable?) = false
        fun wrapInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?) = inputConnection
        fun onVisibilityChanged(isNowVisible: Boolean) {}
        fun onFocusChanged(hasFocus: Boolean) {}
        fun onWindowFocusChanged(hasWindowFocus: Boolean) {}
        fun setCardRadius(div: yc.i_2, radius: Float) {
            val background = div.u as m.a
            val addPadding = (div.v as CardView).useCompatPadding
            val preventCornerOverlap = (div.v as CardView).preventCornerOverlap

            // The background is updated, and b(null) and invalidateSelf are run, only when the
            // radius or one of the two flags differs from what it already holds.
            if (radius != background.e || background.f != addPadding || background.g != preventCornerOverlap) {
                background.e = radius
                background.f = addPadding
                background.g = preventCornerOverlap
                background.b(null)
                background.invalidateSelf()
            }

            // Without compat padding the padding is cleared. Otherwise it is the values from
            // m.b_2.a and m.b_2.b rounded up, so 4.2 gives 5, applied to the left and right and to
            // the top and bottom respectively.
            if (!(div.v as CardView).useCompatPadding) {
                div.G(0, 0, 0, 0)
            } else {
                val radiusValue = m.b_2.a(background.e, background.a, (div.v as CardView).preventCornerOverlap)
                val horizontalPadding = ceil(radiusValue.toDouble()).toInt()
                val verticalPadding = ceil(m.b_2.b(background.e, background.a, (div.v as CardView).preventCornerOverlap).toDouble()).toInt()
                div.G(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }
        }
    }
