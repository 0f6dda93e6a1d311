// Stand-in for ExoPlayer's DecoderCounters (library code not served here): only the members this app calls.
package decoder

class DecoderStats
