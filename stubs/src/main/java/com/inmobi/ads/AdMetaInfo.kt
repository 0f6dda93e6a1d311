// Stand-in for InMobi's AdMetaInfo (library code not served here): only the members this app calls.
package com.inmobi.ads

open class AdMetaInfo
