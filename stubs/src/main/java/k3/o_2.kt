// Stand-in for an obfuscated Glide ResourceEncoder (library code not served here): only the members this app calls.
package k3

interface o_2 {
    fun o(options: l_2): Int
}
