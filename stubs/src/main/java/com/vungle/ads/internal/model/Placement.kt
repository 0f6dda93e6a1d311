// Stand-in for Vungle's Placement (library code not served here): only the members this app calls.
package com.vungle.ads.internal.model

open class Placement
