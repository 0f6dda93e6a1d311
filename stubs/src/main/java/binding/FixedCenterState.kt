// Stand-in for DivKit's DivBackgroundState.RadialGradient.Center.Fixed (library code not served here): only the members this app calls.
package binding

import com.bumptech.glide.d_2

data class FixedCenterState(val value: Float) : d_2() {
    override fun F(): Float = value
}
