// Stand-in for DivKit's HistogramReporterDelegate (library code not served here): only the members this app calls.
package histogram

interface HistogramReporterDelegate
