// Stand-in for Vungle's DefaultAdLoader (library code not served here): only the members this app calls.
package com.vungle.ads.internal.load

open class DefaultAdLoader
