// Stand-in for DivKit's DivBackgroundState.NinePatch (library code not served here): only the members this app calls.
package binding

import android.graphics.Rect
import android.net.Uri

data class NinePatchState(val imageUrl: Uri, val insets: Rect) : BackgroundState()
