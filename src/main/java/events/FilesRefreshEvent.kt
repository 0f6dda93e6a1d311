/*
 * Field-less event class that subscribers tell apart from others only by its type.
 */
package events

class FilesRefreshEvent
