// Stand-in for DivKit's DivSizeUnit (library code not served here): only the members this app calls.
package divmodel

enum class SizeUnit {
    DP,
    SP,
    PX
}
