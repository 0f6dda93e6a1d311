// Stand-ins for media3's Rating family (renamed) (library code not served here): only the members this app calls.
package app.media

open class MediaRating : Bundleable {
    companion object {
        lateinit var CREATOR: BundleCreator
    }
}

open class MediaHeartRating() : MediaRating() {
    constructor(isHeart: Boolean) : this()

    companion object {
        lateinit var CREATOR: BundleCreator
    }
}

open class MediaPercentRating() : MediaRating() {
    constructor(percent: Float) : this()

    companion object {
        lateinit var CREATOR: BundleCreator
    }
}

/**
 * Stores and checks nothing, while media3 requires maxStars above 0 and a rating within
 * 0..maxStars.
 */
open class MediaStarRating(maxStars: Int) : MediaRating() {
    constructor(maxStars: Int, starRating: Float) : this(maxStars)

    companion object {
        lateinit var CREATOR: BundleCreator
    }
}

open class MediaThumbRating() : MediaRating() {
    constructor(isThumbsUp: Boolean) : this()

    companion object {
        lateinit var CREATOR: BundleCreator
    }
}
