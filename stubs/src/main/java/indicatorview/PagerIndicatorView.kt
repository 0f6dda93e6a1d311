// Stand-in for DivKit's PagerIndicatorView (library code not served here): only the members this app calls.
package indicatorview

import android.content.Context
import android.view.View
import app.dispatch.IndicatorStyle

class PagerIndicatorView(context: Context) : View(context) {
    /**
     * The style is ignored here, while DivKit applies it to the indicator.
     */
    fun setStyle(style: IndicatorStyle) = Unit
}
