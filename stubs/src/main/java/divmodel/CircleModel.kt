// Stand-in for DivKit's DivCircleShape (library code not served here): only the members this app calls.
package divmodel

class CircleModel(@JvmField val radius: Any?)
