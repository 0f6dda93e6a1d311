// Stand-in for Firebase's ComponentRegistrar (library code not served here): only the members this app calls.
package com.google.firebase.components

interface ComponentRegistrar {
    val components: MutableList<Component<*>?>?
}
