/*
 * Implements many interfaces in one object, mostly with fixed results. The bitmap pool methods
 * create fresh bitmaps and recycle returned ones, and the sample reader reports ready without
 * producing data. The factory methods build track selections, metadata decoders and a
 * Handler-backed ConfigProvider. runMigrations lets an InitializerApi fill a clean-up list and
 * then runs every entry in order.
 */
package app.media

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import ait.AitMetadataDecoder
import app.flow.collect.InitializerApi
import app.flow.collect.MigrationUpdate
import c7.r0_2
import clock.ConfigProvider
import clock.TimeSource
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.measurement.api.AppMeasurementSdk
import emsg.EmsgMetadataDecoder
import events.EventSink
import app.installation.VersatileHolder
import icy.IcyMetadataDecoder
import id3.Id3MetadataDecoder
import logging.LogHelper
import metadata.DecoderFactory
import o4.l0_2
import pool.BitmapRecycler
import s4.f_2
import scte35.Scte35MetadataDecoder
import selection.Definition
import selection.MultiTrackSelection
import selection.Selection
import selection.SelectionFactory
import selection.SingleTrackSelection
import source.SampleReader
import tracks.MultiTrackChoice
import tracks.SingleTrackChoice
import tracks.TrackChoice
import tracks.TrackChoiceFactory
import tracks.TrackDefinition
import java.util.concurrent.ConcurrentHashMap

class MediaHelper : AnalyticsBridge, SelectionFactory, DecoderFactory, TrackChoiceFactory, BitmapRecycler,
    SampleReader, EventSink, TimeSource {

    constructor(appMeasurementSdk: AppMeasurementSdk?) {
        // Preconditions.checkNotNull throws NullPointerException for a null argument. The value is
        // not stored.
        Preconditions.checkNotNull(appMeasurementSdk)
        ConcurrentHashMap<String, Int>()
    }

    constructor()

    // Runs the update, then every collected clean-up; failures are combined and rethrown at the end
    suspend fun runMigrations(migrations: List<*>, api: InitializerApi) {
        // This list goes into MigrationUpdate, and the loop below runs whatever updateData has
        // added to it by the time it returns. If updateData throws, no clean-up runs.
        val cleanUps = ArrayList<suspend () -> Unit>()
        api.updateData(MigrationUpdate(migrations, cleanUps, null))
        var failure: Throwable? = null
        for (command in cleanUps) {
            try {
                command()
            } catch (t: Throwable) {
                // Keeps the first failure and attaches later ones with addSuppressed, so every
                // clean-up still runs. Example: if commands 1 and 3 fail, command 1's exception is
                // thrown and carries command 3's as suppressed.
                if (failure == null) failure = t else failure!!.addSuppressed(t)
            }
        }
        if (failure != null) throw failure
    }

    companion object {
        @JvmField
        @Volatile
        var instance: MediaHelper? = null
    }
    override fun trimMemory(level: Int) {
    }

    override fun clearMemory() {
    }

    override fun isReady(): Boolean = true

    /**
     * Ignores holder and flags; it calls k(4) on the buffer and always returns -4.
     */
    override fun readData(holder: VersatileHolder?, buffer: f_2, flags: Int): Int {
        buffer.k(4)
        return -4
    }

    /**
     * Returns 0 for any position.
     */
    override fun skipData(position: Long): Int= 0

    /**
     * Returns an array the same length as the input, so indices line up. Null or empty definitions
     * leave a null slot, one track gives a SingleTrackSelection and more give a
     * MultiTrackSelection. Example: [null, 1 track, 3 tracks, 0 tracks] gives [null, Single,
     * Multi, null].
     */
    fun createSelections(definitions: Array<Definition?>): Array<Selection?> {
        // Computed once for the whole array. Only multi-track definitions read the entry at their
        // index and cast it to r0_2, which throws if it has another type.
        val asDelegate = MultiTrackSelection.checkpointLists(definitions)
        val selections = arrayOfNulls<Selection>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition == null) continue
            if (definition.tracks.size == 0){
                continue
            }else{
                val trackGroup = definition.group
                selections[i] = if (definition.tracks.size != 1) {
                    val preferredLanguages = asDelegate[i] as r0_2
                    val trackCount1 =  MultiTrackSelection(trackGroup, definition.tracks)
                    // fixed thresholds: this warning never fires
                    if (25000L < 10000) {
                        LogHelper.warn()
                    }
                    r0_2.m(preferredLanguages)
                    trackCount1
                } else {
                    val trackCount1 =  SingleTrackSelection(definition.tracks[0],  definition.type, trackGroup)
                    trackCount1
                }
            }
        }
        return selections
    }
    /**
     * Recycles at once rather than keeping the bitmap for reuse, so callers must not draw it
     * afterwards.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }
    /**
     * Both get methods create a new bitmap on every call; a null config throws
     * NullPointerException at config!!.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config?):Bitmap{
        return Bitmap.createBitmap(width, height, config!!)
    }
    override fun get(width: Int, height: Int, config: Bitmap.Config?):Bitmap{
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun maybeThrowError() {
    }

    /**
     * Accepts exactly the five MIME types that createDecoder handles, so a true result means
     * createDecoder will not throw. A null type returns false.
     */
    fun isSupportedMimeType(format: l0_2): Boolean {
        val sampleMimeType = format.E
        return "application/id3" == sampleMimeType
                || "application/x-emsg" == sampleMimeType
                || "application/x-scte35" == sampleMimeType
                || "application/x-icy" == sampleMimeType
                || "application/vnd.dvb.ait" == sampleMimeType
    }
    fun createDecoder(format: l0_2): com.airbnb.lottie.a {
        val sampleMimeType = format.E
        if (sampleMimeType != null) {
            when (sampleMimeType) {
                "application/id3" -> return Id3MetadataDecoder(null)
                "application/x-emsg" -> return EmsgMetadataDecoder()
                "application/x-scte35" -> return Scte35MetadataDecoder()
                "application/x-icy" -> return IcyMetadataDecoder()
                "application/vnd.dvb.ait" -> return AitMetadataDecoder()
            }
        }
        // Reached for a null or unlisted type; the message shows the value, printed as "null" when
        // it is missing.
        throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $sampleMimeType")
    }

    /**
     * Follows the same per-index rules as createSelections but builds TrackChoice objects.
     * SingleTrackChoice takes the group first, the track and then the type.
     */
    fun createExoSelections(definitions: Array<TrackDefinition?>): Array<TrackChoice?> {
        val asDelegate = MultiTrackChoice.checkpointLists(definitions)
        val selections = arrayOfNulls<TrackChoice>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition == null) continue
            if (definition.tracks.size == 0){
                continue
            }else{
                val trackGroup = definition.group
                val length = definition.tracks.size
                selections[i] = if (length == 1) {
                    val trackCount1 =  SingleTrackChoice(trackGroup, definition.tracks[0],  definition.type)
                    trackCount1
                } else {
                    // As in createSelections, only multi-track slots cast their checkpointLists
                    // entry to r0_2.
                    val preferredLanguages = asDelegate[i] as r0_2
                    val trackCount1 =  MultiTrackChoice(trackGroup, definition.tracks)
                    r0_2.m(preferredLanguages)
                    trackCount1
                }
            }
        }
        return selections
    }
    fun createHandler(looper: Looper, callback: Handler.Callback?): ConfigProvider {
        // The Handler delivers messages on the looper's thread. With a null callback, messages go
        // to the Handler's own handleMessage.
        val handler = Handler(looper, callback)
        return ConfigProvider(handler)
    }
}
