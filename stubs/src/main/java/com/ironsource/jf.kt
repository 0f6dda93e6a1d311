// Stand-in for an IronSource internal class (obfuscated jf) (library code not served here): only the members this app calls.
package com.ironsource

open class jf
