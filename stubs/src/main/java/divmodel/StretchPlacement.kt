// Stand-in for DivKit's DivIndicatorItemPlacement.Stretch (library code not served here): only the members this app calls.
package divmodel

class StretchPlacement(@JvmField val stretch: StretchModel)
