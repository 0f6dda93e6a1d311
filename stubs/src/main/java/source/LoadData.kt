// Stand-in for ExoPlayer's MediaLoadData (library code not served here): only the members this app calls.
package source

class LoadData
