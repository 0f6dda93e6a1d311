// Stand-in for Vungle's VungleError (library code not served here): only the members this app calls.
package com.vungle.ads

open class VungleError
