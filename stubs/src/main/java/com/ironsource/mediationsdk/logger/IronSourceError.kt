// Stand-in for IronSource's IronSourceError (library code not served here): only the members this app calls.
package com.ironsource.mediationsdk.logger

open class IronSourceError
