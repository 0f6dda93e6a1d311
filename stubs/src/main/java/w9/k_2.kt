// Stand-in for DivKit's TextDiff (obfuscated w9.k) (library code not served here): only the members this app calls.
package w9

open class k_2(@JvmField val a_4: Int, @JvmField val b: Int, @JvmField val c: Int)
