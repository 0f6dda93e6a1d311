/*
 * Holds the views of the PIN layout as constructor properties. The read-only getters add second
 * names for five of them, and each getter returns the very same instance. Setting a listener or
 * text through either name therefore changes the same view. Only the constructor can set any of
 * these views.
 */
package app.databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import conm.file.box.ui.custom.PassPinView

/** Binding of layout_safe_box_pwd. */
class PassPinBinding(
    val root: ConstraintLayout,
    val containerPwd: ConstraintLayout,
    val containerRemenber: LinearLayout,
    val num0: ImageView,
    val num1: ImageView,
    val num2: ImageView,
    val num3: ImageView,
    val num4: ImageView,
    val num5: ImageView,
    val num6: ImageView,
    val num7: ImageView,
    val num8: ImageView,
    val num9: ImageView,
    val numDelete: ImageView,
    val passPinView: PassPinView,
    val tvPwdDesc: TextView,
    val tvPwdTitle: TextView
) {
    val pinInputLayout: ConstraintLayout get() = containerPwd
    val pinDoneLayout: LinearLayout get() = containerRemenber
    val pinView: PassPinView get() = passPinView
    val tvPinDesc: TextView get() = tvPwdDesc
    val tvPinTitle: TextView get() = tvPwdTitle
}
