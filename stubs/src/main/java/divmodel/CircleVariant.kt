// Stand-in for DivKit's DivShape.Circle (library code not served here): only the members this app calls.
package divmodel

class CircleVariant(@JvmField val circle: CircleModel)
