// Stand-in for an obfuscated Glide VideoDecoder MediaExtractor initializer (library code not served here): only the members this app calls.
package t3

import android.media.MediaExtractor

interface o_2 {
    fun k(mediaExtractor: MediaExtractor, obj: Any)
}
