// Stand-in for media3's AnalyticsCollector (obfuscated p4.a) (library code not served here): only the members this app calls.
package p4

interface a
