// Stand-in for a Room model with an id (renamed) (library code not served here): only the members this app calls.
package model

open class Identifiable {
    @JvmField var id: String? = null
}
