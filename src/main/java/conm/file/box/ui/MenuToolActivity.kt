/*
 * Shows a full-screen menu in which the four ToolOptionItem views and one ImageView each get a
 * MenuClickListener with its own code, and shrinks the menu away on exit. onCreate must run first.
 * It builds the d_2 binding by hand, derives scaleXFactor and scaleYFactor from the screen size,
 * and sets the gradient and the global layout listener. Back, or a direct call to
 * startExitAnimation, then moves binding.a() toward the screen point given in the location_x and
 * location_y extras while it shrinks and fades. Five animators run as one set, and exitStarted
 * limits this to a single run.
 */
package conm.file.box.ui

import androidx.viewbinding.ViewBindings
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import utils.ActivityUtils

import com.file.manager.toolbox.spfiles.R
import com.google.android.material.datepicker.d_2

import conm.file.box.ui.custom.ToolOptionItem

import support.GlobalLayoutDispatcher

import action.MenuClickListener
import action.MenuUpdateListener

import app.eventbus.SubscriberActivity

import app.installation.VersatileHolder

import app.shape.GradientDirection

import fileutil.FormatUtils

class MenuToolActivity : SubscriberActivity() {

    /**
     * Set once the exit animation begins, so a second back press or call cannot start a second
     * animation set over the running one.
     */
    var exitStarted = false

    lateinit var binding: d_2

    /**
     * The result is the location_x extra minus the current on-screen x of binding.a(). For
     * example, an extra of 500 and a view at x 0 give 500. A missing extra counts as 0.
     */
    fun getStartOffsetX(): Float {
        return intent.getIntExtra("location_x", 0).toFloat() - IntArray(2).apply {
            binding.a().getLocationOnScreen(
                this
            )
        }[0]
    }

    /**
     * Same as getStartOffsetX but for the y axis, using the location_y extra.
     */
    fun getStartOffsetY(): Float {
        return intent.getIntExtra("location_y", 0).toFloat() - IntArray(2).apply {
            binding.a().getLocationOnScreen(
                this
            )
        }[1]
    }

    companion object {
        /**
         * All five animators start together. The 350 ms set on the AnimatorSet is applied to every
         * child, so they also end together.
         */
        @JvmStatic
        fun playTogether(
            moveX: ValueAnimator,
            moveY: ValueAnimator,
            scaleX: ValueAnimator,
            scaleY: ValueAnimator,
            alpha: ValueAnimator
        ) {
            val animatorSet = AnimatorSet()
            animatorSet.play(moveX)
                .with(moveY)
                .with(scaleX)
                .with(scaleY)
                .with(alpha)
            animatorSet.duration = 350
            animatorSet.start()
        }
    }

    /**
     * How many times larger the screen-based size is than dpToPx(42f). Both are zero until
     * onCreate fills them in.
     */
    var scaleXFactor: Float = 0f
    var scaleYFactor: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and before any view is inflated, or it
        // would not apply to them.
        setTheme(R.style.AppThemeNoAnimation)
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_menu_tool, null, false)
        // Look up every required child view; the id of the first missing one is reported
        var missingId = R.id.container_navi
        var inflated: d_2? = null
        val containerNavi = ViewBindings.findChildViewById(view, R.id.container_navi) as FrameLayout?
        if (containerNavi != null) {
            missingId = R.id.item_big_files
            val itemBigFiles = ViewBindings.findChildViewById(view, R.id.item_big_files) as ToolOptionItem?
            if (itemBigFiles != null) {
                missingId = R.id.item_duplicate_finder
                val itemDuplicateFinder = ViewBindings.findChildViewById(view, R.id.item_duplicate_finder) as ToolOptionItem?
                if (itemDuplicateFinder != null) {
                    missingId = R.id.item_safe_box
                    val itemSafeBox = ViewBindings.findChildViewById(view, R.id.item_safe_box) as ToolOptionItem?
                    if (itemSafeBox != null) {
                        missingId = R.id.item_similar_photos
                        val itemSimilarPhotos = ViewBindings.findChildViewById(view, R.id.item_similar_photos) as ToolOptionItem?
                        if (itemSimilarPhotos != null) {
                            missingId = R.id.iv_back
                            val ivBack = ViewBindings.findChildViewById(view, R.id.iv_back) as ImageView?
                            if (ivBack != null) {
                                val root = view as ConstraintLayout
                                inflated = d_2(
                                    root, containerNavi, itemBigFiles, itemDuplicateFinder,
                                    itemSafeBox, itemSimilarPhotos, ivBack, root, 4
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null. missingId then still holds the id that
        // failed.
        if (inflated == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = inflated
        setContentView(binding.a())
        ActivityUtils.setupNavigationContainer(this, binding.c as FrameLayout)
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val widthFactor = screenWidth.toFloat()
        // Integer division happens before the conversion, so a height of 2401 gives 800.
        val heightFactor = (screenHeight / 3).toFloat()
        // For example, a width of 1080 with dpToPx(42f) returning 126 gives about 8.57. The exit
        // animation then scales X down to 1/8.57, about 0.117.
        scaleXFactor = widthFactor / FormatUtils.dpToPx(42f).toFloat()
        scaleYFactor =
            heightFactor / FormatUtils.dpToPx(42f).toFloat()


        VersatileHolder.forView(binding.a()).setGradientColors(listOf("#DEF1EF", "#F2E9E0").toTypedArray(), GradientDirection.TOP)

        binding.a().viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutDispatcher(this, 4))


        (binding.h as ImageView).setOnClickListener(MenuClickListener(this, 0))

        (binding.g as ToolOptionItem).setOnClickListener(MenuClickListener(this, 1))
        (binding.d as ToolOptionItem).setOnClickListener(MenuClickListener(this, 2))
        (binding.f as ToolOptionItem).setOnClickListener(MenuClickListener(this, 3))
        (binding.e as ToolOptionItem).setOnClickListener(MenuClickListener(this, 4))
    }

    /**
     * Builds a float animator from start to end and attaches MenuUpdateListener code 2 to it. If
     * updatePivot is true, pivotX of binding.a() is first set to the start value as passed.
     */
    fun createScaleXAnimator(
        start: Float,
        end: Float,
        updatePivot: Boolean
    ): ValueAnimator {
        if (updatePivot) binding.a().pivotX = start
        return ValueAnimator.ofFloat(start, end)
            .apply { addUpdateListener(
                MenuUpdateListener(this@MenuToolActivity, 2)
            ) }
    }

    /**
     * Mirrors createScaleXAnimator for the Y axis, setting pivotY and using MenuUpdateListener
     * code 0.
     */
    fun createScaleYAnimator(
        start: Float,
        end: Float,
        updatePivot: Boolean
    ): ValueAnimator {
        if (updatePivot) binding.a().pivotY = start
        return ValueAnimator.ofFloat(start, end)
            .apply { addUpdateListener(
                MenuUpdateListener(this@MenuToolActivity, 0)
            ) }
    }

    /**
     * Back starts the exit animation, which finishes the activity at its end; other keys go on to
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        startExitAnimation()
        return true
    }

    fun startExitAnimation() {
        // Guarded so that only the first call builds and starts animators. Later calls do nothing.
        if (!exitStarted) {
            exitStarted = true
            val offsetX = getStartOffsetX()
            val offsetY = getStartOffsetY()
            // Both moves add the offsets to the current position, so the view travels by the gap
            // between itself and the point taken from the intent.
            val moveX =
                ValueAnimator.ofFloat(binding.a().x, binding.a().x + offsetX)
                    .apply { addUpdateListener(
                        MenuUpdateListener(this@MenuToolActivity, 3)
                    ) }
            val moveY =
                ValueAnimator.ofFloat(binding.a().y, binding.a().y + offsetY)
                    .apply { addUpdateListener(
                        MenuUpdateListener(this@MenuToolActivity, 4)
                    ) }
            // Starts at full size and ends at the reciprocal of the factor from onCreate.
            val scaleX = createScaleXAnimator(1f, 1f / scaleXFactor, true)
            val scaleY = createScaleYAnimator(1f, 1f / scaleYFactor, true)
            val alpha =
                ValueAnimator.ofFloat(1f, 0.5f)
                    .apply { addUpdateListener(
                        MenuUpdateListener(this@MenuToolActivity, 1)
                    ) }
            // The end listener sits on moveY alone, so its action fires once rather than once per
            // animator. Because all five share the set's duration, moveY ends with the rest.
            moveY.addListener(
                androidx.appcompat.widget.AnimatorEndDispatcher(
                    this@MenuToolActivity, 11
                )
            )
            playTogether(moveX, moveY, scaleX, scaleY, alpha)
        }
    }
}
