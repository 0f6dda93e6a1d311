// Stand-ins for DivKit's gallery helpers (obfuscated da.e, da.i, da.h, da.f) (library code not served here): only the members this app calls.
package da

interface e_2 {
    fun i(): androidx.recyclerview.widget.RecyclerView.LayoutManager? = null
    fun k(position: Int, scrollPosition: i_2) {}
    fun n(position: Int, offset: Int, scrollPosition: i_2) {}
}

enum class i_2 { CENTER, DEFAULT }

open class h_2 {
    open fun a(recyclerView: androidx.recyclerview.widget.RecyclerView?) {}
}

open class f_2(
    bindingContext: app.div.filemanager.BindingContext?,
    recyclerView: views.a0_2?,
    helper: e_2?,
    div: app.dispatch.x7_2?
) : androidx.recyclerview.widget.RecyclerView.OnScrollListener()
