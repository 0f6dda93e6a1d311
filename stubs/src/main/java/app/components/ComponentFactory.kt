// Stand-in for Firebase's ComponentFactory (renamed) (library code not served here): only the members this app calls.
package app.components

interface ComponentFactory {
    fun create(container: androidx.appcompat.widget.m3_2): Any?
}
