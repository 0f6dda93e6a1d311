// Stand-in for DivKit's IndicatorParams.ItemSize.RoundedRect (library code not served here): only the members this app calls.
package indicator

class RoundedRectSize(@JvmField val width: Float, @JvmField val height: Float, @JvmField val cornerRadius: Float)
