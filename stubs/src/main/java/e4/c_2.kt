// Stand-in for an obfuscated Glide GlideExecutor.UncaughtThrowableStrategy (library code not served here): only the members this app calls.
package e4

interface c_2 {
    fun p(th: Throwable)
}
