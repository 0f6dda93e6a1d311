// Stand-in for DivKit's DivBackgroundState.RadialGradient (library code not served here): only the members this app calls.
package binding

import com.bumptech.glide.d_2
import com.bumptech.glide.e_2

data class RadialGradientState(val centerX: d_2, val centerY: d_2, val colors: List<Int>, val radius: e_2) : BackgroundState()
