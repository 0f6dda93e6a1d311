// Stand-in for an InMobi internal class (obfuscated m9) (library code not served here): only the members this app calls.
package com.inmobi.media

open class m9_2 {
    companion object {
        @JvmStatic fun a(done: kotlin.jvm.internal.Ref.BooleanRef?, owner: m9_2?, result: Int) {}
    }
}
