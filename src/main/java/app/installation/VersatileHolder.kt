/*
 * A holder whose two untyped slots, primary and secondary, carry different objects depending on
 * which constructor built it. Its methods cover several unrelated jobs. They forward media load
 * and DRM callbacks to a SourceList's handler after remapping window and period ids, and parse a
 * transport stream program table into per-PID PMT readers. They also run a linked wait queue,
 * persist an installation record as JSON behind a cross-process file lock, and edit a view's
 * CornerShapeDrawable through chained setters. The companion turns pager indicator models into an
 * IndicatorStyle. Each method casts the slots to the types its own constructor stored, so an
 * instance only works with the methods of the role it was built for.
 */
package app.installation

import com.bumptech.glide.AppGlobals
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Pair
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes

import androidx.appcompat.widget.m3_2

import analytics.EventStamp

import app.shape.SelectorBackgroundRunnable
import app.shape.GradientDirection
import app.shape.CornerShapeDrawable

import binding.BindingUtils
import binding.ViewBaseBinder

import bits.BitReader

import bounds.Endpoint

import callbacks.PairedCallback

import collect.ImmutableSeq

import com.file.manager.toolbox.spfiles.R
import bottomsheet.BottomSheetBehavior

import core.AppInstance

import decoder.DecoderStats

import dispatch.DisabledEvent

import divmodel.CircleVariant
import divmodel.DefaultPlacement
import divmodel.DefaultPlacementModel
import divmodel.IndicatorAnimation
import divmodel.PageIndicatorModel
import divmodel.RoundedRectShape
import divmodel.RoundedRectVariant
import divmodel.SizeUnit
import divmodel.StretchPlacement

import drm.DrmEventListener

import events.LoadErrorEvent

import expression.Expr
import expression.Resolver

import extract.OutputSink
import extract.OutputTrack

import ids.TrackIdSource

import indicator.AnimationType
import indicator.CircleShape
import indicator.CircleSize
import indicator.DefaultItemPlacement
import app.dispatch.IndicatorStyle
import indicator.ItemPlacement
import indicator.RoundedRectIndicatorShape
import indicator.StretchItemPlacement

import indicatorview.PagerIndicatorView

import layout.PaddingSnapshot

import lazyinit.Initializer

import pager.IndicatorConnector

import persist.InstallationEntry
import persist.RegistrationStatus

import player.DrmEventTask
import player.FormatBuilder
import player.LoadEventTask
import player.MediaFormat
import player.RendererListener
import player.SourceHolder
import player.SourceList

import pool.BytePool

import queue.PendingNode

import runnables.PairedTask

import shapes.ShapeBase

import source.LoadData
import source.LoadEventListener
import source.LoadInfo
import source.PeriodId

import state.StateSource

import store.SimpleStore

import ts.PmtReader
import ts.SectionPayloadReader
import ts.SectionReader
import ts.TsReaderHost

import util.Flags
import util.LooperHandler
import util.ParsableBytes
import util.TimeAdjuster

import viewinsets.InsetsListener
import viewinsets.InsetsSnapshot

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.roundToInt

import org.json.JSONException
import org.json.JSONObject

/**
 * Each constructor sets kind and fills primary and secondary for one role. Methods cast the slots
 * without checking kind, so a method from another role fails with a ClassCastException or reads
 * the wrong object.
 */
class VersatileHolder : LoadEventListener, DrmEventListener, SectionPayloadReader, InsetsListener {
    /**
     * Role tag. Within this class only toString reads it, and only kind 27 changes the output.
     */
    @JvmField
    var kind:Int = 0
    @JvmField
    var primary:Any?=null
    @JvmField
    var secondary:Any?=null
    /**
     * Kind 1 starts with an empty AtomicReference in primary and a new SimpleStore in secondary.
     */
    constructor() {
        kind=1
        primary = AtomicReference<Any?>()
        secondary = SimpleStore()
    }
    constructor(kind:Int){
        this.kind=kind
    }
    constructor(kind:Int, primary:Any?, secondary:Any?){
        this.kind=kind
        this.primary=primary
        this.secondary=secondary
    }
    /**
     * Kind 5 keeps the handler in primary, and dispatchDisabled posts to it. A null handler makes
     * dispatchDisabled do nothing.
     */
    constructor(handler:Handler?, listener:RendererListener?){
        kind=5
        primary=handler
        secondary=listener
    }
    /**
     * Except for kind 20, edits continue from the view's existing CornerShapeDrawable when it has one.
     * Otherwise they start from a new one.
     */
    constructor(view:View, i:Int) {
        this.kind=i
        this.primary=view
        // Kind 20 leaves secondary null, so no drawable is prepared for the chained setters.
        if(i != 20){
            val background = view.background
            secondary = if (background is CornerShapeDrawable){
                background
            } else {
                CornerShapeDrawable.create()
            }
        }
    }
    /**
     * Kind 21 pairs a view binder with a pager indicator connector.
     */
    constructor(baseBinder: ViewBaseBinder, pagerIndicatorConnector: IndicatorConnector) {
        kind=21
        primary=baseBinder
        secondary=pagerIndicatorConnector
    }
    /**
     * Kind 9 is the program-table reader used by consume. Secondary is the host whose reader map
     * consume edits.
     */
    constructor(host:TsReaderHost){
        kind=9
        secondary=host
        // Scratch buffer for one 4-byte program entry, reused for every entry in
        // consume.
        primary=BitReader(ByteArray(4), 6)
    }
    /**
     * Kind 4 builds a SparseArray sized to the flag count. For every flag index it copies the
     * EventStamp that sparseArray holds under the flag's key, keeping the same key. A key missing
     * from sparseArray makes the EventStamp cast throw.
     */
    constructor(flags: Flags, sparseArray:SparseArray<*>) {
        kind=4
        primary = flags
        val bits = flags.bits
        val array = SparseArray<EventStamp>(bits.size())
        for(i in 0 until bits.size()){
            val ready=flags.flagAt(i)
            val output=sparseArray.get(ready) as EventStamp
            array.append(ready, output)
        }
        secondary = array
    }
    /**
     * Kind 15 is the installation store. Primary starts null and is filled lazily by
     * getPersistedFile, and secondary supplies the context and persistence key.
     */
    constructor(app: AppInstance){
        kind=15
        secondary = app
    }
    /**
     * A null Integer throws at the !! before delegating. The fallback is always 1.
     */
    constructor(integer: Int?) : this(integer!!, 1)
    constructor(value: Int, fallbackValue: Number){
        kind=23
        primary=value
        secondary=fallbackValue
    }
    /**
     * Kind 6 starts primary as an empty set, which failAllSessions later snapshots and clears.
     */
    constructor(marker: Any?){
        kind=6
        primary=HashSet<Any?>()
    }
    /**
     * Arguments come in the order secondary, primary, kind, unlike the (kind, primary, secondary)
     * constructor that acquireFileLock uses.
     */
    constructor(secondary:Any?, primary:Any?, kind:Int){
        this.kind=kind
        this.secondary=secondary
        this.primary=primary
    }
    /**
     * Kind 28 rejects a null suffix before any slot is set. The prefix may be null and is printed
     * as null by toString only for kind 27, not here.
     */
    constructor(prefix: String?, suffix: String?){
        kind=28
        if(suffix==null){
            throw NullPointerException("Suffix must be provided.")
        }
        primary = prefix
        secondary = suffix
    }
    /**
     * Kind 8 gives secondary an output array of the same length as formats, which
     * createCaptionTracks fills index by index.
     */
    constructor(formats: List<*>){
        kind=8
        primary=formats
        secondary=arrayOfNulls<OutputTrack>(formats.size)
    }
    /**
     * Kind 11 stores the two endpoints in order.
     */
    constructor(first: Endpoint, second: Endpoint){
        kind=11
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
        primary=first
        secondary=second
    }
    constructor(initializer: Initializer){
        kind=22
        primary=initializer
    }
    /**
     * The caller chooses kind, and secondary is explicitly cleared.
     */
    constructor(source: StateSource, kind: Int){
        this.kind=kind
        secondary=null
        primary=source
    }
    /**
     * With no BytePool in secondary this allocates a fresh array of the requested size. Otherwise
     * the pool supplies one through its get call.
     */
    fun obtainByteArray(size: Int): ByteArray {
        val pool = secondary as BytePool? ?: return ByteArray(size)
        return pool.get(ByteArray::class.java, size) as ByteArray
    }
    /**
     * For each stored format this draws a new track id and opens a track of type 3 on the sink.
     * The condition and message passed to the check require a CEA-608 or CEA-708 mime type. The
     * method then announces a rebuilt format and stores the track at the same index as its format,
     * so output order follows the format list.
     */
    fun createCaptionTracks(output:OutputSink, idGenerator:TrackIdSource){
        for(index in 0 until (secondary as Array<OutputTrack?>).size){
            idGenerator.generateNewId()
            val trackOutput=output.track(idGenerator.trackId(), 3)
            val format=(primary as List<*>)[index] as MediaFormat
            val mediaType=format.sampleMimeType
            com.airbnb.lottie.a.o(
                "application/cea-608" == mediaType || "application/cea-708" == mediaType,
                "Invalid closed caption mime type provided: $mediaType"
            )
            var id: String? = format.id
            // Formats without an id take the generator's current formatId instead.
            id = id ?: idGenerator.formatId()
            val builder=FormatBuilder()
            builder.id = id
            builder.sampleMimeType = mediaType
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            trackOutput.format(MediaFormat(builder))
            (secondary as Array<OutputTrack?>)[index] = trackOutput
        }
    }
    /**
     * Converts a child source's window index and period into the outer timeline's terms. For
     * example, with firstWindowIndex 3 and i = 2 the pair starts with 5. A null period passes
     * through as null. A non-null period is kept only if an active period has the same sequence
     * number, and then its uid is wrapped as (holder uid, old uid). Otherwise this returns null
     * and the caller drops the event.
     */
    fun takeWindowPeriodPair(i:Int, periodId: PeriodId?): Pair<*, *>?{
        var mapped:PeriodId? = null
        if(periodId != null){
            val holder=this.primary as SourceHolder
            for(index in 0 until holder.activePeriods.size){
                if((holder.activePeriods[index] as PeriodId).sequenceNumber == periodId.sequenceNumber){
                    mapped=periodId.withPeriodUid(Pair.create(holder.uid, periodId.periodUid))
                    break
                }
            }
            if(mapped == null){
                return null
            }
        }
        return Pair.create(i+(primary as SourceHolder).firstWindowIndex, mapped)
    }
    fun reset(){
        primary=null
        secondary=null
    }
    /**
     * Works from a snapshot and clears the set first, so the set is already empty while each
     * session runs its callback. z selects code 1 and false selects code 3 for every session.
     */
    fun failAllSessions(error: Exception, z:Boolean){
        secondary = null
        val sessions = ImmutableSeq.copyOf(primary as Set<*>)
        (primary as MutableSet<*>).clear()
        val iterator = sessions.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as com.google.android.exoplayer2.drm.a
            session.e(if (z) 1 else 3, error)
        }
    }
    /**
     * Reads bit i of the flags held in primary.
     */
    fun isSelected(i: Int) = (primary as Flags).bits.get(i)
    /**
     * Does nothing unless secondary is set and the view's window has focus. A shown view takes
     * focus directly. A hidden view that still holds focus hands it off through the root view in
     * the FOCUS_UP direction.
     */
    fun requestFocusIfVisible(){
        if(secondary ==null || !(primary as View).hasWindowFocus()){
            return
        }
        val view=primary as View
        view.isFocusable=true
        view.isFocusableInTouchMode=true
        if(view.isShown){
            view.requestFocus()
            return
        }
        if (view.hasFocus()) {
            val rootView = view.rootView
            if (rootView != null) {
                rootView.requestFocus(View.FOCUS_UP)
            }
        }
    }
    /**
     * Every DRM and load callback below follows this pattern: remap ids with takeWindowPeriodPair,
     * return quietly when the period is not active, otherwise post a task to the SourceList's
     * handler. The trailing integer tells the task which event to replay. For the DRM key tasks it
     * is removed 0, loaded 1, restored 2 and released 3.
     */
    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: PeriodId?) {
        val windowPeriodPair = takeWindowPeriodPair(windowIndex, mediaPeriodId) ?: return
        ((secondary as SourceList).eventHandler as LooperHandler).post(DrmEventTask(this, windowPeriodPair, 2))
    }
    /**
     * Session acquisition carries the extra state through PairedTask, which uses code 6.
     */
    override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: PeriodId?, state: Int) {
        val windowPeriodPair = takeWindowPeriodPair(windowIndex, mediaPeriodId) ?: return
        ((secondary as SourceList).eventHandler as LooperHandler).post(
            PairedTask(this, windowPeriodPair, state, 6)
        )
    }
    override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: PeriodId?) {
        val windowPeriodPair = takeWindowPeriodPair(windowIndex, mediaPeriodId) ?: return
        ((secondary as SourceList).eventHandler as LooperHandler).post(DrmEventTask(this, windowPeriodPair, 3))
    }
    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: PeriodId?) {
        val windowPeriodPair = takeWindowPeriodPair(windowIndex, mediaPeriodId) ?: return
        ((secondary as SourceList).eventHandler as LooperHandler).post(DrmEventTask(this, windowPeriodPair, 1))
    }
    override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: PeriodId?) {
        val windowPeriodPair = takeWindowPeriodPair(windowIndex, mediaPeriodId) ?: return
        ((secondary as SourceList).eventHandler as LooperHandler).post(DrmEventTask(this, windowPeriodPair, 0))
    }
    /**
     * Errors use PairedCallback with code 20, carrying the exception.
     */
    override fun onDrmSessionError(windowIndex: Int, mediaPeriodId: PeriodId?, error: Exception) {
        val windowPeriodPair = takeWindowPeriodPair(windowIndex, mediaPeriodId) ?: return
        ((secondary as SourceList).eventHandler as LooperHandler).post(PairedCallback(this, windowPeriodPair, error, 20))
    }
    /**
     * Parses a program association section. The first byte must be table id 0 and the next byte
     * must have its top bit set. The 6 skipped bytes finish the 8-byte section header.
     */
    override fun consume(data: ParsableBytes) {
        if (data.readUnsignedByte() != 0) {
            return
        }
        if ((data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        data.skipBytes(6)
        // The remaining bytes are read as 4-byte entries. For example, 00 01 E1 00 yields program
        // 1, three reserved bits, then PID 0x100 = 256.
        val count = data.bytesLeft() / 4
        for (i in 0 until count) {
            val reader = primary as BitReader
            data.readBytes(reader.data, 0, 4)
            reader.setPosition(0)
            val programNumber = (primary as BitReader).readBits(16)
            (primary as BitReader).skipBits(3)
            // Program number 0 is not registered, so its 13-bit PID is skipped.
            if (programNumber == 0) {
                (primary as BitReader).skipBits(13)
            } else {
                val pid = (primary as BitReader).readBits(13)
                // A PID that already has a reader is left alone, so a PID repeated in the table
                // adds no second reader and no second pending count.
                if ((secondary as TsReaderHost).readers.get(pid) == null) {
                    val s = secondary as TsReaderHost
                    s.readers.put(pid, SectionReader(PmtReader(s, pid)))
                    (secondary as TsReaderHost).remainingPmts++
                }
            }
        }
        // Removing the PID 0 reader after the loop stops later program tables from being parsed
        // again.
        val host = secondary as TsReaderHost
        host.readers.remove(0)
    }
    /**
     * Needs no setup, because consume gets everything it uses from the constructor.
     */
    override fun init(adjuster: TimeAdjuster, output: OutputSink, idGenerator: TrackIdSource) = Unit
    override fun onUpstreamDiscarded(
        windowIndex: Int,
        mediaPeriodId: PeriodId?,
        loadData: LoadData
    ) {
        val windowPeriodPair = takeWindowPeriodPair(
            windowIndex,
            mediaPeriodId
        ) ?: return
        ((secondary as SourceList).eventHandler as LooperHandler).post(
            PairedCallback(this, windowPeriodPair, loadData, 19)
        )
    }
    /**
     * LoadEventTask codes: completed 0, started 1, canceled 2. Errors go through LoadErrorEvent,
     * which also carries the exception and the canceled flag.
     */
    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: PeriodId?,
        loadInfo: LoadInfo,
        loadData: LoadData
    ) {
        val windowPeriodPair = takeWindowPeriodPair(
            windowIndex,
            mediaPeriodId
        ) ?: return
        ((secondary as SourceList).eventHandler as LooperHandler).post(
            LoadEventTask(this, windowPeriodPair, loadInfo, loadData, 2)
        )
    }
    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: PeriodId?,
        loadInfo: LoadInfo,
        loadData: LoadData
    ) {
        val windowPeriodPair = takeWindowPeriodPair(
            windowIndex,
            mediaPeriodId
        ) ?: return
        ((secondary as SourceList).eventHandler as LooperHandler).post(
            LoadEventTask(this, windowPeriodPair, loadInfo, loadData, 0)
        )
    }
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: PeriodId?,
        loadInfo: LoadInfo,
        loadData: LoadData,
        exception: IOException,
        wasCanceled: Boolean
    ) {
        val windowPeriodPair = takeWindowPeriodPair(
            windowIndex,
            mediaPeriodId
        ) ?: return
        ((secondary as SourceList).eventHandler as LooperHandler).post(
            LoadErrorEvent(
                this, windowPeriodPair, loadInfo, loadData, exception, wasCanceled, 2
            )
        )
    }
    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData){
        val windowPeriodPair = takeWindowPeriodPair(windowIndex, mediaPeriodId) ?: return
        ((secondary as SourceList).eventHandler as LooperHandler).post(
            LoadEventTask(this, windowPeriodPair, loadInfo, loadData, 1)
        )
    }
    /**
     * Waits at most one second when the queue is empty, then takes the head. The result can still
     * be null after a timeout or a spurious wakeup. takeHead locks the same monitor, which is
     * reentrant here.
     */
    @Throws(InterruptedException::class)
    fun waitAndTakeHead(): PendingNode? {
        synchronized(this) {
            if ((primary as PendingNode?) == null) {
                (this as Object).wait(1000)
            }
            return takeHead()
        }
    }
    /**
     * Padding is rebuilt from the initial snapshot plus the current insets on every call, so
     * repeated dispatches do not stack up. In RTL layouts start and end swap sides. For example,
     * start 16 with left inset 24 gives left padding 40, while in RTL end 8 gives 32. Flags o, p
     * and q gate the bottom, left and right padding, and s, t and u gate the margins.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val callback=primary as androidx.appcompat.widget.a
        val initialPadding=secondary as PaddingSnapshot
        val start=initialPadding.start
        val end=initialPadding.end
        val bottom=initialPadding.bottom
        val impl=insets.impl
        val systemInsets=impl.insetsOf(7)
        val gestureInsets=impl.insetsOf(32)
        val behavior=callback.c as BottomSheetBehavior<*>
        behavior.w = systemInsets.top
        val isRtl=com.airbnb.lottie.a.o0(view)
        var paddingBottom=view.paddingBottom
        var paddingLeft=view.paddingLeft
        var paddingRight=view.paddingRight
        if (behavior.o) {
            behavior.v = insets.systemBottom()
            paddingBottom = behavior.v + bottom
        }
        if (behavior.p) {
            paddingLeft = (if (isRtl) end else start) + systemInsets.left
        }
        if (behavior.q) {
            paddingRight = (if (!isRtl) end else start) + systemInsets.right
        }
        // Margins are written only when they differ, and layoutParams is reassigned only then,
        // which triggers a new layout pass.
        val layoutParams=view.layoutParams as ViewGroup.MarginLayoutParams
        var shouldViewLayout=false
        if(behavior.s && layoutParams.leftMargin != systemInsets.left){
            layoutParams.leftMargin=systemInsets.left
            shouldViewLayout=true
        }
        if(behavior.t && layoutParams.rightMargin != systemInsets.right){
            layoutParams.rightMargin=systemInsets.right
            shouldViewLayout=true
        }
        if(behavior.u && layoutParams.topMargin != systemInsets.top){
            layoutParams.topMargin=systemInsets.top
            view.layoutParams=layoutParams
        } else if (shouldViewLayout) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val gestureBottom = callback.b
        if (gestureBottom) {
            behavior.m = gestureInsets.bottom
        }
        // behavior.I runs only when the bottom inset or the gesture bottom was taken into account.
        if (behavior.o || gestureBottom) {
            behavior.I()
        }
        return insets
    }
    fun dispatchDisabled(counters: DecoderStats) {
        synchronized(counters) {}
        // Without a handler the event is not posted.
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(DisabledEvent(this, counters, 0))
        }
    }
    /**
     * Releases the lock before closing its channel. IOExceptions from either step are swallowed.
     * It matches the kind 14 holder returned by acquireFileLock.
     */
    fun closeLock(){
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch(e:IOException){

        }
    }
    /**
     * Status is stored as its enum ordinal, which readInstallation maps back by index. The JSON
     * goes to a temp file in the same filesDir and is then renamed onto the persisted file, so a
     * reader sees either the old or the new file whole. JSON or IO failures end the method without
     * rethrowing.
     */
    fun saveInstallation(entry: InstallationEntry){
        try {
            val obj=JSONObject()
            obj.put("Fid", entry.fid)
            obj.put("Status", entry.status.ordinal)
            obj.put("AuthToken", entry.authToken)
            obj.put("RefreshToken", entry.refreshToken)
            obj.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            obj.put("ExpiresInSecs", entry.expiresInSecs)
            obj.put("FisError", entry.fisError)
            val app=secondary as AppInstance
            app.ensureAlive()
            val temp=File.createTempFile("PersistedInstallation", "tmp", app.context.filesDir)
            FileOutputStream(temp).use { stream ->
                stream.write(obj.toString().toByteArray(charset("UTF-8")))
            }
            if(!temp.renameTo(getPersistedFile())){
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch(e:JSONException){

        } catch (e:IOException){

        }
    }
    /**
     * Reads the whole file in 16 KiB chunks. A missing file or unparsable JSON becomes an empty
     * object, so strings come back null, status uses ordinal 0, and both times are 0. A stored
     * ordinal outside RegistrationStatus.values() throws.
     */
    fun readInstallation(): InstallationEntry{
        val stream=ByteArrayOutputStream()
        val bytes=ByteArray(16384)
        val obj: JSONObject = try{
            FileInputStream(getPersistedFile()).use {
                while(true){
                    val i=it.read(bytes, 0, 16384)
                    if(i < 0)break
                    stream.write(bytes, 0, i)
                }
                JSONObject(stream.toString())
            }
        } catch(e: IOException){
            JSONObject()
        } catch(e:JSONException){
            JSONObject()
        }
        val string=obj.optString("Fid", null)
        val i=obj.optInt("Status", 0)
        val authToken=obj.optString("AuthToken", null)
        val refreshToken=obj.optString("RefreshToken", null)
        val creationTime=obj.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn=obj.optLong("ExpiresInSecs", 0L)
        val fisError=obj.optString("FisError", null)
        // The builder first gets defaults, including ATTEMPT_MIGRATION, and each one is then
        // overwritten by the value read from the file.
        val builder=m3_2()
        builder.f=0L
        builder.j(RegistrationStatus.ATTEMPT_MIGRATION)
        builder.e=0L
        builder.a_4=string
        builder.j(RegistrationStatus.values()[i])
        builder.c=authToken
        builder.d=refreshToken
        builder.f=creationTime
        builder.e=expiresIn
        builder.g=fisError
        return builder.g()
    }
    /**
     * Primary is the queue head and secondary the tail. They must be both null or both set, and a
     * head without a tail throws. notifyAll wakes threads blocked in waitAndTakeHead.
     */
    fun enqueue(node: PendingNode) {
        synchronized(this) {
            val tail = secondary as PendingNode?
            if (tail != null) {
                tail.next = node
                secondary = node
            } else {
                if ((primary as PendingNode?) != null) {
                    throw IllegalStateException("Head present, but no tail")
                }
                secondary = node
                primary = node
            }
            (this as Object).notifyAll()
        }
    }
    /**
     * Clearing the tail when the last node leaves keeps the both-null-or-both-set invariant that
     * enqueue checks.
     */
    @Synchronized
    fun takeHead(): PendingNode? {
        val h=primary as PendingNode?
        if(h!=null){
            primary = h.next
            if(primary==null){
                secondary = null
            }
        }
        return h
    }
    /**
     * Double-checked lazy creation. The file name embeds the app's persistence key, so separate
     * keys get separate files in filesDir.
     */
    fun getPersistedFile():File{
        if((primary as File?)==null){
            synchronized(this){
                if((primary as File?) == null){
                    val app=secondary as AppInstance
                    app.ensureAlive()
                    val filesDir=app.context.filesDir
                    primary=File(filesDir, "PersistedInstallation." + (secondary as AppInstance).persistenceKey() + ".json")
                }
            }
        }
        return primary as File
    }
    /**
     * Every background setter below does nothing when no view is held. Each works on a clone of
     * the current drawable rather than editing it in place. A single-color array replaces any
     * gradient colors, and the clone becomes both secondary and the view's background.
     */
    fun setBackgroundColorRes(i:Int): VersatileHolder {
        if(primary==null)return this
        val c = ShapeBase.toBackground(secondary as Drawable).clone() as CornerShapeDrawable
        val y=ShapeBase.resolveColor(i)
        val iss=c.colors
        if (iss.size != 1 || iss[0] != y) {
            c.colors = intArrayOf(y)
        }
        secondary=c
        (primary as View).background=c
        return this
    }
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setBackgroundColorHex(str:String): VersatileHolder {
        if(primary==null)return this
        val c=ShapeBase.toBackground(secondary as Drawable).clone() as CornerShapeDrawable
        val parseColor=Color.parseColor(str)
        val iss=c.colors
        if(iss.size != 1 || iss[0] != parseColor){
            c.colors = intArrayOf(parseColor)
        }
        secondary=c
        (primary as View).background=c
        return this
    }
    fun setStrokeColor(str: String): VersatileHolder {
        if(primary==null)return this
        val c=ShapeBase.toBackground(secondary as Drawable).clone() as CornerShapeDrawable
        val parseColor=Color.parseColor(str)
        if (c.strokeColor != parseColor) {
            c.strokeColor = parseColor
        }
        secondary=c
        (primary as View).background=c
        return this
    }
    /**
     * Sets the stroke to the text_option_red_color resource.
     */
    fun setErrorColor(): VersatileHolder {
        if(primary==null)return this
        val c=ShapeBase.toBackground(secondary as Drawable).clone() as CornerShapeDrawable
        val y=ShapeBase.resolveColor(R.color.text_option_red_color)
        if(c.strokeColor != y){
            c.strokeColor=y
        }
        secondary=c
        (primary as View).background=c
        return this
    }
    /**
     * Converts 1dp to pixels with the library context's density, for example 2.75 on a
     * density-2.75 screen. The result is kept only in secondary, and applyBackgroundTint assigns
     * it to the view.
     */
    fun setStrokeWidthOneDp(): VersatileHolder {
        if(primary==null) return this
        val c = ShapeBase.toBackground(secondary as Drawable).clone() as CornerShapeDrawable
        val h=AppGlobals.emLibraryContext ?: throw IllegalArgumentException("EMLibrary未初始化")
        val f=1.0f * h.resources.displayMetrics.density
        if(c.strokeWidth != f){
            c.strokeWidth = f
        }
        secondary=c
        return this
    }
    fun setCornerRadius(f: Float) = setCornerRadii(floatArrayOf(f, f, f, f))
    /**
     * Takes up to four dp values in the order top-left, top-right, bottom-right, bottom-left, and
     * writes each as an x/y pair in pixels. At density 2, [4, 4, 0, 0] becomes [8, 8, 8, 8, 0, 0,
     * 0, 0]. Extra values are ignored and missing ones stay 0. Only secondary is updated.
     */
    fun setCornerRadii(fArr:FloatArray): VersatileHolder {
        if(primary==null) return this
        val c = ShapeBase.toBackground(secondary as Drawable).clone() as CornerShapeDrawable
        val iMin = Math.min(fArr.size, 4)
        val fArr2 = FloatArray(8)
        for (index in 0 until iMin) {
            val f=fArr[index]
            val h=AppGlobals.emLibraryContext ?: throw IllegalArgumentException("EMLibrary未初始化")
            val f2 = f * h.resources.displayMetrics.density
            val i = index * 2
            fArr2[i] = f2
            fArr2[i + 1] = f2
        }
        val fArr3 = c.cornerRadii
        // Copies into the drawable's own radii array and reapplies the corner mode only when
        // something changed.
        if (!Arrays.equals(fArr3, fArr2)) {
            System.arraycopy(fArr2, 0, fArr3, 0, Math.min(8, 8))
            c.applyCornerMode()
        }
        secondary=c
        return this
    }
    /**
     * Parses every string into a color, so one bad entry throws before the drawable is touched.
     * Colors and orientation are assigned only when they differ.
     */
    fun setGradientColors(strArr: Array<String>, direction: GradientDirection): VersatileHolder {
        if(primary==null)return this
        val c=ShapeBase.toBackground(secondary as Drawable).clone() as CornerShapeDrawable
        val iArr=IntArray(strArr.size)
        for(index in strArr.indices){
            iArr[index] = Color.parseColor(strArr[index])
        }
        if (!Arrays.equals(c.colors, iArr)) {
            c.colors = iArr
        }
        if(c.gradientOrientation != direction){
            c.gradientOrientation=direction
        }
        secondary=c
        (primary as View).background=c
        return this
    }
    /**
     * Kind 27 prints as VersionTagsTuple with both slots. Every other kind uses the default Object
     * text.
     */
    override fun toString(): String {
        return when(kind){
            27->String.format("VersionTagsTuple<%s, %s>", primary, secondary)
            else->super.toString()
        }
    }
    /**
     * Primary must be a no-argument function. It runs only while secondary is null, and its result
     * is cached there. A null at return time, including a factory that returned null, throws
     * ConcurrentModificationException.
     */
    fun getOrCreateValue(): Any? {
        if(secondary == null){
            secondary=(primary as () -> Any?).invoke()
        }
        return secondary ?: throw ConcurrentModificationException("Set to null by another thread")
    }
    /**
     * With no view held, nothing is posted.
     */
    fun postPressedSelector(){
        val view=primary as View?
        if(view==null)return
        view.post(SelectorBackgroundRunnable(this))
    }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
        setCornerRadii(floatArrayOf(topLeft, topRight, bottomRight, bottomLeft))
    fun setDefaultBackgroundColor() = setBackgroundColorRes(R.color.btn_main_color)
    /**
     * Assigns the drawable built by the setters to the view, and is needed after calls that update
     * only secondary.
     */
    fun applyBackgroundTint(): VersatileHolder {
        (primary as View?)?.background = secondary as Drawable?
        return this
    }
    /**
     * root and target both alias primary, and listener aliases secondary.
     */
    var root: Any?
        get() = primary
        set(value) { primary = value }
    var target: Any?
        get() = primary
        set(value) { primary = value }
    var listener: Any?
        get() = secondary
        set(value) { secondary = value }

    companion object {
        /**
         * Recolors and resizes an existing indicator shape. Rounded rects are rebuilt with
         * scaleFactor passed through, and circles have their radius multiplied. colorOverride
         * replaces the shape's color when non-null. Any other shape type throws.
         */
        @JvmStatic
        fun scaleShape(shape: ShapeBase, scaleFactor: Float, colorOverride: Int?): ShapeBase {
            return when (shape) {
                is RoundedRectIndicatorShape -> {
                    val size = shape.size
                    BindingUtils.roundedRectShape(colorOverride ?: shape.color(), size.width, size.height, size.cornerRadius, scaleFactor, shape.strokeWidth, shape.strokeColor)
                }
                is CircleShape -> {
                    val i: Int = colorOverride ?: shape.color()
                    val radius = shape.size.radius
                    CircleShape(i, CircleSize(radius * scaleFactor))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        /**
         * Stroke width is converted to pixels in the stroke's unit, DP when none is given, and
         * rounded to an int. With no stroke the width is null. The fill color falls back to the
         * caller's expression when the shape has none, and weight is passed on as the scale.
         */
        @JvmStatic
        fun resolveShapeWithSize(shape: RoundedRectShape, displayMetrics: DisplayMetrics, resolver: Resolver, expression: Expr, weight: Float): RoundedRectIndicatorShape{
            val unit: SizeUnit = (shape.stroke?.unit?.evaluate(resolver) as SizeUnit?) ?: SizeUnit.DP
            val weightExpression=shape.stroke?.width
            val weight_2: Int? = if (weightExpression != null) {
                TypedValue.applyDimension(
                    // Unit ordinal to TypedValue complex unit.
                    when (unit.ordinal) {
                        0->1
                        1->2
                        2->0
                        else->throw NoWhenBranchMatchedException()
                    },
                    (weightExpression.evaluate(resolver) as Number).toDouble().toFloat(),
                    displayMetrics
                ).roundToInt()
            } else {
                null
            }
            val background=((shape.backgroundColor ?: expression).evaluate(resolver) as Number).toInt()
            // Evaluated in the order item width, item height, corner radius, despite the local
            // names.
            val topLeft = BindingUtils.evaluateSize(shape.itemWidth, displayMetrics, resolver)
            val topRight = BindingUtils.evaluateSize(shape.itemHeight, displayMetrics, resolver)
            val bottomRightSize = BindingUtils.evaluateSize(shape.cornerRadius, displayMetrics, resolver)
            return BindingUtils.roundedRectShape(background, topLeft, topRight, bottomRightSize, weight,
                weight_2?.toFloat(),
                shape.stroke?.color?.evaluate(resolver) as Int?
            )
        }
        @JvmStatic
        fun acquireFileLock(context:Context): VersatileHolder? {
            var channel: FileChannel? = null
            var fileLock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                fileLock = channel.lock()
                return VersatileHolder(14, channel, fileLock)
            } catch (e: IOException) {
            } catch (e: Error) {
            } catch (e: OverlappingFileLockException) {
            }
            if (fileLock != null) {
                try {
                    fileLock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null

        }
        @JvmStatic
        fun forView(view: View):VersatileHolder{
            return VersatileHolder(view, 18)
        }
        @JvmStatic
        fun applyStyle(view: PagerIndicatorView, resolver: Resolver, style: PageIndicatorModel) {
            val displayMetrics=view.resources.displayMetrics
            val activeShape=style.activeShape
            val activeItemSize=(style.activeItemSize.evaluate(resolver) as Number).toDouble().toFloat()
            val minimumItemSize=(style.minimumItemSize.evaluate(resolver) as Number).toDouble().toFloat()
            val inactiveColor=style.inactiveItemColor
            val inactiveShape=style.inactiveShape
            val inactiveMinimumShape=style.inactiveMinimumShape

            var a: ShapeBase? = null
            if(inactiveShape!=null){
                a = resolveShapeWithSize(inactiveShape, displayMetrics, resolver, inactiveColor, 1.0f)
            } else if(activeShape!=null){
                a = resolveShapeWithSize(activeShape, displayMetrics, resolver, inactiveColor, 1/activeItemSize)
            } else if (inactiveMinimumShape != null) {
                a = resolveShapeWithSize(inactiveMinimumShape, displayMetrics, resolver, inactiveColor, 1/minimumItemSize)
            }

            if(a==null){
                val baseShape=style.shape
                if(baseShape is RoundedRectVariant){
                    a = resolveShapeWithSize(baseShape.rect, displayMetrics, resolver, inactiveColor, 1.0f)
                } else if(baseShape is CircleVariant){
                    val radius = BindingUtils.evaluateSize(baseShape.circle.radius, displayMetrics, resolver)
                    val color = (inactiveColor.evaluate(resolver) as Number).toInt()
                    a = CircleShape(color, CircleSize(radius * 1.0f))
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            val b1: ShapeBase
            // Without its own active shape, the active item is the inactive shape scaled by
            // activeItemSize. For example, with size 1.3 a 10px circle becomes 13px in the active
            // color.
            if(activeShape!=null){
                b1 = resolveShapeWithSize(activeShape, displayMetrics, resolver, style.activeItemColor, 1.0f)
            } else {
                b1 = scaleShape(a, activeItemSize, style.activeItemColor.evaluate(resolver) as Int?)
            }
            val b2: ShapeBase
            // The minimum item reuses the inactive shape scaled by minimumItemSize when it has no
            // shape of its own, keeping the inactive color.
            if(inactiveMinimumShape!=null){
                b2 = resolveShapeWithSize(inactiveMinimumShape, displayMetrics, resolver, inactiveColor, 1.0f)
            } else {
                b2 = scaleShape(a, minimumItemSize, null)
            }

            val typeExpr=style.animation
            val animation=typeExpr.evaluate(resolver) as IndicatorAnimation
            // Any animation other than WORM or SLIDER falls back to SCALE.
            val itemType=when(animation){
                IndicatorAnimation.WORM->AnimationType.WORM
                IndicatorAnimation.SLIDER->AnimationType.SLIDER
                else->AnimationType.SCALE
            }

            // Without an explicit placement, items are spaced by spaceBetweenCenters.
            val itemStyle=style.itemsPlacement ?: DefaultPlacement(DefaultPlacementModel(style.spaceBetweenCenters))

            val itemSize2: ItemPlacement =
                if (itemStyle is DefaultPlacement) {
                    val radius =
                        BindingUtils.evaluateSpacing(
                            itemStyle.spacing.space,
                            displayMetrics,
                            resolver
                        )
                    DefaultItemPlacement(radius)
                } else if (itemStyle is StretchPlacement) {
                    val stretch = itemStyle.stretch
                    val radius = BindingUtils.evaluateSpacing(
                        stretch.itemSpacing,
                        displayMetrics,
                        resolver
                    )
                    val longValue = (stretch.maxVisibleItems.evaluate(resolver) as Number).toLong()
                    // Clamps the item count to the Int range.
                    val high = longValue shr 31
                    // Shifting right by 31 leaves 0 or -1 only when the value fits in an Int. For
                    // example, 3,000,000,000 shifts to 1 and is clamped to Int.MAX_VALUE, while -5
                    // shifts to -1 and converts directly.
                    val itemCount = if (high != 0L && high != -1L) {
                        if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        longValue.toInt()
                    }
                    StretchItemPlacement(radius, itemCount)
                } else {
                    throw NoWhenBranchMatchedException()
                }

            // Arguments in order: animation, active shape, inactive shape, minimum shape,
            // placement.
            val s3=IndicatorStyle(itemType, b1, a, b2, itemSize2)
            view.setStyle(s3)
        }
    }

}
