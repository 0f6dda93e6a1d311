// Stand-in for DivKit's RadialGradientDrawable.Radius.Fixed (library code not served here): only the members this app calls.
package drawables

import com.bumptech.glide.e_2

class GradientFixedRadius(val value: Float) : e_2()
