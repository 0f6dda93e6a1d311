// Stand-in for ExoPlayer's AudioRendererEventListener/VideoRendererEventListener (library code not served here): only the members this app calls.
package player

interface RendererListener
