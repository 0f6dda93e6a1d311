// Stand-in for ExoPlayer's MetadataDecoderFactory (renamed) (library code not served here): only the members this app calls.
package metadata

interface DecoderFactory
