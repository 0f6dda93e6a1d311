// Stand-in for a DivKit layout with a touch interceptor (library code not served here): only the members this app calls.
package divwidgets

open class InterceptingLayout {
    open fun setOnInterceptTouchEventListener(listener: Any?) {}
}
