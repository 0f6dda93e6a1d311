// Stand-in for DivKit's DivBackgroundState.Image.Filter.RtlMirror (library code not served here): only the members this app calls.
package binding

import app.dispatch.RtlMirrorFilter

data class RtlMirrorFilterState(val filter: RtlMirrorFilter) : FilterState()
