// Stand-in for ExoPlayer's TimestampAdjuster (library code not served here): only the members this app calls.
package util

class TimeAdjuster
