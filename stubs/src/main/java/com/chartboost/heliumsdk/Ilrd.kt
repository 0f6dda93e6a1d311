// Stand-in for Chartboost Helium's Ilrd (library code not served here): only the members this app calls.
package com.chartboost.heliumsdk

open class Ilrd {
    companion object {
        @JvmStatic fun a(ilrd: Ilrd?, name: String?, json: org.json.JSONObject?) {}
    }
}
