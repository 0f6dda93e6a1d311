// Stand-in for an obfuscated Glide MultiModelLoaderFactory (library code not served here): only the members this app calls.
package q3

/**
 * b always gives null here, whereas Glide's factory builds a loader, falls back to an empty one,
 * or throws when none is registered.
 */
open class c0_2 {
    open fun b(modelClass: Class<*>, dataClass: Class<*>): x_2? = null
}
