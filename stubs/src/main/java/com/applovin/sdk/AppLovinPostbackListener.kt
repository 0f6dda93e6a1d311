// Stand-in for AppLovin's AppLovinPostbackListener (library code not served here): only the members this app calls.
package com.applovin.sdk

interface AppLovinPostbackListener
