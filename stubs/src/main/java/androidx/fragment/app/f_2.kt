// Stand-in for androidx.fragment's animation info (obfuscated f) (library code not served here): only the members this app calls.
package androidx.fragment.app

open class f_2 {
    open fun a() {}
}
