// Stand-in for androidx.fragment's SpecialEffectsController.Operation (obfuscated s1) (library code not served here): only the members this app calls.
package androidx.fragment.app

open class s1_2
