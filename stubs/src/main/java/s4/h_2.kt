// Stand-in for ExoPlayer2's DecoderReuseEvaluation (obfuscated s4.h) (library code not served here): only the members this app calls.
package s4

open class h_2
