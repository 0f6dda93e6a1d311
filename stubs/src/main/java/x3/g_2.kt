// Stand-in for an obfuscated Glide Lifecycle (library code not served here): only the members this app calls.
package x3

interface g_2 {
    fun e(listener: i_2)
    fun j(listener: i_2)
}
