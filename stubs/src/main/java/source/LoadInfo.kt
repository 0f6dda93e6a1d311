// Stand-in for ExoPlayer's LoadEventInfo (library code not served here): only the members this app calls.
package source

class LoadInfo
