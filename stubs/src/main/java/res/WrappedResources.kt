// Stand-in for a library Resources wrapper (library code not served here): only the members this app calls.
package res

open class WrappedResources(resources: android.content.res.Resources?)
