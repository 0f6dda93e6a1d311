// Stand-in for Firebase's FirebaseInstallationsRegistrar (library code not served here): only the members this app calls.
package com.google.firebase.installations

open class FirebaseInstallationsRegistrar {
    companion object {
        @JvmStatic fun a(container: androidx.appcompat.widget.m3_2?): Any? = null
    }
}
