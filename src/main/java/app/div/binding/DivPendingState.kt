/*
 * Holds a DivView together with a newly created empty item list and an isPending flag that starts
 * false.
 */
package app.div.binding

import app.div.filemanager.BindingContext.DivView

class DivPendingState {

    val div2View: DivView

    val items: ArrayList<Any>

    var isPending: Boolean = false

    constructor(div2View: DivView) {
        this.div2View = div2View
        val arrayList: ArrayList<Any> = ArrayList()
        this.items = arrayList
    }
}
