// Stand-ins for ExoPlayer2's Rating family (renamed) (library code not served here): only the members this app calls.
package app.player

/**
 * Subclass constructors drop their values; ExoPlayer's ratings store them, and StarRating rejects
 * out-of-range stars.
 */
open class Rating : PlayerBundleable {
    companion object {
        const val FIELD_RATING_TYPE = "0"
        lateinit var CREATOR: PlayerBundleCreator
    }
}

open class HeartRating() : Rating() {
    constructor(isHeart: Boolean) : this()

    companion object {
        const val FIELD_RATED = "1"
        const val FIELD_IS_HEART = "2"
        lateinit var CREATOR: PlayerBundleCreator
    }
}

open class PercentageRating() : Rating() {
    constructor(percent: Float) : this()

    companion object {
        const val FIELD_PERCENT = "1"
        lateinit var CREATOR: PlayerBundleCreator
    }
}

open class StarRating(maxStars: Int) : Rating() {
    constructor(maxStars: Int, starRating: Float) : this(maxStars)

    companion object {
        const val FIELD_MAX_STARS = "1"
        const val FIELD_STAR_RATING = "2"
        lateinit var CREATOR: PlayerBundleCreator
    }
}

open class ThumbRating() : Rating() {
    constructor(isThumbsUp: Boolean) : this()

    companion object {
        const val FIELD_RATED = "1"
        const val FIELD_IS_THUMBS_UP = "2"
        lateinit var CREATOR: PlayerBundleCreator
    }
}
