// Stand-in for InMobi's InMobiAdRequestStatus (library code not served here): only the members this app calls.
package com.inmobi.ads

open class InMobiAdRequestStatus
