// Stand-in for DivKit's DivDefaultIndicatorItemPlacement (library code not served here): only the members this app calls.
package divmodel

class DefaultPlacementModel(@JvmField val space: Any?)
