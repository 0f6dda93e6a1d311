// Stand-in for DivKit's IndicatorParams.ItemPlacement.Default (library code not served here): only the members this app calls.
package indicator

class DefaultItemPlacement(@JvmField val spaceBetweenCenters: Float) : ItemPlacement
