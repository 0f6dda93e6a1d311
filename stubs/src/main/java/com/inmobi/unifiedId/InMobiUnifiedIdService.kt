// Stand-in for InMobi's InMobiUnifiedIdService (library code not served here): only the members this app calls.
package com.inmobi.unifiedId

open class InMobiUnifiedIdService {
    companion object {
        @JvmStatic fun b(callback: InMobiUnifiedIdInterface?) {}
    }
}
