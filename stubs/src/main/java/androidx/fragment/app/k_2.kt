// Stand-in for androidx.fragment's DefaultSpecialEffectsController (obfuscated k; renamed members) (library code not served here): only the members this app calls.
package androidx.fragment.app

open class k_2 {
    lateinit var a_4: android.view.ViewGroup

    companion object {
        @JvmStatic fun i(operation: s1_2?) {}
    }
}
