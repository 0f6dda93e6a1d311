// Stand-in for DivKit's DivFilter.RtlMirror (library code not served here): only the members this app calls.
package app.dispatch

class RtlMirrorFilter : DivFilter()
