/*
 * Empty event class with no fields, so subscribers react to its type alone.
 */
package events

class BaseEvent
