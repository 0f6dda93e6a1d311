// Stand-in for media3's DecoderReuseEvaluation (obfuscated d1.g) (library code not served here): only the members this app calls.
package d1

open class g_2
