/*
 * Builds and binds the safe box PIN screen: a title, an optional description, a PassPinView and an
 * eleven-key pad. createViewHolder gathers the views into a PassPinBinding held by a
 * PassPinHolder. bindViewHolder picks set-PIN or confirm-PIN wording depending on whether pin is
 * null or empty. It then wires the PassPinView callback and each key to listeners that receive
 * this item and the holder. callback and listener are one stored value under two names.
 */
package app.category

import com.bumptech.glide.AppGlobals
import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import listadapter.FileListAdapter
import app.databinding.PassPinBinding
import app.filebox.action.SafeBoxCallback
import listitem.ListItem
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.custom.PassPinView

class SafeBoxPwdItem(
    val context: Context, val pin: String?
) : ListItem() {

    /**
     * Backing field for listener; reading or writing either property touches the same
     * SafeBoxCallback.
     */
    var callback: SafeBoxCallback? = null

    var listener: SafeBoxCallback?
        get() = callback
        set(value) { callback = value }

    var enteredPin = ""

    override fun getLayoutId(): Int = R.layout.layout_safe_box_pwd

    override fun bindViewHolder(adapter: FileListAdapter, holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException unless the holder came from createViewHolder below, which
        // always returns a PassPinHolder.
        holder as PassPinHolder
        val bind = holder.binding
        // A null or empty pin gets set-PIN wording with the description shown. Any other value
        // hides the description and uses confirm-PIN wording, so the description's colour is only
        // set in the first case.
        if (pin.isNullOrEmpty()) {
            bind.tvPwdDesc.visibility = View.VISIBLE
            bind.tvPwdTitle.text = context.getString(R.string.text_set_pin)
            val text = context.getString(R.string.text_set_pin_desc)
            bind.tvPwdDesc.text = text
            // Fails with IllegalArgumentException when AppGlobals.emLibraryContext is null, so the
            // colour lookup never runs without a context.
            val appContext = AppGlobals.emLibraryContext
                ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
            bind.tvPwdDesc.setTextColor(appContext.getColor(R.color.text_third_color))
        } else {
            bind.tvPwdDesc.visibility = View.GONE
            bind.tvPwdTitle.text = context.getString(R.string.text_confirm_pin)
        }
        // The pin view's callback and every key listener share this item and the holder, so they
        // all see the same enteredPin and bound views.
        bind.passPinView.mCallback = PassPinCallback(this, holder)
        bind.num0.setOnClickListener(PassPinClickListener(this, holder, 0))
        // Digit keys get code digit plus one, so num1 gets 2 and num9 gets 10.
        bind.num1.setOnClickListener(PassPinClickListener(this, holder, 2))
        bind.num2.setOnClickListener(PassPinClickListener(this, holder, 3))
        bind.num3.setOnClickListener(PassPinClickListener(this, holder, 4))
        bind.num4.setOnClickListener(PassPinClickListener(this, holder, 5))
        bind.num5.setOnClickListener(PassPinClickListener(this, holder, 6))
        bind.num6.setOnClickListener(PassPinClickListener(this, holder, 7))
        bind.num7.setOnClickListener(PassPinClickListener(this, holder, 8))
        bind.num8.setOnClickListener(PassPinClickListener(this, holder, 9))
        bind.num9.setOnClickListener(PassPinClickListener(this, holder, 10))
        // This replaces the listener set on num0 above, since setOnClickListener keeps only the
        // last one, so num0 ends with code 1.
        bind.num0.setOnClickListener(PassPinClickListener(this, holder, 1))
        // The delete key uses a different listener class that receives only the holder, not this
        // item.
        bind.numDelete.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(holder, 21))
    }

    override fun createViewHolder(view: View, adapter: FileListAdapter): RecyclerView.ViewHolder {
        // id keeps the first view that is missing from the layout
        var id = R.id.container_pwd
        // The body runs once, and each break leaves id on the first missing view for the message
        // below. For example, a layout lacking num_5 reports num_5.
        do {
            val containerPwd = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: break
            id = R.id.container_remenber
            val containerRemenber = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: break
            id = R.id.num_0
            val num0 = ViewBindings.findChildViewById(view, id) as ImageView? ?: break
            id = R.id.num_1
            val num1 = ViewBindings.findChildViewById(view, id) as ImageView? ?: break
            id = R.id.num_2
            val num2 = ViewBindings.findChildViewById(view, id) as ImageView? ?: break
            id = R.id.num_3
            val num3 = ViewBindings.findChildViewById(view, id) as ImageView? ?: break
            id = R.id.num_4
            val num4 = ViewBindings.findChildViewById(view, id) as ImageView? ?: break
            id = R.id.num_5
            val num5 = ViewBindings.findChildViewById(view, id) as ImageView? ?: break
            id = R.id.num_6
            val num6 = ViewBindings.findChildViewById(view, id) as ImageView? ?: break
            id = R.id.num_7
            val num7 = ViewBindings.findChildViewById(view, id) as ImageView? ?: break
            id = R.id.num_8
            val num8 = ViewBindings.findChildViewById(view, id) as ImageView? ?: break
            id = R.id.num_9
            val num9 = ViewBindings.findChildViewById(view, id) as ImageView? ?: break
            id = R.id.num_delete
            val numDelete = ViewBindings.findChildViewById(view, id) as ImageView? ?: break
            id = R.id.pass_pin_view
            val passPinView = ViewBindings.findChildViewById(view, id) as PassPinView? ?: break
            id = R.id.tv_pwd_desc
            val tvPwdDesc = ViewBindings.findChildViewById(view, id) as TextView? ?: break
            id = R.id.tv_pwd_title
            val tvPwdTitle = ViewBindings.findChildViewById(view, id) as TextView? ?: break
            // Views are passed in lookup order; the root must be a ConstraintLayout or this cast
            // throws.
            val binding = PassPinBinding(
                view as ConstraintLayout, containerPwd, containerRemenber,
                num0, num1, num2, num3, num4,
                num5, num6, num7, num8, num9,
                numDelete, passPinView, tvPwdDesc, tvPwdTitle
            )
            return PassPinHolder(binding, adapter)
        } while (false)
        // Reached only through a break, with id naming the first view the layout lacks.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Identity equality; together with the shared class hash, equal objects always hash alike.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = SafeBoxPwdItem::class.java.hashCode()
}
