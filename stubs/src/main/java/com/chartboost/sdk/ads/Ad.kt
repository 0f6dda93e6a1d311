// Stand-in for Chartboost's Ad (library code not served here): only the members this app calls.
package com.chartboost.sdk.ads

interface Ad
