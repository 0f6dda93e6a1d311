// Stand-in for ExoPlayer's SpliceInfoDecoder (renamed; R8 merged it into com.airbnb.lottie.a) (library code not served here): only the members this app calls.
package scte35

open class Scte35MetadataDecoder : com.airbnb.lottie.a()
