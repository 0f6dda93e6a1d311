// Stand-in for DivKit's DivBackgroundState.RadialGradient.Radius.Relative (library code not served here): only the members this app calls.
package binding

import app.dispatch.RelativeRadiusValue
import com.bumptech.glide.e_2

data class RelativeRadiusState(val value: RelativeRadiusValue) : e_2()
