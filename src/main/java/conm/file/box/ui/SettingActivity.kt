/*
 * Shows the settings screen. onCreate binds the layout's views by id, rounds and colours the
 * content and icon containers, and writes the app version into a text view. It gives five rows a
 * SettingClickListener, each with its own index from 0 to 4. The coroutine scope is cancelled when
 * the activity is destroyed.
 */
package conm.file.box.ui

import androidx.viewbinding.ViewBindings
import app.filebox.action.MiscUtils
import app.filebox.action.SettingClickListener
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.eventbus.SubscriberActivity
import layouts.DuplicateFileBinding
import com.file.manager.toolbox.spfiles.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.installation.VersatileHolder
import utils.ActivityUtils

class SettingActivity : SubscriberActivity() {

    lateinit var binding: DuplicateFileBinding
    val scope = MainScope()

    companion object {
        @JvmField
        val launcher = MiscUtils(2, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
        // Typed Nothing so each elvis branch yields the non-null view, and the exception message
        // names the resource id that could not be found.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        val containerContent = ViewBindings.findChildViewById(view, R.id.container_content) as LinearLayout?
            ?: missingView(R.id.container_content)
        val containerIcon = ViewBindings.findChildViewById(view, R.id.container_icon) as FrameLayout? ?: missingView(R.id.container_icon)
        val containerNavi = ViewBindings.findChildViewById(view, R.id.container_navi) as FrameLayout? ?: missingView(R.id.container_navi)
        val ivBack = ViewBindings.findChildViewById(view, R.id.iv_back) as ImageView? ?: missingView(R.id.iv_back)
        val root = view as ConstraintLayout
        val tvClearCache = ViewBindings.findChildViewById(view, R.id.tv_clear_cache) as TextView? ?: missingView(R.id.tv_clear_cache)
        val tvFeedBack = ViewBindings.findChildViewById(view, R.id.tv_feed_back) as TextView? ?: missingView(R.id.tv_feed_back)
        val tvPrivacy = ViewBindings.findChildViewById(view, R.id.tv_privacy) as TextView? ?: missingView(R.id.tv_privacy)
        val tvTerms = ViewBindings.findChildViewById(view, R.id.tv_terms) as TextView? ?: missingView(R.id.tv_terms)
        val tvVersion = ViewBindings.findChildViewById(view, R.id.tv_version) as TextView? ?: missingView(R.id.tv_version)
        // Arguments follow the constructor's order. root is passed twice, as the binding's root
        // and again in a later slot.
        binding = DuplicateFileBinding(
            root, containerContent, containerIcon, containerNavi, ivBack, root, tvClearCache,
            tvFeedBack, tvPrivacy, tvTerms, tvVersion, 2
        )
        setContentView(binding.root)

        // Each cast assumes the binding field still holds the view bound above, and it throws
        // ClassCastException otherwise.
        ActivityUtils.fitStatusAndNavigationBar(this, binding.containerNavi as FrameLayout)
        VersatileHolder.forView(binding.containerContent as LinearLayout).apply {
            setCornerRadii(floatArrayOf(20f, 20f, 0f, 0f))
            setBackgroundColorRes(R.color.white)
        }
        // The icon container gets a uniform radius of 50 and a one-dp stroke drawn in the hex
        // colour given.
        VersatileHolder.forView(binding.containerIcon as FrameLayout).apply {
            setCornerRadius(50f)
            setStrokeWidthOneDp()
            setStrokeColor("#FFBE14")
            setBackgroundColorRes(R.color.white)
        }
        // A missing package or a null versionName both end in the catch, since the !! throws
        // NullPointerException. The label then reads just "V".
        val versionName: String = try {
            packageManager.getPackageInfo(packageName, 0).versionName!!
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        (binding.tvVersion as TextView).text = "V" + versionName

        // 设置点击事件
        (binding.ivBack as ImageView).setOnClickListener(SettingClickListener(this, 0))
        (binding.tvFeedBack as TextView).setOnClickListener(SettingClickListener(this, 1))
        (binding.tvClearCache as TextView).setOnClickListener(SettingClickListener(this, 2))
        (binding.tvPrivacy as TextView).setOnClickListener(SettingClickListener(this, 3))
        (binding.tvTerms as TextView).setOnClickListener(SettingClickListener(this, 4))
    }

    /**
     * super.onDestroy runs before the scope is cancelled, and any coroutine still running on the
     * scope is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
