/*
 * Keeps the application context for code with no Context of its own, and colours the system bars
 * of a screen. Every bar helper comes down to fitStatusBar, or fitStatusBar followed by navigation
 * bar colouring.
 */
package utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat

/** The app context and the system-bar helpers of the screens. */
object ActivityUtils {
    /** The application context, set by MyApplication. */
    lateinit var appContext: Context

    /** Colours the status bar like [titleBar] (white when it has no plain colour), with dark icons. */
    fun fitStatusBar(activity: Activity, titleBar: View) {
        val window = activity.window
        // A background that is not a plain ColorDrawable, such as a gradient or null, falls back
        // to white.
        window.statusBarColor = (titleBar.background as? ColorDrawable)?.color ?: Color.WHITE
        // Light status bars make the system draw dark icons, so they stay readable on the light
        // colour.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** As [fitStatusBar], and a white navigation bar with dark buttons. */
    fun fitStatusAndNavigationBar(activity: Activity, titleBar: View) {
        // The status bar is coloured first, then the navigation bar.
        fitStatusBar(activity, titleBar)
        val window = activity.window
        window.navigationBarColor = Color.WHITE
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
    }

    /**
     * Despite its name, this only colours the status bar and changes no padding. The same is true
     * of applyTopInset, setupNaviBar and addStatusBarMargin.
     */
    fun fitStatusBarPadding(activity: Activity, titleBar: View) = fitStatusBar(activity, titleBar)

    fun applyTopInset(activity: Activity, titleBar: View) = fitStatusBar(activity, titleBar)

    fun setupNaviBar(activity: Activity, titleBar: View) = fitStatusBar(activity, titleBar)

    /**
     * This one, like setupNavigationContainer, colours both bars.
     */
    fun setupNavigationBar(activity: Activity, titleBar: View) = fitStatusAndNavigationBar(activity, titleBar)

    fun addStatusBarMargin(activity: Activity, titleBar: View) = fitStatusBar(activity, titleBar)

    fun setupNavigationContainer(activity: Activity, titleBar: View) = fitStatusAndNavigationBar(activity, titleBar)
}
