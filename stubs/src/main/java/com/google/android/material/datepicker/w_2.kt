// Stand-in for Material's MaterialDatePicker (obfuscated w) (library code not served here): only the members this app calls.
package com.google.android.material.datepicker

open class w_2 {
    interface Selector { fun w(): Boolean }
    lateinit var T: android.view.View
    lateinit var R_2: com.google.android.material.internal.CheckableImageButton
    var G: Int = 0
    open fun e(): Selector = object : Selector { override fun w(): Boolean = false }
    open fun i(button: com.google.android.material.internal.CheckableImageButton?) {}
    open fun h() {}
}
