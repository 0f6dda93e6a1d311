// Stand-in for an ExoPlayer listener interface (renamed) (library code not served here): only the members this app calls.
package events

interface EventSink
