// Stand-in for Firebase's GlobalLibraryVersionRegistrar (renamed) (library code not served here): only the members this app calls.
package app.useragent

open class VersionRegistry(kind: Int) {
    companion object {
        @JvmField @Volatile var instance: VersionRegistry? = null
    }
}
