// Stand-in for Chartboost's AdCallback (library code not served here): only the members this app calls.
package com.chartboost.sdk.callbacks

interface AdCallback
