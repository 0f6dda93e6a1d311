// Stand-in for an AppLovin network request (obfuscated d) (library code not served here): only the members this app calls.
package com.applovin.impl.sdk.network

open class d_2
