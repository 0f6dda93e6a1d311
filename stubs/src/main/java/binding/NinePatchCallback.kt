// Stand-in for DivKit's DivBackgroundBinder nine-patch load callback (library code not served here): only the members this app calls.
package binding

import app.div.filemanager.BindingContext
import drawables.ImageNinePatchDrawable

class NinePatchCallback(
    val divView: BindingContext.DivView,
    val drawable: ImageNinePatchDrawable,
    val state: NinePatchState,
    val kind: Int
)
