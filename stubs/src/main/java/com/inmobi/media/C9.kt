// Stand-in for an InMobi internal class (obfuscated C9) (library code not served here): only the members this app calls.
package com.inmobi.media

open class C9 {
    companion object {
        @JvmStatic fun a(source: C9?, target: S5?, json: org.json.JSONObject?) {}
    }
}
