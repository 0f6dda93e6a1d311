// Stand-in for an obfuscated Glide LifecycleListener (library code not served here): only the members this app calls.
package x3

interface i_2 {
    fun onStart()
}
