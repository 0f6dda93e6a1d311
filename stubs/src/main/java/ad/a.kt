// Stand-in for emoji2's FontRequestEmojiCompatConfig lookup (obfuscated ad.a) (library code not served here): only the members this app calls.
package ad

open class a {
    lateinit var a: app.tasks.x_2

    companion object {
        @JvmStatic fun q(context: android.content.Context?): a? = null
    }
}
