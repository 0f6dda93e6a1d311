// Stand-ins for media3's Bundleable and Bundleable.Creator (renamed) (library code not served here): only the members this app calls.
package app.media

interface Bundleable

interface BundleCreator {
    fun fromBundle(bundle: android.os.Bundle): Bundleable
}
