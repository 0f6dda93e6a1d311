// Stand-in for DivKit's DivFrameLayout (library code not served here): only the members this app calls.
package layouts

open class DivFrameLayout(context: android.content.Context, attrs: android.util.AttributeSet?, defStyleAttr: Int) :
    android.widget.FrameLayout(context, attrs, defStyleAttr) {
    open fun setDividerColor(color: Int) {}
}
