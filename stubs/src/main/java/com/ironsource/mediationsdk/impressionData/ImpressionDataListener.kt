// Stand-in for IronSource's ImpressionDataListener (library code not served here): only the members this app calls.
package com.ironsource.mediationsdk.impressionData

interface ImpressionDataListener
