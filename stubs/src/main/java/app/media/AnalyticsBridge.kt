// Stand-in for Firebase's AnalyticsConnector (renamed) (library code not served here): only the members this app calls.
package app.media

interface AnalyticsBridge
