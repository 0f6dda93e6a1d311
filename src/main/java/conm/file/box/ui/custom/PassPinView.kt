/*
 * Collects a four-digit PIN one digit at a time, lighting and pulsing one of four dot views per
 * digit. When the count reaches one or four, it drives the surrounding PIN screen through the
 * callback. With no stored PIN it runs a set-then-confirm flow: the first entry is kept in
 * item.enteredPin and the matching confirmation is saved under "safe_box_pwd". With a stored PIN
 * it compares the entry and reports a match through the activity's pinState. The callback branches
 * call resetPinColors to start a fresh entry.
 */
package conm.file.box.ui.custom

import androidx.viewbinding.ViewBindings
import app.category.PassPinCallback as PinInputHandler
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import binding.PassPinViewBinding
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
import com.wyz.emlibrary.custom.RoundedCornerView
import ui.filelist.PassPinCallback

class PassPinView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var mCallback: PassPinCallback? = null

    /**
     * Holds the digits typed so far, at most four, in the same order as the lit dots.
     */
    private val inputPins = mutableListOf<Int>()

    /**
     * Exposes the same list rather than a copy, so changes made through it shift which dot lights
     * next.
     */
    val pinDigits: MutableList<Int> get() = inputPins

    val binding: PassPinViewBinding

    init {
        // Inflate the layout and add it as the only child
        val root = LayoutInflater.from(context).inflate(R.layout.layout_pass_pin_view, this, false)
        addView(root)

        // All four dots are required; a missing ID throws NullPointerException naming the
        // resource.
        val item1 = ViewBindings.findChildViewById(root, R.id.item_1) as RoundedCornerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.item_1)
            )
        val item2 = ViewBindings.findChildViewById(root, R.id.item_2) as RoundedCornerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.item_2)
            )
        val item3 = ViewBindings.findChildViewById(root, R.id.item_3) as RoundedCornerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.item_3)
            )
        val item4 = ViewBindings.findChildViewById(root, R.id.item_4) as RoundedCornerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.item_4)
            )

        binding = PassPinViewBinding(root as LinearLayout, item1, item2, item3, item4, 7)
    }

    /**
     * Clearing the list makes the next digit light the first dot again. Every RoundedCornerView
     * child of the root returns to the unselected color.
     */
    fun resetPinColors() {
        inputPins.clear()
        val root = binding.root as LinearLayout
        for (index in 0..<root.childCount) {
            val childView = root.getChildAt(index)
            if (childView is RoundedCornerView) {
                childView.setViewColor(R.color.pin_unselect_color)
            }
        }
    }

    fun setInputPin(pin: Int) {
        // The size is read before adding, so it indexes this digit's dot. For example, the third
        // digit sees size 2 and lights child 2.
        val pinSize = inputPins.size
        // Once four digits are held, further digits are not stored and no dot changes.
        if (pinSize < 4) {
            inputPins.add(pin)
            (binding.root as LinearLayout).getChildAt(pinSize).also { childView ->
                if (childView is RoundedCornerView) {

                    // Each lit dot grows to 1.5 times its size in 100 ms, then returns to normal
                    // over 300 ms.
                    childView.setViewColor(R.color.pin_select_color)

                    // Create scale animation
                    val scaleXUp = ObjectAnimator.ofFloat(childView, "scaleX", 1.5f)
                    val scaleYUp = ObjectAnimator.ofFloat(childView, "scaleY", 1.5f)
                    val scaleXDown = ObjectAnimator.ofFloat(childView, "scaleX", 1f)
                    val scaleYDown = ObjectAnimator.ofFloat(childView, "scaleY", 1f)

                    // Set duration for scaling
                    scaleXUp.duration = 100
                    scaleYUp.duration = 100
                    scaleXDown.duration = 300
                    scaleYDown.duration = 300

                    // Play animations sequentially
                    AnimatorSet().apply {
                        play(scaleXUp).with(scaleYUp) // Scale up together
                        play(scaleXDown).with(scaleYDown).after(scaleXUp) // Scale down after scaling up
                        start()
                    }
                }
            }
        }
        // This branch runs right after the first digit of each attempt. A null callback skips it,
        // and a callback of another type throws ClassCastException at the cast.
        if (inputPins.size == 1) {
            (mCallback as PinInputHandler?)?.run {
                val currentPin = item.pin
                if (currentPin.isNullOrEmpty()) {
                    holder.binding.tvPinDesc.visibility = View.VISIBLE

                    // set text color
                    val appContext = AppGlobals.emLibraryContext
                        ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
                    // The color comes from the library context, which throws
                    // IllegalArgumentException if it has not been set.
                    holder.binding.tvPinDesc.setTextColor(appContext.getColor(R.color.text_third_color))

                    // update message desc.
                    val descPinText = item.context.getString(R.string.text_set_pin_desc)
                    // update message desc.
                    holder.binding.tvPinDesc.text = descPinText
                } else {
                    // a PIN already exists: hide the hint
                    holder.binding.tvPinDesc.visibility = View.GONE
                }
            }
        }
        if (inputPins.size == 4) {
            (mCallback as PinInputHandler?)?.run {
                val currentPin = item.pin
                val context = item.context
                // Digits 1, 2, 3, 4 become "1_2_3_4", the same form stored in enteredPin, saved,
                // and compared with the stored PIN.
                val inputPin = inputPins.joinToString("_")
                if (currentPin.isNullOrEmpty()) {
                    // An empty enteredPin means this is the first of the two entries needed to set
                    // a new PIN.
                    if (item.enteredPin.isEmpty()) {
                        // update to new pin enter.
                        item.enteredPin = inputPin

                        // update new text process.
                        holder.binding.tvPinTitle.text = context.getString(R.string.text_confirm_pin)

                        // update message desc.
                        val descPinText = context.getString(R.string.text_set_pin_desc)

                        // show the message.
                        holder.binding.tvPinDesc.visibility = View.VISIBLE

                        // set text color
                        val appContext = AppGlobals.emLibraryContext
                            ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
                        holder.binding.tvPinDesc.setTextColor(appContext.getColor(R.color.text_third_color))

                        // update message desc.
                        holder.binding.tvPinDesc.text = descPinText

                        // Resets the dots of the holder's pin view so the confirmation starts from
                        // the first dot.
                        holder.binding.pinView.resetPinColors()

                    } else {
                        // A confirmation that differs also discards the first entry, so the user
                        // has to choose a new PIN from scratch.
                        if (inputPin != item.enteredPin) {
                            // update new text process.
                            holder.binding.tvPinTitle.text = context.getString(R.string.text_set_pin)

                            // show the message.
                            holder.binding.tvPinDesc.visibility = View.VISIBLE

                            // update desc.
                            val desc = context.getString(R.string.text_confirm_pin_desc)

                            // set text color
                            val appContext = AppGlobals.emLibraryContext
                                ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
                            holder.binding.tvPinDesc.setTextColor(appContext.getColor(R.color.text_option_red_color))

                            holder.binding.tvPinDesc.text = desc

                            holder.binding.pinView.resetPinColors()

                            // update to new pin enter.
                            item.enteredPin = ""
                        } else {
                            // The PIN is saved and pinState is set to "ok" only when item.listener
                            // is set; without one the done layout still shows.
                            holder.binding.pinInputLayout.visibility = View.GONE
                            holder.binding.pinDoneLayout.visibility = View.VISIBLE

                            // set new pin to box.
                            item.listener?.let { listener ->
                                AppGlobals.dbDao.putValue("safe_box_pwd", inputPin)
                                listener.activity.pinState.value = "ok"
                            }
                        }
                    }
                } else {
                    // A wrong entry against the stored PIN resets the dots and leaves the stored
                    // value unchanged.
                    if (inputPin != currentPin) {
                        // PIN does not match
                        holder.binding.tvPinDesc.visibility = View.VISIBLE

                        // update process.
                        holder.binding.tvPinTitle.text = context.getString(R.string.text_confirm_pin)

                        // update desc.
                        val desc = context.getString(R.string.text_confirm_pin_desc)

                        // set text message.
                        holder.binding.tvPinDesc.text = desc

                        // set text color
                        val appContext = AppGlobals.emLibraryContext
                            ?: throw IllegalArgumentException("EMLibrary\u672a\u521d\u59cb\u5316")
                        holder.binding.tvPinDesc.setTextColor(appContext.getColor(R.color.text_option_red_color))

                        // update holder pins items.
                        holder.binding.pinView.resetPinColors()
                    } else {
                        holder.binding.tvPinDesc.visibility = View.GONE
                        holder.binding.tvPinTitle.text = context.getString(R.string.text_confirm_pin)
                        // On a match, pinState becomes "add" and onPinStateChanged is called, but
                        // only if item.listener is set.
                        item.listener?.let { listener ->
                            val activity = listener.activity
                            activity.pinState.value = "add"
                            activity.onPinStateChanged()
                        }
                    }
                }
            }
        }
    }
}
