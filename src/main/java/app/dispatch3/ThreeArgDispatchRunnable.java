/*
 * Packs a call with up to three arguments into a Runnable, so the call can be handed to a Handler
 * or executor and run later on that thread. run() switches on the opcode, casts the three stored
 * objects to the parameter types of the chosen method and calls it once. Nothing is returned or
 * caught, so an exception from a cast or from the callee reaches whatever runs the Runnable. All
 * fields are final, so an instance makes the same call every time it runs.
 */
package app.dispatch3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.inmobi.media.D7;
import com.inmobi.media.N1;
import com.inmobi.media.S9;
import com.inmobi.media.T1;
import com.inmobi.media.eb_2;
import com.inmobi.media.i5_2;
import com.inmobi.media.jb_2;
import com.inmobi.media.w0_2;
import com.inmobi.media.x7_2;
import com.ironsource.ck;
import com.ironsource.j4;
import com.ironsource.j4$c;
import com.ironsource.jf;
import com.ironsource.lk;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mi;
import com.ironsource.nk;
import com.ironsource.pi;
import com.ironsource.q5_2;
import com.ironsource.w4_2;
import com.ironsource.w6_2;
import com.ironsource.wl;
import com.monetization.ads.exo.drm.f_2;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.util.ImageLoader;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.impl.B0;
import io.appmetrica.analytics.impl.i1_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.io.File;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Runnable that dispatches to one of several calls, selected by its opcode. */
public final class ThreeArgDispatchRunnable implements Runnable {
    /**
     * Selects which call run() makes. Any value outside 0 to 25, including negatives, falls to the
     * default branch.
     */
    public final int opcode;
    /**
     * Their meaning depends on the opcode. Each branch casts them to the types its call expects,
     * so a wrong pairing only fails inside run(), with a ClassCastException.
     */
    public final Object target, first, second;

    /**
     * The opcode comes last, after the three values it gives meaning to. Nothing is checked here.
     */
    public ThreeArgDispatchRunnable(Object target, Object first, Object second, int opcode) {
        // Every field is stored exactly as given; nothing is copied, checked or converted until
        // run().
        this.opcode = opcode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * run() may be called more than once, and each call repeats the same dispatch because no field
     * ever changes.
     */
    @Override
    public final void run() {
        // Fields are passed in the callee's parameter order, which is not always receiver first.
        // For example, opcode 8 passes the error in target and the lk in first, and opcode 24
        // passes the String in target and the ImageLoader in first.
        switch (opcode) {
            case 0:
                // Opcode 0: target must be an N1 and first a T1, with the Handler last. A null
                // field passes any of these casts unchanged and reaches the callee as null.
                T1.a((N1)this.target, (T1)this.first, (Handler)this.second);
                break;
            case 1:
                // Opcode 1 takes a String and a Map before the jb_2, so the class being called
                // does not appear as target.
                eb_2.c((String)this.target, (Map)this.first, (jb_2)this.second);
                break;
            case 2:
                // Opcode 2 passes the Context last, after the S9.
                i5_2.a((i5_2)this.target, (S9)this.first, (Context)this.second);
                break;
            case 3:
                // Opcode 3 carries two Kotlin lambdas, a no-argument Function0 in first and a
                // one-argument Function1 in second.
                w0_2.a((w0_2)this.target, (Function0)this.first, (Function1)this.second);
                break;
            case 4:
                // For opcode 4 the ViewGroup comes last, after the D7.
                x7_2.a((x7_2)this.target, (D7)this.first, (ViewGroup)this.second);
                break;
            case 5:
                // Opcodes 5 and 6 both call into ck with a ck in target. Opcode 5 needs an
                // Activity and a String.
                ck.y((ck)this.target, (Activity)this.first, (String)this.second);
                break;
            case 6:
                // Opcode 6 takes the LevelPlay ad error and then the ad info.
                ck.z((ck)this.target, (LevelPlayAdError)this.first, (LevelPlayAdInfo)this.second);
                break;
            case 7:
                // Opcode 7 calls the nested j4$c with its outer j4 in target and a j4.d_2 last.
                j4$c.b((j4)this.target, (String)this.first, (j4.d_2)this.second);
                break;
            case 8:
                lk.g((IronSourceError)this.target, (lk)this.first, (LevelPlayAdInfo)this.second);
                break;
            case 9:
                // Opcode 9 uses the same lk class as opcode 8, but here the lk is in target and
                // the Activity last.
                lk.j((lk)this.target, (String)this.first, (Activity)this.second);
                break;
            case 10:
                // Opcodes 10 and 11 put their Context in different slots: target for 10, first for
                // 11.
                nk.d((Context)this.target, (LevelPlayInitRequest)this.first, (LevelPlayInitListener)this.second);
                break;
            case 11:
                pi.d((InitRequest)this.target, (Context)this.first, (InitListener)this.second);
                break;
            case 12:
                // Opcode 12 needs FrameLayout.LayoutParams exactly; params of other layout types
                // fail this cast.
                q5_2.L((q5_2)this.target, (View)this.first, (FrameLayout.LayoutParams)this.second);
                break;
            case 13:
                // Opcode 13 passes an ImpressionDataListener and then ImpressionData.
                w4_2.b((w4_2)this.target, (ImpressionDataListener)this.first, (ImpressionData)this.second);
                break;
            case 14:
                w6_2.b((w6_2)this.target, (mi)this.first, (jf)this.second);
                break;
            case 15:
                // Opcode 15 passes native ad data followed by its view binder.
                wl.Q((wl)this.target, (AdapterNativeAdData)this.first, (AdapterNativeAdViewBinder)this.second);
                break;
            case 16:
                // Opcode 16 calls the nested f_2.a, with an f_2 in first and an Exception in
                // second.
                f_2.a.f((f_2.a)this.target, (f_2)this.first, (Exception)this.second);
                break;
            case 17:
                // Opcode 17 writes d_2 fully qualified, with its nested d_2.a in second.
                com.monetization.ads.mediation.banner.d_2.b((com.monetization.ads.mediation.banner.d_2)this.target, (View)this.first,
                        (com.monetization.ads.mediation.banner.d_2.a)this.second);
                break;
            case 18:
                // Opcode 18 expects downloader, request and listener, in that order.
                AssetDownloader.a((AssetDownloader)this.target, (DownloadRequest)this.first, (AssetDownloadListener)this.second);
                break;
            case 19:
                // Opcode 19 expects loader, placement and response, in that order.
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader)this.target, (Placement)this.first, (Response)this.second);
                break;
            case 20:
                // Opcode 20 keeps the loader in target but puts a Throwable in first and the
                // Placement in second, unlike opcode 19.
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader)this.target, (Throwable)this.first, (Placement)this.second);
                break;
            case 21:
                // Here target holds the download error and second the File, not a receiver.
                MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError)this.target, (DownloadRequest)this.first, (File)this.second);
                break;
            case 22:
                // All three fields must hold File instances for this opcode.
                MraidJsLoader$downloadJs$1$2.b((File)this.target, (File)this.first, (File)this.second);
                break;
            case 23:
                // Opcode 23 needs a TpatSender followed by two Strings.
                TpatSender.a((TpatSender)this.target, (String)this.first, (String)this.second);
                break;
            case 24:
                ImageLoader.a((String)this.target, (ImageLoader)this.first, (Function1)this.second);
                break;
            case 25:
                // Opcode 25, the last listed, passes plugin error details and then a String.
                B0.a((B0)this.target, (PluginErrorDetails)this.first, (String)this.second);
                break;
            // Every opcode not listed above lands here, so an unexpected opcode runs this call
            // instead of failing.
            default:
                ((i1_2)this.target).b((Context)this.first, (AppMetricaConfig)this.second);
                // Default is the only branch that calls a method on target itself, so a null
                // target here throws NullPointerException instead of reaching a callee.
                break;
        }
    }
}
