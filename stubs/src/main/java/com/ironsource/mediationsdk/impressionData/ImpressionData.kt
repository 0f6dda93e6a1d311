// Stand-in for IronSource's ImpressionData (library code not served here): only the members this app calls.
package com.ironsource.mediationsdk.impressionData

open class ImpressionData
