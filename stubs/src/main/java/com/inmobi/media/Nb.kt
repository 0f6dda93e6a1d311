// Stand-in for an InMobi internal class (obfuscated Nb) (library code not served here): only the members this app calls.
package com.inmobi.media

open class Nb {
    companion object {
        @JvmStatic fun b(listener: com.inmobi.unifiedId.InMobiUnifiedIdInterface?, json: org.json.JSONObject?, error: Error?) {}
    }
}
