/*
 * Broadcast receiver that turns every intent it receives into a fresh install event on the default
 * EventBus.
 */
package events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import yc.EventBus

/** Posts an InstallAppUpdateEvent for each ACTION_PACKAGE_ADDED or ACTION_PACKAGE_REPLACED broadcast. */
class PackageAddedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The intent's contents are ignored, and every call posts one new event.
        EventBus.getDefault().post(InstallAppUpdateEvent())
    }
}
