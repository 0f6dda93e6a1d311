// Stand-in for an ExoPlayer interface (obfuscated q1.f) (library code not served here): only the members this app calls.
package q1

interface f_2 {
    fun b(value: Long): Long
}
