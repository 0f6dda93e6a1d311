/*
 * Abstract base whose subclasses each report one centre position through F; the companion's f
 * takes a Boolean and returns at once, true or false alike.
 */
package com.bumptech.glide

/** Base of the radial-gradient centre states of the DivKit background code. */
abstract class d_2 {

    /** The centre position this state stands for. */
    abstract fun F(): Float

    companion object {
        /** media3 Assertions.checkArgument (library branch of ArgumentDispatcher: no check). */
        @JvmStatic
        fun f(expression: Boolean) {
        }
    }
}
