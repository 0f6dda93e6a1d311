/*
 * Event class without fields whose meaning lies in its type alone.
 */
package events

class FilesChangedEvent
