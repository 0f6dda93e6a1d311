// Stand-in for an AppLovin internal class (obfuscated tl) (library code not served here): only the members this app calls.
package com.applovin.impl

open class tl
