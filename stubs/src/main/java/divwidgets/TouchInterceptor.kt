// Stand-in for DivKit's touch interceptor (library code not served here): only the members this app calls.
package divwidgets

open class TouchInterceptor {
    companion object {
        @JvmStatic val instance = TouchInterceptor()
    }
}
