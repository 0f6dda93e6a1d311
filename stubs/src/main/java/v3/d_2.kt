// Stand-in for an obfuscated Glide GifDrawable (library code not served here): only the members this app calls.
package v3

class d_2(@JvmField val n: State) {
    /** GifState: its frame loader. */
    class State(@JvmField val a: FrameLoader)

    /** GifFrameLoader: its decoder. */
    class FrameLoader(@JvmField val a: Any?)
}
