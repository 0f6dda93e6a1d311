// Stand-in for InMobi's InMobiUnifiedIdInterface (library code not served here): only the members this app calls.
package com.inmobi.unifiedId

interface InMobiUnifiedIdInterface
