// Stand-in for media3's MediaLoadData (obfuscated p5.s) (library code not served here): only the members this app calls.
package p5

open class s_2
