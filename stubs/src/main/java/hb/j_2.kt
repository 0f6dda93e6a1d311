// Stand-in for DivKit's PaddingItemDecoration (obfuscated hb.j) (library code not served here): only the members this app calls.
package hb

open class j_2(mainSpacing: Int, crossSpacing: Int, orientation: Int, mask: Int) : androidx.recyclerview.widget.RecyclerView.ItemDecoration()
