/*
 * Reads FileScanner's shared results when it runs; if no listener is set, nothing happens.
 */
package app.cleaner

/** Run on Main when a scan finishes: hands the scanned files to the scanner's listener. */
class ScanFinishedNotifier(private val scanner: FileScanner) : () -> Unit {
    override fun invoke() {
        scanner.listener?.updateFilePaths(FileScanner.results)
    }
}
