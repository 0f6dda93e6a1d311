// Stand-in for media3's MediaPeriodId (obfuscated p5.x) (library code not served here): only the members this app calls.
package p5

open class x_2
