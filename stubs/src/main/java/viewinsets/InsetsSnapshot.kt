// Stand-in for androidx WindowInsetsCompat (library code not served here): only the members this app calls.
package viewinsets

import androidx.core.graphics.Insets

class InsetsSnapshot {
    val impl: InsetsSnapshot
        get() = this

    /**
     * This is always Insets.NONE here, whereas WindowInsetsCompat.getInsets reports the window's
     * actual insets for the mask.
     */
    fun insetsOf(typeMask: Int): Insets = Insets.NONE

    fun systemBottom(): Int = 0
}
