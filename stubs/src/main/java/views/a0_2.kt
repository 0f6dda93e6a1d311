// Stand-in for DivKit's DivRecyclerView (obfuscated a0; renamed RecyclerView members) (library code not served here): only the members this app calls.
package views

open class a0_2(context: android.content.Context) : androidx.recyclerview.widget.RecyclerView(context) {
    @JvmField var B0: MutableList<Any?>? = null
    open fun h0(index: Int) {}
    open fun n(decoration: androidx.recyclerview.widget.RecyclerView.ItemDecoration) {}
    open fun o(listener: androidx.recyclerview.widget.RecyclerView.OnScrollListener) {}
    open fun setScrollMode(mode: app.dispatch.x7_2.ScrollMode) {}
    open fun getPagerSnapStartHelper(): da.h_2? = null
    open fun setPagerSnapStartHelper(helper: da.h_2?) {}
    open fun setScrollInterceptionAngle(angle: Float) {}
    open fun setOnInterceptTouchEventListener(listener: l0_2?) {}
}
