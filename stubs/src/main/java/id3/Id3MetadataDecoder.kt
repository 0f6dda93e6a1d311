// Stand-in for ExoPlayer's Id3Decoder (renamed; R8 merged it into com.airbnb.lottie.a) (library code not served here): only the members this app calls.
package id3

open class Id3MetadataDecoder(framePredicate: Any?) : com.airbnb.lottie.a()
