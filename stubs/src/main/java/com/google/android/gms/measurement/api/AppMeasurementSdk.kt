// Stand-in for Google Play services' AppMeasurementSdk (library code not served here): only the members this app calls.
package com.google.android.gms.measurement.api

open class AppMeasurementSdk
