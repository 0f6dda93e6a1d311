// Stand-in for media3's Consumer (renamed) (library code not served here): only the members this app calls.
package app.mediautil

interface MediaConsumer {
    fun accept(target: Any?)
}
