/*
 * Broadcast receiver that forwards the name of the package in each received intent on the default
 * EventBus.
 */
package events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import yc.EventBus

/** Posts a PackageRemovedEvent for each ACTION_PACKAGE_REMOVED broadcast. */
class PackageRemovedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The package name is the data URI's scheme-specific part, and an intent with no data
        // posts nothing.
        val packageName = intent.data?.schemeSpecificPart ?: return
        EventBus.getDefault().post(PackageRemovedEvent(packageName))
    }
}
