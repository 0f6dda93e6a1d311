// Stand-in for ExoPlayer's IcyDecoder (renamed; R8 merged it into com.airbnb.lottie.a) (library code not served here): only the members this app calls.
package icy

open class IcyMetadataDecoder : com.airbnb.lottie.a()
