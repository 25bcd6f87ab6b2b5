package radar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.view.View

/**
 * One member on the radar: a round portrait placed by RadarViewGroup at [angle] degrees and
 * [distance] (share of the radius) from the centre.
 */
class AccountView(context: Context) : View(context) {

    /** Share of the radar radius, 0..1. */
    var distance: Float = 0f

    /** Degrees, counter-clockwise from the positive x axis. */
    var angle: Float = 0f

    private var portrait: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    /**
     * 40 dp in pixels: at density 3.0 that is 120 px.
     */
    private val size = (ICON_SIZE_DP * resources.displayMetrics.density).toInt()

    fun setPortraitIcon(bitmap: Bitmap?) {
        portrait = bitmap
        // A null bitmap removes the shader, and onDraw then draws only the white border.
        paint.shader = bitmap?.let { BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        invalidate()
    }

    /** Frees the portrait bitmap. */
    fun recycle() {
        paint.shader = null
        // Recycles the bitmap that was handed in, so it must not be used after this. The shader is
        // cleared first so no draw reaches a recycled bitmap.
        portrait?.takeIf { !it.isRecycled }?.recycle()
        portrait = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) / 2f
        val bitmap = portrait
        // Skips the portrait if the bitmap was recycled elsewhere. The border is drawn regardless.
        if (bitmap != null && !bitmap.isRecycled) {
            // Scale the portrait so its shorter side fills the circle.
            val scale = 2 * radius / minOf(bitmap.width, bitmap.height)
            paint.shader?.setLocalMatrix(Matrix().apply { setScale(scale, scale) })
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
        // Inset by half the stroke width so the whole border stays inside the view.
        canvas.drawCircle(width / 2f, height / 2f, radius - borderPaint.strokeWidth / 2, borderPaint)
    }

    companion object {
        private const val ICON_SIZE_DP = 40f
    }
}
