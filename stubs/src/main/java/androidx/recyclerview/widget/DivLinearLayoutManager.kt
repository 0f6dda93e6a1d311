// Stand-in for DivKit's DivLinearLayoutManager (library code not served here): only the members this app calls.
package androidx.recyclerview.widget

/**
 * All arguments are dropped, while DivKit's manager keeps them.
 */
open class DivLinearLayoutManager(
    bindingContext: app.div.filemanager.BindingContext?,
    recyclerView: views.a0_2?,
    div: app.dispatch.x7_2?,
    orientation: Int
) : da.e_2
