// Stand-in for DivKit's ellipsizing text pre-draw listener (renamed) (library code not served here): only the members this app calls.
package listener

open class TextPreDrawListener(holder: text.TextPreDrawHolder?, kind: Int) : android.view.ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean = true
}
