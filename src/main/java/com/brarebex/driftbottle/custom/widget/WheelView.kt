/*
 * Drives the whole wheel from one scroll offset in pixels: row i sits at i times the row height
 * (font spacing plus line spacing), the selected row is that offset divided by the row height,
 * rounded and clamped to the data, and drawing places each row relative to the view's vertical
 * center. Drags move the offset directly, kept between the first and last rows, and on release it
 * snaps to the nearest row and the listener is told. setData and the selectedItemPosition setter
 * both pass through the same clamp, so the offset stays in range whenever the list changes.
 */
package com.brarebex.driftbottle.custom.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.brarebex.driftbottle.R
import kotlin.math.roundToInt

/**
 * Vertical wheel picker: shows [visibleItems] rows of its data with the selected one in the middle;
 * dragging scrolls it and it settles on the nearest row. Reads the wv_textSize, wv_visibleItems,
 * wv_lineSpacing, wv_normalItemTextColor, wv_selectedItemTextColor, wv_selectedItemPosition,
 * wv_showDivider, wv_dividerColor and wv_dividerHeight attributes.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Called with the selected item and its position when a drag ends. */
    fun interface OnItemSelectedListener {
        /**
         * Not called by setData or the selectedItemPosition setter, only at the end of a touch
         * gesture.
         */
        fun onItemSelected(wheelView: WheelView, data: Any?, position: Int)
    }

    /**
     * Items are shown through toString(), so a null item is drawn as "null" and measured that way
     * too.
     */
    private val data = ArrayList<Any?>()
    private var visibleItems = 5
    private var lineSpacing = 0f
    private var normalColor = Color.GRAY
    private var selectedColor = Color.BLACK
    private var showDivider = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: OnItemSelectedListener? = null

    // Scroll offset in pixels; row i sits at i * itemHeight.
    private var scrollOffset = 0f
    /**
     * Y of the previous touch event, so each MOVE adds only the distance moved since the last
     * event.
     */
    private var lastY = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WheelView)
        // The default is 16sp, turned into pixels with scaledDensity.
        paint.textSize = a.getDimension(R.styleable.WheelView_wv_textSize, 16 * resources.displayMetrics.scaledDensity)
        visibleItems = a.getInt(R.styleable.WheelView_wv_visibleItems, visibleItems)
        lineSpacing = a.getDimension(R.styleable.WheelView_wv_lineSpacing, 8 * resources.displayMetrics.density)
        normalColor = a.getColor(R.styleable.WheelView_wv_normalItemTextColor, normalColor)
        selectedColor = a.getColor(R.styleable.WheelView_wv_selectedItemTextColor, selectedColor)
        showDivider = a.getBoolean(R.styleable.WheelView_wv_showDivider, showDivider)
        dividerPaint.color = a.getColor(R.styleable.WheelView_wv_dividerColor, Color.LTGRAY)
        dividerPaint.strokeWidth = a.getDimension(R.styleable.WheelView_wv_dividerHeight, resources.displayMetrics.density)
        val position = a.getInt(R.styleable.WheelView_wv_selectedItemPosition, 0)
        a.recycle()
        // Must run after the text size and line spacing are read, since itemHeight() depends on
        // both. With no data yet the position is not clamped; setData clamps it later.
        scrollOffset = position * itemHeight()
    }

    /**
     * Row pitch in pixels, e.g. font spacing 40 plus line spacing 20 gives 60.
     */
    private fun itemHeight(): Float = paint.fontSpacing + lineSpacing

    fun setData(list: List<*>) {
        data.clear()
        data.addAll(list)
        // Writing the getter's value back through the setter clamps the offset to the new last
        // row, or 0 for an empty list. Layout is requested because the width follows the widest
        // item.
        selectedItemPosition = selectedItemPosition
        requestLayout()
    }

    fun getData(): List<Any?> = data

    /**
     * Rounds to the nearest row: with 60px rows, offset 150 gives 2.5, which rounds to 3, and is
     * then capped at data.size - 1.
     */
    var selectedItemPosition: Int
        get() = if (data.isEmpty()) 0 else (scrollOffset / itemHeight()).roundToInt().coerceIn(0, data.size - 1)
        set(value) {
            scrollOffset = if (data.isEmpty()) 0f else value.coerceIn(0, data.size - 1) * itemHeight()
            invalidate()
        }

    val selectedItem: Any?
        get() = data.getOrNull(selectedItemPosition)

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the widest item's text (0 when empty), height is visibleItems rows. Both add
        // padding, and resolveSize lets an exact or at-most spec from the parent win.
        val width = data.maxOfOrNull { paint.measureText(it.toString()) } ?: 0f
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((itemHeight() * visibleItems + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val itemHeight = itemHeight()
        val centerY = height / 2f
        val centerX = width / 2f
        val selected = selectedItemPosition
        // Draws only the rows near the visible band, plus one extra on each side. With height 300
        // (centerY 150), 60px rows and offset 120, first is -1 (then 0) and last is 5. With empty
        // data last is -1, so the range is empty.
        val first = ((scrollOffset - centerY) / itemHeight).toInt() - 1
        val last = ((scrollOffset + centerY) / itemHeight).toInt() + 1
        for (i in first.coerceAtLeast(0)..last.coerceAtMost(data.size - 1)) {
            // Row center on screen: the selected row lands on centerY when the offset equals i *
            // itemHeight.
            val y = centerY + i * itemHeight - scrollOffset
            paint.color = if (i == selected) selectedColor else normalColor
            // Subtracting half of descent plus ascent moves the baseline so the glyphs are
            // centered on y rather than sitting on it.
            canvas.drawText(data[i].toString(), centerX, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
        if (showDivider) {
            // The two lines sit half a row above and below the center, framing the selected row.
            canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, dividerPaint)
            canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, dividerPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // The largest offset puts the last row in the center. It is 0 when there is no
                // data.
                val max = ((data.size - 1).coerceAtLeast(0)) * itemHeight()
                // A finger moving up lowers event.y, which raises the offset and brings later
                // items into the center.
                scrollOffset = (scrollOffset + lastY - event.y).coerceIn(0f, max)
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val position = selectedItemPosition
                // Snaps to the rounded row so the wheel never rests between two items.
                scrollOffset = position * itemHeight()
                invalidate()
                // data[position] is in range here because the getter clamps the position and the
                // list is known to be non-empty.
                if (data.isNotEmpty()) listener?.onItemSelected(this, data[position], position)
            }
        }
        // Consuming every event, DOWN included, is what makes the MOVE and UP events arrive here.
        return true
    }
}
