// Stand-in for an obfuscated Glide VideoDecoder.MediaInitializer (library code not served here): only the members this app calls.
package t3

import android.media.MediaMetadataRetriever

interface d0_2 {
    fun q(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any)
}
