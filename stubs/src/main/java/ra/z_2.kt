// Stand-in for DivKit's EvaluableException (obfuscated ra.z) (library code not served here): only the members this app calls.
package ra

open class z_2(message: String?) : RuntimeException(message)
