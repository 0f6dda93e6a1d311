// Stand-in for DivKit's DivBackgroundState.RadialGradient.Radius.Fixed (library code not served here): only the members this app calls.
package binding

import com.bumptech.glide.e_2

data class FixedRadiusState(val value: Float) : e_2()
