// Stand-in for an InMobi internal class (obfuscated v1) (library code not served here): only the members this app calls.
package com.inmobi.media

open class v1_2 {
    companion object {
        @JvmStatic fun y(owner: v1_2?, info: com.inmobi.ads.AdMetaInfo?) {}
        @JvmStatic fun z(owner: v1_2?, info: com.inmobi.ads.AdMetaInfo?) {}
    }
}
