// Stand-in for emoji2's FontRequestMetadataLoader (obfuscated x) (library code not served here): only the members this app calls.
package app.tasks

open class x_2 {
    @JvmField val w: Any = Any()
    @JvmField var y: java.util.concurrent.ThreadPoolExecutor? = null
    open fun a(callback: o_2?) {}
}
