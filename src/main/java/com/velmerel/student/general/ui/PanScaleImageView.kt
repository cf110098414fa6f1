/*
 * An image view that pans with one finger and pinch-zooms between 0.5x and 3x. onTouchEvent passes
 * every event to a ScaleGestureDetector whose listener updates scaleFactor, then adds drag or
 * pinch-focus movement to posX and posY. onDraw applies both to the canvas before the normal image
 * drawing.
 */
package com.velmerel.student.general.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import kotlin.math.min

class PanScaleImageView: AppCompatImageView {
    companion object {
        private const val INVALID_POINTER_ID = -1
        private const val IMAGE_SCALE_MIN = 0.5F
        private const val IMAGE_SCALE_DEFAULT = 1F
        private const val IMAGE_SCALE_MAX = 3F
    }

    /**
     * Last position of the active pointer; each drag move adds the difference from it to the pan
     * offset.
     */
    private var lastTouchX = 0F
    private var lastTouchY = 0F
    /**
     * Last pinch focus point; it drives panning while pinching and is the scale pivot in onDraw.
     */
    private var lastGestureX = 0F
    private var lastGestureY = 0F
    /**
     * Accumulated pan offset in view pixels.
     */
    private var posX = 0F
    private var posY = 0F
    private var activePointerId = INVALID_POINTER_ID
    private lateinit var scaleDetector: ScaleGestureDetector
    private var scaleFactor = IMAGE_SCALE_DEFAULT

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The detector must see the event first so that isInProgress is current in the branches
        // below.
        scaleDetector.onTouchEvent(ev)

        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Scaling has priority over panning
                if (scaleDetector.isInProgress) return@onTouchEvent true

                val x = ev.x
                val y = ev.y

                lastTouchX = x
                lastTouchY = y
                activePointerId = ev.getPointerId(0)
            }

            MotionEvent.ACTION_MOVE -> {
                // While pinching, moving the focus point pans the image: a focus moving from x 100
                // to 110 adds 10 to posX.
                if (scaleDetector.isInProgress) {
                    val gestureX = scaleDetector.focusX
                    val gestureY = scaleDetector.focusY
                    val gestureXDelta = gestureX - lastGestureX
                    val gestureYDelta = gestureY - lastGestureY

                    posX += gestureXDelta
                    posY += gestureYDelta

                    invalidate()

                    lastGestureX = gestureX
                    lastGestureY = gestureY
                } else {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    val x = ev.getX(pointerIndex)
                    val y = ev.getY(pointerIndex)
                    val dx = x - lastTouchX
                    val dy = y - lastTouchY

                    posX += dx
                    posY += dy

                    invalidate()

                    lastTouchX = x
                    lastTouchY = y
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Reads the lifted pointer's index from the action bits; for example, an action
                // value of 0x0106 gives index 1.
                val pointerIndex = ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT

                val pointerId = ev.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // the active pointer went up, so another pointer becomes the active one
                    val index = if (pointerIndex == 0) 1 else 0
                    lastTouchX = ev.getX(index)
                    lastTouchY = ev.getY(index)
                    activePointerId = ev.getPointerId(index)
                } else {
                    // The reference is re-read from the still-active pointer, so the next drag
                    // delta starts from where that finger is now.
                    val index = ev.findPointerIndex(activePointerId)
                    lastTouchX = ev.getX(index)
                    lastTouchY = ev.getY(index)
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // Seeding the last focus with the focus at the moment the second finger lands
                // keeps the first pinch move's delta near zero.
                if (!scaleDetector.isInProgress) {
                    val gestureX = scaleDetector.focusX
                    val gestureY = scaleDetector.focusY
                    lastGestureX = gestureX
                    lastGestureY = gestureY
                }
            }
        }

        // Always returning true keeps this view receiving the rest of each gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // save and restore keep the scale and translation from affecting anything drawn on the
        // canvas afterwards.
        canvas.save()
        when {
            scaleDetector.isInProgress -> {
                canvas.scale(scaleFactor, scaleFactor, lastGestureX - posX, lastGestureY - posY)
            }
            else -> {
                canvas.scale(scaleFactor, scaleFactor, lastGestureX, lastGestureY)
            }
        }

        // After scaling, canvas units are enlarged by scaleFactor, so the offset is divided by it:
        // posX 60 at scale 2 translates by 30 units, which is 60 pixels on screen.
        canvas.translate(posX / scaleFactor, posY / scaleFactor)
        super.onDraw(canvas)
        canvas.restore()
    }

    // scale listener
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The detector reports a per-event factor, so it is multiplied in and then clamped:
            // 2.5 × 1.5 = 3.75 becomes 3.
            scaleFactor *= detector.scaleFactor
            scaleFactor = max(IMAGE_SCALE_MIN, min(scaleFactor, IMAGE_SCALE_MAX))

            invalidate()
            return true
        }
    }
}
