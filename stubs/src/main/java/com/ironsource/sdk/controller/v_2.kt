// Stand-in for an IronSource controller class (obfuscated v) (library code not served here): only the members this app calls.
package com.ironsource.sdk.controller

open class v_2 {
    open class r_2 { companion object { @JvmStatic fun a(owner: r_2?, value: String?) {} } }
    companion object {
        @JvmStatic fun i(owner: v_2?, value: String?) {}
    }
}
