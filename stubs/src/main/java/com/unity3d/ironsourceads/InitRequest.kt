// Stand-in for IronSource ads' InitRequest (library code not served here): only the members this app calls.
package com.unity3d.ironsourceads

open class InitRequest
