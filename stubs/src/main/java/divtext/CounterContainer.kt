// Stand-in for DivKit's error-counter container (library code not served here): only the members this app calls.
package divtext

open class CounterContainer(context: android.content.Context) : android.widget.FrameLayout(context) {
    companion object
}
