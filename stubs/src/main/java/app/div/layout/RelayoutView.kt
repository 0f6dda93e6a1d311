// Stand-in for a DivKit view re-laid out from a posted task (library code not served here): only the members this app calls.
package app.div.layout

open class RelayoutView(context: android.content.Context) : android.view.View(context)
