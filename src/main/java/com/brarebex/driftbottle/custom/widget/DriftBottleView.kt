/*
 * Scatters bottle avatars at random spots inside a ConstraintLayout and reports which one the user
 * taps. placeBottle picks a random size and a random horizontal and vertical bias, and if the spot
 * is too close to any existing child it retries by calling itself, counting retries in the shared
 * mCreateCount. Once a spot is accepted, addBottleView inflates the item, loads the avatar image
 * and pins the item to all four parent edges using the biases. A tapped item removes itself before
 * the listener set by setOnBottleClick receives its bottle.
 */
package com.brarebex.driftbottle.custom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.obj.PickUpBean.Bottle
import app.utils.DebugLogger
import app.utils.DrawableUtils
import app.utils.ScreenUtils
import java.util.Random
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class DriftBottleView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    companion object {
        const val MAX_BOTTLE_COUNT = 60
        const val MAX_CREATE_COUNT = 50
        const val BOTTLE_MIN_SIZE = 50
    }

    private var onBottleClickListener: ((Bottle) -> Unit)? = null

    private val random = Random()

    /**
     * Number of collisions for the bottle being placed; placeBottle increments it on each retry
     * and resets it to zero on success, on giving up, and in clearBottles.
     */
    @Volatile
    private var mCreateCount = 0

    private fun addBottleView(bottle: Bottle, x: Float, y: Float, size: Int) {
        // Inflated without a parent; the layout params built below are supplied when the view is
        // added.
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_bottel, null)
        // Each item removes itself from the layout first, then hands its own bottle to the
        // listener.
        itemView.setOnClickListener {
            removeView(it)
            onBottleClickListener?.invoke(bottle)
        }
        val imageView = itemView.requireViewById<ShadowImageView>(R.id.image_shadow).apply {
            type = 1
        }
        ImageObj(2, 1, bottle.head_picture).apply {
            optionAutoGif = true
            borderWith = 3
            borderColor = context.getColor(R.color.white)
            optionPlaceholder = ImageObj.getPlaceholder(bottle.gender)
        }.let {
            DrawableUtils.loadImage(imageView, it)
        }
        // Because left/right and top/bottom are all tied to the parent, the biases in 0..1 set the
        // position: 0 hugs the start or top edge and 1 the end or bottom edge.
        LayoutParams(size, size).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            horizontalBias = x
            verticalBias = y
        }.let {
            addView(itemView, it)
        }
    }

    fun placeBottle(bottle: Bottle) {
        // Gives up on this bottle once more than MAX_CREATE_COUNT retries have collided: the call
        // that sees a count of 51 logs, resets the counter and drops the bottle without adding it.
        if (mCreateCount > MAX_CREATE_COUNT) {
            DebugLogger.logDebug("DriftBottleView", " create max !")
            mCreateCount = 0
            return
        }
        // A random 50 to 59 dp is converted to pixels and used for both width and height.
        val size = ScreenUtils.dpToPx(random.nextInt(10).toFloat() + BOTTLE_MIN_SIZE).toInt()
        val x = random.nextFloat()
        val y = random.nextFloat()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val layoutParams: LayoutParams = child.layoutParams as LayoutParams
            // Measures the pixel distance between the two bias points, e.g. width 1000, existing
            // bias 0.5 and new bias 0.55 give 50 px horizontally; before layout, width and height
            // are 0, so the distance is 0 and any existing child counts as a collision.
            val horizontalSpace = abs(layoutParams.horizontalBias * width - x * width)
            val verticalSpace = abs(layoutParams.verticalBias * height - y * height)
            val distance = sqrt(horizontalSpace.toDouble().pow(2.0) + verticalSpace.toDouble().pow(2.0))
            // The threshold is the existing child's width plus the new size, e.g. 150 + 150 = 300
            // px, so the 50 px example above collides and a fresh random spot is tried.
            if (distance < layoutParams.width + size) {
                DebugLogger.logDebug("DriftBottleView", " create again ! mCreateCount = " + mCreateCount)
                // 碰撞
                mCreateCount++
                placeBottle(bottle)
                // Returns so this call does not also add the bottle after the recursive call has
                // already placed or dropped it.
                return
            }
        }
        // The counter is reset after a successful add or a drop, so each bottle gets its own retry
        // budget.
        addBottleView(bottle, x, y, size)
        mCreateCount = 0
    }

    fun clearBottles() {
        removeAllViews()
        mCreateCount = 0
    }

    /**
     * Places bottles in list order; a bottle that runs out of retries is skipped, and the next one
     * starts with a zero counter.
     */
    fun placeBottles(bottles: MutableList<Bottle>) {
        for (bottle in bottles) {
            placeBottle(bottle)
        }
    }

    fun setOnBottleClick(listener: ((Bottle) -> Unit)?) {
        onBottleClickListener = listener
    }

    fun interface OnViewClickListener {
        fun onClick(view: View?)
    }
}
