// Stand-in for an IronSource internal class (obfuscated w4) (library code not served here): only the members this app calls.
package com.ironsource

open class w4_2 {
    companion object {
        @JvmStatic fun b(owner: w4_2?, listener: com.ironsource.mediationsdk.impressionData.ImpressionDataListener?, data: com.ironsource.mediationsdk.impressionData.ImpressionData?) {}
    }
}
