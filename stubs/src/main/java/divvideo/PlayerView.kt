// Stand-in for DivKit's video player view (library code not served here): only the members this app calls.
package divvideo

open class PlayerView {
    open fun setScale(scale: divmodel.ScaleValue) {}
}
