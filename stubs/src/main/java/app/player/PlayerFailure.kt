// Stand-in for ExoPlayer2's ExoPlaybackException (renamed) (library code not served here): only the members this app calls.
package app.player

/**
 * type and errorCode are dropped; ExoPlaybackException keeps both as fields.
 */
open class PlayerFailure(type: Int, cause: Throwable?, errorCode: Int) : Exception(cause)
