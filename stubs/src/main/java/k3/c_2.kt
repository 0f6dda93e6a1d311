// Stand-in for an obfuscated Glide Encoder (library code not served here): only the members this app calls.
package k3

import java.io.File

interface c_2 {
    fun m(obj: Any, file: File, options: l_2): Boolean
}
