// Stand-in for CardView's RoundRectDrawableWithShadow statics (obfuscated m.b) (library code not served here): only the members this app calls.
package m

object b_2 {
    /**
     * Both give 0 here, while CardView works out padding from shadow size and corner radius.
     */
    @JvmStatic fun a(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float = 0f
    @JvmStatic fun b(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float = 0f
}
