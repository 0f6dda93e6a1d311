/*
 * Turns one integer id into one of many small behaviours, so that a single class can stand in for
 * mappers, validators, providers, listener events, component factories and bundle decoders. Every
 * method reads only the final id and its own arguments, and then takes the branch that id selects;
 * the one piece of shared state is the lazily created VersionRegistry instance used by create.
 * Most of the code rebuilds media objects from Android Bundles. createFromBundle reads keys named
 * by constants on the player types. fromBundle reads keys that are base-36 strings of field
 * numbers and builds media3 types. Nested bundles are handed to other CREATOR objects, and those
 * read their own type fields again.
 */
package app.dispatch

import android.net.Uri
import android.os.Bundle

import androidx.appcompat.widget.m3_2
import androidx.media3.common.MediaItem

import app.bundling.BundleLists
import app.callbacks.IntCallback
import app.components.ComponentFactory
import app.components.QualifiedType
import app.executors.ImmediateExecutor
import app.function.Mapper
import app.holders.IntHolder
import app.immutable.ArrayFrozenList
import app.immutable.FrozenList
import app.immutable.FrozenMapBuilder
import app.media.AdGroup
import app.media.BundleCreator
import app.media.Bundleable
import app.media.ClipBuilder
import app.media.ClipConfig
import app.media.ClipProps
import app.media.ColorInfo
import app.media.FormatBuilder
import app.media.LiveConfig
import app.media.MediaHeartRating
import app.media.MediaPercentRating
import app.media.MediaRating
import app.media.MediaStarRating
import app.media.MediaThumbRating
import app.media.MetadataInfo
import app.media.PeriodData
import app.media.TrackGroup
import app.media.TrackGroupArray
import app.media.TrackInfo
import app.media.TrackInfoGroup
import app.media.TrackOverride
import app.media.TrackOverrides
import app.media.WindowData
import app.mediautil.MediaConsumer
import app.mediautil.MediaPlatform
import app.player.ClipProperties
import app.player.ClipSettings
import app.player.HeartRating
import app.player.LiveSettings
import app.player.MediaEntry
import app.player.MediaInfo
import app.player.MediaInfoBuilder
import app.player.PercentageRating
import app.player.PeriodInfo
import app.player.PlayerBundleCreator
import app.player.PlayerBundleable
import app.player.PlayerCore
import app.player.PlayerFailure
import app.player.PlayerListener
import app.player.Rating
import app.player.RequestInfo
import app.player.StarRating
import app.player.ThumbRating
import app.player.TimeoutError
import player.MediaFormat as TrackFormat
import player.FormatBuilder as TrackFormatBuilder
import app.playerutil.ListenerEvent
import app.playerutil.PlayerConsumer
import app.playerutil.PlayerPlatform
import app.primitives.IntArrayView
import app.providers.DefaultInstance
import app.useragent.LibraryVersion
import app.useragent.UserAgentPublisher
import app.useragent.VersionRegistry
import app.validation.ListValidator
import app.validation.ValueValidator
import app.video.VideoColorInfo

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.kwai.network.image.si
import com.kwai.network.image.ug
import com.kwai.network.image.xg

import java.util.Collections
import java.util.concurrent.ScheduledExecutorService

import javax.inject.Provider

/**
 * One class backing many small callbacks, validators and bundle creators; [id] selects the variant.
 */
class ArgumentDispatcher(@JvmField val id: Int) : ValueValidator, ListValidator, BundleCreator, Provider<Any>,
    Mapper, PlayerBundleCreator, ListenerEvent, MediaConsumer, PlayerConsumer, xg, ComponentFactory {

    /**
     * Passes id and the request straight to si.a and returns its result as is, so the id is the
     * only thing this instance adds to the call.
     */
    override fun a(request: ug): Any? {
        return si.a(id, request)
    }

    /**
     * Reports this instance's id to the callback. A target that is null or is not an IntCallback
     * makes the cast throw before any callback runs.
     */
    override fun accept(target: Any?) {
        (target as IntCallback).onValue(id)
    }

    /**
     * Ids 0 through 6 each pick one static function of b_2 that takes the tl argument. Every other
     * id, including negatives and values of 7 and above, goes to AppLovinNativeAdImpl.x. The input
     * must be a tl, or the cast throws before any branch is chosen.
     */
    override fun apply(input: Any?): Any? {
        val ad = input as tl
        return when (id) {
            0 -> com.applovin.impl.sdk.ad.b_2.F(ad)
            1 -> com.applovin.impl.sdk.ad.b_2.Q(ad)
            2 -> com.applovin.impl.sdk.ad.b_2.J(ad)
            3 -> com.applovin.impl.sdk.ad.b_2.W(ad)
            4 -> com.applovin.impl.sdk.ad.b_2.B(ad)
            5 -> com.applovin.impl.sdk.ad.b_2.N(ad)
            6 -> com.applovin.impl.sdk.ad.b_2.U(ad)
            else -> AppLovinNativeAdImpl.x(ad)
        }
    }

    /**
     * The result depends only on the expected type and range of each branch. Long branches accept
     * 0 and above, and the Double branches (14, 18 and 19) accept 0.0 through 1.0 inclusive. A
     * value of the wrong boxed type, such as an Int passed where a Long is cast, throws
     * ClassCastException rather than returning false.
     */
    override fun isValueValid(value: Any?): Boolean {
        when (id) {
            // Ids 0 and 1 accept any non-negative Long, so both 0L and Long.MAX_VALUE pass and -1L
            // fails.
            0, 1 -> {
                return (value as Long) >= 0L
            }
            2, 3 -> {
                val longValue = value as Long
                val defaults = RangeRules.DEFAULTS
                return longValue >= 0L
            }
            // Ids 4 to 7 use the same non-negative Long test as ids 0 to 3.
            4, 5, 6, 7 -> {
                val longValue = value as Long
                val defaults = TimingRules.DEFAULTS
                return longValue >= 0L
            }
            // Id 14 treats the value as a fraction. For example, 0.5 passes and 1.0001 fails, and
            // NaN fails both comparisons, so it returns false.
            14 -> {
                val doubleValue = value as Double
                val rules = FractionRules.RULES
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
            15, 16 -> {
                val longValue = value as Long
                val rules = FractionRules.RULES
                return longValue >= 0L
            }
            // Ids 18 and 19 apply the same closed range 0.0 to 1.0 as id 14.
            18, 19 -> {
                val doubleValue = value as Double
                val rules = OpacityRules.RULES
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
            // Ids 20 to 23 go back to the Long test, so the same validator class switches value
            // type by id alone.
            20, 21, 22, 23 -> {
                val longValue = value as Long
                val rules = OpacityRules.RULES
                return longValue >= 0L
            }
            else -> {
                // Every id not listed above falls here, for example 8, 17 or 30, and is checked as
                // a non-negative Long.
                val longValue = value as Long
                val rules = SizeRules.RULES
                return longValue >= 0L
            }
        }
    }

    /**
     * Ids 0, 1 and 2 fetch a scheduled executor from three different ExecutorsRegistrar fields
     * through get(). Id 3 returns the ImmediateExecutor singleton, id 4 hands the container to
     * FirebaseInstallationsRegistrar.a, and every other id builds a UserAgentPublisher.
     */
    override fun create(container: m3_2): Any? {
        when (id) {
            0 -> {
                // The value from get() is cast, so anything other than a ScheduledExecutorService
                // causes a ClassCastException here instead of a later failure.
                return ExecutorsRegistrar.a_4.get() as ScheduledExecutorService
            }
            1 -> {
                return ExecutorsRegistrar.c.get() as ScheduledExecutorService
            }
            2 -> {
                return ExecutorsRegistrar.b.get() as ScheduledExecutorService
            }
            3 -> {
                val lazyExecutor = ExecutorsRegistrar.a_4
                // Id 3 returns ImmediateExecutor.INSTANCE and ignores the container, so repeated
                // calls give the same object.
                return ImmediateExecutor.INSTANCE
            }
            4 -> {
                return FirebaseInstallationsRegistrar.a(container)
            }
            else -> {
                // Whatever container.f yields for the LibraryVersion qualified type is passed
                // unchanged as the first UserAgentPublisher argument.
                val versions = container.f(QualifiedType.of(LibraryVersion::class.java))
                // Lazily creates the shared registry with double-checked locking.
                var registry = VersionRegistry.instance
                // The first null test lets calls skip the lock once the registry exists, so only
                // the first few callers ever contend for it.
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        // The field is read again inside the lock because another thread may have
                        // created the registry between the outer test and entering the lock.
                        // Without this re-read, two registries could be built and one would be
                        // lost.
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                // Every publisher built here shares the single registry held in
                // VersionRegistry.instance.
                return UserAgentPublisher(versions, registry)
            }
        }
    }

    /**
     * Decodes player types from bundles whose keys are named constants. Ids 13 to 20 and 25 to 27
     * have their own branches, and every other id (0 to 12, 21 to 24, 28 and up) decodes a
     * PeriodInfo. A missing field almost always falls back to a default, so a partly filled bundle
     * still yields an object.
     */
    override fun createFromBundle(bundle: Bundle): PlayerBundleable {
        when (id) {
            13 -> {
                val formatDefault = TrackFormat.DEFAULT
                val builder = TrackFormatBuilder()
                // The class loader is set before any getParcelable below, so that Metadata and
                // DrmInitData can be unmarshalled with that loader.
                if (bundle != null) {
                    val classLoader = com.airbnb.lottie.a::class.java.classLoader
                    val sdkInt = PlayerPlatform.SDK_INT
                    bundle.classLoader = classLoader
                }
                val formatId = bundle.getString(TrackFormat.FIELD_ID)
                val defaults = TrackFormat.DEFAULT
                val defaultId = defaults.id
                // String fields use the elvis fallback, so a key that is missing or explicitly
                // null takes the DEFAULT format's value. For example, a bundle with no FIELD_ID
                // gets defaults.id.
                builder.id = formatId ?: defaultId
                val label = bundle.getString(TrackFormat.FIELD_LABEL)
                builder.label = label ?: defaults.label
                val language = bundle.getString(TrackFormat.FIELD_LANGUAGE)
                builder.language = language ?: defaults.language
                // Bundle.getInt returns the supplied default both when the key is missing and when
                // the stored value is not an Int, so a mistyped entry silently becomes the
                // default.
                builder.selectionFlags = bundle.getInt(TrackFormat.FIELD_SELECTION_FLAGS, defaults.selectionFlags)
                builder.roleFlags = bundle.getInt(TrackFormat.FIELD_ROLE_FLAGS, defaults.roleFlags)
                builder.averageBitrate = bundle.getInt(TrackFormat.FIELD_AVERAGE_BITRATE, defaults.averageBitrate)
                builder.peakBitrate = bundle.getInt(TrackFormat.FIELD_PEAK_BITRATE, defaults.peakBitrate)
                val codecs = bundle.getString(TrackFormat.FIELD_CODECS)
                builder.codecs = codecs ?: defaults.codecs
                val metadata = bundle.getParcelable<Metadata>(TrackFormat.FIELD_METADATA)
                builder.metadata = metadata ?: defaults.metadata
                val containerMimeType = bundle.getString(TrackFormat.FIELD_CONTAINER_MIME_TYPE)
                builder.containerMimeType = containerMimeType ?: defaults.containerMimeType
                val sampleMimeType = bundle.getString(TrackFormat.FIELD_SAMPLE_MIME_TYPE)
                builder.sampleMimeType = sampleMimeType ?: defaults.sampleMimeType
                builder.maxInputSize = bundle.getInt(TrackFormat.FIELD_MAX_INPUT_SIZE, defaults.maxInputSize)
                // Initialization data entries are stored under FIELD_INITIALIZATION_DATA plus "_"
                // plus the index in base 36. For example, index 10 gives the suffix "_a". Reading
                // stops at the first missing index, so entries at _0, _1 and _3 produce a list of
                // two and _3 is never read.
                val initializationData = ArrayList<ByteArray>()
                var index = 0
                while (true) {
                    val bytes = bundle.getByteArray(TrackFormat.FIELD_INITIALIZATION_DATA + "_" + Integer.toString(index, 36))
                    // The first missing entry ends the loop, and every remaining field is read
                    // inside this branch. That makes this the only exit from the loop and from
                    // case 13.
                    if (bytes == null) {
                        builder.initializationData = initializationData
                        // DRM data and, below, projection data have no default and stay null when
                        // their keys are absent.
                        builder.drmInitData = bundle.getParcelable<DrmInitData>(TrackFormat.FIELD_DRM_INIT_DATA)
                        builder.subsampleOffsetUs = bundle.getLong(TrackFormat.FIELD_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs)
                        builder.width = bundle.getInt(TrackFormat.FIELD_WIDTH, defaults.width)
                        builder.height = bundle.getInt(TrackFormat.FIELD_HEIGHT, defaults.height)
                        builder.frameRate = bundle.getFloat(TrackFormat.FIELD_FRAME_RATE, defaults.frameRate)
                        builder.rotationDegrees = bundle.getInt(TrackFormat.FIELD_ROTATION_DEGREES, defaults.rotationDegrees)
                        builder.pixelWidthHeightRatio =
                            bundle.getFloat(TrackFormat.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio)
                        builder.projectionData = bundle.getByteArray(TrackFormat.FIELD_PROJECTION_DATA)
                        builder.stereoMode = bundle.getInt(TrackFormat.FIELD_STEREO_MODE, defaults.stereoMode)
                        // A color info is decoded only when its nested bundle is present.
                        // Otherwise the builder keeps whatever colorInfo it started with.
                        val colorBundle = bundle.getBundle(TrackFormat.FIELD_COLOR_INFO)
                        if (colorBundle != null) {
                            builder.colorInfo = VideoColorInfo.CREATOR.createFromBundle(colorBundle) as VideoColorInfo
                        }
                        builder.channelCount = bundle.getInt(TrackFormat.FIELD_CHANNEL_COUNT, defaults.channelCount)
                        builder.sampleRate = bundle.getInt(TrackFormat.FIELD_SAMPLE_RATE, defaults.sampleRate)
                        builder.pcmEncoding = bundle.getInt(TrackFormat.FIELD_PCM_ENCODING, defaults.pcmEncoding)
                        builder.encoderDelay = bundle.getInt(TrackFormat.FIELD_ENCODER_DELAY, defaults.encoderDelay)
                        builder.encoderPadding = bundle.getInt(TrackFormat.FIELD_ENCODER_PADDING, defaults.encoderPadding)
                        builder.accessibilityChannel =
                            bundle.getInt(TrackFormat.FIELD_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel)
                        builder.tileCountHorizontal =
                            bundle.getInt(TrackFormat.FIELD_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal)
                        builder.tileCountVertical =
                            bundle.getInt(TrackFormat.FIELD_TILE_COUNT_VERTICAL, defaults.tileCountVertical)
                        builder.cryptoType = bundle.getInt(TrackFormat.FIELD_CRYPTO_TYPE, defaults.cryptoType)
                        // The format is built from the builder once every field has been resolved
                        // from the bundle or from DEFAULT.
                        return TrackFormat(builder)
                    }
                    initializationData.add(bytes)
                    index++
                }
            }
            14 -> {
                val ratedKey = HeartRating.FIELD_RATED
                // Whether the stored rating type equals 0 is passed to a.n before decoding. When
                // FIELD_RATING_TYPE is absent, the -1 default makes that check false.
                com.airbnb.lottie.a.n(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 0)
                // An unrated flag, which is also the result when the key is missing, yields
                // HeartRating() with no value. Otherwise the heart flag is read, and it defaults
                // to false.
                return if (bundle.getBoolean(HeartRating.FIELD_RATED, false)) {
                    HeartRating(bundle.getBoolean(HeartRating.FIELD_IS_HEART, false))
                } else {
                    HeartRating()
                }
            }
            15 -> {
                // The two-argument getString returns "" both for a missing key and for a key
                // stored as null, so the media id is never null.
                val mediaId = bundle.getString(MediaEntry.FIELD_MEDIA_ID, "")
                // Each nested section is optional. A missing bundle selects the matching UNSET or
                // EMPTY constant instead of decoding, so an empty outer bundle yields an entry
                // built entirely from constants.
                val liveBundle = bundle.getBundle(MediaEntry.FIELD_LIVE_CONFIGURATION)
                val liveSettings = if (liveBundle == null) {
                    LiveSettings.UNSET
                } else {
                    LiveSettings.CREATOR.createFromBundle(liveBundle) as LiveSettings
                }
                val metadataBundle = bundle.getBundle(MediaEntry.FIELD_MEDIA_METADATA)
                val mediaInfo = if (metadataBundle == null) {
                    MediaInfo.EMPTY
                } else {
                    MediaInfo.CREATOR.createFromBundle(metadataBundle) as MediaInfo
                }
                val clippingBundle = bundle.getBundle(MediaEntry.FIELD_CLIPPING_PROPERTIES)
                val clipProperties = if (clippingBundle == null) {
                    ClipProperties.UNSET
                } else {
                    ClipSettings.CREATOR.createFromBundle(clippingBundle) as ClipProperties
                }
                val requestBundle = bundle.getBundle(MediaEntry.FIELD_REQUEST_METADATA)
                val requestInfo = if (requestBundle == null) {
                    RequestInfo.EMPTY
                } else {
                    RequestInfo.CREATOR.createFromBundle(requestBundle) as RequestInfo
                }
                // The third constructor argument is always null here, so no value for it is
                // restored from the bundle.
                return MediaEntry(mediaId, clipProperties, null, liveSettings, mediaInfo, requestInfo)
            }
            16 -> {
                val builder = ClipBuilder()
                val defaults = ClipSettings.UNSET
                val defaultStart = defaults.startPositionMs
                // Start and end default to the values on ClipSettings.UNSET, so a bundle without
                // these keys reproduces that object's positions.
                val startPositionMs = bundle.getLong(ClipSettings.FIELD_START_POSITION_MS, defaultStart)
                // The start must be zero or more. For example, -5 passes false to a.n, and the
                // builder still receives -5 on the next line.
                com.airbnb.lottie.a.n(startPositionMs >= 0L)
                builder.startPositionMs = startPositionMs
                val defaultEnd = defaults.endPositionMs
                val endPositionMs = bundle.getLong(ClipSettings.FIELD_END_POSITION_MS, defaultEnd)
                // The end may be Long.MIN_VALUE or any non-negative value, so -1 passes false to
                // a.n while Long.MIN_VALUE and 0 pass true.
                com.airbnb.lottie.a.n(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L)
                builder.endPositionMs = endPositionMs
                val defaultRelativeToLiveWindow = defaults.relativeToLiveWindow
                builder.relativeToLiveWindow =
                    bundle.getBoolean(ClipSettings.FIELD_RELATIVE_TO_LIVE_WINDOW, defaultRelativeToLiveWindow)
                val defaultRelativeToDefaultPosition = defaults.relativeToDefaultPosition
                builder.relativeToDefaultPosition =
                    bundle.getBoolean(ClipSettings.FIELD_RELATIVE_TO_DEFAULT_POSITION, defaultRelativeToDefaultPosition)
                val defaultStartsAtKeyFrame = defaults.startsAtKeyFrame
                builder.startsAtKeyFrame =
                    bundle.getBoolean(ClipSettings.FIELD_STARTS_AT_KEY_FRAME, defaultStartsAtKeyFrame)
                return ClipProperties(builder)
            }
            17 -> {
                // Each of the five live values falls back to the fixed default shown when its key
                // is absent. No relation between the minimum and maximum values is checked here.
                return LiveSettings(
                    bundle.getLong(LiveSettings.FIELD_TARGET_OFFSET_MS, -9223372036854775807L),
                    bundle.getLong(LiveSettings.FIELD_MIN_OFFSET_MS, -9223372036854775807L),
                    bundle.getLong(LiveSettings.FIELD_MAX_OFFSET_MS, -9223372036854775807L),
                    bundle.getFloat(LiveSettings.FIELD_MIN_PLAYBACK_SPEED, -3.4028235E38f),
                    bundle.getFloat(LiveSettings.FIELD_MAX_PLAYBACK_SPEED, -3.4028235E38f)
                )
            }
            18 -> {
                // The three request fields are copied directly, and each stays null when its key
                // is absent.
                val requestBuilder = androidx.appcompat.app.c_2(14, 0)
                requestBuilder.u = bundle.getParcelable<Uri>(RequestInfo.FIELD_MEDIA_URI)
                requestBuilder.v = bundle.getString(RequestInfo.FIELD_SEARCH_QUERY)
                requestBuilder.w = bundle.getBundle(RequestInfo.FIELD_EXTRAS)
                return RequestInfo(requestBuilder)
            }
            19 -> {
                val builder = MediaInfoBuilder()
                // Text fields use getCharSequence with no default, so any missing key leaves that
                // field null.
                builder.title = bundle.getCharSequence(MediaInfo.FIELD_TITLE)
                builder.artist = bundle.getCharSequence(MediaInfo.FIELD_ARTIST)
                builder.albumTitle = bundle.getCharSequence(MediaInfo.FIELD_ALBUM_TITLE)
                builder.albumArtist = bundle.getCharSequence(MediaInfo.FIELD_ALBUM_ARTIST)
                builder.displayTitle = bundle.getCharSequence(MediaInfo.FIELD_DISPLAY_TITLE)
                builder.subtitle = bundle.getCharSequence(MediaInfo.FIELD_SUBTITLE)
                builder.description = bundle.getCharSequence(MediaInfo.FIELD_DESCRIPTION)
                val artworkData = bundle.getByteArray(MediaInfo.FIELD_ARTWORK_DATA)
                val artworkTypeKey = MediaInfo.FIELD_ARTWORK_DATA_TYPE
                // The artwork type is null when its key is absent, because getInt alone would
                // return 0 and make "missing" look like a real type of 0.
                val artworkDataType: Int? = if (bundle.containsKey(artworkTypeKey)) bundle.getInt(artworkTypeKey) else null
                // The artwork bytes are cloned, so changing the bundle's array later cannot change
                // the built MediaInfo. An absent array stays null.
                builder.artworkData = artworkData?.clone()
                builder.artworkDataType = artworkDataType
                builder.artworkUri = bundle.getParcelable<Uri>(MediaInfo.FIELD_ARTWORK_URI)
                builder.writer = bundle.getCharSequence(MediaInfo.FIELD_WRITER)
                builder.composer = bundle.getCharSequence(MediaInfo.FIELD_COMPOSER)
                builder.conductor = bundle.getCharSequence(MediaInfo.FIELD_CONDUCTOR)
                builder.genre = bundle.getCharSequence(MediaInfo.FIELD_GENRE)
                builder.compilation = bundle.getCharSequence(MediaInfo.FIELD_COMPILATION)
                builder.station = bundle.getCharSequence(MediaInfo.FIELD_STATION)
                builder.extras = bundle.getBundle(MediaInfo.FIELD_EXTRAS)
                val userRatingKey = MediaInfo.FIELD_USER_RATING
                // A rating is decoded through Rating.CREATOR only when the key exists and its
                // value is a non-null bundle. A key stored as null leaves the rating unset.
                if (bundle.containsKey(userRatingKey)) {
                    val ratingBundle = bundle.getBundle(userRatingKey)
                    if (ratingBundle != null) {
                        builder.userRating = Rating.CREATOR.createFromBundle(ratingBundle) as Rating
                    }
                }
                val overallRatingKey = MediaInfo.FIELD_OVERALL_RATING
                if (bundle.containsKey(overallRatingKey)) {
                    val ratingBundle = bundle.getBundle(overallRatingKey)
                    if (ratingBundle != null) {
                        builder.overallRating = Rating.CREATOR.createFromBundle(ratingBundle) as Rating
                    }
                }
                val trackNumberKey = MediaInfo.FIELD_TRACK_NUMBER
                // The containsKey guards keep absent numbers at the builder's initial values.
                // Without them getInt would write 0, so "track 0" and "no track number" could not
                // be told apart.
                if (bundle.containsKey(trackNumberKey)) {
                    builder.trackNumber = bundle.getInt(trackNumberKey)
                }
                val totalTrackCountKey = MediaInfo.FIELD_TOTAL_TRACK_COUNT
                if (bundle.containsKey(totalTrackCountKey)) {
                    builder.totalTrackCount = bundle.getInt(totalTrackCountKey)
                }
                val folderTypeKey = MediaInfo.FIELD_FOLDER_TYPE
                if (bundle.containsKey(folderTypeKey)) {
                    builder.folderType = bundle.getInt(folderTypeKey)
                }
                val isBrowsableKey = MediaInfo.FIELD_IS_BROWSABLE
                if (bundle.containsKey(isBrowsableKey)) {
                    // Boolean flags follow the same rule: a missing key leaves the builder value
                    // alone instead of forcing false.
                    builder.isBrowsable = bundle.getBoolean(isBrowsableKey)
                }
                val isPlayableKey = MediaInfo.FIELD_IS_PLAYABLE
                if (bundle.containsKey(isPlayableKey)) {
                    builder.isPlayable = bundle.getBoolean(isPlayableKey)
                }
                val recordingYearKey = MediaInfo.FIELD_RECORDING_YEAR
                if (bundle.containsKey(recordingYearKey)) {
                    builder.recordingYear = bundle.getInt(recordingYearKey)
                }
                val recordingMonthKey = MediaInfo.FIELD_RECORDING_MONTH
                if (bundle.containsKey(recordingMonthKey)) {
                    builder.recordingMonth = bundle.getInt(recordingMonthKey)
                }
                val recordingDayKey = MediaInfo.FIELD_RECORDING_DAY
                if (bundle.containsKey(recordingDayKey)) {
                    builder.recordingDay = bundle.getInt(recordingDayKey)
                }
                val releaseYearKey = MediaInfo.FIELD_RELEASE_YEAR
                if (bundle.containsKey(releaseYearKey)) {
                    builder.releaseYear = bundle.getInt(releaseYearKey)
                }
                val releaseMonthKey = MediaInfo.FIELD_RELEASE_MONTH
                if (bundle.containsKey(releaseMonthKey)) {
                    builder.releaseMonth = bundle.getInt(releaseMonthKey)
                }
                val releaseDayKey = MediaInfo.FIELD_RELEASE_DAY
                if (bundle.containsKey(releaseDayKey)) {
                    builder.releaseDay = bundle.getInt(releaseDayKey)
                }
                val discNumberKey = MediaInfo.FIELD_DISC_NUMBER
                if (bundle.containsKey(discNumberKey)) {
                    builder.discNumber = bundle.getInt(discNumberKey)
                }
                val totalDiscCountKey = MediaInfo.FIELD_TOTAL_DISC_COUNT
                if (bundle.containsKey(totalDiscCountKey)) {
                    builder.totalDiscCount = bundle.getInt(totalDiscCountKey)
                }
                val mediaTypeKey = MediaInfo.FIELD_MEDIA_TYPE
                if (bundle.containsKey(mediaTypeKey)) {
                    builder.mediaType = bundle.getInt(mediaTypeKey)
                }
                // The metadata is built from the builder after every optional field has either
                // been copied or left untouched.
                return MediaInfo(builder)
            }
            20 -> {
                val percentKey = PercentageRating.FIELD_PERCENT
                // Whether the stored rating type equals 1 is passed to a.n.
                com.airbnb.lottie.a.n(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 1)
                // A value of -1.0 means unrated. A missing key and an explicitly stored -1.0 both
                // produce PercentageRating(), and 0.4 produces PercentageRating(0.4).
                val percent = bundle.getFloat(PercentageRating.FIELD_PERCENT, -1.0f)
                return if (percent == -1.0f) PercentageRating() else PercentageRating(percent)
            }
            25 -> {
                // The stored type chooses the concrete creator, which then receives the same
                // bundle and reads the type again for its own check.
                val ratingType = bundle.getInt(Rating.FIELD_RATING_TYPE, -1)
                val rating: Rating = when (ratingType) {
                    0 -> HeartRating.CREATOR.createFromBundle(bundle) as Rating
                    1 -> PercentageRating.CREATOR.createFromBundle(bundle) as Rating
                    2 -> StarRating.CREATOR.createFromBundle(bundle) as Rating
                    3 -> ThumbRating.CREATOR.createFromBundle(bundle) as Rating
                    else -> throw IllegalArgumentException(
                        android.support.v4.media.a.f("Unknown RatingType: ", ratingType)
                    )
                }
                return rating
            }
            26 -> {
                val maxStarsKey = StarRating.FIELD_MAX_STARS
                // Whether the stored rating type equals 2 is passed to a.n.
                com.airbnb.lottie.a.n(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 2)
                // The star count defaults to 5 and the rating to -1.0. For example, a bundle with
                // only the type gives StarRating(5) with no rating, and max 10 with rating 3.5
                // gives StarRating(10, 3.5).
                val maxStars = bundle.getInt(StarRating.FIELD_MAX_STARS, 5)
                val starRating = bundle.getFloat(StarRating.FIELD_STAR_RATING, -1.0f)
                return if (starRating == -1.0f) StarRating(maxStars) else StarRating(maxStars, starRating)
            }
            27 -> {
                val ratedKey = ThumbRating.FIELD_RATED
                // Whether the stored rating type equals 3 is passed to a.n. After that, decoding
                // mirrors the heart case: unrated gives ThumbRating(), and otherwise the thumbs-up
                // flag defaults to false.
                com.airbnb.lottie.a.n(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 3)
                return if (bundle.getBoolean(ThumbRating.FIELD_RATED, false)) {
                    ThumbRating(bundle.getBoolean(ThumbRating.FIELD_IS_THUMBS_UP, false))
                } else {
                    ThumbRating()
                }
            }
            else -> {
                // Every id without its own branch decodes a PeriodInfo. The window index defaults
                // to 0, the position to 0, the placeholder flag to false, and the duration to the
                // fixed default shown.
                val windowIndex = bundle.getInt(PeriodInfo.FIELD_WINDOW_INDEX, 0)
                val durationUs = bundle.getLong(PeriodInfo.FIELD_DURATION_US, -9223372036854775807L)
                val positionInWindowUs = bundle.getLong(PeriodInfo.FIELD_POSITION_IN_WINDOW_US, 0L)
                val isPlaceholder = bundle.getBoolean(PeriodInfo.FIELD_PLACEHOLDER, false)
                val stateBundle = bundle.getBundle(PeriodInfo.FIELD_AD_PLAYBACK_STATE)
                // The ad state is decoded through AdPlaybackState.F only when its nested bundle
                // exists. Otherwise the constant AdPlaybackState.z is used, so the period always
                // has a non-null state.
                val state = if (stateBundle != null) {
                    AdPlaybackState.F.createFromBundle(stateBundle) as AdPlaybackState
                } else {
                    AdPlaybackState.z
                }
                val period = PeriodInfo()
                // The first two arguments of set are always null, so those two values are never
                // restored from a bundle.
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, state, isPlaceholder)
                return period
            }
        }
    }

    /**
     * Decodes media3 types from bundles whose keys are field numbers written in base 36. For
     * example, field 10 has the key "a", 29 has "t" and 1000 has "rs". The three local variables
     * start fresh on each call, so a value one branch assigns can never reach a later call.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        val liveConfigCreator = LiveConfig.CREATOR
        val trackGroupCreator = TrackGroup.CREATOR
        var windowLiveConfig: LiveConfig? = null
        var artwork: ByteArray? = null
        // fallback stays null unless branch 12 or 23 assigns it, and it is read only in branch 7,
        // where it is therefore still null during that call.
        var fallback: Any? = null
        when (id) {
            2 -> {
                val noAds = androidx.media3.common.AdPlaybackState.z
                // Ad groups sit under key "1" as a list of bundles. A missing list gives zero
                // groups, and each present bundle is decoded in order through AdGroup.CREATOR.
                val groupBundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(1, 36))
                val adGroups: Array<AdGroup?>
                if (groupBundles == null) {
                    adGroups = arrayOfNulls(0)
                } else {
                    adGroups = arrayOfNulls(groupBundles.size)
                    for (index in 0 until groupBundles.size) {
                        adGroups[index] = AdGroup.CREATOR.fromBundle(groupBundles[index]) as AdGroup
                    }
                }
                // The resume position defaults to 0 and the content duration to the fixed default
                // shown. The removed-group count has no default, so a missing key gives 0.
                val adResumePositionUs = bundle.getLong(Integer.toString(2, 36), 0L)
                val contentDurationUs = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L)
                val removedAdGroupCount = bundle.getInt(Integer.toString(4, 36))
                return androidx.media3.common.AdPlaybackState(
                    null, adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount
                )
            }
            3 -> {
                // The group time has no default, so a missing key gives 0. The count defaults to
                // -1 when absent.
                val timeUs = bundle.getLong(Integer.toString(0, 36))
                val count = bundle.getInt(Integer.toString(1, 36), -1)
                val uris = bundle.getParcelableArrayList<Uri>(Integer.toString(2, 36))
                val states = bundle.getIntArray(Integer.toString(3, 36))
                val durationsUs = bundle.getLongArray(Integer.toString(4, 36))
                val contentResumeOffsetUs = bundle.getLong(Integer.toString(5, 36))
                val isServerSideInserted = bundle.getBoolean(Integer.toString(6, 36))
                // Missing arrays become empty arrays rather than null. No check here makes their
                // lengths agree with count, so count 2 with no URIs gives an empty URI array and a
                // count of 2.
                return AdGroup(
                    timeUs,
                    count,
                    states ?: IntArray(0),
                    if (uris == null) emptyArray<Uri>() else uris.toTypedArray(),
                    durationsUs ?: LongArray(0),
                    contentResumeOffsetUs,
                    isServerSideInserted
                )
            }
            5 -> {
                // The three integer color fields default to -1 when absent, and the trailing byte
                // array stays null.
                return ColorInfo(
                    bundle.getInt(Integer.toString(0, 36), -1),
                    bundle.getInt(Integer.toString(1, 36), -1),
                    bundle.getInt(Integer.toString(2, 36), -1),
                    bundle.getByteArray(Integer.toString(3, 36))
                )
            }
            7 -> {
                val formatDefault = androidx.media3.common.b_2.Z
                val builder = FormatBuilder()
                // As in case 13, the class loader is set before any getParcelable call so that
                // Metadata and DrmInitData in the bundle can be unmarshalled.
                if (bundle != null) {
                    val classLoader = BundleLists::class.java.classLoader
                    val sdkInt = MediaPlatform.SDK_INT
                    bundle.classLoader = classLoader
                }
                // Numbered keys "0" to "b" (fields 0 to 11) map onto the builder in the same order
                // as the named keys of case 13, and defaults come from the fields of b_2.Z.
                val formatId = bundle.getString(Integer.toString(0, 36))
                val defaults = androidx.media3.common.b_2.Z
                val defaultId = defaults.n
                builder.id = formatId ?: defaultId
                val label = bundle.getString(Integer.toString(1, 36))
                builder.label = label ?: defaults.u
                val language = bundle.getString(Integer.toString(2, 36))
                builder.language = language ?: defaults.v
                builder.selectionFlags = bundle.getInt(Integer.toString(3, 36), defaults.w)
                builder.roleFlags = bundle.getInt(Integer.toString(4, 36), defaults.x)
                builder.averageBitrate = bundle.getInt(Integer.toString(5, 36), defaults.y)
                builder.peakBitrate = bundle.getInt(Integer.toString(6, 36), defaults.z)
                val codecs = bundle.getString(Integer.toString(7, 36))
                builder.codecs = codecs ?: defaults.B
                val metadata = bundle.getParcelable<androidx.media3.common.Metadata>(Integer.toString(8, 36))
                builder.metadata = metadata ?: defaults.C
                val containerMimeType = bundle.getString(Integer.toString(9, 36))
                builder.containerMimeType = containerMimeType ?: defaults.D
                val sampleMimeType = bundle.getString(Integer.toString(10, 36))
                builder.sampleMimeType = sampleMimeType ?: defaults.E
                builder.maxInputSize = bundle.getInt(Integer.toString(11, 36), defaults.F)
                val initializationData = ArrayList<ByteArray>()
                var index = 0
                while (true) {
                    // Each initialization data key comes from b_2.d(index). The loop stops at the
                    // first index whose key is missing, so entries after a gap are dropped.
                    val bytes = bundle.getByteArray(androidx.media3.common.b_2.d(index))
                    if (bytes == null) {
                        builder.initializationData = initializationData
                        builder.drmInitData =
                            bundle.getParcelable<androidx.media3.common.DrmInitData>(Integer.toString(13, 36))
                        builder.subsampleOffsetUs = bundle.getLong(Integer.toString(14, 36), defaults.I)
                        builder.width = bundle.getInt(Integer.toString(15, 36), defaults.J)
                        builder.height = bundle.getInt(Integer.toString(16, 36), defaults.K)
                        builder.frameRate = bundle.getFloat(Integer.toString(17, 36), defaults.L)
                        builder.rotationDegrees = bundle.getInt(Integer.toString(18, 36), defaults.M)
                        builder.pixelWidthHeightRatio = bundle.getFloat(Integer.toString(19, 36), defaults.N)
                        builder.projectionData = bundle.getByteArray(Integer.toString(20, 36))
                        builder.stereoMode = bundle.getInt(Integer.toString(21, 36), defaults.P)
                        val colorCreator = ColorInfo.CREATOR
                        val colorBundle = bundle.getBundle(Integer.toString(22, 36))
                        // An absent color bundle selects fallback, which is null in this branch,
                        // so the format then has a null colorInfo.
                        builder.colorInfo =
                            (if (colorBundle != null) colorCreator.fromBundle(colorBundle) else fallback) as ColorInfo?
                        builder.channelCount = bundle.getInt(Integer.toString(23, 36), defaults.R)
                        builder.sampleRate = bundle.getInt(Integer.toString(24, 36), defaults.S)
                        builder.pcmEncoding = bundle.getInt(Integer.toString(25, 36), defaults.T)
                        builder.encoderDelay = bundle.getInt(Integer.toString(26, 36), defaults.U)
                        builder.encoderPadding = bundle.getInt(Integer.toString(27, 36), defaults.V)
                        // Unlike case 13, no tile counts are read, so the builder keeps its
                        // initial tile values for this type.
                        builder.accessibilityChannel = bundle.getInt(Integer.toString(28, 36), defaults.W)
                        builder.cryptoType = bundle.getInt(Integer.toString(29, 36), defaults.X)
                        // The format is built from the builder after the last field, key "t", is
                        // read.
                        return androidx.media3.common.b_2(builder)
                    }
                    initializationData.add(bytes)
                    index++
                }
            }
            8 -> {
                // Whether key "0" holds type 0 is passed to d_2.f. Key "1" is the rated flag and
                // key "2" the heart flag, and both default to false.
                com.bumptech.glide.d_2.f(bundle.getInt(Integer.toString(0, 36), -1) == 0)
                return if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    MediaHeartRating(bundle.getBoolean(Integer.toString(2, 36), false))
                } else {
                    MediaHeartRating()
                }
            }
            9 -> {
                val itemCreator = MediaItem.y
                // The media id defaults to "", and the live, metadata and clipping sections under
                // "1", "2" and "3" each fall back to their UNSET or EMPTY constant when missing.
                val mediaId = bundle.getString(Integer.toString(0, 36), "")
                val liveBundle = bundle.getBundle(Integer.toString(1, 36))
                val liveConfiguration = if (liveBundle == null) {
                    LiveConfig.UNSET
                } else {
                    liveConfigCreator.fromBundle(liveBundle) as LiveConfig
                }
                val metadataBundle = bundle.getBundle(Integer.toString(2, 36))
                val metadata = if (metadataBundle == null) {
                    MetadataInfo.EMPTY
                } else {
                    MetadataInfo.CREATOR.fromBundle(metadataBundle) as MetadataInfo
                }
                val clippingBundle = bundle.getBundle(Integer.toString(3, 36))
                val clipProps = if (clippingBundle == null) {
                    ClipProps.UNSET
                } else {
                    ClipConfig.CREATOR.fromBundle(clippingBundle) as ClipProps
                }
                // The item is built from five values with null in third position. Unlike case 15,
                // no request metadata section is read.
                return MediaItem(mediaId, clipProps, null, liveConfiguration, metadata)
            }
            10 -> {
                val clipCreator = ClipConfig.CREATOR
                val builder = ClipBuilder()
                // The defaults are fixed here rather than taken from an UNSET object. An empty
                // bundle gives start 0, end Long.MIN_VALUE and all three flags false, and both
                // position checks then pass true.
                val startPositionMs = bundle.getLong(Integer.toString(0, 36), 0L)
                com.bumptech.glide.d_2.f(startPositionMs >= 0L)
                builder.startPositionMs = startPositionMs
                val endPositionMs = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE)
                com.bumptech.glide.d_2.f(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L)
                builder.endPositionMs = endPositionMs
                builder.relativeToLiveWindow = bundle.getBoolean(Integer.toString(2, 36), false)
                builder.relativeToDefaultPosition = bundle.getBoolean(Integer.toString(3, 36), false)
                builder.startsAtKeyFrame = bundle.getBoolean(Integer.toString(4, 36), false)
                return ClipProps(builder)
            }
            11 -> {
                // As in case 17, each of the five live values falls back to the fixed default
                // shown when its key is absent.
                return LiveConfig(
                    bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
                    bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                    bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                    bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f),
                    bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f)
                )
            }
            12 -> {
                val emptyMetadata = MetadataInfo.EMPTY
                val builder = androidx.media3.common.c_2()
                // Keys "0" to "6" fill the seven text fields a to g, and key "7" fills the Uri
                // field h. Each stays null when absent.
                builder.a = bundle.getCharSequence(Integer.toString(0, 36))
                builder.b = bundle.getCharSequence(Integer.toString(1, 36))
                builder.c = bundle.getCharSequence(Integer.toString(2, 36))
                builder.d = bundle.getCharSequence(Integer.toString(3, 36))
                builder.e = bundle.getCharSequence(Integer.toString(4, 36))
                builder.f = bundle.getCharSequence(Integer.toString(5, 36))
                builder.g = bundle.getCharSequence(Integer.toString(6, 36))
                builder.h = bundle.getParcelable<Uri>(Integer.toString(7, 36))
                val artworkBytes = bundle.getByteArray(Integer.toString(10, 36))
                // The artwork type lives under key "t" (29) and stays null unless that key exists.
                val artworkType: Int? = if (bundle.containsKey(Integer.toString(29, 36))) {
                    bundle.getInt(Integer.toString(29, 36))
                } else {
                    null
                }
                // The artwork bytes are cloned, so the metadata does not share the bundle's array.
                // When absent, artwork keeps its initial null.
                if (artworkBytes != null) {
                    artwork = artworkBytes.clone()
                    fallback = artwork
                }
                builder.k = artwork
                builder.l = artworkType
                builder.m = bundle.getParcelable<Uri>(Integer.toString(11, 36))
                // The remaining text fields come from non-consecutive keys "m", "n", "o", "r" and
                // "s" (fields 22, 23, 24, 27 and 28), and the extras bundle comes from "rs" (field
                // 1000).
                builder.x = bundle.getCharSequence(Integer.toString(22, 36))
                builder.y = bundle.getCharSequence(Integer.toString(23, 36))
                builder.z = bundle.getCharSequence(Integer.toString(24, 36))
                builder.C = bundle.getCharSequence(Integer.toString(27, 36))
                builder.D = bundle.getCharSequence(Integer.toString(28, 36))
                builder.E = bundle.getBundle(Integer.toString(1000, 36))
                // The ratings under keys "8" and "9" are decoded through MediaRating.CREATOR only
                // when the key exists and holds a non-null bundle.
                val hasUserRating = bundle.containsKey(Integer.toString(8, 36))
                val ratingCreator = MediaRating.CREATOR
                if (hasUserRating) {
                    val ratingBundle = bundle.getBundle(Integer.toString(8, 36))
                    if (ratingBundle != null) {
                        builder.i = ratingCreator.fromBundle(ratingBundle) as MediaRating
                    }
                }
                if (bundle.containsKey(Integer.toString(9, 36))) {
                    val ratingBundle = bundle.getBundle(Integer.toString(9, 36))
                    if (ratingBundle != null) {
                        builder.j = ratingCreator.fromBundle(ratingBundle) as MediaRating
                    }
                }
                // Each numbered integer field, and the boolean under key "f", is copied only when
                // present. Absent values keep the builder's initial value instead of becoming 0 or
                // false.
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    builder.n = bundle.getInt(Integer.toString(12, 36))
                }
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    builder.o = bundle.getInt(Integer.toString(13, 36))
                }
                if (bundle.containsKey(Integer.toString(14, 36))) {
                    builder.p = bundle.getInt(Integer.toString(14, 36))
                }
                if (bundle.containsKey(Integer.toString(15, 36))) {
                    builder.q = bundle.getBoolean(Integer.toString(15, 36))
                }
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    builder.r = bundle.getInt(Integer.toString(16, 36))
                }
                if (bundle.containsKey(Integer.toString(17, 36))) {
                    builder.s = bundle.getInt(Integer.toString(17, 36))
                }
                if (bundle.containsKey(Integer.toString(18, 36))) {
                    builder.t = bundle.getInt(Integer.toString(18, 36))
                }
                if (bundle.containsKey(Integer.toString(19, 36))) {
                    builder.u = bundle.getInt(Integer.toString(19, 36))
                }
                if (bundle.containsKey(Integer.toString(20, 36))) {
                    builder.v = bundle.getInt(Integer.toString(20, 36))
                }
                if (bundle.containsKey(Integer.toString(21, 36))) {
                    builder.w = bundle.getInt(Integer.toString(21, 36))
                }
                if (bundle.containsKey(Integer.toString(25, 36))) {
                    builder.A = bundle.getInt(Integer.toString(25, 36))
                }
                if (bundle.containsKey(Integer.toString(26, 36))) {
                    builder.B = bundle.getInt(Integer.toString(26, 36))
                }
                return MetadataInfo(builder)
            }
            13 -> {
                // Whether key "0" holds type 1 is passed to d_2.f. A percent of -1.0, which is
                // also the missing-key default, means unrated.
                com.bumptech.glide.d_2.f(bundle.getInt(Integer.toString(0, 36), -1) == 1)
                val percent = bundle.getFloat(Integer.toString(1, 36), -1.0f)
                return if (percent == -1.0f) MediaPercentRating() else MediaPercentRating(percent)
            }
            18 -> {
                // The rating type under key "0" selects the concrete creator, which receives the
                // whole bundle. A missing type gives -1 and falls to the throwing branch.
                val ratingType = bundle.getInt(Integer.toString(0, 36), -1)
                val rating: MediaRating = when (ratingType) {
                    0 -> MediaHeartRating.CREATOR.fromBundle(bundle) as MediaRating
                    1 -> MediaPercentRating.CREATOR.fromBundle(bundle) as MediaRating
                    2 -> MediaStarRating.CREATOR.fromBundle(bundle) as MediaRating
                    3 -> MediaThumbRating.CREATOR.fromBundle(bundle) as MediaRating
                    else -> throw IllegalArgumentException(
                        android.support.v4.media.a.e(44, "Encountered unknown rating type: ", ratingType)
                    )
                }
                return rating
            }
            19 -> {
                // Whether key "0" holds type 2 is passed to d_2.f. The maximum defaults to 5
                // stars, and -1.0 under key "2" means unrated.
                com.bumptech.glide.d_2.f(bundle.getInt(Integer.toString(0, 36), -1) == 2)
                val maxStars = bundle.getInt(Integer.toString(1, 36), 5)
                val starRating = bundle.getFloat(Integer.toString(2, 36), -1.0f)
                return if (starRating == -1.0f) MediaStarRating(maxStars) else MediaStarRating(maxStars, starRating)
            }
            20 -> {
                // Whether key "0" holds type 3 is passed to d_2.f. An unrated bundle gives
                // MediaThumbRating(), and otherwise the thumbs-up flag under key "2" defaults to
                // false.
                com.bumptech.glide.d_2.f(bundle.getInt(Integer.toString(0, 36), -1) == 3)
                return if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    MediaThumbRating(bundle.getBoolean(Integer.toString(2, 36), false))
                } else {
                    MediaThumbRating()
                }
            }
            22 -> {
                // This branch has the same field layout and defaults as the else branch of
                // createFromBundle, except that the keys are numbered. A missing placeholder key
                // gives false.
                val windowIndex = bundle.getInt(Integer.toString(0, 36), 0)
                val durationUs = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L)
                val positionInWindowUs = bundle.getLong(Integer.toString(2, 36), 0L)
                val isPlaceholder = bundle.getBoolean(Integer.toString(3, 36))
                val stateBundle = bundle.getBundle(Integer.toString(4, 36))
                val state = if (stateBundle != null) {
                    // The ad state is decoded through AdPlaybackState.B only when key "4" holds a
                    // bundle. Otherwise the constant z is used.
                    androidx.media3.common.AdPlaybackState.B.fromBundle(stateBundle) as androidx.media3.common.AdPlaybackState
                } else {
                    androidx.media3.common.AdPlaybackState.z
                }
                val period = PeriodData()
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, state, isPlaceholder)
                return period
            }
            23 -> {
                val singleUid = WindowData.SINGLE_UID
                // The media item under key "1" is optional and decodes to null when absent. The
                // three time fields default to the fixed value shown.
                val itemBundle = bundle.getBundle(Integer.toString(1, 36))
                val item = if (itemBundle != null) MediaItem.y.fromBundle(itemBundle) as MediaItem else null
                val presentationStartTimeMs = bundle.getLong(Integer.toString(2, 36), -9223372036854775807L)
                val windowStartTimeMs = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L)
                val elapsedRealtimeEpochOffsetMs = bundle.getLong(Integer.toString(4, 36), -9223372036854775807L)
                val isSeekable = bundle.getBoolean(Integer.toString(5, 36), false)
                val isDynamic = bundle.getBoolean(Integer.toString(6, 36), false)
                val liveBundle = bundle.getBundle(Integer.toString(7, 36))
                // A live configuration is decoded only when key "7" is present. Otherwise
                // windowLiveConfig stays null for this window.
                if (liveBundle != null) {
                    windowLiveConfig = liveConfigCreator.fromBundle(liveBundle) as LiveConfig
                    fallback = windowLiveConfig
                }
                val isPlaceholder = bundle.getBoolean(Integer.toString(8, 36), false)
                val defaultPositionUs = bundle.getLong(Integer.toString(9, 36), 0L)
                val durationUs = bundle.getLong(Integer.toString(10, 36), -9223372036854775807L)
                val firstPeriodIndex = bundle.getInt(Integer.toString(11, 36), 0)
                val lastPeriodIndex = bundle.getInt(Integer.toString(12, 36), 0)
                val positionInFirstPeriodUs = bundle.getLong(Integer.toString(13, 36), 0L)
                val window = WindowData()
                // The uid passed is always WindowData.PLACEHOLDER_UID and the third argument is
                // always null, whatever the bundle holds.
                window.set(
                    WindowData.PLACEHOLDER_UID, item, null, presentationStartTimeMs, windowStartTimeMs,
                    elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, windowLiveConfig, defaultPositionUs,
                    durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs
                )
                // The placeholder flag is assigned after set(), so the value from key "8"
                // overrides whatever set leaves in that field.
                window.isPlaceholder = isPlaceholder
                return window
            }
            24 -> {
                val formatCreator = androidx.media3.common.b_2.a0
                val formatBundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                val emptyCursor = FrozenList.EMPTY_CURSOR
                val emptyList = ArrayFrozenList.EMPTY
                // The format list under key "0" is decoded element by element with the b_2.a0
                // creator. A missing list uses ArrayFrozenList.EMPTY, which gives a track group
                // with no formats.
                val formats = if (formatBundles != null) BundleLists.fromBundleList(formatCreator, formatBundles) else emptyList
                return TrackGroup(formats.toArray(arrayOfNulls<androidx.media3.common.b_2>(0)))
            }
            25 -> {
                val emptyGroups = TrackGroupArray.EMPTY
                val groupBundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                val emptyCursor = FrozenList.EMPTY_CURSOR
                val emptyList = ArrayFrozenList.EMPTY
                // Groups are decoded through TrackGroup.CREATOR in list order. A missing list
                // gives an array with no groups.
                val groups = if (groupBundles != null) BundleLists.fromBundleList(trackGroupCreator, groupBundles) else emptyList
                return TrackGroupArray(groups.toArray(arrayOfNulls<TrackGroup>(0)))
            }
            26 -> {
                val emptyOverrides = TrackOverrides.EMPTY
                val overrideCreator = TrackOverride.CREATOR
                val overrideBundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                val emptyCursor = FrozenList.EMPTY_CURSOR
                var overrides = ArrayFrozenList.EMPTY
                if (overrideBundles != null) {
                    // The overrides are decoded only when key "0" holds a list. Otherwise the
                    // empty list leaves the map below with no entries.
                    overrides = BundleLists.fromBundleList(overrideCreator, overrideBundles)
                }
                val mapBuilder = FrozenMapBuilder(4)
                // Each override is put under its own track group, in list order, and the resulting
                // map is the only thing the returned TrackOverrides receives.
                for (index in 0 until overrides.count) {
                    val trackOverride = overrides.get(index) as TrackOverride
                    mapBuilder.put(trackOverride.trackGroup, trackOverride)
                }
                return TrackOverrides(mapBuilder.build())
            }
            27 -> {
                // The track group bundle under key "0" is required. The !! throws
                // NullPointerException when it is missing, before anything else is decoded.
                val groupBundle = bundle.getBundle(Integer.toString(0, 36))!!
                val trackGroup = trackGroupCreator.fromBundle(groupBundle) as TrackGroup
                val trackIndices = bundle.getIntArray(Integer.toString(1, 36))
                // A missing index array gives an override built from the group alone. An empty
                // array maps to Collections.emptyList, and any other array is wrapped whole, so
                // [2, 5] becomes a two-element view from offset 0.
                return if (trackIndices == null) {
                    TrackOverride(trackGroup)
                } else {
                    TrackOverride(
                        trackGroup,
                        if (trackIndices.isEmpty()) Collections.emptyList<Int>() else IntArrayView(trackIndices, 0, trackIndices.size)
                    )
                }
            }
            else -> {
                // Every id without its own branch decodes TrackInfo, for example 0, 1, 4, 6, 14 to
                // 17, 21, or 28 and above. The group list under key "0" goes through
                // TrackInfoGroup.CREATOR, and a missing list uses the empty list.
                val emptyTracks = TrackInfo.EMPTY
                val groupCreator = TrackInfoGroup.CREATOR
                val groupBundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                val emptyCursor = FrozenList.EMPTY_CURSOR
                val emptyList = ArrayFrozenList.EMPTY
                val groups = if (groupBundles != null) BundleLists.fromBundleList(groupCreator, groupBundles) else emptyList
                return TrackInfo(groups)
            }
        }
    }

    /**
     * Id 0 returns the shared DefaultInstance.VALUE. Every other id builds a new IntHolder(12) on
     * each call, so callers never share that holder.
     */
    override fun get(): Any {
        when (id) {
            0 -> {
                return DefaultInstance.VALUE
            }
            else -> {
                return IntHolder(12)
            }
        }
    }

    /**
     * The listener must be a PlayerListener, or the cast throws before any event is sent. Id 10
     * reports an error, 11 reports a processed seek, and every other id reports the first rendered
     * frame.
     */
    override fun invoke(listener: Any?) {
        val playerListener = listener as PlayerListener
        when (id) {
            10 -> {
                val defaultState = PlayerCore.DEFAULT_STATE
                // A new TimeoutError and PlayerFailure are built on every call, so each listener
                // receives its own failure object with the fixed codes shown.
                val cause = TimeoutError(1)
                playerListener.onPlayerError(PlayerFailure(2, cause, 1003))
            }
            11 -> {
                playerListener.onSeekProcessed()
            }
            else -> {
                playerListener.onRenderedFirstFrame()
            }
        }
    }

    /**
     * Every branch applies the same test: the list must hold at least one element. For any id an
     * empty list returns false, and a single-element list returns true, whatever its contents.
     */
    override fun isValid(items: List<*>): Boolean {
        when (id) {
            8 -> {
                val check = ItemRules.LIST_CHECK
                return items.size >= 1
            }
            9, 10 -> {
                val check = GroupRules.LIST_CHECK
                return items.size >= 1
            }
            11 -> {
                val rules = EntryRules.RULES
                return items.size >= 1
            }
            12, 13 -> {
                val rules = ChildRules.RULES
                return items.size >= 1
            }
            17 -> {
                val rules = FractionRules.RULES
                return items.size >= 1
            }
            else -> {
                val rules = OpacityRules.RULES
                return items.size >= 1
            }
        }
    }
}
