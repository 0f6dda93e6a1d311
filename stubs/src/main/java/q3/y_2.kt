// Stand-in for an obfuscated Glide ModelLoaderFactory (library code not served here): only the members this app calls.
package q3

interface y_2 {
    fun n(factory: c0_2): x_2
    fun l()
}
