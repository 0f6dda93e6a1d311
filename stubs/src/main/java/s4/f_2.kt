// Stand-in for ExoPlayer2's DecoderInputBuffer (obfuscated s4.f) (library code not served here): only the members this app calls.
package s4

open class f_2 {
    open fun k(flag: Int) {}
}
