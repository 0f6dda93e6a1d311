// Stand-in for an obfuscated Glide FileLoader.FileOpener (library code not served here): only the members this app calls.
package q3

import java.io.File

interface n_2 {
    fun a(): Class<*>
    fun h(file: File): Any
    fun r(obj: Any)
}
