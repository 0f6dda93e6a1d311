// Stand-in for DivKit's DivBackgroundState.Image.Filter (library code not served here): only the members this app calls.
package binding

sealed class FilterState
