// Stand-in for media3's Format.Builder (library code not served here): it has the fields of ExoPlayer2's, so one stand-in serves both.
package app.media

typealias FormatBuilder = player.FormatBuilder
