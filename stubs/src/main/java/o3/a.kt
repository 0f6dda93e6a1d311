// Stand-in for an obfuscated Glide DiskCache (library code not served here): only the members this app calls.
package o3

import java.io.File

interface a {
    fun b(key: k3.i_2, value: m3.k_2)
    fun f(key: k3.i_2): File?
    fun g()
}
