/*
 * Turns a keypad tap into a digit for the PIN view. Types 0 and 1 both pass 0 to setInputPin, and
 * types 2 through 9 pass the type minus one. Any other type passes 9.
 */
package app.category

import android.view.View

class PassPinClickListener(
    val owner: SafeBoxPwdItem,
    val holder: PassPinHolder,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                holder.binding.passPinView.setInputPin(0)
            }
            1 -> {
                holder.binding.passPinView.setInputPin(0)
            }
            2 -> {
                holder.binding.passPinView.setInputPin(1)
            }
            3 -> {
                holder.binding.passPinView.setInputPin(2)
            }
            4 -> {
                holder.binding.passPinView.setInputPin(3)
            }
            5 -> {
                holder.binding.passPinView.setInputPin(4)
            }
            6 -> {
                holder.binding.passPinView.setInputPin(5)
            }
            7 -> {
                holder.binding.passPinView.setInputPin(6)
            }
            8 -> {
                holder.binding.passPinView.setInputPin(7)
            }
            9 -> {
                holder.binding.passPinView.setInputPin(8)
            }
            else -> {
                // Reached for any type outside 0 to 9, including negatives.
                holder.binding.passPinView.setInputPin(9)
            }
        }
    }
}
