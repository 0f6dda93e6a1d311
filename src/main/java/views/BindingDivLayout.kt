/*
 * A frame layout that keeps all binding state in one DivViewDelegate, forwarding binding,
 * subscription, sizing, reset and release calls to it. Its drawing overrides wrap the drawn
 * content in the border drawer's preDraw and postDraw when a drawer is set. draw raises a drawing
 * flag in the delegate's state. dispatchDraw runs inside that call and sees the flag, so the
 * border is applied once rather than twice.
 */
package views

import android.content.Context
import android.graphics.Canvas
import android.view.View
import app.div.filemanager.BindingContext
import observers.Subscription
import app.dispatch.DivBase
import app.dispatch.DivDataBase
import app.dispatch.DivVariableBase
import expressions.ExpressionResolver
import layouts.DivFrameLayout

class BindingDivLayout(context: Context) : DivFrameLayout(context, null, 0), DivHolderView {
    /**
     * The single store for div, binding context, subscriptions and state, read and written by
     * every accessor below.
     */
    @JvmField
    val delegate = DivViewDelegate()

    init {
        setDividerColor(0x14000000.toInt())
    }

    override fun bindView(view: View) {
        delegate.bindView(view)
    }

    override fun addSubscription(subscription: Subscription?) {
        delegate.addSubscription(subscription)
    }

    /**
     * When draw is already running, the border was applied there and children are drawn plainly.
     * Only a dispatchDraw reached outside draw wraps with the border drawer itself.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (!isDrawing()) {
            val divBorderDrawer = getDivBorderDrawer()
            if (divBorderDrawer != null) {
                // Restoring to the saved count in finally keeps the canvas balanced even if
                // preDraw or a child throws, and it also runs after the return below.
                val save = canvas.save()
                try {
                    divBorderDrawer.preDraw(canvas)
                    super.dispatchDraw(canvas)
                    divBorderDrawer.postDraw(canvas)
                    return
                } finally {
                    canvas.restoreToCount(save)
                }
            } else {
                super.dispatchDraw(canvas)
                return
            }
        }
        super.dispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas) {
        // Set before super.draw so the nested dispatchDraw sees the flag and skips its own border
        // wrapping.
        setDrawing(true)
        val divBorderDrawer = getDivBorderDrawer()
        if (divBorderDrawer != null) {
            val save = canvas.save()
            try {
                divBorderDrawer.preDraw(canvas)
                super.draw(canvas)
                divBorderDrawer.postDraw(canvas)
            } finally {
                canvas.restoreToCount(save)
            }
        } else {
            super.draw(canvas)
        }
        setDrawing(false)
    }

    override fun isDrawing(): Boolean {
        return delegate.state.isDrawing
    }

    override fun getBindingContext(): BindingContext? {
        return delegate.bindingContext
    }

    override fun getDiv(): DivBase? {
        // The stored div is cast, so a value that is not a DivBase throws here.
        return delegate.div as DivBase?
    }

    override fun getDivBorderDrawer(): DivBorderDrawer? {
        return delegate.state.borderDrawer
    }

    override fun getNeedClipping(): Boolean {
        return delegate.state.needClipping
    }

    override fun getSubscriptions(): List<Subscription?>? {
        return delegate.subscriptions
    }

    override fun isAnimating(): Boolean {
        return delegate.animator.isAnimating()
    }

    override fun bindDiv(view: View, expressionResolver: ExpressionResolver, divVariableBase: DivVariableBase?) {
        delegate.bindDiv(view, expressionResolver, divVariableBase)
    }

    override fun unbindView(view: View) {
        delegate.unbindView(view)
    }

    override fun resetState() {
        delegate.resetState()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The view's own size handling runs first, then the delegate gets the new width and
        // height.
        delegate.onSizeChanged(w, h)
    }

    override fun release() {
        delegate.release()
    }

    override fun setBindingContext(bindingContext: BindingContext?) {
        delegate.bindingContext = bindingContext
    }

    fun setDiv(div: DivBase?) {
        delegate.div = div
    }

    override fun setDiv(divDataBase: DivDataBase?) {
        // Forwards through a cast, so an argument that is not also a DivBase throws
        // ClassCastException.
        setDiv(divDataBase as DivBase?)
    }

    override fun setDrawing(drawing: Boolean) {
        delegate.state.isDrawing = drawing
    }

    override fun setNeedClipping(needClipping: Boolean) {
        // Goes through a delegate method instead of writing state directly as setDrawing does.
        delegate.setNeedClipping(needClipping)
    }
}
