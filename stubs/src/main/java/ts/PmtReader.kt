// Stand-in for ExoPlayer's TsExtractor.PmtReader (library code not served here): only the members this app calls.
package ts

class PmtReader(val host: TsReaderHost, val pid: Int)
