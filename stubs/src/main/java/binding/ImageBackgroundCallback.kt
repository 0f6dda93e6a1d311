// Stand-in for DivKit's DivBackgroundBinder image load callback (library code not served here): only the members this app calls.
package binding

import android.view.View
import app.div.filemanager.BindingContext
import drawables.ScalingDrawable

class ImageBackgroundCallback(
    val view: View,
    val context: BindingContext,
    val state: ImageState,
    val drawable: ScalingDrawable,
    val divView: BindingContext.DivView
)
