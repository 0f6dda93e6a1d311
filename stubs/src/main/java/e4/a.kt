// Stand-in for an obfuscated Glide factory interface (e4.a) (library code not served here): only the members this app calls.
package e4

interface a {
    fun f(): Any?
}
