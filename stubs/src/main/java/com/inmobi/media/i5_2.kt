// Stand-in for an InMobi internal class (obfuscated i5) (library code not served here): only the members this app calls.
package com.inmobi.media

open class i5_2 {
    companion object {
        @JvmStatic fun a(owner: i5_2?, value: S9?, context: android.content.Context?) {}
    }
}
