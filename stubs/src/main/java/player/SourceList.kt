// Stand-in for ExoPlayer's MediaSourceList (library code not served here): only the members this app calls.
package player

class SourceList {
    @JvmField var eventHandler: Any? = null
}
