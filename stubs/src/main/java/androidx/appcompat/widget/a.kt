// Stand-in for Material's BottomSheetBehavior insets callback (renamed) (library code not served here): only the members this app calls.
package androidx.appcompat.widget

class a(@JvmField val c: Any?, @JvmField val b: Boolean)
