// Stand-in for DivKit's DivBorderDrawer (library code not served here): only the members this app calls.
package views

open class DivBorderDrawer {
    open fun preDraw(canvas: android.graphics.Canvas) {}
    open fun postDraw(canvas: android.graphics.Canvas) {}
}
