// Stand-in for a Kwai SDK internal interface (obfuscated xg) (library code not served here): only the members this app calls.
package com.kwai.network.image

interface xg {
    fun a(request: ug): Any?
}
