// Stand-in for DivKit's HistogramReporter (library code not served here): only the members this app calls.
package histogram

open class HistogramReporter(delegate: HistogramReporterDelegate?)
