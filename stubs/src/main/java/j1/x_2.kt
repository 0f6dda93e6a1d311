// Stand-in for ExoPlayer's MediaPeriodId (obfuscated j1.x) (library code not served here): only the members this app calls.
package j1

open class x_2
