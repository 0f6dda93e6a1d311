// Stand-in for InMobi's SdkInitializationListener (library code not served here): only the members this app calls.
package com.inmobi.sdk

interface SdkInitializationListener
