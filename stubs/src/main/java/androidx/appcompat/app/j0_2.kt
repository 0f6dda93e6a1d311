// Stand-in for AppCompat's AppCompatDelegateImpl (obfuscated j0; renamed members) (library code not served here): only the members this app calls.
package androidx.appcompat.app

open class j0_2 {
    open fun C() {}
}
