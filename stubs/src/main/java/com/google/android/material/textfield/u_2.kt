// Stand-in for Material's PasswordToggleEndIconDelegate (obfuscated u) (library code not served here): only the members this app calls.
package com.google.android.material.textfield

open class u_2 {
    var f: android.widget.EditText? = null
    open fun q() {}
}
