// Stand-in for emoji2's FontRequestEmojiCompatConfig loader (obfuscated g.a) (library code not served here): only the members this app calls.
package g

open class a {
    @JvmField var u: android.content.Context? = null
}
