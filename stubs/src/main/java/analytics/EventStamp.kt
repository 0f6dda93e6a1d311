// Stand-in for ExoPlayer's AnalyticsListener.EventTime (library code not served here): only the members this app calls.
package analytics

/**
 * Empty, unlike ExoPlayer's EventTime, which carries the event's times.
 */
class EventStamp
