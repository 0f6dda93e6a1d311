// Stand-in for Firebase's ComponentRegistrarProcessor (renamed) (library code not served here): only the members this app calls.
package callbacks

interface Callback {
    fun getComponents(componentRegistrar: com.google.firebase.components.ComponentRegistrar): MutableList<com.google.firebase.components.Component<*>?>?
}
