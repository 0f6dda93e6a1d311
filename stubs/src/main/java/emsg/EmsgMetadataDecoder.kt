// Stand-in for ExoPlayer's EventMessageDecoder (renamed; R8 merged it into com.airbnb.lottie.a) (library code not served here): only the members this app calls.
package emsg

open class EmsgMetadataDecoder : com.airbnb.lottie.a()
