// Stand-in for Material's BottomSheetBehavior insets fields (renamed private members) (library code not served here): only the members this app calls.
package bottomsheet

class BottomSheetBehavior<V> {
    @JvmField var m = 0
    @JvmField var o = false
    @JvmField var p = false
    @JvmField var q = false
    @JvmField var s = false
    @JvmField var t = false
    @JvmField var u = false
    @JvmField var v = 0
    @JvmField var w = 0

    fun I() = Unit
}
