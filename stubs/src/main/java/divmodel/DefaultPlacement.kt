// Stand-in for DivKit's DivIndicatorItemPlacement.Default (library code not served here): only the members this app calls.
package divmodel

class DefaultPlacement(@JvmField val spacing: DefaultPlacementModel)
