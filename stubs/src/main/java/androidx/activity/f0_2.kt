// Stand-in for androidx.activity's OnBackPressedDispatcher (obfuscated f0; renamed members) (library code not served here): only the members this app calls.
package androidx.activity

open class f0_2 {
    @JvmField val b: MutableList<Any?> = ArrayList()
    @JvmField var c: androidx.fragment.app.n0_2? = null
    open fun a() {}
}
