// Stand-in for DivKit's RadialGradientDrawable.Radius.Relative (library code not served here): only the members this app calls.
package drawables

import com.bumptech.glide.e_2

class GradientRelativeRadius(val type: RelativeRadiusType) : e_2()
