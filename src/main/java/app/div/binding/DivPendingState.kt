package app.div.binding

import app.div.filemanager.BindingContext.DivView as q_2

class DivPendingState {

    val div2View: q_2

    val items: ArrayList<Any>

    var isPending: Boolean = false

    constructor(div2View: q_2) {
        this.div2View = div2View
        val arrayList: ArrayList<Any> = ArrayList()
        this.items = arrayList
    }
}
