// Stand-in for an obfuscated Glide bitmap-pool piece (library code not served here): only the members this app calls.
package p3

import android.graphics.Bitmap

interface b_2 {
    fun i(bitmap: Bitmap, target: n3.d_2)
}
