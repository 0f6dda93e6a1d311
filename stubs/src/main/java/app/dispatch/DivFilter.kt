// Stand-in for DivKit's DivFilter (library code not served here): only the members this app calls.
package app.dispatch

sealed class DivFilter
