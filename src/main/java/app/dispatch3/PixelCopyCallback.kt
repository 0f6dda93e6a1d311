/*
 * Passes each PixelCopy result code, with the stored flag and sink, straight to m9_2.a.
 */
package app.dispatch3

import android.view.PixelCopy

import com.inmobi.media.m9_2

import kotlin.jvm.internal.Ref

class PixelCopyCallback(@JvmField val doneFlag: Ref.BooleanRef, @JvmField val sink: m9_2) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        m9_2.a(doneFlag, sink, result)
    }
}
