/*
 * Stateless helpers for colors, tints and Glide image loading, with one lazily built ArgbEvaluator
 * as the only shared state. loadImage turns an ImageObj into a list of Bitmap transformations,
 * picks GIF or bitmap decoding, chooses the model from the src code and loads it into an
 * ImageView. getBitmapFlow and getPaletteFlow each turn a one-shot callback into a callbackFlow
 * that emits once and closes, and getPaletteFlowByUrl chains them. setSelfBgAndPhotoByUrl runs
 * that chain on an IO coroutine, builds a two-color gradient from the two most populous swatches,
 * then sets it and loads a circular avatar on the main thread.
 */
package app.utils

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.palette.graphics.Palette
import app.aliyun.oss.FileDownloader
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.obj.ImageObj
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DrawableUtils {

    /**
     * Tag used for the DebugLogger call in loadImage.
     */
    private val TAG = "DrawableUtils"

    /**
     * The evaluator is only created on the first evaluateColor call, and Kotlin's default lazy is
     * synchronized, so every thread shares one instance.
     */
    private val evaluatorLazy = lazy { ArgbEvaluator() }

    private val evaluator: ArgbEvaluator
        get() = evaluatorLazy.value


    /**
     * Adapts Glide's RequestListener to a Bitmap callback: a GIF passes its first frame, while any
     * other resource type or a failed load passes null. Both callbacks return false, so Glide
     * still updates the target as usual.
     */
    private fun <T> RequestBuilder<T>.withListener(listener: (Bitmap?) -> Unit): RequestBuilder<T> {
        return this.listener(object : RequestListener<T> {
            override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                when (resource) {
                    is Bitmap -> listener(resource)
                    is GifDrawable -> listener(resource.firstFrame)
                    else -> listener(null)
                }
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
                listener(null)
                return false
            }
        })
    }

    /**
     * Progress 0 returns startColor and 1 returns endColor; the cast is needed because evaluate
     * returns Any.
     */
    fun evaluateColor(startColor: Int, endColor: Int, progress: Float): Int {
        val color = evaluator.evaluate(progress, startColor, endColor)
        return color as Int
    }

    /**
     * A ColorStateList uses the first state set that matches, so selected beats pressed and
     * pressed beats disabled. The negative attribute matches views that are not enabled, and the
     * empty set at the end matches any state, so normalColor is the fallback.
     */
    fun createColorStateList(selectedColor: Int, pressedColor: Int, disableColor: Int, normalColor: Int): ColorStateList {
        val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
        )

        val colors = intArrayOf(
                selectedColor,
                pressedColor,
                disableColor,
                normalColor
        )

        return ColorStateList(states, colors)
    }

    /**
     * Uses the same first-match order without a disabled entry, so a view that is both selected
     * and pressed shows the selected color.
     */
    fun createTintedDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes normalColorRes: Int, @ColorRes selectedColorRes: Int, @ColorRes pressedColorRes: Int): Drawable? {
        val colorIntArray = IntArray(3)
        val normalColor = context.getColor(normalColorRes)
        colorIntArray[0] = context.getColor(selectedColorRes)
        colorIntArray[1] = context.getColor(pressedColorRes)
        colorIntArray[2] = normalColor
        val stateArray = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf())
        // Mutating first keeps the tint from reaching other drawables loaded from the same
        // resource, which share its constant state.
        val drawable = androidx.core.content.ContextCompat.getDrawable(context, drawableRes)
                ?.mutate()
        drawable ?: return null
        // The wrapped result is not used; the tint goes onto the mutated drawable itself
        androidx.core.graphics.drawable.DrawableCompat.wrap(drawable)
        val colorStateList = ColorStateList(stateArray, colorIntArray)
        androidx.core.graphics.drawable.DrawableCompat.setTintList(drawable, colorStateList)
        return drawable
    }

    fun loadImage(view: ImageView, imageObj: ImageObj) {
        // Glide.with rejects a destroyed Activity, so the load is skipped instead.
        if (view.context is Activity && (view.context as Activity).isDestroyed) {
            return
        }

        DebugLogger.logInfo(TAG, " loadImage = ${imageObj.src} path = ${imageObj.path}")

        // Transformations run in the order they are added: circle crop, or scale and then rounded
        // corners, with blur always last.
        val options = mutableListOf<Transformation<Bitmap>>()
        // 添加缩放类型
        if (imageObj.type == 2) {
            // Type 2 gives a bordered circle and type 1 gives scaling and corners; any other type
            // adds no shape transformation.
            val texture = CropCircleWithBorderTransformation(imageObj.borderWith, imageObj.borderColor)
            options.add(texture)
        } else if (imageObj.type == 1) {
            val scaleTransformation = when (imageObj.optionScaleType) {
                1 -> CenterCrop()
                2 -> CenterInside()
                3 -> FitCenter()
                -1 -> null
                else -> null
            }
            scaleTransformation?.let { options.add(it) }
            if (imageObj.optionRoundedCorners > 0) {
                val rounded = RoundedCornersTransformation(imageObj.optionRoundedCorners, 0)
                options.add(rounded)
            }
        }
        // 添加模糊类型
        if (imageObj.optionBlur) {
            val blur = BlurTransformation(imageObj.optionBlurRadius)
            options.add(blur)
        }
        // Falls back to plain options when no transformation was collected.
        val completeOptions = if (options.size > 0) RequestOptions().transforms(*options.toTypedArray()) else RequestOptions()
        if (imageObj.optionPlaceholder != -1) {
            // RequestOptions setters change the instance in place, so the returned value can be
            // ignored here and below.
            completeOptions.placeholder(imageObj.optionPlaceholder)
        }
        completeOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // The signature joins the cache key, so the same source with a new signature is fetched
        // again instead of read from cache.
        imageObj.uniqueSignature?.let {
            completeOptions.signature(ObjectKey(it))
        }
        val requestManager = Glide.with(view.context)
        var path = imageObj.path
        // For a resource, the file name is read from its TypedValue and cut at the first slash,
        // for example "res/drawable/a.gif" becomes "/drawable/a.gif". The local path only feeds
        // the GIF check below; the src branches load from the ImageObj fields.
        if (imageObj.resourceId != 0) {
            val typedValue = TypedValue()
            view.context.resources.getValue(imageObj.resourceId, typedValue, true)
            path = typedValue.string.toString()
            path = path.substring(path.indexOf("/"))
        }
        // optionLoadGif forces GIF decoding; otherwise optionAutoGif picks GIF when the path ends
        // in ".gif" in any letter case, and bitmap decoding is the default.
        var requestBuilder = if (imageObj.optionLoadGif) {
            requestManager.asGif()
        } else {
            if (imageObj.optionAutoGif && !TextUtils.isEmpty(path)) {
                if (path.lowercase(Locale.getDefault()).endsWith(".gif")) {
                    requestManager.asGif()
                } else {
                    requestManager.asBitmap()
                }
            } else {
                requestManager.asBitmap()
            }
        }
        // The src code picks the model handed to Glide: 1 the object's URL from FileDownloader, 2 the
        // resource id, 3 a File, 4 Base64 bytes decoded with NO_WRAP, 5 the raw path string; any
        // other value leaves the builder with no model.
        when (imageObj.src) {
            1 -> {
                requestBuilder = requestBuilder.load(FileDownloader.getFullUrl(imageObj.path))
            }
            2 -> {
                requestBuilder = requestBuilder.load(imageObj.resourceId)
            }
            3 -> {
                requestBuilder = requestBuilder.load(File(imageObj.path))
            }
            4 -> {
                requestBuilder = requestBuilder.load(Base64.decode(imageObj.path, Base64.NO_WRAP))
            }
            5 -> {
                requestBuilder = requestBuilder.load(imageObj.path)
            }
        }
        // The listener is attached after the model and before the options are applied.
        imageObj.optionOnLoadListener?.let {
            requestBuilder = requestBuilder.withListener(it)
        }
        // into starts the request bound to the view; Glide cancels any earlier request on the same
        // view.
        requestBuilder.apply(completeOptions).into(view)
    }

    /**
     * Loads through the application context, so the request is not tied to a screen's lifecycle.
     * It emits exactly one value and then closes, and timeOut is in milliseconds.
     */
    fun getBitmapFlow(url: String, gender: String, timeOut: Int = 3000, roundedCorners: Boolean = false): Flow<Bitmap?> = callbackFlow {
        val optionRoundedCornersOptions = mutableListOf<Transformation<Bitmap>>()
        if (roundedCorners) {
            // Despite the parameter name, the bitmap is cropped to a circle with a 1-pixel border
            // in color -1.
            val rounded = CropCircleWithBorderTransformation(1, -1)
            optionRoundedCornersOptions.add(rounded)
        }
        val options = if (optionRoundedCornersOptions.size > 0) RequestOptions().transforms(*optionRoundedCornersOptions.toTypedArray()) else RequestOptions()
        Glide.with(BottleApplication.application).asBitmap().load(url).timeout(timeOut).placeholder(ImageObj.getPlaceholder(gender)).apply(options).into(object : CustomTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                // On failure, the bitmap of the drawable Glide supplies is sent if it is a
                // BitmapDrawable; otherwise null is sent.
                if (errorDrawable is BitmapDrawable) {
                    trySend(errorDrawable.bitmap)
                } else {
                    trySend(null)
                }
                // Closing after the single value lets first() in callers finish.
                close()
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                trySend(resource)
                close()
            }

            // Nothing to release, since no view holds the bitmap.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        // Suspends until close is called or the collector cancels.
        awaitClose()
    }

    fun getPaletteFlow(bitmap: Bitmap): Flow<Palette?> = callbackFlow {
        // Limits the palette to at most 16 colors; generate works asynchronously and hands its
        // result to the lambda.
        Palette.from(bitmap)
                .maximumColorCount(16)
                .generate {
                    trySend(it)
                    close()
                }
        awaitClose()
    }

    /**
     * A null bitmap becomes a null palette, and any exception in the chain is printed and turned
     * into a single null, so collectors always get one value.
     */
    fun getPaletteFlowByUrl(url: String, gender: String, timeOut: Int = 3000): Flow<Palette?> =
        getBitmapFlow(url, gender, timeOut)
            .flatMapLatest {
                if (it == null) {
                    flowOf(null)
                } else {
                    getPaletteFlow(it)
                }
            }
            .catch {
                it.printStackTrace()
                emit(null)
            }

    fun setSelfBgAndPhotoByUrl(scope: CoroutineScope, headImageView: AppCompatImageView, bgView: View, objectName: String, gender: String, isCircle: Boolean) {
        scope.launch(Dispatchers.IO) {
            val url = FileDownloader.getFullUrl(objectName)
            // first() takes the single emission and cancels the flow.
            val palette = getPaletteFlowByUrl(url, gender).first()
            // Swatches with color 0 and population 0 act as sentinels that any real swatch
            // replaces; with no palette or no swatches, both gradient colors stay 0.
            var firstSwatch = Palette.Swatch(0, 0)
            var secondSwatch = Palette.Swatch(0, 0)
            palette?.swatches?.forEach {
                when {
                    // A single pass keeps the two largest populations: for 50, 30, 80 it holds 50
                    // then 50 and 30, and at 80 it moves 50 to second.
                    it.population > firstSwatch.population -> {
                        secondSwatch = firstSwatch
                        firstSwatch = it
                    }
                    it.population > secondSwatch.population -> {
                        secondSwatch = it
                    }
                }
            }
            // On a 1600-pixel screen, the height is 1000 for the circle and 416 otherwise.
            val bgHeight = if (isCircle) (ScreenUtils.getScreenHeight() / 1.6f).toInt() else (ScreenUtils.getScreenHeight() * 0.26).toInt()
            val gradientDrawable = android.graphics.drawable.GradientDrawable().apply {
                orientation = android.graphics.drawable.GradientDrawable.Orientation.BR_TL
                shape = if (isCircle)  android.graphics.drawable.GradientDrawable.OVAL else android.graphics.drawable.GradientDrawable.RECTANGLE
                colors = intArrayOf(firstSwatch.rgb, secondSwatch.rgb)
                gradientType = android.graphics.drawable.GradientDrawable.LINEAR_GRADIENT
            }
            val layerDrawable = android.graphics.drawable.LayerDrawable(arrayOf(gradientDrawable))
            // For the circle, insets of -bgHeight/2 on the left, top and right widen the oval past
            // the view and raise it, so only its lower arc shows; for 1000 each inset is -500.
            if (isCircle) layerDrawable.setLayerInset(0, -bgHeight / 2, -bgHeight / 2, -bgHeight / 2, 0)
            // Top gravity with a fixed layer height pins the gradient to the top of bgView.
            layerDrawable.setLayerGravity(0, Gravity.TOP)
            layerDrawable.setLayerHeight(0, bgHeight)

            // View changes have to happen on the main thread.
            withContext(Dispatchers.Main) {
                bgView.background = layerDrawable
                val imageObj = ImageObj(2, 1, objectName)
                imageObj.borderWith = 1
                // The avatar border takes the dominant swatch color, or 0 when no palette was
                // produced.
                imageObj.borderColor = palette?.dominantSwatch?.rgb ?: 0
                imageObj.uniqueSignature = objectName
                imageObj.optionPlaceholder = ImageObj.getPlaceholder(gender)
                loadImage(headImageView, imageObj)
            }
        }
    }

    /**
     * Unlike createTintedDrawable, this does not mutate first; valueOf gives the same color in
     * every state.
     */
    fun tintDrawable(drawable: Drawable, color: Int): Drawable {
        val wrapDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(color))
        return wrapDrawable
    }

}
