/*
 * Inflates a layout with a back button, a title label and a WebView, and wraps them in a
 * GridItemBinding built by hand. It then makes the status bar white with dark icons and loads the
 * URL and title passed in the launching intent, with a missing extra becoming an empty string.
 */
package conm.file.box.ui

import androidx.viewbinding.ViewBindings
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.eventbus.SubscriberActivity
import binding.GridItemBinding
import com.file.manager.toolbox.spfiles.R
import androidx.core.view.WindowCompat

/**
 * Shows a web page under a title bar.
 */
class BrowseActivity : SubscriberActivity() {

    private lateinit var binding: GridItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_web, null, false)

        // Reports a view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each lookup throws a NullPointerException naming the resource when the layout lacks that
        // ID.
        val backView = ViewBindings.findChildViewById(view, R.id.back_view) as AppCompatImageView?
            ?: missingView(R.id.back_view)
        val titleLabel = ViewBindings.findChildViewById(view, R.id.title_label) as AppCompatTextView?
            ?: missingView(R.id.title_label)
        val webView = ViewBindings.findChildViewById(view, R.id.web_view) as WebView?
            ?: missingView(R.id.web_view)
        // Built with kind 17; the when below casts the root to LinearLayout for every kind.
        binding = GridItemBinding(17, view as LinearLayout, backView, titleLabel, webView)
        setContentView(binding.root as LinearLayout)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        (binding.webView as WebView).setBackgroundColor(getColor(R.color.white))

        // Dark status bar icons on the light background
        val rootView = when (binding.kind) {
            17 -> binding.root as LinearLayout
            else -> binding.root as LinearLayout
        }
        // Setting isAppearanceLightStatusBars to true gives dark status bar icons, so they stay
        // visible on the white status bar.
        val controller = WindowCompat.getInsetsController(window, rootView)
        controller?.isAppearanceLightStatusBars = true

        // A null intent or an absent extra both yield an empty string here.
        val tabTitle = intent?.getStringExtra("EXTRA_KEY_TITLE") ?: ""
        val tabAddress = intent?.getStringExtra("EXTRA_KEY_URL")   ?: ""
        (binding.webView as WebView).loadUrl(tabAddress)
        (binding.titleLabel as AppCompatTextView).text = tabTitle
        (binding.backView as AppCompatImageView).setOnClickListener(
            com.applovin.mediation.nativeAds.ClickDispatcher(this, 14)
        )
    }
}
