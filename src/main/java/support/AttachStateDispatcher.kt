/*
 * Routes a view's attach and detach events to one of several targets chosen by kind: 0 is a
 * FileItem, 1 a PopupController, 2 an m_2, 3 a FileWatcher, and any other value a
 * TextPreDrawHolder. The target must match its kind, or the cast throws ClassCastException. On
 * detach, each branch takes down the listener it owns. On attach, kinds 2 and 3 and the default
 * put theirs back, while kinds 0 and 1 do nothing and instead unregister this dispatcher when they
 * detach.
 */
package support

import accessibility.TouchExplorationCallback
import android.view.View
import com.google.android.material.textfield.m_2
import filemanager.FileWatcher
import listener.TextPreDrawListener
import text.TextPreDrawHolder

class AttachStateDispatcher(val target: Any, val kind: Int) :
    View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                (target as FileItem).also { window ->
                    val observer = window.observer
                    if (observer != null) {
                        // A ViewTreeObserver that is no longer alive throws on removal, so the
                        // view's current observer replaces it first.
                        if (!observer.isAlive) {
                            window.observer = view.viewTreeObserver
                        }
                        window.observer.removeGlobalOnLayoutListener(window.layoutListener)
                    }
                    // Kinds 0 and 1 stop listening for attach changes after their first detach.
                    view.removeOnAttachStateChangeListener(this)
                }
            }
            1 -> {
                (target as PopupController).also { controller ->
                    val observer = controller.observer
                    if (observer != null) {
                        if (!observer.isAlive) {
                            controller.observer = view.viewTreeObserver
                        }
                        controller.observer.removeGlobalOnLayoutListener(controller.layoutListener)
                    }
                    view.removeOnAttachStateChangeListener(this)
                }
            }
            2 -> {
                (target as m_2).also { field ->
                    val callback = field.N
                    if (callback != null) {
                        field.M?.apply {
                            removeTouchExplorationStateChangeListener(TouchExplorationCallback(callback))
                        }
                    }
                }
            }
            3 -> {
                (target as FileWatcher).also {
                    it.view.viewTreeObserver.removeOnGlobalLayoutListener(it.listener)
                    // The global layout listener comes off before release is called on the
                    // watcher.
                    it.release()
                }
            }
            else -> {
                (target as TextPreDrawHolder).detach()
            }

        }

    }

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0, 1 -> {
            }
            2 -> {
                (target as m_2).also { field ->
                    if (field.N != null) {
                        field.M?.apply {
                            // The listener is added only while field itself reports being
                            // attached, even though this callback fires for view.
                            if (field.isAttachedToWindow) {
                                addTouchExplorationStateChangeListener(TouchExplorationCallback(field.N))
                            }
                        }
                    }
                }
            }
            3 -> {
                (target as FileWatcher).also {
                    it.view.viewTreeObserver.addOnGlobalLayoutListener(it.listener)
                }
            }
            else -> {
                (target as TextPreDrawHolder).also { holder ->
                    if (holder.preDrawListener == null) {
                        val listener = TextPreDrawListener(holder, 2)
                        holder.textView.apply {
                            viewTreeObserver.addOnPreDrawListener(listener)
                            holder.preDrawListener = listener
                        }
                    }
                }
            }
        }
    }
}
