// Stand-in for a Kwai SDK internal class (obfuscated ug) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class ug
