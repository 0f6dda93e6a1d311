// Stand-in for DivKit's DivShape.RoundedRectangle (library code not served here): only the members this app calls.
package divmodel

class RoundedRectVariant(@JvmField val rect: RoundedRectShape)
