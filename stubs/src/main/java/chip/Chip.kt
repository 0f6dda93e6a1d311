// Stand-in for Material's Chip as R8 renamed its members (the real Chip on the class path keeps other names) (library code not served here): only the members this app calls.
package chip

open class Chip(context: android.content.Context) : android.widget.TextView(context) {
    open class CloseIcon {
        @JvmField var d0: Boolean = false
    }

    open class TouchHelper {
        open fun z(virtualViewId: Int, eventType: Int): Boolean = false
    }

    @JvmField var x_3: CloseIcon? = null
    @JvmField var A: android.view.View.OnClickListener? = null
    @JvmField var L: Boolean = false
    @JvmField var F: Boolean = false
    lateinit var K: TouchHelper
    open fun d(): Boolean = false
    open fun e(): Boolean = false
    open fun getCloseIconContentDescription(): CharSequence? = null

    companion object {
        @JvmField val P = android.graphics.Rect()
        @JvmStatic fun a(chip: Chip): android.graphics.RectF = android.graphics.RectF()
        @JvmStatic fun b(chip: Chip): android.graphics.Rect = android.graphics.Rect()
    }
}
