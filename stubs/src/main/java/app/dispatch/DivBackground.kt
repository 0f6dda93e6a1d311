// Stand-in for DivKit's DivBackground (library code not served here): only the members this app calls.
package app.dispatch

sealed class DivBackground
