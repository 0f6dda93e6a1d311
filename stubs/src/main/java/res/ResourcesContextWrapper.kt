// Stand-in for a library context wrapper with replaced resources (library code not served here): only the members this app calls.
package res

open class ResourcesContextWrapper {
    companion object {
        @JvmStatic fun getSuperResources(wrapper: ResourcesContextWrapper?): android.content.res.Resources? = null
    }
}
