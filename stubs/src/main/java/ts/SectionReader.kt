// Stand-in for ExoPlayer's SectionReader (library code not served here): only the members this app calls.
package ts

class SectionReader(val reader: PmtReader)
