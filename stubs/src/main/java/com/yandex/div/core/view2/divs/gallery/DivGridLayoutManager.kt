// Stand-in for DivKit's DivGridLayoutManager (library code not served here): only the members this app calls.
package com.yandex.div.core.view2.divs.gallery

open class DivGridLayoutManager(
    bindingContext: app.div.filemanager.BindingContext?,
    recyclerView: views.a0_2?,
    div: app.dispatch.x7_2?,
    orientation: Int
) : da.e_2
