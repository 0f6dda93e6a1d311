// Stand-in for a DivKit view holding a RecyclerView (library code not served here): only the members this app calls.
package recycler

open class RecyclerContainer {
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
}
