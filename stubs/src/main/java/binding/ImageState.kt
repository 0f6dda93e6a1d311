// Stand-in for DivKit's DivBackgroundState.Image (library code not served here): only the members this app calls.
package binding

import android.net.Uri
import app.dispatch.DivAlignmentHorizontal
import app.dispatch.DivAlignmentVertical
import app.dispatch.DivImageScale

data class ImageState(
    val alpha: Double,
    val horizontalAlignment: DivAlignmentHorizontal,
    val verticalAlignment: DivAlignmentVertical,
    val imageUrl: Uri,
    val preloadRequired: Boolean,
    val scale: DivImageScale,
    val filters: List<FilterState>?,
    val isOpaque: Boolean
) : BackgroundState()
