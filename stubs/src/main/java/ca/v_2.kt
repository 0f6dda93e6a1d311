// Stand-in for DivKit's DivActionBinder (obfuscated ca.v) (library code not served here): only the members this app calls.
package ca

open class v_2 {
    open fun e(context: Any?, target: Any?, actions: List<*>?) {}
}
