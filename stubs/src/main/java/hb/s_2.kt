// Stand-in for DivKit's text view with clickable ranges (obfuscated hb.s) (library code not served here): only the members this app calls.
package hb

open class s_2(context: android.content.Context) : android.widget.TextView(context) {
    @JvmField val G: MutableList<Any?> = ArrayList()
}
