// Stand-in for an ExoPlayer2 analytics event lambda (obfuscated n6) (library code not served here): only the members this app calls.
package app.dispatch

open class n6_2(eventTime: Any?, format: o4.l0_2?, evaluation: s4.h_2?, kind: Int)
