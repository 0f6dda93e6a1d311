// Stand-in for DivKit's DivWrapLayout-like wrapper view (renamed) (library code not served here): only the members this app calls.
package app.div.wrapper

open class WrapperView(context: android.content.Context) : android.widget.FrameLayout(context) {
    open val child: android.view.View? get() = null
}
