// Stand-in for the R8-merged helper com.airbnb.lottie.a (string hiding plus small library helpers): only the members this app calls.
package com.airbnb.lottie

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

open class a {
    companion object {
        /** Hidden-string helper: hands back its first argument. */
        @JvmStatic
        fun a(x: String, y: String): String = x

        /** Assertions.checkArgument. */
        @JvmStatic
        fun o(expression: Boolean, message: String) {
            if (!expression) throw IllegalArgumentException(message)
        }

        /** ExoPlayer Assertions.checkArgument (library branch of ArgumentDispatcher: no check). */
        @JvmStatic
        fun n(expression: Boolean) {
        }

        /** DivKit evaluator error helpers (library branches: no-op). */
        @JvmStatic
        fun I0(expression: String, reason: String, cause: Any?) {
        }

        @JvmStatic
        fun J0(operator: Any?, left: Any, right: Any) {
        }

        /** Whether [view] is laid out right to left. */
        @JvmStatic
        fun o0(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

        /** Clears the focus of [view] and hides the keyboard. */
        @JvmStatic
        fun u(view: View) {
            view.clearFocus()
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** Hands [view] to a DivKit release visitor (library branch: no-op). */
        @JvmStatic
        fun c1(visitor: Any?, view: View) {
        }
    }
}
