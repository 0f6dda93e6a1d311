// Stand-in for an InMobi internal class (obfuscated Kb) (library code not served here): only the members this app calls.
package com.inmobi.media

open class Kb {
    companion object {
        @JvmStatic fun a(request: w0_2?, loader: Kb?, status: com.inmobi.ads.InMobiAdRequestStatus?) {}
    }
}
