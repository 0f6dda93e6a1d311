/*
 * Stores file records in SQLite tables and builds layered Android view backgrounds from background
 * definitions, all on one class that keeps a single untyped `holder` chosen by the constructor.
 * Each instance method casts `holder` to the type it needs. The SQL methods need a
 * `DatabaseHelper`, `push`/`pop` need an `ArrayList`, and `createBackgroundDrawable` and the two
 * bind methods need an `ImageLoader`, so an instance must be built with the matching constructor
 * or those calls throw `ClassCastException`. The background path runs from `toBackgroundState`,
 * which evaluates expressions into comparable state snapshots, to `createBackgroundDrawable`,
 * which turns them into layers, to `setLayeredBackground`, which installs the result. The bind
 * methods cache the last states and extra layer in view tags and rebuild only when something
 * changed.
 */
package app.div.filemanager

import android.content.ContentValues
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.util.DisplayMetrics
import android.util.StateSet
import android.view.View

import androidx.core.content.ContextCompat

import app.database.DatabaseHelper

import app.dispatch.BlurFilter
import app.dispatch.DimensionUnit
import app.dispatch.DivAlignmentHorizontal
import app.dispatch.DivAlignmentVertical
import app.dispatch.DivBackground
import app.dispatch.DivImageScale
import app.dispatch.DivRadialGradientCenter
import app.dispatch.DivVariableBase
import app.dispatch.FixedCenter
import app.dispatch.FixedRadius
import app.dispatch.ImageBackground
import app.dispatch.LinearGradientBackground
import app.dispatch.NinePatchBackground
import app.dispatch.RadialGradientBackground
import app.dispatch.RelativeCenter
import app.dispatch.RelativeRadius
import app.dispatch.RelativeRadiusValue
import app.dispatch.RtlMirrorFilter
import app.dispatch.SeparatorOrientation
import app.dispatch.SeparatorStyle
import app.dispatch.SolidBackground

import binding.ActionBinder
import binding.BackgroundState
import binding.BaseBinder
import binding.BlurFilterState
import binding.FilterState
import binding.FixedCenterState
import binding.FixedRadiusState
import binding.ImageBackgroundCallback
import binding.ImageState
import binding.LinearGradientState
import binding.NinePatchCallback
import binding.NinePatchState
import binding.RadialGradientState
import binding.RelativeCenterState
import binding.RelativeRadiusState
import binding.RtlMirrorFilterState
import binding.ShapeUtils
import binding.SolidState

import com.file.manager.toolbox.spfiles.R

import drawables.GradientFixedRadius
import drawables.GradientRelativeRadius
import drawables.HorizontalAlignment
import drawables.ImageNinePatchDrawable
import drawables.LinearGradientDrawable
import drawables.RadialGradientDrawable
import drawables.RelativeRadiusType
import drawables.ScaleType
import drawables.ScalingDrawable
import drawables.VerticalAlignment

import expressions.ExpressionResolver

import extensions.ExpressionObservers

import files.FileData

import imageloading.ImageLoader

import pager.PagerListener
import pager.ScrollableViewPager

import reporting.InitReporter

import app.subscription.SubscriptionHolder

import widgets.BorderSupportView
import widgets.SeparatorView

import java.util.WeakHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.logging.Logger

/**
 * `holder` is read only through casts in the methods below, so the constructor used decides which
 * of them can run on an instance.
 */
class FileDatabaseStore(@JvmField var holder: Any?, @JvmField val kind: Int) : PagerListener {

    /**
     * Stack form: `holder` is an empty `ArrayList` with room for `capacity` items, the only form
     * that `push` and `pop` can use.
     */
    constructor(capacity: Int) : this(ArrayList<Any?>(capacity), 15)

    // The second argument is not used; the holder depends on the kind only
    constructor(kind: Int, unused: Int) : this(
        when (kind) {
            // Kind 1 gets an empty `Rect`, 10 a `WeakHashMap` and 16 no holder at all; every other
            // kind, for example 7, gets an empty `ConcurrentLinkedQueue`.
            1 -> Rect()
            10 -> WeakHashMap<Any, Any>()
            16 -> null
            else -> ConcurrentLinkedQueue<Any>()
        },
        kind
    )

    /**
     * Each wrapping constructor pairs its object with a fixed kind number, here 4 for a
     * `BaseBinder`.
     */
    constructor(baseBinder: BaseBinder) : this(baseBinder, 4)

    constructor(actionBinder: ActionBinder) : this(actionBinder, 3)

    /**
     * Kind 11 with a `DatabaseHelper` is the form every SQL method and the `helper` property
     * require.
     */
    constructor(dbHelper: DatabaseHelper) : this(dbHelper, 11)

    /**
     * `Logger.getLogger` returns the same logger for the same name, so two instances built with
     * one name share that logger.
     */
    constructor(name: String?) : this(Logger.getLogger(name), 13)

    constructor(scrollableViewPager: ScrollableViewPager) : this(scrollableViewPager, 5)

    /**
     * Kind 2 with an `ImageLoader` is the form `createBackgroundDrawable` and both bind methods
     * require, since they load image and nine-patch layers through it.
     */
    constructor(imageLoader: ImageLoader) : this(imageLoader, 2)

    /**
     * `holder` becomes the `Lazy` returned by `lazy(initReporter)`, not `initReporter` itself.
     */
    constructor(initReporter: InitReporter) : this(lazy(initReporter), 9)

    companion object {

        // Subscribes `callback` to each expression that `toBackgroundState` reads for the matching
        // background type, so a change to any of them lets the caller rebuild the background.
        // Every subscription goes into `subscriptions` so they can be released together.
        @JvmStatic
        fun observeBackgrounds(
            backgrounds: List<DivBackground?>?,
            resolver: ExpressionResolver,
            subscriptions: SubscriptionHolder,
            callback: (Any) -> Unit
        ) {
            // A null list subscribes nothing, and null items match no branch and are skipped; the
            // callback gets only the new value, not which field changed.
            if (backgrounds != null) {
                for (background in backgrounds) {
                    if (background is SolidBackground) {
                        subscriptions.addSubscription(background.value.color.observe(resolver, callback))
                    } else if (background is ImageBackground) {
                        val image = background.value
                        subscriptions.addSubscription(image.alpha.observe(resolver, callback))
                        subscriptions.addSubscription(image.imageUrl.observe(resolver, callback))
                        subscriptions.addSubscription(image.contentAlignmentHorizontal.observe(resolver, callback))
                        subscriptions.addSubscription(image.contentAlignmentVertical.observe(resolver, callback))
                        subscriptions.addSubscription(image.preloadRequired.observe(resolver, callback))
                        subscriptions.addSubscription(image.scale.observe(resolver, callback))
                        // Only blur filters carry an observable value, the radius; other filter
                        // types add no subscription.
                        val filters = image.filters
                        if (filters != null) {
                            for (filter in filters) {
                                if (filter is BlurFilter) {
                                    subscriptions.addSubscription(filter.value.radius.observe(resolver, callback))
                                }
                            }
                        }
                    } else if (background is LinearGradientBackground) {
                        val gradient = background.value
                        subscriptions.addSubscription(gradient.angle.observe(resolver, callback))
                        subscriptions.addSubscription(gradient.colors.observeAll(resolver, callback))
                    } else if (background is RadialGradientBackground) {
                        val gradient = background.value
                        subscriptions.addSubscription(gradient.colors.observeAll(resolver, callback))
                        // Both centers go through the shared helper, which handles the fixed and
                        // relative center forms.
                        ExpressionObservers.observeCenter(subscriptions, gradient.centerX, resolver, callback)
                        ExpressionObservers.observeCenter(subscriptions, gradient.centerY, resolver, callback)
                        val radius = gradient.radius
                        // A fixed radius depends on both its unit and its number, so both are
                        // watched; a relative radius has only its kind value.
                        if (radius is FixedRadius) {
                            val size = radius.value
                            subscriptions.addSubscription(size.unit.observe(resolver, callback))
                            subscriptions.addSubscription(size.value.observe(resolver, callback))
                        } else if (radius is RelativeRadius) {
                            subscriptions.addSubscription(radius.value.value.observe(resolver, callback))
                        }
                    } else if (background is NinePatchBackground) {
                        // Insets may be null here, in which case only the image URL is observed.
                        val ninePatch = background.value
                        subscriptions.addSubscription(ninePatch.imageUrl.observe(resolver, callback))
                        val insets = ninePatch.insets
                        if (insets != null) {
                            subscriptions.addSubscription(insets.left.observe(resolver, callback))
                            subscriptions.addSubscription(insets.top.observe(resolver, callback))
                            subscriptions.addSubscription(insets.right.observe(resolver, callback))
                            subscriptions.addSubscription(insets.bottom.observe(resolver, callback))
                        }
                    }
                }
            }
        }

        // A `BorderSupportView` draws its own border and gets the whole job. Any other view gets a
        // shadow only through elevation.
        @JvmStatic
        fun applyBorder(view: View, resolver: ExpressionResolver, border: DivVariableBase?) {
            if (view is BorderSupportView) {
                view.setBorder(view, resolver, border)
                return
            }
            // Elevation is the shadow dimension only when the border exists, is not constant or
            // null per `ShapeUtils`, evaluates `hasShadow` to true and defines no explicit shadow.
            // Every other case sets 0, which also clears an elevation left by an earlier bind.
            view.elevation = if (border != null && !ShapeUtils.isConstantOrNull(border) &&
                (border.hasShadow.evaluate(resolver) as Boolean) && border.shadow == null
            ) {
                view.resources.getDimension(R.dimen.div_shadow_elevation)
            } else {
                0.0f
            }
        }

        // Colors a separator and chooses its direction from the evaluated style.
        @JvmStatic
        fun applySeparatorStyle(view: SeparatorView, style: SeparatorStyle?, resolver: ExpressionResolver) {
            // Without a style the divider falls back to a fixed built-in color and a horizontal
            // line.
            if (style == null) {
                view.setDividerColor(335544320)
                view.setHorizontal(true)
            } else {
                view.setDividerColor((style.color.evaluate(resolver) as Number).toInt())
                // Any orientation other than `HORIZONTAL` makes the divider vertical.
                view.setHorizontal(style.orientation.evaluate(resolver) as SeparatorOrientation == SeparatorOrientation.HORIZONTAL)
            }
        }

        // Returns the extra layer the bind methods stored in the view tag. If the tag is missing
        // or holds something that is not a `Drawable`, the result is null.
        @JvmStatic
        fun getAdditionalLayer(view: View): Drawable? {
            return view.getTag(R.id.div_additional_background_layer_tag) as? Drawable
        }

        // Evaluates every expression of one background once and freezes the results into a state
        // object. The bind methods compare these states with the cached ones, so equal states mean
        // the view is not rebuilt. The `when` covers each `DivBackground` subtype, and a cast
        // throws if an expression yields an unexpected type.
        @JvmStatic
        fun toBackgroundState(background: DivBackground, metrics: DisplayMetrics, resolver: ExpressionResolver): BackgroundState {
            return when (background) {
                is LinearGradientBackground -> {
                    val angle = (background.value.angle.evaluate(resolver) as Number).toLong()
                    // Clamp the long value into the Int range
                    val angleHigh = angle shr 31
                    // `angle shr 31` is 0 for 0..2147483647 and -1 for negative values down to
                    // -2147483648, so those values fit and are kept. For example, 45 stays 45,
                    // while 3000000000 shifts to 1 and becomes `Int.MAX_VALUE`.
                    val angleInt = if (angleHigh != 0L && angleHigh != -1L) {
                        if (angle > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        angle.toInt()
                    }
                    val colors = background.value.colors.evaluateAll(resolver)
                    LinearGradientState(angleInt, colors)
                }
                is RadialGradientBackground -> {
                    // Centers are resolved to pixel or fraction values now, using the display
                    // metrics, so the state compares by value.
                    val centerX = toCenterState(background.value.centerX, metrics, resolver)
                    val gradient = background.value
                    val centerY = toCenterState(gradient.centerY, metrics, resolver)
                    val colors = gradient.colors.evaluateAll(resolver)
                    // A fixed radius is turned into pixels here; a relative radius keeps its enum
                    // value for `createBackgroundDrawable` to map to a drawable radius type.
                    val radiusState: com.bumptech.glide.e_2 = when (val radius = gradient.radius) {
                        is FixedRadius -> FixedRadiusState(ShapeUtils.fixedSizeToPx(radius.value, metrics, resolver))
                        is RelativeRadius -> RelativeRadiusState(radius.value.value.evaluate(resolver) as RelativeRadiusValue)
                    }
                    RadialGradientState(centerX, centerY, colors, radiusState)
                }
                is ImageBackground -> {
                    // Alpha is kept as the raw double; `createBackgroundDrawable` later scales it
                    // to 0..255.
                    val alpha = (background.value.alpha.evaluate(resolver) as Number).toDouble()
                    val image = background.value
                    val horizontalAlignment = image.contentAlignmentHorizontal.evaluate(resolver) as DivAlignmentHorizontal
                    val verticalAlignment = image.contentAlignmentVertical.evaluate(resolver) as DivAlignmentVertical
                    val imageUrl = image.imageUrl.evaluate(resolver) as Uri
                    val preloadRequired = image.preloadRequired.evaluate(resolver) as Boolean
                    val scale = image.scale.evaluate(resolver) as DivImageScale
                    // A null filter list stays null rather than becoming empty. A blur radius is
                    // clamped like the angle, so -5000000000 becomes `Int.MIN_VALUE`.
                    val filters = image.filters?.map { filter ->
                        val filterState: FilterState = when (filter) {
                            is BlurFilter -> {
                                val radius = (filter.value.radius.evaluate(resolver) as Number).toLong()
                                val radiusHigh = radius shr 31
                                val radiusInt = if (radiusHigh != 0L && radiusHigh != -1L) {
                                    if (radius > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                                } else {
                                    radius.toInt()
                                }
                                BlurFilterState(radiusInt, filter)
                            }
                            is RtlMirrorFilter -> RtlMirrorFilterState(filter)
                        }
                        filterState
                    }
                    // Fully opaque and without filters
                    val isOpaque = (image.alpha.evaluate(resolver) as Number).toDouble() == 1.0 &&
                        image.filters.isNullOrEmpty()
                    // `isOpaque` evaluates alpha a second time, so only an exact 1.0 with no
                    // filters counts; 0.999 does not.
                    ImageState(alpha, horizontalAlignment, verticalAlignment, imageUrl, preloadRequired, scale, filters, isOpaque)
                }
                is SolidBackground -> {
                    val color = (background.value.color.evaluate(resolver) as Number).toInt()
                    SolidState(color)
                }
                is NinePatchBackground -> {
                    val imageUrl = background.value.imageUrl.evaluate(resolver) as Uri
                    val ninePatch = background.value
                    // Each nine-patch inset is clamped to the `Int` range the same way as the
                    // angle before going into the `Rect`.
                    val left = (ninePatch.insets.left.evaluate(resolver) as Number).toLong()
                    val leftHigh = left shr 31
                    val leftInt = if (leftHigh != 0L && leftHigh != -1L) {
                        if (left > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        left.toInt()
                    }
                    val top = (ninePatch.insets.top.evaluate(resolver) as Number).toLong()
                    val topHigh = top shr 31
                    val topInt = if (topHigh != 0L && topHigh != -1L) {
                        if (top > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        top.toInt()
                    }
                    val right = (ninePatch.insets.right.evaluate(resolver) as Number).toLong()
                    val rightHigh = right shr 31
                    val rightInt = if (rightHigh != 0L && rightHigh != -1L) {
                        if (right > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        right.toInt()
                    }
                    val bottom = (ninePatch.insets.bottom.evaluate(resolver) as Number).toLong()
                    val bottomHigh = bottom shr 31
                    val bottomInt = if (bottomHigh != 0L && bottomHigh != -1L) {
                        if (bottom > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        bottom.toInt()
                    }
                    // The `Rect` holds the four inset widths in left, top, right, bottom order,
                    // not screen coordinates.
                    NinePatchState(imageUrl, Rect(leftInt, topInt, rightInt, bottomInt))
                }
            }
        }

        // A fixed center becomes a pixel position from its long value and unit through the display
        // metrics; a relative center stays a fraction.
        @JvmStatic
        fun toCenterState(center: DivRadialGradientCenter, metrics: DisplayMetrics, resolver: ExpressionResolver): com.bumptech.glide.d_2 {
            return when (center) {
                is FixedCenter -> {
                    val fixed = center.value
                    val position = ShapeUtils.dimensionToPx(
                        (fixed.value.evaluate(resolver) as Number).toLong(),
                        fixed.unit.evaluate(resolver) as DimensionUnit,
                        metrics
                    )
                    FixedCenterState(position)
                }
                is RelativeCenter -> {
                    // The fraction is narrowed from `Double` to `Float`, so 0.5 becomes 0.5f.
                    val position = (center.value.value.evaluate(resolver) as Number).toDouble().toFloat()
                    RelativeCenterState(position)
                }
            }
        }

        // Replaces the view background with a new `LayerDrawable` holding `drawable` at the
        // bottom, when it is present. If the old background is a layered one with a layer tagged
        // `native_animation_background`, a fresh copy of that drawable is added on top. A null
        // `drawable` with no animation layer still installs an empty `LayerDrawable`, not a null
        // background.
        @JvmStatic
        fun setLayeredBackground(view: View, drawable: Drawable?) {
            val layers = ArrayList<Drawable>()
            if (drawable != null) {
                layers.add(drawable)
            }
            val background = view.background
            val layerDrawable = background as? LayerDrawable
            // Keep the native animation layer on top if the old background had one
            val hasAnimationLayer: Boolean
            // The drawable resource id doubles as the layer id, and this lookup only works because
            // the block below set that id on the previous call.
            if (layerDrawable?.findDrawableByLayerId(R.drawable.native_animation_background) != null) {
                val animationLayer = ContextCompat.getDrawable(view.context, R.drawable.native_animation_background)
                if (animationLayer != null) {
                    layers.add(animationLayer)
                }
                hasAnimationLayer = true
            } else {
                hasAnimationLayer = false
            }
            view.background = LayerDrawable(layers.toTypedArray())
            // Re-tagging the top layer keeps the animation layer findable on the next call;
            // without it, the layer would be dropped at the next rebuild.
            if (hasAnimationLayer) {
                val newBackground = view.background as LayerDrawable
                newBackground.setId(
                    (view.background as LayerDrawable).numberOfLayers - 1,
                    R.drawable.native_animation_background
                )
            }
        }
    }

    /**
     * Rebuilds the view background only when the evaluated states or the extra layer differ from
     * those cached in view tags. This avoids reloading images on every bind. A null `backgrounds`
     * becomes an empty list, and with no extra layer, `createBackgroundDrawable` then yields null.
     */
    fun bindDefaultBackground(additionalLayer: Drawable?, view: View, context: BindingContext, backgrounds: List<DivBackground>?) {
        val metrics = view.resources.displayMetrics
        val resolver = context.expressionResolver
        val states: List<BackgroundState> = backgrounds?.map { toBackgroundState(it, metrics, resolver) } ?: emptyList()
        val oldStates = view.getTag(R.id.div_default_background_list_tag) as? List<*>
        val oldLayer = getAdditionalLayer(view)
        // The cached list is compared by list equality of the state objects; on the first bind the
        // tag is null, so it never equals a list and the background is built.
        if (oldStates != states || oldLayer != additionalLayer) {
            setLayeredBackground(view, createBackgroundDrawable(additionalLayer, view, context, states))
            view.setTag(R.id.div_default_background_list_tag, states)
            // Clearing the focused cache makes a later `bindFocusedBackground` see a change and
            // rebuild, instead of keeping a default-only drawable.
            view.setTag(R.id.div_focused_background_list_tag, null)
            view.setTag(R.id.div_additional_background_layer_tag, additionalLayer)
        }
    }

    /**
     * Builds a `StateListDrawable` that shows the focused layers when the view has focus and the
     * default layers otherwise. It uses the same change check as `bindDefaultBackground`, across
     * three cached tags.
     */
    fun bindFocusedBackground(
        view: View,
        context: BindingContext,
        additionalLayer: Drawable?,
        defaultBackgrounds: List<DivBackground>?,
        focusedBackgrounds: List<DivBackground>
    ) {
        val metrics = view.resources.displayMetrics
        val resolver = context.expressionResolver
        val defaultStates: List<BackgroundState> =
            defaultBackgrounds?.map { toBackgroundState(it, metrics, resolver) } ?: emptyList()
        val focusedStates = focusedBackgrounds.map { toBackgroundState(it, metrics, resolver) }
        val oldDefaultStates = view.getTag(R.id.div_default_background_list_tag) as? List<*>
        val oldFocusedStates = view.getTag(R.id.div_focused_background_list_tag) as? List<*>
        val oldLayer = getAdditionalLayer(view)
        if (oldDefaultStates != defaultStates || oldFocusedStates != focusedStates || oldLayer != additionalLayer) {
            // The focused entry must be added first: a `StateListDrawable` uses the first matching
            // entry, and `WILD_CARD` matches every state.
            val stateDrawable = StateListDrawable()
            stateDrawable.addState(
                intArrayOf(android.R.attr.state_focused),
                createBackgroundDrawable(additionalLayer, view, context, focusedStates)
            )
            // With null `defaultBackgrounds` and no extra layer, only the focused entry exists, so
            // an unfocused view shows nothing from this drawable.
            if (defaultBackgrounds != null || additionalLayer != null) {
                stateDrawable.addState(StateSet.WILD_CARD, createBackgroundDrawable(additionalLayer, view, context, defaultStates))
            }
            setLayeredBackground(view, stateDrawable)
            view.setTag(R.id.div_default_background_list_tag, defaultStates)
            view.setTag(R.id.div_focused_background_list_tag, focusedStates)
            view.setTag(R.id.div_additional_background_layer_tag, additionalLayer)
        }
    }

    /**
     * Deletes rows matching both path and size, with both values bound as SQL arguments; a path
     * with two different sizes keeps the other row.
     */
    fun deleteAllFileByPath(fileData: FileData) {
        val writableDatabase = (holder as DatabaseHelper).writableDatabase
        writableDatabase.execSQL(
            "delete from table_all_file where file_path = ? and file_size = ?",
            arrayOf<Any?>(fileData.filePath, fileData.fileSize)
        )
    }

    fun deleteRecentFileByPath(fileData: FileData) {
        val writableDatabase = (holder as DatabaseHelper).writableDatabase
        writableDatabase.execSQL(
            "delete from table_recent_file where file_path = ? and file_size = ?",
            arrayOf<Any?>(fileData.filePath, fileData.fileSize)
        )
    }

    /**
     * All deletes run in one transaction, matching by name and size rather than by path. An
     * exception is caught before `setTransactionSuccessful`, so `endTransaction` rolls back every
     * delete in the batch. An empty list commits an empty transaction.
     */
    fun deleteAllFiles(dataList: ArrayList<FileData>) {
        val writableDatabase = (holder as DatabaseHelper).writableDatabase
        try {
            writableDatabase.beginTransaction()
            for (item in dataList) {
                writableDatabase.delete(
                    "table_all_file", "file_name = ? AND file_size = ?",
                    arrayOf(item.fileName, item.fileSize.toString())
                )
            }
            writableDatabase.setTransactionSuccessful()
        } catch (e: Exception) {
        } finally {
            writableDatabase.endTransaction()
        }
    }

    /**
     * Same batch-delete pattern as `deleteAllFiles`, on `table_box`; one failure rolls back the
     * whole list.
     */
    fun deleteBoxFiles(dataList: ArrayList<FileData>) {
        val writableDatabase = (holder as DatabaseHelper).writableDatabase
        try {
            writableDatabase.beginTransaction()
            for (item in dataList) {
                writableDatabase.delete(
                    "table_box", "file_name = ? AND file_size = ?",
                    arrayOf(item.fileName, item.fileSize.toString())
                )
            }
            writableDatabase.setTransactionSuccessful()
        } catch (e: Exception) {
        } finally {
            writableDatabase.endTransaction()
        }
    }

    /**
     * Same batch-delete pattern, on `table_recent_file`; one failure rolls back the whole list.
     */
    fun deleteRecentFiles(dataList: ArrayList<FileData>) {
        val writableDatabase = (holder as DatabaseHelper).writableDatabase
        try {
            writableDatabase.beginTransaction()
            for (item in dataList) {
                writableDatabase.delete(
                    "table_recent_file", "file_name = ? AND file_size = ?",
                    arrayOf(item.fileName, item.fileSize.toString())
                )
            }
            writableDatabase.setTransactionSuccessful()
        } catch (e: Exception) {
        } finally {
            writableDatabase.endTransaction()
        }
    }

    /**
     * Returns rows newest first by `file_id`, filtered by type when one is given.
     */
    fun getAllFiles(fileType: String?): ArrayList<FileData> {
        val writableDatabase = (holder as DatabaseHelper).writableDatabase
        // Both null and "" select the unfiltered query, so `getAllFiles("")` returns every row.
        val cursor = if (fileType != null && fileType.length > 0) {
            writableDatabase.rawQuery(
                "select * from table_all_file where file_type = ? order by file_id desc",
                arrayOf(fileType)
            )
        } else {
            writableDatabase.rawQuery("select * from table_all_file order by file_id desc", null)
        }
        val list = ArrayList<FileData>()
        while (cursor.moveToNext()) {
            val typeIndex = cursor.getColumnIndex("file_type")
            val nameIndex = cursor.getColumnIndex("file_name")
            val sizeIndex = cursor.getColumnIndex("file_size")
            val dataIndex = cursor.getColumnIndex("file_data")
            val pathIndex = cursor.getColumnIndex("file_path")
            // Rows whose name, path or size column cannot be found are skipped rather than added
            // half-filled.
            if (nameIndex >= 0 && pathIndex >= 0 && sizeIndex >= 0) {
                val type = cursor.getString(typeIndex)
                val name = cursor.getString(nameIndex)
                val path = cursor.getString(pathIndex)
                val size = cursor.getLong(sizeIndex)
                val data = cursor.getLong(dataIndex)
                list.add(FileData(type, name, path, size, data))
            }
        }
        // The cursor is closed only after the loop, so the list is fully read before release.
        cursor.close()
        return list
    }

    /**
     * Reads the recent table newest first by `file_id` and adds each row's `time_stamp` through
     * the six-argument `FileData` form.
     */
    fun getRecentFiles(): ArrayList<FileData> {
        val writableDatabase = (holder as DatabaseHelper).writableDatabase
        val cursor = writableDatabase.rawQuery("select * from table_recent_file order by file_id desc", null)
        val list = ArrayList<FileData>()
        while (cursor.moveToNext()) {
            val typeIndex = cursor.getColumnIndex("file_type")
            val nameIndex = cursor.getColumnIndex("file_name")
            val sizeIndex = cursor.getColumnIndex("file_size")
            val dataIndex = cursor.getColumnIndex("file_data")
            val pathIndex = cursor.getColumnIndex("file_path")
            val timeIndex = cursor.getColumnIndex("time_stamp")
            if (nameIndex >= 0 && pathIndex >= 0 && sizeIndex >= 0) {
                val type = cursor.getString(typeIndex)
                val name = cursor.getString(nameIndex)
                val path = cursor.getString(pathIndex)
                val size = cursor.getLong(sizeIndex)
                val data = cursor.getLong(dataIndex)
                val timeStamp = cursor.getLong(timeIndex)
                list.add(FileData(type, name, path, size, data, timeStamp))
            }
        }
        cursor.close()
        return list
    }

    /**
     * Looks up a `table_box` row by name and size and returns the first usable match; with no
     * matching row, the result is null.
     */
    fun findBoxFile(fileSize: Long, fileName: String): FileData? {
        val writableDatabase = (holder as DatabaseHelper).writableDatabase
        var result: FileData? = null
        val cursor = writableDatabase.rawQuery(
            "select * from table_box where file_name = ? and file_size = ?",
            arrayOf(fileName, fileSize.toString())
        )
        while (cursor.moveToNext()) {
            val typeIndex = cursor.getColumnIndex("file_type")
            val nameIndex = cursor.getColumnIndex("file_name")
            val sizeIndex = cursor.getColumnIndex("file_size")
            val dataIndex = cursor.getColumnIndex("file_data")
            val pathIndex = cursor.getColumnIndex("file_path")
            if (nameIndex < 0 || pathIndex < 0 || sizeIndex < 0) {
                continue
            }
            val type = cursor.getString(typeIndex)
            val name = cursor.getString(nameIndex)
            val path = cursor.getString(pathIndex)
            val size = cursor.getLong(sizeIndex)
            val data = cursor.getLong(dataIndex)
            result = FileData(type, name, path, size, data)
            // The `break` stops at the first usable row, so duplicates beyond it are ignored.
            break
        }
        cursor.close()
        return result
    }

    /**
     * Reads the stored string for `key`, bound as an argument; with no matching row, the result is
     * null.
     */
    fun getValue(key: String): String? {
        val writableDatabase = (holder as DatabaseHelper).writableDatabase
        val cursor = writableDatabase.rawQuery(
            "SELECT key_value FROM key_value_table WHERE key_name = ?",
            arrayOf(key)
        )
        // The value of the last row wins; a row without the column resets it
        var value: String? = null
        while (cursor.moveToNext()) {
            val columnIndex = cursor.getColumnIndex("key_value")
            if (columnIndex == -1) {
                value = null
                continue
            }
            value = cursor.getString(columnIndex)
        }
        cursor.close()
        return value
    }

    /**
     * Inserts every record in one transaction. `insert` reports a failed row by returning -1
     * instead of throwing, so such a row is skipped while the others still commit. A thrown
     * exception rolls back the whole batch.
     */
    fun insertAllFiles(list: List<FileData>) {
        val writableDatabase = (holder as DatabaseHelper).writableDatabase
        try {
            writableDatabase.beginTransaction()
            for (item in list) {
                val values = ContentValues()
                values.put("file_type", item.fileType)
                values.put("file_name", item.fileName)
                values.put("file_size", item.fileSize)
                values.put("file_data", item.data)
                values.put("file_path", item.filePath)
                writableDatabase.insert("table_all_file", null, values)
            }
            writableDatabase.setTransactionSuccessful()
        } catch (e: Exception) {
        } finally {
            writableDatabase.endTransaction()
        }
    }

    /**
     * Returns the most recently pushed item and removes it. On an empty stack, `removeAt(-1)`
     * throws `IndexOutOfBoundsException`.
     */
    @Suppress("UNCHECKED_CAST")
    fun pop(): Any? {
        val stack = holder as ArrayList<Any?>
        return stack.removeAt(stack.size - 1)
    }

    /**
     * Appends to the end of the list, which `pop` treats as the top of the stack.
     */
    @Suppress("UNCHECKED_CAST")
    fun push(item: Any?) {
        (holder as ArrayList<Any?>).add(item)
    }

    /**
     * Turns the states into drawable layers in list order, so the first state draws at the bottom
     * and `additionalLayer` is placed above all of them. Image and nine-patch layers start empty
     * and are filled by their callbacks when loading finishes. Each load is registered on
     * `divView` against `view`. The result is null when there is nothing to draw.
     */
    fun createBackgroundDrawable(
        additionalLayer: Drawable?,
        view: View,
        context: BindingContext,
        states: List<BackgroundState>?
    ): LayerDrawable? {
        // Mutating first gives this layer its own state, so later changes to it do not affect
        // other drawables that share the same source.
        additionalLayer?.mutate()
        // Null states yield only the extra layer, or null without one; an empty list reaches the
        // loop and ends the same way.
        if (states == null) {
            return if (additionalLayer != null) LayerDrawable(arrayOf(additionalLayer)) else null
        }
        val layers = ArrayList<Drawable>()
        for (state in states) {
            // `holder` is cast for every state, even a solid color, so any non-empty list needs
            // the `ImageLoader` form.
            val imageLoader = holder as ImageLoader
            val layer: Drawable = when (state) {
                is ImageState -> {
                    val scalingDrawable = ScalingDrawable()
                    // Alpha is scaled and truncated, so 0.5 gives 127 (from 127.5) and 1.0 gives
                    // 255.
                    scalingDrawable.alpha = (state.alpha * 255).toInt()
                    // The mapping goes by enum ordinal: 0 is `FILL`, 2 is `FIT`, 3 is `STRETCH`,
                    // and any other ordinal, 1 included, is `NO_SCALE`. Reordering `DivImageScale`
                    // would silently change it.
                    scalingDrawable.scaleType = when (state.scale.ordinal) {
                        0 -> ScaleType.FILL
                        2 -> ScaleType.FIT
                        3 -> ScaleType.STRETCH
                        else -> ScaleType.NO_SCALE
                    }
                    // Ordinal 1 maps to `CENTER` and 2 to `RIGHT`; any other value, 0 included,
                    // falls back to `LEFT`. The same ordinal scheme maps the vertical alignment
                    // below.
                    scalingDrawable.horizontalAlignment = when (state.horizontalAlignment.ordinal) {
                        1 -> HorizontalAlignment.CENTER
                        2 -> HorizontalAlignment.RIGHT
                        else -> HorizontalAlignment.LEFT
                    }
                    scalingDrawable.verticalAlignment = when (state.verticalAlignment.ordinal) {
                        1 -> VerticalAlignment.CENTER
                        2 -> VerticalAlignment.BOTTOM
                        else -> VerticalAlignment.TOP
                    }
                    val imageUrl = state.imageUrl.toString()
                    val divView = context.divView
                    val reference = imageLoader.loadImage(
                        imageUrl,
                        ImageBackgroundCallback(view, context, state, scalingDrawable, divView)
                    )
                    // Registering the load reference ties the image request to this view on the
                    // `divView`.
                    context.divView.addLoadReference(reference, view)
                    scalingDrawable
                }
                is NinePatchState -> {
                    val divView = context.divView
                    val ninePatchDrawable = ImageNinePatchDrawable()
                    val imageUrl = state.imageUrl.toString()
                    val reference = imageLoader.loadImage(
                        imageUrl,
                        NinePatchCallback(divView, ninePatchDrawable, state, 0)
                    )
                    // The nine-patch load is registered the same way as the image load, on the
                    // `divView` against `view`.
                    divView.addLoadReference(reference, view)
                    ninePatchDrawable
                }
                is SolidState -> ColorDrawable(state.color)
                is LinearGradientState -> LinearGradientDrawable(state.angle.toFloat(), state.colors.toIntArray())
                is RadialGradientState -> {
                    val radius = state.radius
                    val drawableRadius: com.bumptech.glide.e_2 = if (radius is FixedRadiusState) {
                        GradientFixedRadius(radius.value)
                    } else if (radius is RelativeRadiusState) {
                        // Relative radius ordinals 0..3 map to the four corner and side kinds; any
                        // other ordinal throws `NoWhenBranchMatchedException`.
                        val type = when (radius.value.ordinal) {
                            0 -> RelativeRadiusType.NEAREST_CORNER
                            1 -> RelativeRadiusType.FARTHEST_CORNER
                            2 -> RelativeRadiusType.NEAREST_SIDE
                            3 -> RelativeRadiusType.FARTHEST_SIDE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        GradientRelativeRadius(type)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                    val centerX = state.centerX.F()
                    val centerY = state.centerY.F()
                    RadialGradientDrawable(drawableRadius, centerX, centerY, state.colors.toIntArray())
                }
            }
            // `mutate` returns the drawable itself, made mutable; the layer is added only when the
            // result is non-null.
            val mutated = layer.mutate()
            if (mutated != null) {
                layers.add(mutated)
            }
        }
        // The extra layer goes last, so it draws above every background layer.
        val allLayers = layers.toMutableList()
        if (additionalLayer != null) {
            allLayers.add(additionalLayer)
        }
        return if (allLayers.isNotEmpty()) LayerDrawable(allLayers.toTypedArray()) else null
    }

    /**
     * Writes with `replace`, which deletes any row clashing on a unique constraint before
     * inserting. An exception is caught, so a failed write returns normally and `getValue` keeps
     * returning the old value.
     */
    fun putValue(key: String, value: String) {
        val writableDatabase = (holder as DatabaseHelper).writableDatabase
        try {
            val values = ContentValues()
            values.put("key_name", key)
            values.put("key_value", value)
            writableDatabase.replace("key_value_table", null, values)
        } catch (e: Exception) {
        }
    }

    /**
     * Exposes the database helper; reading it on a non-database instance throws
     * `ClassCastException`.
     */
    val helper: DatabaseHelper
        get() = holder as DatabaseHelper

    // List forms of the deletes and the insert above, for callers that hold any collection.
    fun deleteAllFileRecords(list: Collection<*>) = deleteAllFiles(ArrayList(list.filterIsInstance<FileData>()))

    /**
     * Elements that are not `FileData` are dropped before the batch delete, so a mixed collection
     * removes only its file records.
     */
    fun deleteRecentFileRecords(list: Collection<*>) = deleteRecentFiles(ArrayList(list.filterIsInstance<FileData>()))

    fun deleteBoxFileRecords(list: Collection<*>) = deleteBoxFiles(ArrayList(list.filterIsInstance<FileData>()))

    /**
     * Java callers see this overload as `insertAnyFiles`; Kotlin callers with a `List<FileData>`
     * get the more specific typed overload.
     */
    @JvmName("insertAnyFiles")
    fun insertAllFiles(list: Collection<*>) = insertAllFiles(list.filterIsInstance<FileData>())

    /** Records an opened file in table_recent_file, stamped with the current time. */
    fun insertRecentFile(fileData: FileData) {
        // `replace` inserts the row, and when a unique constraint in the table is hit, it removes
        // the conflicting row first. This call has no transaction or catch of its own.
        val values = ContentValues()
        values.put("file_type", fileData.type)
        values.put("file_name", fileData.name)
        values.put("file_size", fileData.size)
        values.put("file_data", fileData.date)
        // Stores epoch milliseconds, which `getRecentFiles` reads back from `time_stamp`, although
        // it orders rows by `file_id`.
        values.put("time_stamp", System.currentTimeMillis())
        values.put("file_path", fileData.path)
        (holder as DatabaseHelper).writableDatabase.replace("table_recent_file", null, values)
    }
}
