// Stand-in for DivKit's IndicatorParams.ItemPlacement.Stretch (library code not served here): only the members this app calls.
package indicator

class StretchItemPlacement(@JvmField val itemSpacing: Float, @JvmField val maxVisibleItems: Int) : ItemPlacement
