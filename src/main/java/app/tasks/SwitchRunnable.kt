/*
 * Holds three untyped values and an integer kind. On run() it casts the values to the types the
 * selected branch expects and makes one call or a short sequence of calls with them. The branches
 * keep no state inside this class; each works only on the objects it was given. A cast to a
 * non-null type throws NullPointerException for null and ClassCastException for a wrong type, so
 * the creator must pass values that match the kind.
 */
package app.tasks

import android.content.Context
import android.graphics.Rect
import android.util.Pair
import android.view.View

import androidx.fragment.app.l1_2
import androidx.fragment.app.s1_2
import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture

import app.dispatch.n6_2

import c7.n0_2
import c7.r0_2

import com.applovin.sdk.AppLovinPostbackListener
import com.chartboost.heliumsdk.Ilrd
import com.chartboost.heliumsdk.controllers.banners.BannerController
import com.chartboost.heliumsdk.domain.CachedAd
import com.chartboost.heliumsdk.domain.PartnerAd
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.AdCallback
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.Ac
import com.inmobi.media.C9
import com.inmobi.media.Kb
import com.inmobi.media.Nb
import com.inmobi.media.S5
import com.inmobi.media.w0_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface

import java.util.concurrent.ThreadPoolExecutor

import app.tasks.o_2
import app.tasks.x_2

import o4.k1_2
import o4.l0_2

import org.json.JSONObject

// Runs one of several posted callbacks; kind selects which one.
class SwitchRunnable(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        // Kinds 0 through 28 are matched explicitly, except 10. Kind 10 and every value outside
        // 0..28 fall to the else branch.
        when (kind) {
            0 -> {
                val loader = firstArg as g.a
                val callback = secondArg as g7.b_2?
                val executor = thirdArg as ThreadPoolExecutor?

                try {
                    // A null result becomes a RuntimeException thrown inside the try, so the
                    // missing-provider case and any later failure both reach the catch.
                    val config = ad.a.q(loader.u)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    val fontLoader = config.a as x_2
                    // The executor is stored in y while the lock on w is held, before config.a.a
                    // is called with an o_2 built from the same callback and executor.
                    synchronized(fontLoader.w) { fontLoader.y = executor }
                    config.a.a(o_2(callback, executor))
                } catch (e: Throwable) {
                    // On failure, the error goes to callback.p and the executor is shut down. A
                    // null callback or executor makes the !! throw out of run instead.
                    callback!!.p(e)
                    executor!!.shutdown()
                }
            }
            1 -> {
                val awaitingContainerChanges = firstArg as MutableList<s1_2>
                val operation = secondArg as s1_2
                val controller = thirdArg as androidx.fragment.app.k_2

                // Removing the operation before calling k_2.i means this runnable acts at most
                // once per operation; if the list no longer contains it, nothing happens.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    androidx.fragment.app.k_2.i(operation)
                }
            }
            2 -> {
                val impl = firstArg as l1_2
                val view = secondArg as View?
                val lastInEpicenterRect = thirdArg as Rect

                l1_2.g(lastInEpicenterRect, view)
            }
            3 -> {
                val controller = firstArg as androidx.fragment.app.k_2
                val view = secondArg as View?
                val animationInfo = thirdArg as androidx.fragment.app.f_2

                // The view transition on the container ends before animationInfo.a() runs.
                controller.a_4.endViewTransition(view)
                animationInfo.a()
            }
            4 -> {
                val source = firstArg as d1.g0_2
                val queue = secondArg as n0_2
                val periodId = thirdArg as j1.x_2?

                val collector = source.j as e1.v_2
                // The queue's G0() result and the period id reach the collector in one call.
                collector.updateMediaPeriodQueueInfo(queue.G0(), periodId)
            }
            5 -> {
                val dispatcher = firstArg as yc.i_2
                val format = secondArg as androidx.media3.common.b_2?
                val evaluation = thirdArg as d1.g_2?

                val listener = dispatcher.v as f1.l_2
                val ignored = y0.y_2.a_4
                // Both overloads are called in order, first with the format alone and then with
                // the format and its evaluation, each on the listener read from dispatcher.v.
                listener.onAudioInputFormatChanged(format)

                val currentListener = dispatcher.v as f1.l_2
                currentListener.onAudioInputFormatChanged(format, evaluation)
            }
            6 -> {
                // The dispatcher's a and b values are passed ahead of the error.
                val eventDispatcher = firstArg as g1.o_2
                val listener = secondArg as g1.p_2
                val error = thirdArg as java.lang.Exception?

                listener.onDrmSessionManagerError(eventDispatcher.a, eventDispatcher.b, error)
            }
            7 -> {
                // The dispatcher's b value and its e value, cast to a period id, come before the
                // load data.
                val eventDispatcher = firstArg as j1.c0_2
                val listener = secondArg as j1.d0_2
                val loadData = thirdArg as j1.u_2?

                val periodId = eventDispatcher.e as j1.x_2?
                listener.onDownstreamFormatChanged(eventDispatcher.b, periodId, loadData)
            }
            8 -> {
                val dispatcher = firstArg as yc.i_2
                // Always throws
                android.support.v4.media.a.B(dispatcher.v)
                throw NullPointerException()
            }
            9 -> {
                val renderer = firstArg as o1.p_2
                val format = secondArg as androidx.media3.common.b_2?
                val evaluation = thirdArg as d1.g_2?

                val ignored = y0.y_2.a_4
                val listener = renderer.b
                listener.onVideoInputFormatChanged(format)
                listener.onVideoInputFormatChanged(format, evaluation)
            }
            // Kinds 11 to 17, kinds 26 to 28 and the else branch pass all three values unchanged,
            // nulls included, to a static method, with no checks here.
            11 -> {
                val processor = firstArg as Processor?
                val future = secondArg as f7.b_2?
                val wrapper = thirdArg as WorkerWrapper?

                Processor.c(processor, future, wrapper)
            }
            12 -> {
                val future = firstArg as SettableFuture<*>?
                val workManager = secondArg as WorkManagerImpl?
                val request = thirdArg as WorkRequest?

                WorkerUpdater.b(future, workManager, request)
            }
            13 -> {
                val adView = firstArg as com.applovin.impl.adview.a?
                val firstValue = secondArg as String?
                val secondValue = thirdArg as String?

                com.applovin.impl.adview.a.m(adView, firstValue, secondValue)
            }
            14 -> {
                val network = firstArg as com.applovin.impl.sdk.network.b_2?
                val request = secondArg as com.applovin.impl.sdk.network.d_2?
                val listener = thirdArg as AppLovinPostbackListener?

                com.applovin.impl.sdk.network.b_2.e(network, request, listener)
            }
            15 -> {
                val ilrd = firstArg as Ilrd?
                val name = secondArg as String?
                val json = thirdArg as JSONObject?

                Ilrd.a(ilrd, name, json)
            }
            16 -> {
                val controller = firstArg as BannerController?
                val partnerAd = secondArg as PartnerAd?
                val cachedAd = thirdArg as CachedAd?

                BannerController.a(controller, partnerAd, cachedAd)
            }
            17 -> {
                val callback = firstArg as AdCallback?
                val ad = secondArg as Ad?
                val message = thirdArg as String?

                com.chartboost.sdk.impl.d_2.a(callback, ad, message)
            }
            18 -> {
                val source = firstArg as d1.g0_2
                val queue = secondArg as n0_2
                val readingPeriod = thirdArg as p5.x_2?

                val collector = source.j as p4.a
                val periods = queue.G0()
                val collectorImpl = collector as p4.h_2
                val player = collectorImpl.z
                val tracker = collectorImpl.w
                // tracker.b is replaced on every run, but e and f change only when periods is
                // non-empty; with an empty list they keep the values from an earlier run. Example:
                // periods [p0, p1] sets e to p0 and f to readingPeriod.
                tracker.b = r0_2.m(periods)
                if (!periods.isEmpty()) {
                    tracker.e = periods.get(0) as p5.x_2?
                    tracker.f = readingPeriod
                }
                // d is built from player, b, e and a_4 only while it is null, so a value from an
                // earlier run is reused. Then tracker.d is called with the result of player's j().
                if (tracker.d == null) {
                    tracker.d = p4.g_2.b(player, tracker.b, tracker.e, tracker.a_4)
                }
                tracker.d((player as o4.d0_2).j())
            }
            19 -> {
                // pair.first must be a non-null Int; pair.second may be a period id or null.
                val forwarder = firstArg as v3.b_2
                val pair = secondArg as Pair<*, *>
                val loadData = thirdArg as p5.s_2?

                val collector = (forwarder.v as k1_2).h
                (collector as p4.h_2).h(pair.first as Int, pair.second as p5.x_2?, loadData)
            }
            20 -> {
                // Unpacks the pair the same way as kind 19, but passes the error to o instead of
                // passing load data to h.
                val forwarder = firstArg as v3.b_2
                val pair = secondArg as Pair<*, *>
                val error = thirdArg as Exception?

                val collector = (forwarder.v as k1_2).h
                (collector as p4.h_2).o(pair.first as Int, pair.second as p5.x_2?, error)
            }
            21 -> {
                val dispatcher = firstArg as v3.b_2
                val format = secondArg as l0_2?
                val evaluation = thirdArg as s4.h_2?

                val listener = dispatcher.v as o4.a0_2
                val ignored = e6.b0_2.a_4
                val player = (dispatcher.v as o4.a0_2).n
                val collector = player.q as p4.h_2
                // eventTime is taken once and used both as the first argument of q and inside the
                // n6_2 payload, so both carry the same time. Here the payload's last argument is
                // 0.
                val eventTime = collector.p()
                collector.q(eventTime, 1009, n6_2(eventTime, format, evaluation, 0))
            }
            22 -> {
                // The listener's o receives the dispatcher's a and b values and then the error.
                val eventDispatcher = firstArg as t4.m_2
                val listener = secondArg as t4.n_2
                val error = thirdArg as Exception?

                listener.o(eventDispatcher.a, eventDispatcher.b, error)
            }
            23 -> {
                // As in kind 7, b and e (cast to a period id) come from the dispatcher, but the
                // listener method called is h.
                val eventDispatcher = firstArg as j1.c0_2
                val listener = secondArg as p5.b0_2
                val loadData = thirdArg as p5.s_2?

                val periodId = eventDispatcher.e as p5.x_2?
                listener.h(eventDispatcher.b, periodId, loadData)
            }
            24 -> {
                val dispatcher = firstArg as v3.b_2
                // Always throws
                android.support.v4.media.a.B(dispatcher.v)
                throw NullPointerException()
            }
            25 -> {
                val renderer = firstArg as f6.n_2
                val format = secondArg as l0_2?
                val evaluation = thirdArg as s4.h_2?

                val ignored = e6.b0_2.a_4
                val listener = renderer.b
                val player = (listener as o4.a0_2).n
                // The format is stored in player.K before the event is reported, so K already
                // holds the new format when q runs. The payload differs from kind 21 only by code
                // 1017 and last argument 1.
                player.K = format
                val collector = player.q as p4.h_2
                val eventTime = collector.p()
                collector.q(eventTime, 1017, n6_2(eventTime, format, evaluation, 1))
            }
            26 -> {
                val cacheConfig = firstArg as AdConfig.WebAssetCacheConfig?
                val cache = secondArg as Ac?
                val context = thirdArg as Context?

                Ac.a(cacheConfig, cache, context)
            }
            27 -> {
                val source = firstArg as C9?
                val target = secondArg as S5?
                val json = thirdArg as JSONObject?

                C9.a(source, target, json)
            }
            28 -> {
                val request = firstArg as w0_2?
                val loader = secondArg as Kb?
                val status = thirdArg as InMobiAdRequestStatus?

                Kb.a(request, loader, status)
            }
            else -> {
                // Because this is the else branch, a kind with no branch of its own still runs
                // these casts, so mismatched values fail with ClassCastException here instead of
                // being ignored.
                val listener = firstArg as InMobiUnifiedIdInterface?
                val json = secondArg as JSONObject?
                val error = thirdArg as Error?

                Nb.b(listener, json, error)
            }
        }
    }
}
