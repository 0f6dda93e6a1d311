// Stand-in for Vungle's Response (library code not served here): only the members this app calls.
package com.vungle.ads.internal.network

open class Response
