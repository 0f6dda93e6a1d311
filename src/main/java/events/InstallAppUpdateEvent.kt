/*
 * Field-less event class that PackageAddedReceiver posts for each broadcast it receives.
 */
package events

class InstallAppUpdateEvent
