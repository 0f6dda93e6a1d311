/*
 * Event class carrying one package name, which PackageRemovedReceiver posts.
 */
package events

class PackageRemovedEvent(val packageName: String)
