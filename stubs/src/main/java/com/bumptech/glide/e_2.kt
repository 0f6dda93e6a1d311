// Stand-in for DivKit's RadialGradientDrawable.Radius (library code not served here): only the members this app calls.
package com.bumptech.glide

abstract class e_2
