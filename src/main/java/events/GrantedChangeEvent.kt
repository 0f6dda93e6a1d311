/*
 * Event class with no data, so receiving it is itself the whole signal.
 */
package events

class GrantedChangeEvent
