// Stand-in for a DivKit RecyclerView item helper (library code not served here): only the members this app calls.
package recycler

open class RecyclerItemHelper(recyclerView: androidx.recyclerview.widget.RecyclerView, container: RecyclerContainer)
