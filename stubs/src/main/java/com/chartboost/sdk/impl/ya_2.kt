// Stand-in for a Chartboost internal class (obfuscated ya) (library code not served here): only the members this app calls.
package com.chartboost.sdk.impl

open class ya_2
