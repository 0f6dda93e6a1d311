// Stand-in for DivKit's DivBackgroundBinder.DivBackgroundState (library code not served here): only the members this app calls.
package binding

sealed class BackgroundState
