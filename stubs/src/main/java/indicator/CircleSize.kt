// Stand-in for DivKit's IndicatorParams.ItemSize.Circle (library code not served here): only the members this app calls.
package indicator

class CircleSize(@JvmField val radius: Float)
