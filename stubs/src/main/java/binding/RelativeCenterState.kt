// Stand-in for DivKit's DivBackgroundState.RadialGradient.Center.Relative (library code not served here): only the members this app calls.
package binding

import com.bumptech.glide.d_2

data class RelativeCenterState(val value: Float) : d_2() {
    override fun F(): Float = value
}
