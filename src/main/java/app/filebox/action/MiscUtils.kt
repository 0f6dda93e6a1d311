/*
 * Builds ByteData from Base64 text, hex text, a UTF-8 string or a raw array, and builds, styles
 * and shows the delete confirmation dialog. Each instance also holds a type that picks which
 * screen launchFromType opens. The static helpers keep no state between calls and work only on
 * their arguments.
 */
package app.filebox.action

import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.DeleteDialogBinding
import app.bytes.ByteChecks
import app.bytes.ByteData
import dialog.DeleteConfirmClickListener
import dialog.DeleteConfirmDialog
import app.hex.HexDigits
import app.installation.VersatileHolder
import app.shape.GradientDirection
import com.file.manager.toolbox.spfiles.R
import conm.file.box.ui.MainActivity
import conm.file.box.ui.SafeBoxActivity
import conm.file.box.ui.SettingActivity

/**
 * type picks the destination in launchFromType: 0 opens the main screen, 1 the safe box, and any
 * other value settings.
 */
class MiscUtils(var type: Int) {

    companion object {




        @JvmStatic
        fun decodeBase64(s: String): ByteData? {
            // Ignore trailing '=' padding and whitespace, then decode normally.
            var limit: Int = s.length
            while (limit > 0) {
                val c: Char = s[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            // Sizes the array for the most bytes the kept chars can hold: 7 chars give 7 * 6 / 8 =
            // 5 bytes. Multiplying as Long stops limit * 6 from overflowing Int.
            val out = ByteArray(
                (limit *
                        6L / 8L).toInt()
            )
            var outCount = 0
            var inCount = 0

            // word keeps shifting left across groups, but only its low 24 bits are used, because
            // each byte is taken by a shift and toByte keeps the low 8 bits.
            var word = 0
            var pos = 0
            while (pos < limit) {
                val c: Char = s[pos]

                var bits: Int
                if (c in 'A'..'Z') {
                    bits = c.code - 'A'.code
                } else if (c in 'a'..'z') {
                    bits = c.code - 'a'.code + 26
                } else if (c in '0'..'9') {
                    bits = c.code - '0'.code + 52
                } else if (c == '+' || c == '-') {
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    return null
                } else {
                    pos++
                    continue
                }

                // Append this char's 6 bits and emit three bytes every 4 chars.
                word = (word shl 6) or bits
                if (++inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }

            val lastWordChars = inCount % 4
            if (lastWordChars == 1) {
                // A single leftover char carries only 6 bits, too few for a byte.
                return null
            } else if (lastWordChars == 2) {
                // Two chars hold 12 bits; shifting left 12 and then right 16 keeps the top 8 of
                // those bits as one byte and drops the low 4.
                out[outCount++] = ((word shl 12) shr 16).toByte()
            } else if (lastWordChars == 3) {
                // Three chars hold 18 bits, and shifting left 6 fills a 24-bit group whose top two
                // bytes are written. The 7-char example gets 3 bytes from its first group and
                // these 2.
                word = word shl 6
                out[outCount++] = (word shr 16).toByte()
                out[outCount++] = (word shr 8).toByte()
            }

            // If we sized our out byte array perfectly, we're done.
            if (outCount == out.size) return ByteData(out)

            // Reached when whitespace was skipped inside the text, so fewer bytes were written
            // than allotted; the copy trims the array to outCount.
            return ByteData(out.copyOf(outCount))
        }

        @JvmStatic
        fun decodeHex(s: String): ByteData {
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }

            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val d1 = HexDigits.decodeHexDigit(s[i * 2]) shl 4
                val d2 = HexDigits.decodeHexDigit(s[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteData(result)
        }

        @JvmStatic
        fun encodeUtf8(v: String): ByteData {
            val byteString: ByteData? =ByteData(v.toByteArray())
            byteString!!.utf8 = v
            return byteString
        }

        @JvmStatic
        fun ofBytes(b: ByteArray): ByteData {
            val length = b.size
            ByteChecks.checkOffsetAndCount(b.size, 0, length)
            // copyOfRange over the whole array gives ByteData its own copy, so later writes to b
            // do not reach it.
            return ByteData(b.copyOfRange(0, length))
        }



        @JvmStatic
         fun showDeleteDialog(activity: Activity): DeleteConfirmDialog {
            val dialog = DeleteConfirmDialog(activity)
            val binding: DeleteDialogBinding
            dialog.files= arrayListOf()
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }

            val inflate: View = LayoutInflater.from(dialog.context).inflate(R.layout.layout_files_delete_dialog, null, false)
            // i always holds the id being looked up, so when a lookup returns null the exception
            // at the end names that first missing view.
            var i = R.id.btn_cancel
           val btnCancel= ViewBindings.findChildViewById(inflate, R.id.btn_cancel) as TextView?
            if ( btnCancel!= null) {
                i = R.id.btn_confirm
                val confirm = ViewBindings.findChildViewById(inflate, R.id.btn_confirm) as TextView?
                if (confirm != null) {
                    i = R.id.container_content
                    val container = ViewBindings.findChildViewById(inflate, R.id.container_content) as ConstraintLayout?
                    if (container != null) {
                        i = R.id.iv_icon
                        if ((ViewBindings.findChildViewById(inflate, R.id.iv_icon) as ImageView?) != null) {
                            i = R.id.shadow_top
                            val shadow: View? = ViewBindings.findChildViewById(inflate, R.id.shadow_top)
                            if (shadow != null) {
                                i = R.id.text_title
                                val title = ViewBindings.findChildViewById(inflate, R.id.text_title) as TextView?
                                if (title != null) {
                                    // Reached only once all six views, iv_icon included, were
                                    // found.
                                    binding= DeleteDialogBinding(inflate as ConstraintLayout,btnCancel ,confirm,container, shadow,title,1)
                                    dialog.binding=binding
                                    var constraintLayout = binding.root
                                    dialog.setContentView(constraintLayout)
                                    dialog.setCancelable(true)



                                    // The content box gets radius 30 on a white fill. The top
                                    // shadow gets the same radius on its top corners only, plus a
                                    // two-colour gradient with direction TOP.
                                    VersatileHolder.forView(binding.containerContent)
                                        .setCornerRadius(30f)
                                        .setBackgroundColorRes(R.color.white)

                                    VersatileHolder.forView(binding.shadowTop)
                                        .setCornerRadii(floatArrayOf(30f,30f,0f,0f))
                                        .setGradientColors(arrayOf("#FFD2D2","#FFFFFF"), GradientDirection.TOP)

                                    VersatileHolder.forView(binding.btnConfirm)
                                        .setCornerRadius(24f).setBackgroundColorHex("#FF4A4A")




                                    // Confirm gets listener code 0 and cancel gets code 1;
                                    // DeleteConfirmClickListener decides what each code does.
                                    binding.btnConfirm.setOnClickListener(  DeleteConfirmClickListener(dialog,0))

                                    binding.btnCancel.setOnClickListener(  DeleteConfirmClickListener(dialog,1))


                                    val dialogWindow: Window? = dialog.getWindow()
                                    if (dialogWindow != null) {
                                        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        dialogWindow.setGravity(Gravity.CENTER)
                                    }
                                    dialog.show()
                                    return dialog
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns i into the missing view's resource name for the message.
            throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(i)))
        }
    }


    /**
     * Keeps i when it is in 1..6 and stores 0 otherwise, so (3, m) gives type 3 and (9, m) gives
     * type 0.
     */
    constructor(i: Int, marker: Int) : this(0) {

        if(i in 1..6){
            this.type=i
        }else{
            this.type=0
        }
    }


/**
 * Type 3 falls to the else branch and opens SettingActivity, while type 0 opens MainActivity.
 */
fun launchFromType( context: Context) {
    when (this.type) {
        0-> context.startActivity(Intent(context, MainActivity::class.java))
        1-> context.startActivity(Intent(context, SafeBoxActivity::class.java))
        else->context.startActivity(Intent(context, SettingActivity::class.java))

    }
}


}
