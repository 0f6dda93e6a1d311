// Stand-in for DivKit's ellipsizing text pre-draw holder (renamed) (library code not served here): only the members this app calls.
package text

open class TextPreDrawHolder(@JvmField val textView: android.widget.TextView) {
    @JvmField var preDrawListener: listener.TextPreDrawListener? = null
    open fun detach() {}
}
