// Stand-in for a Kwai SDK internal class (obfuscated gn) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class gn {
    open class a
}
