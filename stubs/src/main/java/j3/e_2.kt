// Stand-in for an obfuscated Glide StandardGifDecoder (library code not served here): only the members this app calls.
package j3

import java.nio.ByteBuffer

class e_2(@JvmField val d: ByteBuffer)
