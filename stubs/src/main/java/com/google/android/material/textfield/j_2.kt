// Stand-in for Material's DropdownMenuEndIconDelegate (obfuscated j) (library code not served here): only the members this app calls.
package com.google.android.material.textfield

open class j_2 {
    @JvmField var m: Boolean = false
    @JvmField var o: Long = 0L
    open fun u() {}
}
