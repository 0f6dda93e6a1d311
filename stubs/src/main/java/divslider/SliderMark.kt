// Stand-in for DivKit's slider tick mark (library code not served here): only the members this app calls.
package divslider

open class SliderMark {
    var position: Float = 0f
}
