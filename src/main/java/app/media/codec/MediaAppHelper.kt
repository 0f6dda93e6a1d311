/*
 * Implements twelve interfaces in one class, and the mode field picks the branch taken in k, q, m
 * and n. The other members either delegate to the platform (MediaCodecList, ParcelFileDescriptor)
 * or return fixed answers or do nothing. A media source arrives as a ByteBuffer in mode 9, or
 * otherwise as a ParcelFileDescriptor that h opens and r closes, and it is handed to
 * MediaExtractor or MediaMetadataRetriever. The companion builds a content-provider Uri from the
 * package name and a key, calls that provider, waits on storage readiness through a content
 * observer, and starts AllianceEmptyShellActivity. getSharedInstance lazily creates the static
 * NativeAdSharedPrefs.prefs.
 */
package app.media.codec

import adprefs.NativeAdSharedPrefs
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import utils.ActivityUtils
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity
import handler.misc.FileExtensions
import g5.s_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Objects
import k3.l_2
import kotlin.jvm.functions.Function0
import m3.h0_2
import m3.r_2
import app.startup.ConfigChangeObserver
import q3.e0_2
import q3.n_2
import q3.x_2
import q3.y_2
import storagestate.StorageState
import t3.d0_2
import t3.o_2

class MediaAppHelper : o3.a, p3.b_2, y_2, k3.c_2, n_2, o_2, d0_2, k3.o_2, x3.g_2, x3.f_2, e4.c_2, s_2 {

    /**
     * Any mode that a switch does not name falls to that method's else branch.
     */
    @JvmField
    var mode: Int

    /**
     * Mode 19 matches no named branch, so every mode switch takes its else path for this
     * constructor.
     */
    constructor() : this(19)

    constructor(mode: Int) {
        this.mode = mode
    }

    /**
     * Only type decides the mode: 26 to 29 are kept and anything else becomes 25. Example: (30, 0)
     * gives mode 25.
     */
    constructor(type: Int, extra: Int) : this(
        when (type) {
            26 -> 26
            27 -> 27
            28 -> 28
            29 -> 29
            else -> 25
        },
    )

    override fun a(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    override fun b(key: k3.i_2, value: m3.k_2) {
    }

    /**
     * True only for the secure-playback feature on video/avc. Every other pair returns false here,
     * and d returns false for any feature.
     */
    override fun c(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun d(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun e(listener: x3.i_2) {
    }

    override fun f(key: k3.i_2): File? {
        return null
    }

    override fun g() {
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    /**
     * Opens the file read-only, and a missing file raises FileNotFoundException. The descriptor is
     * the source type that k and q expect outside mode 9.
     */
    @Throws(FileNotFoundException::class)
    override fun h(file: File): Any {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun i(bitmap: Bitmap, target: n3.d_2) {
    }

    /**
     * Calls onStart at once on the caller's thread. e, the matching method, does nothing.
     */
    override fun j(listener: x3.i_2) {
        listener.onStart()
    }

    @Throws(IOException::class)
    override fun k(mediaExtractor: MediaExtractor, obj: Any) {
        // Mode 9 wraps the ByteBuffer in t3.c0_2 as the data source, and other modes cast to
        // ParcelFileDescriptor. Passing the other type throws ClassCastException, and IOException
        // from setDataSource propagates.
        when (this.mode) {
            9 -> {
                val buffer = obj as ByteBuffer
                mediaExtractor.setDataSource(t3.c0_2(buffer))
                return
            }
            else -> {
                mediaExtractor.setDataSource((obj as ParcelFileDescriptor).fileDescriptor)
                return
            }
        }
    }

    override fun l() {
    }

    override fun m(obj: Any, file: File, options: l_2): Boolean {
        // An IOException from the write is caught and reported as false, so only a completed write
        // returns true.
        var z = false
        when (this.mode) {
            3 -> {
                val buffer = obj as ByteBuffer
                try {
                    d4.b_2.d(buffer, file)
                    z = true
                } catch (e: IOException) {
                    Log.isLoggable("ByteBufferEncoder", Log.DEBUG)
                }
                return z
            }
            else -> {
                // The h0_2 resource is unwrapped to a v3.d_2 and the buffer reached through
                // n.a.a.d is written. asReadOnlyBuffer gives a view with its own position and
                // limit, so the source buffer's position is not moved.
                val gifDrawable = (obj as h0_2).get() as v3.d_2
                try {
                    d4.b_2.d((gifDrawable.n.a.a as j3.e_2).d.asReadOnlyBuffer(), file)
                    z = true
                } catch (e: IOException) {
                    Log.isLoggable("GifEncoder", Log.WARN)
                }
                return z
            }
        }
    }

    override fun n(factory: q3.c0_2): x_2 {
        // Mode 2 builds a q3.f_2 around this helper through r_2 with 4. Mode 6 wraps factory.b for
        // Uri to ParcelFileDescriptor in e0_2. Other modes wrap factory.b for q3.o_2 to
        // InputStream in q3.k0.
        when (this.mode) {
            2 -> {
                return q3.f_2(r_2(this, 4), 0)
            }
            6 -> {
                return e0_2(factory.b(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            }
            else -> {
                return q3.k0(factory.b(q3.o_2::class.java, InputStream::class.java))
            }
        }
    }

    override fun o(options: l_2): Int {
        return 1
    }

    override fun p(th: Throwable) {
        Log.isLoggable("GlideExecutor", Log.ERROR)
    }

    override fun q(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any) {
        // Same source rule as k: mode 9 takes a ByteBuffer and other modes take a
        // ParcelFileDescriptor.
        when (this.mode) {
            9 -> {
                val buffer = obj as ByteBuffer
                mediaMetadataRetriever.setDataSource(t3.c0_2(buffer))
                return
            }
            else -> {
                mediaMetadataRetriever.setDataSource((obj as ParcelFileDescriptor).fileDescriptor)
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun r(obj: Any) {
        (obj as ParcelFileDescriptor).close()
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    /**
     * An existing static instance is returned without locking. Otherwise the value is checked
     * again inside synchronized(this) before one is created with KEY_SDK_AREA_CHINA_USED, and it
     * is stored so later calls take the first return.
     */
    fun getSharedInstance(context: Context): NativeAdSharedPrefs {
        val prefs: NativeAdSharedPrefs? = NativeAdSharedPrefs.prefs
        if (prefs != null) {
            return prefs
        }
        synchronized(this) {
            val current: NativeAdSharedPrefs? = NativeAdSharedPrefs.prefs
            if (current == null) {
                val created = NativeAdSharedPrefs(context, NativeAdSharedPrefs.KEY_SDK_AREA_CHINA_USED)
                NativeAdSharedPrefs.prefs = created
                return created
            }
            return current
        }
    }

    companion object {

        @JvmField
        var instance: MediaAppHelper? = null

        @JvmStatic
        fun buildProviderUri(context: Context, key: String?): Uri {
            // The string is the first a.a piece, the package name, the second a.a piece, then the
            // key, with a null key adding nothing. callProvider passes null, so its Uri ends after
            // the second piece.
            val builder: StringBuilder = StringBuilder()
            builder.append(com.airbnb.lottie.a.a("", ""))
            builder.append(context.getPackageName())
            builder.append(com.airbnb.lottie.a.a("", ""))
            builder.append(key ?: "")
            val uri: Uri = Uri.parse(builder.toString())
            return uri
        }

        @JvmStatic
        fun callProvider(extra: Bundle?, method: String?): Bundle? {
            var bundle: Bundle? = null
            // Any Throwable from the context lookup or the provider call is caught and not
            // rethrown, so failure returns null.
            try {
                val appContext: Context = ActivityUtils.appContext
                bundle = appContext.getContentResolver().call(buildProviderUri(appContext, null), method, null, extra)
            } catch (e: Throwable) {
                com.airbnb.lottie.a.a("", "")
                com.airbnb.lottie.a.a("", "")
                com.airbnb.lottie.a.a("", "")
                Objects.toString(extra)
                com.airbnb.lottie.a.a("", "")
                e.toString()
            }
            return bundle
        }

        @JvmStatic
        fun runWhenStorageReady(onCompleted: Function0<Unit>) {
            // A new StorageState is created on every call. When FileExtensions.isReady(key) holds,
            // ready is set before onCompleted runs. Otherwise a ConfigChangeObserver holding the
            // state and callback is stored and registered on the key's provider Uri with
            // notifyForDescendants true.
            val storageState: StorageState = StorageState()
            if (!storageState.ready) {
                val key: String = StorageState.key
                if (FileExtensions.isReady(key)) {
                    if (!storageState.ready) {
                        storageState.ready = true
                        onCompleted.invoke()
                    }
                } else if (storageState.observer == null) {
                    val appContext: Context = ActivityUtils.appContext
                    val observer = ConfigChangeObserver(appContext, storageState, onCompleted, 1)
                    storageState.observer = observer
                    val uri: Uri = buildProviderUri(appContext, key)
                    appContext.getContentResolver().registerContentObserver(uri, true, observer)
                }
            }
        }

        @JvmStatic
        fun startEmptyShellActivity(activity: Activity?, cls: Class<*>?, map: Map<*, *>?) {
            // A null activity does nothing. The class goes into the static
            // AllianceEmptyShellActivity.u before the start, and each map entry becomes an extra.
            // A non-String key or a non-Serializable value throws ClassCastException.
            if (activity != null) {
                AllianceEmptyShellActivity.u = cls
                val localIntent: Intent = Intent(activity, AllianceEmptyShellActivity::class.java)
                if (map != null) {
                    for (entry in map.entries) {
                        localIntent.putExtra(entry.key as String?, entry.value as Serializable?)
                    }
                }
                activity.startActivity(localIntent)
            }
        }
    }
}
