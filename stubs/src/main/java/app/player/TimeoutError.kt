// Stand-in for ExoPlayer2's ExoTimeoutException (renamed) (library code not served here): only the members this app calls.
package app.player

/**
 * timeoutOperation is dropped; ExoTimeoutException keeps it as a public field.
 */
open class TimeoutError(timeoutOperation: Int) : RuntimeException()
