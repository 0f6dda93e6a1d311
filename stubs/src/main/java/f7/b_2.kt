// Stand-in for Guava's ListenableFuture (obfuscated f7.b) (library code not served here): only the members this app calls.
package f7

open class b_2
