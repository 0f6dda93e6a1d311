// Stand-in for DivKit's DivBackgroundState.Image.Filter.Blur (library code not served here): only the members this app calls.
package binding

import app.dispatch.BlurFilter

data class BlurFilterState(val radius: Int, val filter: BlurFilter) : FilterState()
