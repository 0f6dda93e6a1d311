// Stand-in for an obfuscated Glide Resource (library code not served here): only the members this app calls.
package m3

interface h0_2 {
    fun get(): Any
}
