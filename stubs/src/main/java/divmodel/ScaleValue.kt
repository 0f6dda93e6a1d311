// Stand-in for DivKit's video scale value (library code not served here): only the members this app calls.
package divmodel

open class ScaleValue
