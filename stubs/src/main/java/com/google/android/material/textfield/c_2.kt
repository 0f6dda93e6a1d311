// Stand-in for Material's ClearTextEndIconDelegate (obfuscated c) (library code not served here): only the members this app calls.
package com.google.android.material.textfield

open class c_2 {
    var i: android.widget.EditText? = null
    open fun q() {}
}
