// Stand-in for Firebase's ExecutorsRegistrar (library code not served here): only the members this app calls.
package com.google.firebase.concurrent

open class ExecutorsRegistrar {
    companion object {
        @JvmField val a_4: javax.inject.Provider<Any?> = javax.inject.Provider { null }
        @JvmField val b: javax.inject.Provider<Any?> = javax.inject.Provider { null }
        @JvmField val c: javax.inject.Provider<Any?> = javax.inject.Provider { null }
    }
}
