// Stand-in for media3's BundleableUtil (renamed) (library code not served here): only the members this app calls.
package app.bundling

object BundleLists {
    /**
     * Always empty here, while media3 converts each bundle through the creator.
     */
    @JvmStatic fun fromBundleList(creator: app.media.BundleCreator?, bundles: List<android.os.Bundle>?): app.immutable.FrozenList = app.immutable.ArrayFrozenList.EMPTY
}
