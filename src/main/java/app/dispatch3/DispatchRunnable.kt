/*
 * Defers one call, chosen by opcode, until run is invoked, so the captured target and argument can
 * be handed around as a plain Runnable. Opcodes 0 to 24 each forward the pair, cast to fixed
 * types, to a static helper in an ads or analytics library. Two are exceptions: 21 updates a
 * search screen directly, and 23 calls a method on target itself. Any other opcode, including
 * negatives, falls through to xb_2.a. A cast that does not match the opcode throws
 * ClassCastException inside run, not at construction.
 */
package app.dispatch3

import android.view.View

import b0.a

import com.inmobi.media.J1
import com.inmobi.media.L7
import com.inmobi.media.O7
import com.inmobi.media.qb_2
import com.inmobi.media.w0_2
import com.inmobi.media.x8_2
import com.inmobi.media.y5_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.sdk.controller.v_2
import com.kwai.network.image.gl
import com.kwai.network.image.gn
import com.kwai.network.image.hn
import com.vungle.ads.VungleError
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.network.TpatSender
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.util.ActivityManager

import conm.file.box.ui.FileSearchActivity

import io.appmetrica.analytics.impl.B0
import io.appmetrica.analytics.impl.T
import io.appmetrica.analytics.impl.n0_2
import io.appmetrica.analytics.impl.q4_2
import io.appmetrica.analytics.impl.xb_2
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.util.concurrent.CountDownLatch

// Runs one of several deferred actions, chosen by opcode, on the captured values.
class DispatchRunnable(@JvmField val opcode: Int, @JvmField val target: Any, @JvmField val argument: Any) : Runnable {

    /**
     * Takes the same values with the parameters in reverse order, so callers passing (argument,
     * target, opcode) still store each value in the right field.
     */
    constructor(argument: Any, target: Any, opcode: Int) : this(opcode, target, argument)

    override fun run() {
        when (opcode) {
            0 -> w0_2.a(target as android.content.Context, argument as w0_2)
            // Here and at opcode 24, argument is passed first and target second, unlike most
            // branches.
            1 -> w0_2.a(argument as w0_2, target as qb_2)
            2 -> x8_2.a(target as L7, argument as O7)
            3 -> y5_2.a(target as y5_2, argument as J1)
            4 -> InMobiSdk.c(target as SdkInitializationListener, argument as String)
            // target must be a java.lang.Runnable and argument a CountDownLatch, and both are
            // handed over unchanged.
            5 -> IronSourceThreadManager.b(target as java.lang.Runnable, argument as CountDownLatch)
            6 -> LevelPlayNativeAd.b(target as LevelPlayNativeAd, argument as IronSourceError)
            7 -> v_2.i(target as v_2, argument as String)
            8 -> v_2.r_2.a(target as v_2.r_2, argument as String)
            9 -> gl.a(target as gl, argument as java.lang.Runnable)
            10 -> gl.c(target as gl, argument as android.graphics.Bitmap)
            11 -> hn.a(target as hn, argument as gn.a)
            12 -> `BannerAdImpl$adPlayCallback$1`.e(target as BannerAdImpl, argument as VungleError)
            13 -> com.vungle.ads.internal.VungleInitializer.a(target as com.vungle.ads.internal.VungleInitializer, argument as VungleError)
            14 -> `BaseAdLoader$assetDownloadListener$1`.b(target as com.vungle.ads.internal.load.BaseAdLoader, argument as com.vungle.ads.internal.downloader.DownloadRequest)
            15 -> TpatSender.b(target as TpatSender, argument as String)
            16 -> FilePreferences.a(target as FilePreferences, argument as java.io.Serializable)
            17 -> AndroidPlatform.b(target as AndroidPlatform, argument as a)
            18 -> UnclosedAdDetector.b(target as UnclosedAdDetector, argument as String)
            19 -> VungleWebClient.b(target as VungleWebClient, argument as android.webkit.WebView)
            20 -> ActivityManager.a(target as android.content.Context, argument as ActivityManager)
            21 -> {
                val act = target as FileSearchActivity
                val list = argument as List<*>
                // An empty result list shows binding.c and hides binding.i. Any non-empty list
                // does the reverse, so exactly one of the two is visible.
                act.binding.c.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                act.binding.i.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
            22 -> B0.a(target as B0, argument as PluginErrorDetails)
            // Unlike the static calls around it, this invokes a on the target instance.
            23 -> (target as n0_2).a(argument as q4_2)
            24 -> io.appmetrica.analytics.impl.u0_2.a(argument as io.appmetrica.analytics.impl.u0_2, target as android.content.Context)
            else -> xb_2.a(target as xb_2, argument as T)
        }
    }
}
