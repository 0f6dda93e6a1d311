// Stand-in for ExoPlayer's MediaLoadData (obfuscated j1.u) (library code not served here): only the members this app calls.
package j1

open class u_2
