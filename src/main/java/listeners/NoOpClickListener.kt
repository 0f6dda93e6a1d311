/*
 * Click listener whose onClick ignores every tap, consuming it with no effect.
 */
package listeners

import android.view.View

/** Click listener that does nothing: a loading overlay set with it eats taps meant for the list below. */
class NoOpClickListener(private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}
