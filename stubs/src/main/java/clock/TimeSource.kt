// Stand-in for ExoPlayer's Clock (renamed) (library code not served here): only the members this app calls.
package clock

interface TimeSource
