// Stand-in for an InMobi internal class (obfuscated w0) (library code not served here): only the members this app calls.
package com.inmobi.media

open class w0_2 {
    companion object {
        @JvmStatic fun a(context: android.content.Context?, owner: w0_2?) {}
        @JvmStatic fun a(owner: w0_2?, value: qb_2?) {}
        @JvmStatic fun a(owner: w0_2?, first: kotlin.jvm.functions.Function0<*>?, second: kotlin.jvm.functions.Function1<*, *>?) {}
    }
}
