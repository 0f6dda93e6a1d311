// Stand-in for ExoPlayer's AppInfoTableDecoder (renamed; R8 merged it into com.airbnb.lottie.a) (library code not served here): only the members this app calls.
package ait

open class AitMetadataDecoder : com.airbnb.lottie.a()
