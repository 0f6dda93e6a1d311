/*
 * Holds a DivView, an s_2 binder and a mode number. Both constructor branches store the same two
 * references, so mode only changes the value kept in the mode field.
 */
package app.div.binding

import app.div.binding.b_2
import app.div.filemanager.BindingContext.DivView
import app.div.filemanager.s_2

class DivBindingContext : b_2 {

    @JvmField
    val mode: Int

    @JvmField
    val divView: DivView

    @JvmField
    val divBinder: s_2

    constructor(divView: DivView, divBinder: s_2, mode: Int) {
        this.mode = mode
        if (mode != 1) {
            this.divView = divView
            this.divBinder = divBinder
            return
        }
        this.divView = divView
        this.divBinder = divBinder
    }
}
